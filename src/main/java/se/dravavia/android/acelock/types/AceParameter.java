/*
 * Immutable address/value pair; both ints are final and set only by the constructor.
 */
package se.dravavia.android.acelock.types;

public class AceParameter {
    public final int address;
    public final int value;
    public AceParameter(int address, int value) {
        this.address = address;
        this.value = value;
    }
}
