/*
 * Supplies the application-wide object graph: the application object, Android system services
 * looked up through it, phone and version details, the Bluetooth adapter, an AceManager, the
 * connection listener and the visit reminder. The nested AppBinds interface makes TESApp serve as
 * the Context, so every system-service method looks its service up on the application object.
 * Static methods need no module instance. providesTESApp and provideVisitReminder read the two
 * instance fields set in the constructor, so the module must be built with the app before the
 * component.
 */
package se.dravavia.tesapp.di.app;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import dagger.Binds;
import dagger.Provides;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.android.network.outgoing.payload.requests.LoginRequest;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.VisitReminder;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.managers.push.AlarmHandlerImpl;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.network.PhoneInfo;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.utils.Utility;

@dagger.Module(includes = ApplicationModule.AppBinds.class)
public class ApplicationModule {

    private final TESApp app;
    private final VisitReminder visitReminder;

    /**
     * Held statically, so one listener is shared by every module instance in the process, even
     * across separately built components.
     */
    private static ConnectionListenerImpl mConnectionListener;

    /**
     * Package-private, so only code in this package can build the module; the reminder is created
     * here, eagerly, once per module instance.
     */
    ApplicationModule(TESApp app) {
        this.app = app;
        visitReminder = new VisitReminder(app);
    }

    @Provides
    @ApplicationScope
    TESApp providesTESApp() {
        return app;
    }

    @Provides
    @ApplicationScope
    static AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides
    @ApplicationScope
    static PowerManager providePowerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    @ApplicationScope
    static TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    @ApplicationScope
    static PhoneInfo providePhoneInfo(TelephonyManager telephonyManager, Context context) {
        return new PhoneInfo(context, telephonyManager);
    }

    @Provides
    @ApplicationScope
    static LoginRequest.VersionInfo provideVersionInfo() {
        return new LoginRequest.VersionInfo() {
            @Override
            public String getApplicationVersion() {
                return Utility.getApplicationVersion();
            }

            @Override
            public String getSystemVersion() {
                // Reports the API level number, not a release name: on API level 23 this returns
                // "Android 23".
                return "Android " + Build.VERSION.SDK_INT;
            }
        };
    }

    @Provides
    @ApplicationScope
    @Nullable
    static BluetoothAdapter provideBluetoothAdapter() {
        // Returns null on devices without Bluetooth, hence @Nullable; consumers have to check
        // before use.
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Provides
    @ApplicationScope
    static AceManager provideAceManager(Context context) {
        return new AceManager(context);
    }

    /**
     * Binding-only declarations pulled in through includes; each exposes its parameter's object as
     * the return type, with no method body.
     */
    @dagger.Module
    public interface AppBinds {

        @Binds
        @ApplicationScope
        AlarmHandler provideAlarmHandler(AlarmHandlerImpl alarmHandler);

        /**
         * Makes TESApp the Context that every Context-taking method in this module receives.
         */
        @Binds
        @ApplicationScope
        Context provideContext(TESApp app);

        @Binds
        @ApplicationScope
        LoginRequest.DeviceSettings provideDeviceSettings(ApplicationSettings settings);
    }

    @Provides
    @ApplicationScope
    static NotificationManager provideNotificationmanager(Context context) {
        return  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @ApplicationScope
    static ConnectionListenerImpl provideConnectionListener(CheckPermission checkPermission,
                                                            AlarmSoundManager alarmSoundManager,
                                                            MainThread mainThread) {
        // Only 1 listener
        if (mConnectionListener == null) {
            // Created on the first call only; later calls return that same instance and ignore
            // their arguments, so the collaborators from the first call stay in use for the life
            // of the process.
            mConnectionListener = new ConnectionListenerImpl(checkPermission, alarmSoundManager, mainThread);
        }
        return mConnectionListener;
    }

    @Provides
    @ApplicationScope
    VisitReminder provideVisitReminder() {
        // Returns the object made in the constructor, so repeated calls on one module yield the
        // same reminder.
        return visitReminder;
    }

}
