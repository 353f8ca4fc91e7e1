/*
 * Starts a beacon battery scan whenever its broadcast arrives. Each receive injects a
 * BeaconManager from the application component, logs the event and hands control to
 * triggerBatteryScan; nothing is read from the intent.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.btle.BeaconManager;

import timber.log.Timber;

public class BeaconBatteryReceiver extends BroadcastReceiver {
    @Inject
    BeaconManager mBeaconManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        TESApp app = ((TESApp) context.getApplicationContext());
        TESComponent applicationComponent = app.component();
        // Must run before mBeaconManager is used, since the field is null until injection fills
        // it.
        applicationComponent.inject(this);

        Timber.i("Receive MiniBeacon_ battery status scan alarm.");
        mBeaconManager.triggerBatteryScan();
    }
}
