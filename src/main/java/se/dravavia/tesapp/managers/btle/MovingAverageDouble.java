/*
 * Keeps a running mean of the last size values, three by default, in a ring buffer indexed by a
 * counter that only grows.
 */
package se.dravavia.tesapp.managers.btle;

public class MovingAverageDouble {
    private final double[] values;
    private final int size;
    private int index = 0;

    public MovingAverageDouble(int size) {
        this.size = size;
        values = new double[size];
    }

    public MovingAverageDouble() {
        this(3);
    }

    /**
     * index % size picks the slot, overwriting the oldest value once the buffer is full; for size
     * 3 the fourth value replaces slot 0.
     */
    public void set(double value) {
        values[index % size] = value;
        ++index;
    }

    public double get() {
        double result = 0;
        int length;
        // Before the buffer fills, only the first index slots hold data, so those are averaged.
        // With no value set, 0.0 / 0 gives NaN.
        if (index < size) {
            length = index;
        } else {
            length = size;
        }
        for (int i = 0; i < length; ++ i) {
            result += values[i];
        }
        return result / length;
    }
}
