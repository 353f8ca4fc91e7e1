/*
 * Decides whether Bluetooth can be used, telling the user through toasts and switching the adapter
 * on when it is off.
 */
package se.dravavia.tesapp.utils;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.views.helpers.TESToast;

@ApplicationScope
public class BluetoothChecker {

    private final BluetoothAdapter mBluetoothAdapter;
    private TESToast mToast;

    @Inject
    public BluetoothChecker(TESToast toast, @Nullable BluetoothAdapter bluetoothAdapter) {
        mToast = toast;
        mBluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Already on gives true with no toast; no adapter gives an error toast and false; switched off
     * gives an info toast and then whatever enable() reports.
     */
    public boolean canUseBluetooth() {
        boolean isEnabled = true;

        if (mBluetoothAdapter == null) {
            mToast.error(R.string.no_bluetooth);
            isEnabled = false;
        } else if (!mBluetoothAdapter.isEnabled()) {
            mToast.info(R.string.bluetooth_enabled);
            isEnabled = mBluetoothAdapter.enable();
        }

        return isEnabled;
    }
}
