/*
 * Opens lock connections by building a new Android Bluetooth connection on each call. The three
 * overloads differ only in which timeouts they forward, and the address and upgrade flag always
 * pass through unchanged.
 */
package se.dravavia.tesapp.managers.bt.lock.bt;

import java.io.IOException;

import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnector;

public class AndroidBluetoothLockConnector implements LockConnector {

    @Override
    public LockConnection open(String address, boolean upgrade) throws IOException{
        return new AndroidBluetoothLockConnection(address, upgrade);
    }

    @Override
    public LockConnection open(String address, int timeout, boolean upgrade) throws IOException {
        return new AndroidBluetoothLockConnection(address, timeout, upgrade);
    }

    @Override
    public LockConnection open(String address, int timeout, int connectionTimeout, boolean upgrade)
            throws IOException {
        // Both timeouts go to the constructor unchecked, and any IOException it throws reaches the
        // caller.
        return new AndroidBluetoothLockConnection(address, timeout, connectionTimeout, upgrade);
    }
}
