/*
 * Dagger factory that keeps a Provider of the system AlarmManager and builds an
 * AlarmReceiverManager from it on each get() call.
 */
package se.dravavia.tesapp.managers.push;

import android.app.AlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Create a new instance of AlarmReceiverManager.
 */
public final class AlarmReceiverManager_Factory implements Factory<AlarmReceiverManager> {
    private final Provider<AlarmManager> alarmManagerProvider;

    public AlarmReceiverManager_Factory(
            Provider<AlarmManager> alarmManagerProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
    }

    @Override
    public AlarmReceiverManager get() {
        // Each call makes a new manager with an empty request-code map and a counter starting at
        // 0.
        return new AlarmReceiverManager(alarmManagerProvider.get());
    }

    public static Factory<AlarmReceiverManager> create(
            Provider<AlarmManager> alarmManagerProvider) {
        return new AlarmReceiverManager_Factory(alarmManagerProvider);
    }
}
