/*
 * Declares members-injection entry points. Each method takes an object that already exists and
 * fills its @Inject fields and methods from the graph of the component that implements this
 * interface, TESComponent. The arguments are receivers, services, a dialog and a drawer menu.
 */
package se.dravavia.tesapp.di.app;

import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.tesapp.background.receivers.BootReceiver;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.SMSReceiver;
import se.dravavia.tesapp.background.services.AlarmRevokeService;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.background.services.KeepAliveService;
import se.dravavia.tesapp.background.services.RequestMessageService;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.fragments.UnsentActivitiesDialog;
import se.dravavia.tesapp.views.drawer.DrawerMenu;

public interface Injector {

    /**
     * The overload is chosen by the argument's static type, so passing a subclass through its
     * parent type injects only the parent's members; each new type to inject needs its own method
     * here.
     */
    void inject(SMSReceiver smsReceiver);
    void inject(BootReceiver receiver);
    void inject(AlarmReminderReceiver alarmReminderReceiver);
    void inject(PresenceReminderReceiver presenceReminderReceiver);
    void inject(FinishPresenceReminderReceiver finishPresenceReminderReceiver);
    void inject(BeaconBatteryReceiver beaconBatteryReceiver);

    void inject(AppRegistrationIntentService appRegistrationIntentService);
    void inject(AlarmRevokeService alarmRevokeService);
    void inject(AppGcmListenerService appGcmListenerService);
    void inject(TESAppService tesAppService);
    void inject(RequestMessageService requestMessageService);
    void inject(BeaconService beaconService);
    void inject(KeepAliveService keepAliveService);

    /**
     * Fields stay at their default values until a caller invokes the matching method.
     */
    void inject(UnsentActivitiesDialog unsentActivitiesDialog);
    void inject(DrawerMenu drawerMenu);

}
