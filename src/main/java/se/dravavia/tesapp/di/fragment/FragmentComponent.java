/*
 * Declares the Dagger subcomponent that fills the injected members of the app's fragments and
 * dialogs, using the presenter bindings that FragmentModule supplies. A parent component creates
 * an instance, and a fragment or dialog is injected by passing it to the inject method for its
 * type. The component carries FragmentScope, so each scoped presenter is built once per component
 * instance. All objects injected through that same instance share it.
 */
package se.dravavia.tesapp.di.fragment;

import dagger.Subcomponent;

import se.dravavia.tesapp.fragments.activity.ActivityFragment;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryFragment;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryViewPagerFragment;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListFragment;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogFragment;
import se.dravavia.tesapp.fragments.chat.ChatListFragment;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListFragment;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryFragment;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerFragment;
import se.dravavia.tesapp.fragments.lock.list.LockListFragment;
import se.dravavia.tesapp.fragments.lock.scan.KeychainDialog;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsFragment;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockDialog;
import se.dravavia.tesapp.fragments.login.DownloadAppDialog;
import se.dravavia.tesapp.fragments.login.LoginFragment;
import se.dravavia.tesapp.fragments.login.LoginSettingsFragment;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftFragment;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryFragment;
import se.dravavia.tesapp.fragments.lss.start.LssStartFragment;
import se.dravavia.tesapp.fragments.main.ViewPagerFragment;
import se.dravavia.tesapp.fragments.main.personlist.PersonListFragment;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLineFragment;
import se.dravavia.tesapp.fragments.message.MessageDialog;
import se.dravavia.tesapp.fragments.message.MessageListFragment;
import se.dravavia.tesapp.fragments.person.PersonInfoFragment;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationDialog;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryFragment;
import se.dravavia.tesapp.fragments.servicelist.ServiceListFragment;
import se.dravavia.tesapp.fragments.settings.SettingsFragment;
import se.dravavia.tesapp.fragments.tablet.MainTabletFragment;
import se.dravavia.tesapp.fragments.visit.EditVisitFragment;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackDialog;
import se.dravavia.tesapp.fragments.visit.RelayRecordDialog;
import se.dravavia.tesapp.fragments.visit.VisitFragment;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionFragment;
import se.dravavia.tesapp.fragments.workshift.WorkShiftFragment;

/**
 * Only FragmentModule is listed; the presenter bindings arrive through the module it includes. As
 * a subcomponent it can also use bindings from the component that creates it, and the presenters'
 * own dependencies have to be resolvable from that combined graph.
 */
@Subcomponent(modules = {FragmentModule.class})
@FragmentScope
public interface FragmentComponent {

    // Dagger generates each inject body at compile time and fails the build if any @Inject member
    // of the parameter type has no binding. Injection follows the declared parameter type, so a
    // subclass passed here gets only the members that this type and its superclasses declare.
    void inject(ActivityFragment activityFragment);

    void inject(AlarmFragment alarmFragment);

    void inject(AlarmHistoryFragment alarmHistoryFragment);

    void inject(AlarmHistoryViewPagerFragment alarmHistoryViewPagerFragment);

    void inject(AlarmListFragment alarmListFragment);

    void inject(AlarmLogFragment alarmLogFragment);

    void inject(ChatListFragment chatListFragment);

    void inject(ColleaguesListFragment colleaguesListFragment);

    void inject(LockHistoryFragment lockHistoryFragment);

    void inject(LockInstallerFragment lockInstallerFragment);

    void inject(LockListFragment lockListFragment);

    // Dialogs go through the same members injection as fragments, and the overload is chosen by
    // the static type of the argument at the call site.
    void inject(KeychainDialog keychainDialog);

    void inject(LockSettingsFragment lockSettingsFragment);

    void inject(UpgradeLockDialog upgradeLockDialog);

    void inject(DownloadAppDialog downloadAppDialog);

    void inject(LoginFragment loginFragment);

    void inject(LoginSettingsFragment loginSettingsFragment);

    void inject(LssWorkShiftFragment lssWorkShiftFragment);

    void inject(LssShiftHistoryFragment lssShiftHistoryFragment);

    void inject(LssStartFragment lssStartFragment);

    void inject(ViewPagerFragment viewPagerFragment);

    void inject(PersonListFragment personListFragment);

    void inject(ColleagueTimeLineFragment colleagueTimeLineFragment);

    void inject(CompletedVisitTimeLineFragment completedVisitTimeLineFragment);

    void inject(GeneralTimeLineFragment generalTimeLineFragment);

    void inject(PatientTimeLineFragment patientTimeLineFragment);

    void inject(MessageDialog messageDialog);

    void inject(MessageListFragment messageListFragment);

    void inject(PersonInfoFragment personInfoFragment);

    void inject(RFIDRegistrationDialog rfidRegistrationDialog);

    void inject(PresenceHistoryFragment presenceHistoryFragment);

    void inject(ServiceListFragment serviceListFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(MainTabletFragment mainTabletFragment);

    void inject(EditVisitFragment editVisitFragment);

    void inject(RelayPlaybackDialog relayPlaybackDialog);

    void inject(RelayRecordDialog relayRecordDialog);

    void inject(VisitFragment visitFragment);

    void inject(PersonSelectionFragment personSelectionFragment);

    // A new fragment or dialog with @Inject members needs its own method here. Without one,
    // calling inject with it either fails to compile or, if it extends a listed type, picks that
    // overload and leaves the new members unset.
    void inject(WorkShiftFragment workShiftFragment);


}
