/*
 * Keeps one LockConnector, created when the class is first loaded, and hands that same
 * Bluetooth-backed instance to every caller.
 */
package se.dravavia.tesapp.managers.bt;

import se.dravavia.tesapp.managers.bt.commonlock.LockConnector;
import se.dravavia.tesapp.managers.bt.lock.bt.AndroidBluetoothLockConnector;

public class SttLockConnector {
    private static LockConnector onlyInstance = new AndroidBluetoothLockConnector();

    public static LockConnector getInstance() {
        return onlyInstance;
    }
}
