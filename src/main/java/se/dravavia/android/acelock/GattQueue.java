/*
 * Serializes GATT writes: each request is queued, and the head of the queue is the write in
 * flight. A write starts at once only when the queue was empty; otherwise it waits until the owner
 * reports the finished write through onWriteComplete, which pops the head and starts the next. A
 * write that cannot be started is treated as finished, so later writes do not wait on it. The lock
 * guards only the queue, never the GATT calls.
 */
package se.dravavia.android.acelock;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

/**
 * Used to write to Gatt characteristics / descriptors in a controlled way,
 * with only a single write active at any time.
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class GattQueue {
    private static final String TAG = GattQueue.class.getSimpleName();

    private final Queue<GattOperation> mWriteQueue = new LinkedList<>();

    /**
     * Drops every entry, including the one in flight.
     */
    public void clear() {
        synchronized (mWriteQueue) {
            mWriteQueue.clear();
        }
    }

    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] data) {
        boolean writeNow = false;
        synchronized (mWriteQueue) {
            mWriteQueue.add(new GattOperation(descriptor, data));
            // A size of 1 means no other write was outstanding; of two back-to-back descriptor
            // writes, only the first starts here.
            if (mWriteQueue.size() == 1) writeNow = true;
        }

        if (writeNow) {
            // The value is set only when the write starts, since the same descriptor or
            // characteristic object may be queued several times with different data.
            descriptor.setValue(data);
            if (!gatt.writeDescriptor(descriptor)) {
                Timber.tag(TAG).e("writeDescriptor: write could not be started");
                // A refused start counts as completed, which pops this entry and moves on to the
                // next.
                onWriteComplete(gatt);
            }
        }
    }

    public void writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        boolean writeNow = false;
        synchronized (mWriteQueue) {
            mWriteQueue.add(new GattOperation(characteristic, data));
            if (mWriteQueue.size() == 1) writeNow = true;
        }

        if (writeNow) {
            characteristic.setValue(data);
            if (!gatt.writeCharacteristic(characteristic)) {
                Timber.tag(TAG).e("writeCharacteristic: write could not be started");
                onWriteComplete(gatt);
            }
        }
    }

    /**
     * Must be called once per completed or refused write while an entry is present, since remove()
     * throws on an empty queue.
     */
    public void onWriteComplete(BluetoothGatt gatt) {
        GattOperation nextOperation = null;

        synchronized (mWriteQueue) {
            mWriteQueue.remove();

            if (mWriteQueue.size() > 0) {
                nextOperation = mWriteQueue.element();
            }
        }

        if (nextOperation != null) {
            if (nextOperation.descriptor != null) {
                nextOperation.descriptor.setValue(nextOperation.data);
                if (!gatt.writeDescriptor(nextOperation.descriptor)) {
                    Timber.tag(TAG).e("onWriteComplete: write could not be started");
                    // Each refused start recurses and drops that entry, until a write starts or
                    // the queue is empty.
                    onWriteComplete(gatt);
                }
            } else if (nextOperation.characteristic != null) {
                nextOperation.characteristic.setValue(nextOperation.data);
                if (!gatt.writeCharacteristic(nextOperation.characteristic)) {
                    Timber.tag(TAG).e("onWriteComplete: write could not be started");
                    onWriteComplete(gatt);
                }
            } else {
                Timber.tag(TAG).e("onWriteComplete: GattOperation not valid");
            }
        }
    }

    /**
     * One queued write: each constructor sets exactly one target and leaves the other null, and
     * onWriteComplete uses this to choose the GATT call.
     */
    private class GattOperation {
        public final BluetoothGattDescriptor     descriptor;
        public final BluetoothGattCharacteristic characteristic;
        public final byte[]                      data;

        public GattOperation(BluetoothGattCharacteristic characteristic, byte[] data) {
            this.descriptor = null;
            this.characteristic = characteristic;
            this.data = data;
        }

        public GattOperation(BluetoothGattDescriptor descriptor, byte[] data) {
            this.descriptor = descriptor;
            this.characteristic = null;
            this.data = data;
        }
    }
}
