/*
 * Builds AlarmHandlerImpl objects for Dagger by keeping one Provider per constructor dependency.
 * The constructor and the static create() only store the eight providers, and nothing is resolved
 * until get() is called. Each get() then asks every provider for a value in the handler
 * constructor's parameter order and constructs a new handler, so this class caches nothing itself.
 */
package se.dravavia.tesapp.managers.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataSaver;

/**
 * Create a new instance of AlarmHandlerImpl.
 */
public final class AlarmHandlerImpl_Factory implements Factory<AlarmHandlerImpl> {
    /**
     * These fields mirror the AlarmHandlerImpl constructor parameters one to one and are read only
     * in get().
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<RestDataSaver> dataSaverProvider;
    private final Provider<AlarmReceiverManager> alarmReceiverManagerProvider;
    private final Provider<AlarmSoundManager> alarmSoundManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CheckPermission> checkPermissionProvider;
    private final Provider<AlarmActivityLifecycleManager> alarmActivityLifecycleManagerProvider;
    private final Provider<Session> sessionProvider;

    /**
     * Takes the providers in the same order as the handler's constructor, which is also the order
     * in which get() passes their values on.
     */
    public AlarmHandlerImpl_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<RestDataSaver> dataSaverProvider,
            Provider<AlarmReceiverManager> alarmReceiverManagerProvider,
            Provider<AlarmSoundManager> alarmSoundManagerProvider,
            Provider<Context> contextProvider,
            Provider<CheckPermission> checkPermissionProvider,
            Provider<AlarmActivityLifecycleManager> alarmActivityLifecycleManagerProvider,
            Provider<Session> sessionProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.dataSaverProvider = dataSaverProvider;
        this.alarmReceiverManagerProvider = alarmReceiverManagerProvider;
        this.alarmSoundManagerProvider = alarmSoundManagerProvider;
        this.contextProvider = contextProvider;
        this.checkPermissionProvider = checkPermissionProvider;
        this.alarmActivityLifecycleManagerProvider = alarmActivityLifecycleManagerProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * All eight dependencies are resolved before the constructor runs, so a failing provider stops
     * construction before any phone listener is registered.
     */
    @Override
    public AlarmHandlerImpl get() {
        // Each call creates a new handler. Its constructor fetches the TelephonyManager from the
        // provided Context and registers a fresh PhoneCallListener, so every extra get() adds
        // another call-state listener.
        return
                new AlarmHandlerImpl(
                        dataManagerProvider.get(),
                        dataSaverProvider.get(),
                        alarmReceiverManagerProvider.get(),
                        alarmSoundManagerProvider.get(),
                        contextProvider.get(),
                        checkPermissionProvider.get(),
                        alarmActivityLifecycleManagerProvider.get(),
                        sessionProvider.get());
    }

    /**
     * Static shortcut that returns a new factory around the given providers without calling any of
     * them.
     */
    public static Factory<AlarmHandlerImpl> create(
            Provider<DataManager> dataManagerProvider,
            Provider<RestDataSaver> dataSaverProvider,
            Provider<AlarmReceiverManager> alarmReceiverManagerProvider,
            Provider<AlarmSoundManager> alarmSoundManagerProvider,
            Provider<Context> contextProvider,
            Provider<CheckPermission> checkPermissionProvider,
            Provider<AlarmActivityLifecycleManager> alarmActivityLifecycleManagerProvider,
            Provider<Session> sessionProvider) {
        return new AlarmHandlerImpl_Factory(
                dataManagerProvider,
                dataSaverProvider,
                alarmReceiverManagerProvider,
                alarmSoundManagerProvider,
                contextProvider,
                checkPermissionProvider,
                alarmActivityLifecycleManagerProvider,
                sessionProvider);
    }
}
