/*
 * Builds and holds the app-wide object graph. A Builder takes an ApplicationModule and a
 * RestComponent, the private constructor wires every provider once in dependency order, and the
 * component's methods then either hand out objects or fill the fields of services, receivers,
 * activities and fragments. Providers wrapped in DoubleCheck create their object on first get()
 * and then share it for the component's lifetime; the other providers, and helper methods such as
 * loginManager() and restDataPoster(), build a new object on every call. Inner activity and
 * fragment subcomponents reuse the outer providers and add scoped ones of their own, so those
 * objects live only as long as the subcomponent that made them. Every path to a ServerHandler asks
 * the RestComponent at call time and throws if it returns null.
 */
package se.dravavia.tesapp.di.app;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.AnalyticsDelegate_Factory;
import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.ReminderManager_Factory;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.base.BaseActivity_MembersInjector;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.activities.base.ToolbarActivity_MembersInjector;
import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.activities.delegates.LockActionDelegate_Factory;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate_Factory;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate_Factory;
import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver;
import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver_MembersInjector;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver_MembersInjector;
import se.dravavia.tesapp.background.receivers.BootReceiver;
import se.dravavia.tesapp.background.receivers.BootReceiver_MembersInjector;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver_MembersInjector;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver_MembersInjector;
import se.dravavia.tesapp.background.receivers.SMSReceiver;
import se.dravavia.tesapp.background.receivers.SMSReceiver_MembersInjector;
import se.dravavia.tesapp.background.services.AlarmRevokeService;
import se.dravavia.tesapp.background.services.AlarmRevokeService_MembersInjector;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.background.services.AppGcmListenerService_MembersInjector;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService_MembersInjector;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.background.services.BeaconService_MembersInjector;
import se.dravavia.tesapp.background.services.KeepAliveService;
import se.dravavia.tesapp.background.services.KeepAliveService_MembersInjector;
import se.dravavia.tesapp.background.services.RequestMessageService;
import se.dravavia.tesapp.background.services.RequestMessageService_MembersInjector;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.ApplicationSettings_Factory;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.DataManager_Factory;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.data.realm.RealmFactory_Factory;
import se.dravavia.tesapp.di.activity.ActivityComponent;
import se.dravavia.tesapp.di.activity.ActivityModule;
import se.dravavia.tesapp.di.activity.ActivityModule_ProvideBaseActivityFactory;
import se.dravavia.tesapp.di.activity.ActivityModule_ProvideGrantedServicesStringFactory;
import se.dravavia.tesapp.di.activity.ActivityModule_ProvideGroupedVisitStringFactory;
import se.dravavia.tesapp.di.activity.ActivityModule_ProvideNavigatorFactory;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.AlarmInteractor_Factory;
import se.dravavia.tesapp.domain.AttachmentInteractor;
import se.dravavia.tesapp.domain.AttachmentInteractor_Factory;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckFeature_Factory;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.CheckPermission_Factory;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.domain.DepartmentData_Factory;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor_Factory;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.domain.MessageInteractor_Factory;
import se.dravavia.tesapp.domain.NotesInteractor;
import se.dravavia.tesapp.domain.NotesInteractor_Factory;
import se.dravavia.tesapp.domain.PresenceInteractor;
import se.dravavia.tesapp.domain.PresenceInteractor_Factory;
import se.dravavia.tesapp.domain.RelayInteractor;
import se.dravavia.tesapp.domain.RelayInteractor_Factory;
import se.dravavia.tesapp.domain.ServiceInteractor;
import se.dravavia.tesapp.domain.ServiceInteractor_Factory;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.domain.TimeLineDataInteractor_Factory;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.domain.VisitInteractor_Factory;
import se.dravavia.tesapp.domain.WorkShiftInteractor;
import se.dravavia.tesapp.domain.WorkShiftInteractor_Factory;
import se.dravavia.tesapp.fragments.UnsentActivitiesDialog;
import se.dravavia.tesapp.fragments.UnsentActivitiesDialog_MembersInjector;
import se.dravavia.tesapp.fragments.activity.ActivityFragment;
import se.dravavia.tesapp.fragments.activity.ActivityPresenterImpl;
import se.dravavia.tesapp.fragments.activity.ActivityPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment_MembersInjector;
import se.dravavia.tesapp.fragments.alarm.AlarmPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.AlarmPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryFragment;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryViewPagerFragment;
import se.dravavia.tesapp.fragments.alarm.history.AlarmLogInfoImpl_Factory;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListFragment;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListFragment_MembersInjector;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogFragment;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogFragment_MembersInjector;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterDialog_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.fragments.chat.ChatListFragment;
import se.dravavia.tesapp.fragments.chat.ChatListFragment_MembersInjector;
import se.dravavia.tesapp.fragments.chat.ChatListPresenter;
import se.dravavia.tesapp.fragments.chat.ChatListPresenterImp;
import se.dravavia.tesapp.fragments.chat.ChatListPresenterImp_Factory;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListFragment;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListFragment_MembersInjector;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListPresenterImpl;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryFragment;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerFragment;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerPresenterImpl;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.list.LockListFragment;
import se.dravavia.tesapp.fragments.lock.list.LockListPresenterImpl;
import se.dravavia.tesapp.fragments.lock.list.LockListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.scan.KeychainDialog;
import se.dravavia.tesapp.fragments.lock.scan.KeychainPresenterImpl;
import se.dravavia.tesapp.fragments.lock.scan.KeychainPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsFragment;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockDialog;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockPresenterImpl;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.login.DownloadAppDialog;
import se.dravavia.tesapp.fragments.login.DownloadAppPresenterImpl;
import se.dravavia.tesapp.fragments.login.DownloadAppPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.login.LoginContract;
import se.dravavia.tesapp.fragments.login.LoginFragment;
import se.dravavia.tesapp.fragments.login.LoginPresenterImpl;
import se.dravavia.tesapp.fragments.login.LoginPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.login.LoginSettingsContract;
import se.dravavia.tesapp.fragments.login.LoginSettingsFragment;
import se.dravavia.tesapp.fragments.login.LoginSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.login.LoginSettingsPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftFragment;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftPresenterImpl;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryFragment;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.lss.start.LssStartFragment;
import se.dravavia.tesapp.fragments.lss.start.LssStartPresenterImpl;
import se.dravavia.tesapp.fragments.lss.start.LssStartPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.main.ViewPagerFragment;
import se.dravavia.tesapp.fragments.main.ViewPagerPresenterImpl;
import se.dravavia.tesapp.fragments.main.ViewPagerPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.main.personlist.PersonListFragment;
import se.dravavia.tesapp.fragments.main.personlist.PersonListPresenterImpl;
import se.dravavia.tesapp.fragments.main.personlist.PersonListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.main.timeline.ApproveHandler;
import se.dravavia.tesapp.fragments.main.timeline.ApproveHandlerImpl;
import se.dravavia.tesapp.fragments.main.timeline.ApproveHandlerImpl_Factory;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimelinePresenterImp_Factory;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimelinePresenterImp_Factory;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimelinePresenterImp_Factory;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLinePresenterImp_Factory;
import se.dravavia.tesapp.fragments.main.timeline.TimelineEntriesFactory;
import se.dravavia.tesapp.fragments.main.timeline.TimelineEntriesFactory_Factory;
import se.dravavia.tesapp.fragments.message.AttachmentConverter;
import se.dravavia.tesapp.fragments.message.AttachmentConverter_Factory;
import se.dravavia.tesapp.fragments.message.MessageDialog;
import se.dravavia.tesapp.fragments.message.MessageListFragment;
import se.dravavia.tesapp.fragments.message.MessageListPresenterImpl;
import se.dravavia.tesapp.fragments.message.MessageListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.message.MessagePresenterImpl;
import se.dravavia.tesapp.fragments.message.MessagePresenterImpl_Factory;
import se.dravavia.tesapp.fragments.person.PersonInfoFragment;
import se.dravavia.tesapp.fragments.person.PersonInfoPresenterImpl;
import se.dravavia.tesapp.fragments.person.PersonInfoPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationDialog;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationPresenterImpl;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryFragment;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.servicelist.ServiceListFragment;
import se.dravavia.tesapp.fragments.servicelist.ServiceListPresenterImpl;
import se.dravavia.tesapp.fragments.servicelist.ServiceListPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.settings.SettingsFragment;
import se.dravavia.tesapp.fragments.settings.UserSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.settings.UserSettingsPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.tablet.MainTabletFragment;
import se.dravavia.tesapp.fragments.tablet.MainTabletPresenter;
import se.dravavia.tesapp.fragments.tablet.MainTabletPresenterImpl;
import se.dravavia.tesapp.fragments.tablet.MainTabletPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.visit.EditVisitFragment;
import se.dravavia.tesapp.fragments.visit.EditVisitPresenterImpl;
import se.dravavia.tesapp.fragments.visit.EditVisitPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackDialog;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackPresenterImpl;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.visit.RelayRecordDialog;
import se.dravavia.tesapp.fragments.visit.RelayRecordPresenterImpl;
import se.dravavia.tesapp.fragments.visit.RelayRecordPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.visit.VisitFragment;
import se.dravavia.tesapp.fragments.visit.VisitPresenterImpl;
import se.dravavia.tesapp.fragments.visit.VisitPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionFragment;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionPresenterImpl;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionPresenterImpl_Factory;
import se.dravavia.tesapp.fragments.workshift.WorkShiftFragment;
import se.dravavia.tesapp.fragments.workshift.WorkShiftPresenterImpl;
import se.dravavia.tesapp.fragments.workshift.WorkShiftPresenterImpl_Factory;
import se.dravavia.tesapp.managers.ActivityLifecycleManager;
import se.dravavia.tesapp.managers.ActivityLifecycleManager_Factory;
import se.dravavia.tesapp.managers.AlarmActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmActivityLifecycleManager_Factory;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.AlarmSoundManager_Factory;
import se.dravavia.tesapp.managers.AlarmSoundRemoteManager;
import se.dravavia.tesapp.managers.AlarmSoundRemoteManager_Factory;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.NotificationManager_Factory;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.btle.BeaconManager_Factory;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.device.DeviceManager_Factory;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.LockManager_Factory;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.lock.LockScanner_Factory;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockSettingsCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockUpgradeCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockSettingsCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockUpgradeCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockCommunicator_Factory;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockSettingsCommunicator_Factory;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.LoginManager_Factory;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.login.Session_Factory;
import se.dravavia.tesapp.managers.login.VisitReminder;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.push.AlarmHandlerImpl;
import se.dravavia.tesapp.managers.push.AlarmHandlerImpl_Factory;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager_Factory;
import se.dravavia.tesapp.mvp.presenters.ActivityPresenter;
import se.dravavia.tesapp.mvp.presenters.AlarmHistoryPresenter;
import se.dravavia.tesapp.mvp.presenters.AlarmListPresenter;
import se.dravavia.tesapp.mvp.presenters.AlarmLogInfoPresenter;
import se.dravavia.tesapp.mvp.presenters.AlarmLogPresenter;
import se.dravavia.tesapp.mvp.presenters.AlarmPresenter;
import se.dravavia.tesapp.mvp.presenters.ColleagueTimeLinePresenter;
import se.dravavia.tesapp.mvp.presenters.ColleaguesListPresenter;
import se.dravavia.tesapp.mvp.presenters.CompletedVisitTimelinePresenter;
import se.dravavia.tesapp.mvp.presenters.DownloadAppPresenter;
import se.dravavia.tesapp.mvp.presenters.EditVisitPresenter;
import se.dravavia.tesapp.mvp.presenters.GeneralTimelinePresenter;
import se.dravavia.tesapp.mvp.presenters.KeychainPresenter;
import se.dravavia.tesapp.mvp.presenters.LockHistoryPresenter;
import se.dravavia.tesapp.mvp.presenters.LockInstallerPresenter;
import se.dravavia.tesapp.mvp.presenters.LockListPresenter;
import se.dravavia.tesapp.mvp.presenters.LockSettingsPresenter;
import se.dravavia.tesapp.mvp.presenters.LssShiftHistoryPresenter;
import se.dravavia.tesapp.mvp.presenters.LssStartPresenter;
import se.dravavia.tesapp.mvp.presenters.LssWorkShiftPresenter;
import se.dravavia.tesapp.mvp.presenters.MessageListPresenter;
import se.dravavia.tesapp.mvp.presenters.MessagePresenter;
import se.dravavia.tesapp.mvp.presenters.PatientTimelinePresenter;
import se.dravavia.tesapp.mvp.presenters.PersonInfoPresenter;
import se.dravavia.tesapp.mvp.presenters.PersonListPresenter;
import se.dravavia.tesapp.mvp.presenters.PersonSelectionPresenter;
import se.dravavia.tesapp.mvp.presenters.PresenceHistoryPresenter;
import se.dravavia.tesapp.mvp.presenters.RFIDRegistrationPresenter;
import se.dravavia.tesapp.mvp.presenters.RelayPlaybackPresenter;
import se.dravavia.tesapp.mvp.presenters.RelayRecordPresenter;
import se.dravavia.tesapp.mvp.presenters.ServiceListPresenter;
import se.dravavia.tesapp.mvp.presenters.UpgradeLockPresenter;
import se.dravavia.tesapp.mvp.presenters.UserSettingsPresenter;
import se.dravavia.tesapp.mvp.presenters.ViewPagerPresenter;
import se.dravavia.tesapp.mvp.presenters.VisitPresenter;
import se.dravavia.tesapp.mvp.presenters.WorkShiftPresenter;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.network.PhoneInfo;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataDownloader_Factory;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestDataPoster_Factory;
import se.dravavia.tesapp.network.RestDataSaver;
import se.dravavia.tesapp.network.RestDataSaver_Factory;
import se.dravavia.tesapp.tesrest.RestComponent;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.utils.BluetoothChecker;
import se.dravavia.tesapp.utils.BluetoothChecker_Factory;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.utils.MainThread_Factory;
import se.dravavia.tesapp.views.drawer.DrawerMenu;
import se.dravavia.tesapp.views.drawer.DrawerMenu_MembersInjector;
import se.dravavia.tesapp.views.helpers.TESToast;
import se.dravavia.tesapp.views.helpers.TESToast_Factory;

/**
 * Root component, reachable only through builder(). Every provider field is assigned once inside
 * initialize() during construction and never again, so every accessor and injector below reads a
 * fully wired graph. Fields holding DoubleCheck providers act as the component's singletons;
 * fields holding bare factories hand out a new object on each get(). Both inner subcomponents read
 * these fields through DaggerTESComponent.this, so they share the same singletons.
 */
public final class DaggerTESComponent implements TESComponent {
  /**
   * Root of most bindings: nearly every factory that needs the application object receives this
   * provider, often through a raw cast. Because it is wrapped in DoubleCheck, the
   * ApplicationModule-backed factory is asked for the TESApp at most once, and every later get()
   * returns that same object.
   */
  private Provider<TESApp> providesTESAppProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  /**
   * Scoped, so services, receivers, activities, fragments and presenters that take a Session all
   * hold the one instance created on its first get().
   */
  private Provider<Session> sessionProvider;

  private Provider<RealmFactory> realmFactoryProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Scoped DataManager shared across the outer component and both subcomponents; it is passed to a
   * large share of the interactor and presenter factories, so any state it keeps is seen by all of
   * them.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Holds the platform android.app.NotificationManager; the fully qualified type keeps it apart
   * from the app's own NotificationManager class held in notificationManagerProvider, which
   * receives this platform instance as one of its inputs.
   */
  private Provider<android.app.NotificationManager> provideNotificationmanagerProvider;

  private Provider<CheckPermission> checkPermissionProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<RestDataSaver> restDataSaverProvider;

  /**
   * Not scoped: each get() goes back to the RestComponent through ServerHandlerProvider, so
   * whether the same ServerHandler comes back each time depends on that component, not on this
   * one.
   */
  private Provider<ServerHandler> getServerHandlerProvider;

  private Provider<ApplicationSettings> applicationSettingsProvider;

  private Provider<AlarmSoundRemoteManager> alarmSoundRemoteManagerProvider;

  /**
   * Bare factory without DoubleCheck, so each consumer that resolves it gets its own
   * RestDataPoster; restDataPoster() builds one by hand from the same inputs in the same order.
   */
  private Provider<RestDataPoster> restDataPosterProvider;

  private Provider<MessageInteractor> messageInteractorProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AlarmReceiverManager> alarmReceiverManagerProvider;

  private Provider<TESToast> tESToastProvider;

  private Provider<AlarmSoundManager> alarmSoundManagerProvider;

  private Provider<AlarmActivityLifecycleManager> alarmActivityLifecycleManagerProvider;

  private Provider<AlarmHandlerImpl> alarmHandlerImplProvider;

  private Provider<RestDataDownloader> restDataDownloaderProvider;

  /**
   * Kept so direct methods such as loginManager(), restDataPoster() and several injectors can ask
   * for a ServerHandler without going through getServerHandlerProvider; it is set inside
   * initialize(), before any of those methods can be reached.
   */
  private RestComponent restComponent;

  private Provider<CheckFeature> checkFeatureProvider;

  private Provider<TimeLineDataInteractor> timeLineDataInteractorProvider;

  private Provider<DepartmentData> departmentDataProvider;

  private Provider<ActivityLifecycleManager> activityLifecycleManagerProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private Provider<PhoneInfo> providePhoneInfoProvider;

  private Provider<ConnectionListenerImpl> provideConnectionListenerProvider;

  private Provider<VisitReminder> provideVisitReminderProvider;

  private Provider<AceManager> provideAceManagerProvider;

  /**
   * None of the lock communicator providers is wrapped in DoubleCheck, so anything resolving one
   * directly gets a fresh object; the only consumer of each in this file is LockManager_Factory,
   * which receives all of them together.
   */
  private Provider<AceLockCommunicator> aceLockCommunicatorProvider;

  private Provider<BtLockCommunicator> btLockCommunicatorProvider;

  private Provider<AceLockSettingsCommunicator> aceLockSettingsCommunicatorProvider;

  private Provider<BtLockSettingsCommunicator> btLockSettingsCommunicatorProvider;

  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  private Provider<BluetoothChecker> bluetoothCheckerProvider;

  private Provider<AceLockUpgradeCommunicator> aceLockUpgradeCommunicatorProvider;

  private Provider<BtLockUpgradeCommunicator> btLockUpgradeCommunicatorProvider;

  private Provider<GearLockCommunicator> gearLockCommunicatorProvider;

  private Provider<GearLockSettingsCommunicator> gearLockSettingsCommunicatorProvider;

  /**
   * Scoped, and shared beyond this class: the activity subcomponent's lock action delegate and the
   * fragment subcomponent's lock settings and upgrade presenters all take this same provider.
   */
  private Provider<LockManager> lockManagerProvider;

  private Provider<AnalyticsDelegate> analyticsDelegateProvider;

  /**
   * Unscoped; getBeaconManager() builds the same type by hand from the same two inputs, so neither
   * route shares a BeaconManager with the other.
   */
  private Provider<BeaconManager> beaconManagerProvider;

  private Provider<ReminderManager> reminderManagerProvider;

  /**
   * Unscoped: each get() yields a separate LoginManager built from twenty-two inputs.
   * loginManager() builds yet another by hand, so code that reaches LoginManager through different
   * routes does not share one instance.
   */
  private Provider<LoginManager> loginManagerProvider;

  /**
   * Unscoped; its consumer in this file is the navigator factory in ActivityComponentImpl, which
   * is itself scoped per activity subcomponent.
   */
  private Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider;

  private Provider<AlarmInteractor> alarmInteractorProvider;

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * ApplicationModule or RestComponent; all wiring finishes here before the object is handed back.
   */
  private DaggerTESComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder; both modules must be set on it before build(),
   * otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ReminderManager on every call from three scoped providers, in the same argument
   * order as reminderManagerProvider. The two presence reminder receivers and loginManager() each
   * get a distinct ReminderManager this way, while the AlarmManager and Session beneath them are
   * the same shared objects.
   */
  private ReminderManager getReminderManager() {
    return new ReminderManager(
        providesTESAppProvider.get(), provideAlarmManagerProvider.get(), sessionProvider.get());
  }

  /**
   * Builds a new BeaconManager on every call; used by loginManager() and by the
   * BeaconBatteryReceiver injector, so each of those receives its own instance rather than a
   * shared one.
   */
  private BeaconManager getBeaconManager() {
    return new BeaconManager(providesTESAppProvider.get(), checkFeatureProvider.get());
  }

  /**
   * Wires the graph in dependency order. Each factory captures the provider fields as they are at
   * the moment it is created, so a field read above its own assignment would be passed in as null
   * and fail only later, when get() runs. For example, dataManagerProvider must follow
   * realmFactoryProvider and mainThreadProvider, and loginManagerProvider comes near the end
   * because it consumes twenty-two earlier providers. The unchecked suppression covers the raw
   * Provider casts used throughout.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // One of only two bindings here that read builder.applicationModule directly, the other being
    // the visit reminder; every other ApplicationModule factory is fed this provider instead of
    // the module.
    this.providesTESAppProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesTESAppFactory.create(builder.applicationModule));

    // The raw cast lets the Provider<TESApp> be passed to a factory parameter declared with a
    // different type argument; the resulting unchecked warning is silenced by the annotation on
    // initialize().
    this.providePowerManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePowerManagerFactory.create((Provider) providesTESAppProvider));

    // Needs both the application and the PowerManager, so it must come after both of them; scoped,
    // so services, activities and fragments that take a DeviceManager share one.
    this.deviceManagerProvider =
        DoubleCheck.provider(
            DeviceManager_Factory.create(
                (Provider) providesTESAppProvider, providePowerManagerProvider));

    this.sessionProvider =
        DoubleCheck.provider(Session_Factory.create((Provider) providesTESAppProvider));

    this.realmFactoryProvider =
        DoubleCheck.provider(RealmFactory_Factory.create((Provider) providesTESAppProvider));

    // The factory takes no inputs, so it can sit anywhere before its first consumer, which is
    // dataManagerProvider just below.
    this.mainThreadProvider = DoubleCheck.provider(MainThread_Factory.create());

    // Both inputs are scoped, so the single DataManager holds the same RealmFactory and MainThread
    // that other consumers such as the SMS receiver and the alarm log presenter use.
    this.dataManagerProvider =
        DoubleCheck.provider(DataManager_Factory.create(realmFactoryProvider, mainThreadProvider));

    this.provideNotificationmanagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNotificationmanagerFactory.create(
                (Provider) providesTESAppProvider));

    // Depends on DataManager and Session, so both must already be assigned; many later factories
    // take this provider as their permission check.
    this.checkPermissionProvider =
        DoubleCheck.provider(CheckPermission_Factory.create(dataManagerProvider, sessionProvider));

    // The app's NotificationManager combines the application, DataManager, the platform
    // notification service and the permission check, so it has to follow all four of them.
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManager_Factory.create(
                (Provider) providesTESAppProvider,
                dataManagerProvider,
                provideNotificationmanagerProvider,
                checkPermissionProvider));

    // The first consumer of notificationManagerProvider; restDataDownloaderProvider later takes
    // this saver as its first input.
    this.restDataSaverProvider =
        DoubleCheck.provider(
            RestDataSaver_Factory.create(realmFactoryProvider, notificationManagerProvider));

    // Wraps builder.restComponent rather than the restComponent field, which is assigned only
    // further down; this is why the ServerHandler provider can be built this early without reading
    // an unset field.
    this.getServerHandlerProvider =
        new ServerHandlerProvider(builder.restComponent);

    this.applicationSettingsProvider =
        DoubleCheck.provider(ApplicationSettings_Factory.create((Provider) providesTESAppProvider));

    // Scoped, and passed to every RestDataPoster, so all posters built from the provider or by
    // restDataPoster() share one AlarmSoundRemoteManager.
    this.alarmSoundRemoteManagerProvider =
        DoubleCheck.provider(
            AlarmSoundRemoteManager_Factory.create(
                (Provider) providesTESAppProvider, sessionProvider, dataManagerProvider));

    // Left without DoubleCheck: each get() builds a new RestDataPoster, although four of its five
    // inputs are scoped singletons and the fifth, the server handler, is fetched from the
    // RestComponent.
    this.restDataPosterProvider =
        RestDataPoster_Factory.create(
            sessionProvider,
            getServerHandlerProvider,
            applicationSettingsProvider,
            dataManagerProvider,
            alarmSoundRemoteManagerProvider);

    // Scoped, so although it is given the unscoped poster provider, only one MessageInteractor is
    // created; the downloader, RequestMessageService and the message presenters all reach this
    // same object.
    this.messageInteractorProvider =
        DoubleCheck.provider(
            MessageInteractor_Factory.create(
                dataManagerProvider,
                restDataPosterProvider,
                sessionProvider,
                getServerHandlerProvider,
                realmFactoryProvider));

    this.provideAlarmManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAlarmManagerFactory.create((Provider) providesTESAppProvider));

    // Scoped and built on the shared AlarmManager; the GCM listener, the alarm revoke service, the
    // alarm fragment and the alarm list presenter all take this one instance.
    this.alarmReceiverManagerProvider =
        DoubleCheck.provider(AlarmReceiverManager_Factory.create(provideAlarmManagerProvider));

    this.tESToastProvider =
        DoubleCheck.provider(TESToast_Factory.create((Provider) providesTESAppProvider));

    // Takes five inputs, including the toast and notification manager, so it must come after both;
    // scoped, so alarm sound state is shared app-wide.
    this.alarmSoundManagerProvider =
        DoubleCheck.provider(
            AlarmSoundManager_Factory.create(
                realmFactoryProvider,
                (Provider) providesTESAppProvider,
                sessionProvider,
                tESToastProvider,
                notificationManagerProvider));

    // Unlike most factories here it is given the TESApp provider without a raw cast, so its
    // parameter already accepts Provider<TESApp> as is; the same holds for
    // activityLifecycleManagerProvider below.
    this.alarmActivityLifecycleManagerProvider =
        DoubleCheck.provider(
            AlarmActivityLifecycleManager_Factory.create(providesTESAppProvider));

    // Eight inputs, all assigned above. Later consumers (the downloader, LoginManager_Factory and
    // the alarm presenter) receive this provider through a raw cast, since their parameters name a
    // different type argument.
    this.alarmHandlerImplProvider =
        DoubleCheck.provider(
            AlarmHandlerImpl_Factory.create(
                dataManagerProvider,
                restDataSaverProvider,
                alarmReceiverManagerProvider,
                alarmSoundManagerProvider,
                (Provider) providesTESAppProvider,
                checkPermissionProvider,
                alarmActivityLifecycleManagerProvider,
                sessionProvider));

    // Must follow alarmHandlerImplProvider and messageInteractorProvider, its last two inputs;
    // being scoped, it is one downloader for the whole app, shared with timeline data, department
    // data and several presenters.
    this.restDataDownloaderProvider =
        DoubleCheck.provider(
            RestDataDownloader_Factory.create(
                restDataSaverProvider,
                getServerHandlerProvider,
                checkPermissionProvider,
                messageInteractorProvider,
                sessionProvider,
                (Provider) alarmHandlerImplProvider));

    // Filled here, before any public method can run, for the methods that call
    // restComponent.getServerHandler() directly.
    this.restComponent = builder.restComponent;

    this.checkFeatureProvider =
        DoubleCheck.provider(CheckFeature_Factory.create(dataManagerProvider));

    this.timeLineDataInteractorProvider =
        DoubleCheck.provider(TimeLineDataInteractor_Factory.create(restDataDownloaderProvider));

    // Takes timeLineDataInteractorProvider, so it must come after it; the person list and LSS
    // start presenters share this scoped instance.
    this.departmentDataProvider =
        DoubleCheck.provider(
            DepartmentData_Factory.create(
                restDataDownloaderProvider, dataManagerProvider, timeLineDataInteractorProvider));

    this.activityLifecycleManagerProvider =
        DoubleCheck.provider(ActivityLifecycleManager_Factory.create(providesTESAppProvider));

    this.provideTelephonyManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTelephonyManagerFactory.create(
                (Provider) providesTESAppProvider));

    // Needs the telephony manager assigned just above as well as the application; scoped, so one
    // PhoneInfo serves every LoginManager built.
    this.providePhoneInfoProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePhoneInfoFactory.create(
                provideTelephonyManagerProvider, (Provider) providesTESAppProvider));

    // Combines the permission check, alarm sound manager and main thread; scoped, so the
    // ToolbarActivity injections all attach to one listener object.
    this.provideConnectionListenerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideConnectionListenerFactory.create(
                checkPermissionProvider, alarmSoundManagerProvider, mainThreadProvider));

    // Built straight from the ApplicationModule instance, with no other providers; scoped, so
    // LoginManager and the login presenter share one VisitReminder.
    this.provideVisitReminderProvider =
        DoubleCheck.provider(ApplicationModule_ProvideVisitReminderFactory.create(builder.applicationModule));

    this.provideAceManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAceManagerFactory.create((Provider) providesTESAppProvider));

    // Unscoped lock communicator fed by scoped data, Ace and session providers plus the unscoped
    // poster provider; like the other communicators it exists to be passed into
    // LockManager_Factory further down.
    this.aceLockCommunicatorProvider =
        AceLockCommunicator_Factory.create(
            dataManagerProvider,
            restDataPosterProvider,
            provideAceManagerProvider,
            mainThreadProvider,
            sessionProvider);

    this.btLockCommunicatorProvider =
        BtLockCommunicator_Factory.create(
            dataManagerProvider, restDataPosterProvider, restDataDownloaderProvider, sessionProvider);

    this.aceLockSettingsCommunicatorProvider =
        AceLockSettingsCommunicator_Factory.create(dataManagerProvider, provideAceManagerProvider);

    this.btLockSettingsCommunicatorProvider =
        BtLockSettingsCommunicator_Factory.create(dataManagerProvider);

    // The factory's create() takes no module or provider, so the adapter binding has no
    // dependencies; scoped, and shared by the Bluetooth checker, the Ace upgrade communicator and
    // the lock scanner.
    this.provideBluetoothAdapterProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBluetoothAdapterFactory.create());

    // Depends on the toast and the Bluetooth adapter just above; scoped, so LockManager, the lock
    // scanner and the lock installer presenter use one checker.
    this.bluetoothCheckerProvider =
        DoubleCheck.provider(
            BluetoothChecker_Factory.create(tESToastProvider, provideBluetoothAdapterProvider));

    // Has the most inputs of the communicators, seven, including the raw-cast application provider
    // and the Bluetooth adapter, so it must follow both.
    this.aceLockUpgradeCommunicatorProvider =
        AceLockUpgradeCommunicator_Factory.create(
            (Provider) providesTESAppProvider,
            dataManagerProvider,
            restDataPosterProvider,
            provideAceManagerProvider,
            mainThreadProvider,
            sessionProvider,
            provideBluetoothAdapterProvider);

    this.btLockUpgradeCommunicatorProvider =
        BtLockUpgradeCommunicator_Factory.create(
            dataManagerProvider, restDataPosterProvider, restDataDownloaderProvider, sessionProvider);

    this.gearLockCommunicatorProvider =
        GearLockCommunicator_Factory.create(dataManagerProvider, restDataPosterProvider);

    this.gearLockSettingsCommunicatorProvider =
        GearLockSettingsCommunicator_Factory.create(dataManagerProvider);

    // The nine communicator and checker providers are passed in a fixed order that has to match
    // LockManager_Factory.create's parameters; since every argument is a Provider, swapping two of
    // the same type would still compile and silently cross-wire them.
    this.lockManagerProvider =
        DoubleCheck.provider(
            LockManager_Factory.create(
                aceLockCommunicatorProvider,
                btLockCommunicatorProvider,
                aceLockSettingsCommunicatorProvider,
                btLockSettingsCommunicatorProvider,
                bluetoothCheckerProvider,
                aceLockUpgradeCommunicatorProvider,
                btLockUpgradeCommunicatorProvider,
                gearLockCommunicatorProvider,
                gearLockSettingsCommunicatorProvider));

    this.analyticsDelegateProvider =
        DoubleCheck.provider(AnalyticsDelegate_Factory.create((Provider) providesTESAppProvider));

    // Left unscoped, so the alarm list, alarm and login presenters each get a fresh BeaconManager
    // when resolved through this provider.
    this.beaconManagerProvider =
        BeaconManager_Factory.create((Provider) providesTESAppProvider, checkFeatureProvider);

    this.reminderManagerProvider =
        ReminderManager_Factory.create(
            (Provider) providesTESAppProvider, provideAlarmManagerProvider, sessionProvider);

    // Passes twenty-two providers in the same order as the constructor call in loginManager();
    // keep the two lists in step when a LoginManager dependency is added or moved. Only the server
    // handler, the beacon manager, the poster and the reminder manager differ in how each route
    // obtains them.
    this.loginManagerProvider =
        LoginManager_Factory.create(
            deviceManagerProvider,
            sessionProvider,
            dataManagerProvider,
            notificationManagerProvider,
            departmentDataProvider,
            checkPermissionProvider,
            applicationSettingsProvider,
            checkFeatureProvider,
            alarmSoundManagerProvider,
            (Provider) providesTESAppProvider,
            provideAlarmManagerProvider,
            activityLifecycleManagerProvider,
            providePhoneInfoProvider,
            getServerHandlerProvider,
            realmFactoryProvider,
            provideConnectionListenerProvider,
            beaconManagerProvider,
            restDataDownloaderProvider,
            restDataPosterProvider,
            reminderManagerProvider,
            (Provider) alarmHandlerImplProvider,
            provideVisitReminderProvider);

    // Feeds the activity subcomponent's navigator; the delegate itself is unscoped, so each
    // resolution pairs the shared permission check with a LoginManager from the unscoped provider.
    this.moduleNavigationDelegateProvider =
        ModuleNavigationDelegate_Factory.create(checkPermissionProvider, loginManagerProvider);

    // Last binding, unscoped; the alarm list and alarm presenters in the fragment subcomponent
    // resolve it through this field, while alarmInteractor() builds its own.
    this.alarmInteractorProvider =
        AlarmInteractor_Factory.create(
            dataManagerProvider,
            checkPermissionProvider,
            restDataPosterProvider,
            checkFeatureProvider);
  }

  /**
   * Each public inject override forwards to a private helper that sets the target's fields and
   * returns it; the void overrides discard that return value.
   */
  @Override
  public void inject(KeepAliveService keepAliveService) {
    injectKeepAliveService(keepAliveService);
  }

  /**
   * No fields are set for this type: the call returns without touching the service.
   */
  @Override
  public void inject(TESAppService tesAppService) {}

  @Override
  public void inject(RequestMessageService requestMessageService) {
    injectRequestMessageService(requestMessageService);
  }

  @Override
  public void inject(SMSReceiver smsReceiver) {
    injectSMSReceiver(smsReceiver);
  }

  @Override
  public void inject(AlarmReminderReceiver reminderReceiver) {
    injectAlarmReminderReceiver(reminderReceiver);
  }

  @Override
  public void inject(AppRegistrationIntentService appRegistrationIntentService) {
    injectAppRegistrationIntentService(appRegistrationIntentService);
  }

  @Override
  public void inject(AppGcmListenerService appGcmListenerService) {
    injectAppGcmListenerService(appGcmListenerService);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  @Override
  public void inject(AlarmRevokeService alarmRevokeService) {
    injectAlarmRevokeService(alarmRevokeService);
  }

  @Override
  public void inject(BeaconService beaconService) {
    injectBeaconService(beaconService);
  }

  @Override
  public void inject(BeaconBatteryReceiver beaconBatteryReceiver) {
    injectBeaconBatteryReceiver(beaconBatteryReceiver);
  }

  @Override
  public void inject(DrawerMenu drawerMenu) {
    injectDrawerMenu(drawerMenu);
  }

  @Override
  public void inject(UnsentActivitiesDialog unsentActivitiesDialog) {
    injectUnsentActivitiesDialog(unsentActivitiesDialog);
  }

  @Override
  public void inject(PresenceReminderReceiver presenceReminderReceiver) {
    injectPresenceReminderReceiver(presenceReminderReceiver);
  }

  @Override
  public void inject(FinishPresenceReminderReceiver finishPresenceReminderReceiver) {
    injectFinishPresenceReminderReceiver(finishPresenceReminderReceiver);
  }

  /**
   * Builds a new LoginManager on every call rather than reading loginManagerProvider, so each
   * caller gets a distinct instance. The server handler is taken directly from the RestComponent
   * and a null one throws NullPointerException with the given message, while the beacon manager,
   * poster and reminder manager are likewise built fresh for this one manager.
   */
  @Override
  public LoginManager loginManager() {
    return new LoginManager(
        deviceManagerProvider.get(),
        sessionProvider.get(),
        dataManagerProvider.get(),
        notificationManagerProvider.get(),
        departmentDataProvider.get(),
        checkPermissionProvider.get(),
        applicationSettingsProvider.get(),
        checkFeatureProvider.get(),
        alarmSoundManagerProvider.get(),
        providesTESAppProvider.get(),
        provideAlarmManagerProvider.get(),
        activityLifecycleManagerProvider.get(),
        providePhoneInfoProvider.get(),
        Preconditions.checkNotNull(
            restComponent.getServerHandler(), "Cannot return null from a non-@Nullable component method"),
        realmFactoryProvider.get(),
        provideConnectionListenerProvider.get(),
        getBeaconManager(),
        restDataDownloaderProvider.get(),
        restDataPoster(),
        getReminderManager(),
        alarmHandlerImplProvider.get(),
        provideVisitReminderProvider.get());
  }

  /**
   * Scoped accessors such as this one return the same object on every call, unlike
   * restDataPoster(), loginManager(), moduleNavigation() and alarmInteractor(), which construct a
   * new one each time.
   */
  @Override
  public LockManager lockManager() {
    return lockManagerProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  /**
   * Builds a new RestDataPoster on every call, with the server handler taken directly from the
   * RestComponent; a null handler throws NullPointerException before the poster is constructed.
   */
  @Override
  public RestDataPoster restDataPoster() {
    return new RestDataPoster(
        sessionProvider.get(),
        Preconditions.checkNotNull(
            restComponent.getServerHandler(), "Cannot return null from a non-@Nullable component method"),
        applicationSettingsProvider.get(),
        dataManagerProvider.get(),
        alarmSoundRemoteManagerProvider.get());
  }

  @Override
  public TESToast toast() {
    return tESToastProvider.get();
  }

  @Override
  public Session session() {
    return sessionProvider.get();
  }

  @Override
  public ApplicationSettings applicationSettings() {
    return applicationSettingsProvider.get();
  }

  @Override
  public RealmFactory realmFactory() {
    return realmFactoryProvider.get();
  }

  @Override
  public NotificationManager notification() {
    return notificationManagerProvider.get();
  }

  @Override
  public AlarmSoundManager soundManager() {
    return alarmSoundManagerProvider.get();
  }

  @Override
  public AnalyticsDelegate analytics() {
    return analyticsDelegateProvider.get();
  }

  /**
   * Each call builds a new delegate and, through loginManager(), a whole new LoginManager with its
   * own poster, beacon manager and reminder manager, so calling this twice yields two delegates
   * that share no LoginManager.
   */
  @Override
  public ModuleNavigationDelegate moduleNavigation() {
    return new ModuleNavigationDelegate(checkPermissionProvider.get(), loginManager());
  }

  /**
   * Constructed fresh on every call, including a new RestDataPoster from restDataPoster(); the
   * other three inputs are the shared scoped instances.
   */
  @Override
  public AlarmInteractor alarmInteractor() {
    return new AlarmInteractor(
        dataManagerProvider.get(),
        checkPermissionProvider.get(),
        restDataPoster(),
        checkFeatureProvider.get());
  }

  @Override
  public CheckFeature feature() {
    return checkFeatureProvider.get();
  }

  /**
   * Each call builds a separate ActivityComponentImpl with its own scoped navigator, base
   * activity, delegates and lock scanner; nothing is cached here, so a caller that wants one per
   * activity must keep the returned object.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Receives a fresh LoginManager from loginManager(), while the device manager and session are
   * the shared scoped ones.
   */
  private KeepAliveService injectKeepAliveService(KeepAliveService instance) {
    KeepAliveService_MembersInjector.injectMDeviceManager(instance, deviceManagerProvider.get());
    KeepAliveService_MembersInjector.injectMLoginManager(instance, loginManager());
    KeepAliveService_MembersInjector.injectMSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Sets five fields; the downloader, device manager, data manager and message interactor are
   * shared singletons, and only the LoginManager is new.
   */
  private RequestMessageService injectRequestMessageService(RequestMessageService instance) {
    RequestMessageService_MembersInjector.injectMRestDataDownloader(
        instance, restDataDownloaderProvider.get());
    RequestMessageService_MembersInjector.injectMLoginManager(instance, loginManager());
    RequestMessageService_MembersInjector.injectMDeviceManager(instance, deviceManagerProvider.get());
    RequestMessageService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    RequestMessageService_MembersInjector.injectMMessageInteractor(
        instance, messageInteractorProvider.get());
    return instance;
  }

  /**
   * All four fields come from scoped providers, so repeated injections of new receiver objects
   * reuse the same RealmFactory, Session, settings and DataManager.
   */
  private SMSReceiver injectSMSReceiver(SMSReceiver instance) {
    SMSReceiver_MembersInjector.injectMRealmFactory(instance, realmFactoryProvider.get());
    SMSReceiver_MembersInjector.injectMSession(instance, sessionProvider.get());
    SMSReceiver_MembersInjector.injectMApplicationSettings(instance, applicationSettingsProvider.get());
    SMSReceiver_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  private AlarmReminderReceiver injectAlarmReminderReceiver(AlarmReminderReceiver instance) {
    AlarmReminderReceiver_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    AlarmReminderReceiver_MembersInjector.injectMAlarmSoundManager(
        instance, alarmSoundManagerProvider.get());
    AlarmReminderReceiver_MembersInjector.injectMSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * The server handler comes straight from the RestComponent; a null there fails this injection
   * with NullPointerException after the session and settings fields have already been set.
   */
  private AppRegistrationIntentService injectAppRegistrationIntentService(
      AppRegistrationIntentService instance) {
    AppRegistrationIntentService_MembersInjector.injectMSession(instance, sessionProvider.get());
    AppRegistrationIntentService_MembersInjector.injectMApplicationSettings(
        instance, applicationSettingsProvider.get());
    AppRegistrationIntentService_MembersInjector.injectMServerHandler(
        instance,
        Preconditions.checkNotNull(
            restComponent.getServerHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest service injection here, with ten fields; the server handler is checked for null
   * before the toast and LoginManager are set, so a null handler leaves those two fields unset
   * when the exception is thrown.
   */
  private AppGcmListenerService injectAppGcmListenerService(AppGcmListenerService instance) {
    AppGcmListenerService_MembersInjector.injectMDeviceManager(instance, deviceManagerProvider.get());
    AppGcmListenerService_MembersInjector.injectMCheckFeature(instance, checkFeatureProvider.get());
    AppGcmListenerService_MembersInjector.injectMApplicationSettings(
        instance, applicationSettingsProvider.get());
    AppGcmListenerService_MembersInjector.injectMSession(instance, sessionProvider.get());
    AppGcmListenerService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    AppGcmListenerService_MembersInjector.injectMRestDataDownloader(
        instance, restDataDownloaderProvider.get());
    AppGcmListenerService_MembersInjector.injectMAlarmReceiverManager(
        instance, alarmReceiverManagerProvider.get());
    AppGcmListenerService_MembersInjector.injectMAlarmSoundManager(
        instance, alarmSoundManagerProvider.get());
    AppGcmListenerService_MembersInjector.injectMServerHandler(
        instance,
        Preconditions.checkNotNull(
            restComponent.getServerHandler(),
            "Cannot return null from a non-@Nullable component method"));
    AppGcmListenerService_MembersInjector.injectMTesToast(instance, tESToastProvider.get());
    AppGcmListenerService_MembersInjector.injectMLoginManager(instance, loginManager());
    return instance;
  }

  /**
   * The LoginManager is set before the settings, and it is a new instance from loginManager() on
   * each injection.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectMLoginManager(instance, loginManager());
    BootReceiver_MembersInjector.injectMApplicationSettings(instance, applicationSettingsProvider.get());
    return instance;
  }

  private AlarmRevokeService injectAlarmRevokeService(AlarmRevokeService instance) {
    AlarmRevokeService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    AlarmRevokeService_MembersInjector.injectMAlarmReceiverManager(
        instance, alarmReceiverManagerProvider.get());
    AlarmRevokeService_MembersInjector.injectMAlarmSoundManager(
        instance, alarmSoundManagerProvider.get());
    AlarmRevokeService_MembersInjector.injectMSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Receives a freshly built RestDataPoster on every injection rather than a shared one.
   */
  private BeaconService injectBeaconService(BeaconService instance) {
    BeaconService_MembersInjector.injectMRestDataPoster(instance, restDataPoster());
    return instance;
  }

  /**
   * Each injection gets its own BeaconManager from getBeaconManager(), not one from
   * beaconManagerProvider.
   */
  private BeaconBatteryReceiver injectBeaconBatteryReceiver(BeaconBatteryReceiver instance) {
    BeaconBatteryReceiver_MembersInjector.injectMBeaconManager(instance, getBeaconManager());
    return instance;
  }

  /**
   * The poster is freshly built per injection, while the toast is the shared scoped TESToast.
   */
  private DrawerMenu injectDrawerMenu(DrawerMenu instance) {
    DrawerMenu_MembersInjector.injectMRestDataPoster(instance, restDataPoster());
    DrawerMenu_MembersInjector.injectMTesToast(instance, tESToastProvider.get());
    return instance;
  }

  /**
   * The server handler is the only field, so a null from the RestComponent makes this injection
   * throw without setting anything.
   */
  private UnsentActivitiesDialog injectUnsentActivitiesDialog(UnsentActivitiesDialog instance) {
    UnsentActivitiesDialog_MembersInjector.injectMServerHandler(
        instance,
        Preconditions.checkNotNull(
            restComponent.getServerHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The reminder manager is new per injection, from getReminderManager(), while the data manager,
   * sound manager and session are shared.
   */
  private PresenceReminderReceiver injectPresenceReminderReceiver(PresenceReminderReceiver instance) {
    PresenceReminderReceiver_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    PresenceReminderReceiver_MembersInjector.injectMAlarmSoundManager(
        instance, alarmSoundManagerProvider.get());
    PresenceReminderReceiver_MembersInjector.injectMSession(instance, sessionProvider.get());
    PresenceReminderReceiver_MembersInjector.injectMReminderManager(instance, getReminderManager());
    return instance;
  }

  /**
   * Sets the same four fields, from the same sources, as the PresenceReminderReceiver injection
   * above.
   */
  private FinishPresenceReminderReceiver injectFinishPresenceReminderReceiver(
      FinishPresenceReminderReceiver instance) {
    FinishPresenceReminderReceiver_MembersInjector.injectMDataManager(
        instance, dataManagerProvider.get());
    FinishPresenceReminderReceiver_MembersInjector.injectMAlarmSoundManager(
        instance, alarmSoundManagerProvider.get());
    FinishPresenceReminderReceiver_MembersInjector.injectMSession(instance, sessionProvider.get());
    FinishPresenceReminderReceiver_MembersInjector.injectMReminderManager(
        instance, getReminderManager());
    return instance;
  }

  /**
   * Collects the two required inputs; nothing is wired until build(), so the setters may be called
   * in either order.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RestComponent restComponent;

    private Builder() {}

    /**
     * Checks the ApplicationModule first, then the RestComponent. For example,
     * builder().applicationModule(m).build() throws IllegalStateException whose message is
     * RestComponent's canonical name followed by " must be set"; with neither set, only the
     * ApplicationModule message is reported. Each successful call builds a new, independent
     * component.
     */
    public TESComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (restComponent == null) {
        throw new IllegalStateException(RestComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTESComponent(this);
    }

    /**
     * checkNotNull rejects a null module at once with NullPointerException, so build() can only
     * see null when this setter was never called; calling it twice keeps the second module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null rule as the other setter: a null RestComponent fails here, not in build().
     */
    public Builder restComponent(RestComponent restComponent) {
      this.restComponent = Preconditions.checkNotNull(restComponent);
      return this;
    }
  }

  /**
   * Inner, non-static, so it reads the outer component's providers directly; its own DoubleCheck
   * providers give per-activity singletons that live only as long as this object.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<BaseActivity> provideBaseActivityProvider;

    private Provider<VisitNavigationDelegate> visitNavigationDelegateProvider;

    private Provider<LockScanner> lockScannerProvider;

    private Provider<LockActionDelegate> lockActionDelegateProvider;

    private Provider<String> provideGrantedServicesStringProvider;

    private Provider<String> provideGroupedVisitStringProvider;

    /**
     * The null check runs before initialize(), so a null ActivityModule fails here with
     * NullPointerException instead of being captured by the factories.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(activityModule);
    }

    /**
     * Ordering matters as in the outer initialize(): the navigator and base activity must be
     * assigned before the visit navigation delegate, and the base activity before the lock action
     * delegate, since those factories capture the fields at creation time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {

      // Scoped per activity subcomponent and built from the module plus the outer unscoped
      // module-navigation provider; BaseActivity, ToolbarActivity and many fragment presenters all
      // receive this one navigator.
      this.provideNavigatorProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideNavigatorFactory.create(
                  activityModule, moduleNavigationDelegateProvider));

      this.provideBaseActivityProvider =
          DoubleCheck.provider(ActivityModule_ProvideBaseActivityFactory.create(activityModule));

      // Scoped here, so the person list, keychain and all four timeline presenters created under
      // this activity share one delegate.
      this.visitNavigationDelegateProvider =
          DoubleCheck.provider(
              VisitNavigationDelegate_Factory.create(
                  provideBaseActivityProvider,
                  dataManagerProvider,
                  provideNavigatorProvider,
                  checkPermissionProvider));

      // Scoped per activity, so the lock list, settings, installer, visit, upgrade and keychain
      // presenters under one activity share a scanner; it combines outer scoped providers with the
      // raw-cast application provider.
      this.lockScannerProvider =
          DoubleCheck.provider(
              LockScanner_Factory.create(
                  (Provider) providesTESAppProvider,
                  provideBluetoothAdapterProvider,
                  dataManagerProvider,
                  bluetoothCheckerProvider));

      // Pairs this activity's BaseActivity with the app-wide LockManager; scoped, so the lock
      // list, visit and keychain presenters share it.
      this.lockActionDelegateProvider =
          DoubleCheck.provider(
              LockActionDelegate_Factory.create(provideBaseActivityProvider, lockManagerProvider));

      // Neither string provider is scoped, so each get() asks the ActivityModule factory again;
      // they feed the service interactor and the visit presenter respectively.
      this.provideGrantedServicesStringProvider =
          ActivityModule_ProvideGrantedServicesStringFactory.create(activityModule);

      this.provideGroupedVisitStringProvider =
          ActivityModule_ProvideGroupedVisitStringFactory.create(activityModule);
    }

    /**
     * Returns the same navigator that this subcomponent sets into activities and passes to
     * fragment presenters.
     */
    @Override
    public Navigator navigator() {
      return provideNavigatorProvider.get();
    }

    @Override
    public VisitNavigationDelegate visitNavigation() {
      return visitNavigationDelegateProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(ToolbarActivity toolbarActivity) {
      injectToolbarActivity(toolbarActivity);
    }

    /**
     * Each call builds a new FragmentComponentImpl with its own scoped presenters, so two
     * fragments of the same type injected from one fragment component share a presenter, while
     * fragments injected from separate calls do not.
     */
    @Override
    public FragmentComponent fragmentComponent() {
      return new FragmentComponentImpl();
    }

    /**
     * Sets eight fields; every one is an outer singleton except the navigator, which belongs to
     * this activity subcomponent.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, DaggerTESComponent.this.dataManagerProvider.get());
      BaseActivity_MembersInjector.injectMSession(
          instance, DaggerTESComponent.this.sessionProvider.get());
      BaseActivity_MembersInjector.injectMToast(
          instance, DaggerTESComponent.this.tESToastProvider.get());
      BaseActivity_MembersInjector.injectMPerm(
          instance, DaggerTESComponent.this.checkPermissionProvider.get());
      BaseActivity_MembersInjector.injectMFeature(
          instance, DaggerTESComponent.this.checkFeatureProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
      BaseActivity_MembersInjector.injectMAnalytics(
          instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
      BaseActivity_MembersInjector.injectMAlarmSoundManager(
          instance, DaggerTESComponent.this.alarmSoundManagerProvider.get());
      return instance;
    }

    /**
     * Repeats the eight BaseActivity fields, which works because ToolbarActivity is passed to
     * BaseActivity_MembersInjector, then adds three more. The feature check is set twice, into two
     * different fields, both holding the same scoped CheckFeature.
     */
    private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, DaggerTESComponent.this.dataManagerProvider.get());
      BaseActivity_MembersInjector.injectMSession(
          instance, DaggerTESComponent.this.sessionProvider.get());
      BaseActivity_MembersInjector.injectMToast(
          instance, DaggerTESComponent.this.tESToastProvider.get());
      BaseActivity_MembersInjector.injectMPerm(
          instance, DaggerTESComponent.this.checkPermissionProvider.get());
      BaseActivity_MembersInjector.injectMFeature(
          instance, DaggerTESComponent.this.checkFeatureProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
      BaseActivity_MembersInjector.injectMAnalytics(
          instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
      BaseActivity_MembersInjector.injectMAlarmSoundManager(
          instance, DaggerTESComponent.this.alarmSoundManagerProvider.get());
      ToolbarActivity_MembersInjector.injectMConnectionListener(
          instance, DaggerTESComponent.this.provideConnectionListenerProvider.get());
      ToolbarActivity_MembersInjector.injectMCheckFeature(
          instance, DaggerTESComponent.this.checkFeatureProvider.get());
      ToolbarActivity_MembersInjector.injectMDeviceManager(
          instance, DaggerTESComponent.this.deviceManagerProvider.get());
      return instance;
    }

    /**
     * Inner class of the activity subcomponent, so it can read both outer levels; every presenter
     * provider pairs an unscoped Impl factory with a DoubleCheck wrapper, making each presenter a
     * singleton within one fragment component.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private Provider<AttachmentConverter> attachmentConverterProvider;

      private Provider<AttachmentInteractor> attachmentInteractorProvider;

      private Provider<MessagePresenterImpl> messagePresenterImplProvider;

      private Provider<MessagePresenter> provideMessagePresenterProvider;

      private Provider<MessageListPresenterImpl> messageListPresenterImplProvider;

      private Provider<MessageListPresenter> provideMessageListPresenterProvider;

      private Provider<WorkShiftInteractor> workShiftInteractorProvider;

      private Provider<WorkShiftPresenterImpl> workShiftPresenterImplProvider;

      private Provider<WorkShiftPresenter> provideWorkShiftPresenterProvider;

      private Provider<UserSettingsPresenterImpl> userSettingsPresenterImplProvider;

      private Provider<UserSettingsPresenter> provideUserSettingsPresenterProvider;

      private Provider<PersonInfoPresenterImpl> personInfoPresenterImplProvider;

      private Provider<PersonInfoPresenter> providePersonInfoFragmentProvider;

      private Provider<ActivityPresenterImpl> activityPresenterImplProvider;

      private Provider<ActivityPresenter> provideActivityFragmentProvider;

      private Provider<LockHistoryPresenterImpl> lockHistoryPresenterImplProvider;

      private Provider<LockHistoryPresenter> provideLockHistoryPresenterProvider;

      private Provider<LockListPresenterImpl> lockListPresenterImplProvider;

      private Provider<LockListPresenter> providesLockPresenterProvider;

      private Provider<LockSettingsPresenterImpl> lockSettingsPresenterImplProvider;

      private Provider<LockSettingsPresenter> provideLockSettingsPresenterProvider;

      private Provider<LockInstallerPresenterImpl> lockInstallerPresenterImplProvider;

      private Provider<LockInstallerPresenter> provideLockInstallerPresenterProvider;

      private Provider<AlarmHistoryPresenterImpl> alarmHistoryPresenterImplProvider;

      private Provider<AlarmHistoryPresenter> provideAlarmHistoryPresenterProvider;

      private Provider<PresenceInteractor> presenceInteractorProvider;

      private Provider<AlarmListPresenterImpl> alarmListPresenterImplProvider;

      private Provider<AlarmListPresenter> provideAlarmListPresenterProvider;

      private Provider<ServiceInteractor> serviceInteractorProvider;

      private Provider<AlarmPresenterImpl> alarmPresenterImplProvider;

      private Provider<AlarmPresenter> provideAlarmPresenterProvider;

      private Provider<RelayInteractor> relayInteractorProvider;

      private Provider<NotesInteractor> notesInteractorProvider;

      private Provider<VisitInteractor> visitInteractorProvider;

      private Provider<VisitPresenterImpl> visitPresenterImplProvider;

      private Provider<VisitPresenter> provideVisitPresenterProvider;

      private Provider<ServiceListPresenterImpl> serviceListPresenterImplProvider;

      private Provider<ServiceListPresenter> provideServiceListPresenterProvider;

      private Provider<PersonSelectionPresenterImpl> personSelectionPresenterImplProvider;

      private Provider<PersonSelectionPresenter> providePersonSelectionPresenterProvider;

      private Provider<RelayPlaybackPresenterImpl> relayPlaybackPresenterImplProvider;

      private Provider<RelayPlaybackPresenter> provideRelayPlaybackPresenterProvider;

      private Provider<RelayRecordPresenterImpl> relayRecordPresenterImplProvider;

      private Provider<RelayRecordPresenter> provideRelayRecordPresenterProvider;

      private Provider<RFIDRegistrationPresenterImpl> rFIDRegistrationPresenterImplProvider;

      private Provider<RFIDRegistrationPresenter> provideRFIDPresenterProvider;

      private Provider<UpgradeLockPresenterImpl> upgradeLockPresenterImplProvider;

      private Provider<UpgradeLockPresenter> provideUpgradeLockPresenterProvider;

      private Provider<PersonListPresenterImpl> personListPresenterImplProvider;

      private Provider<PersonListPresenter> providePersonListPreseneterProvider;

      private Provider<KeychainPresenterImpl> keychainPresenterImplProvider;

      private Provider<KeychainPresenter> provideKeychainPresenterProvider;

      private Provider<DownloadAppPresenterImpl> downloadAppPresenterImplProvider;

      private Provider<DownloadAppPresenter> provideDownloadAppPresenterProvider;

      private Provider<TimelineEntriesFactory> timelineEntriesFactoryProvider;

      private Provider<ApproveHandlerImpl> approveHandlerImplProvider;

      private Provider<ApproveHandler> provideApproveHandlerProvider;

      private Provider<GeneralTimelinePresenterImp> generalTimelinePresenterImpProvider;

      private Provider<GeneralTimelinePresenter> provideGeneralTimelinePresenterProvider;

      private Provider<CompletedVisitTimelinePresenterImp> completedVisitTimelinePresenterImpProvider;

      private Provider<CompletedVisitTimelinePresenter> provideCompleteVisitTimelinePresenterProvider;

      private Provider<ViewPagerPresenterImpl> viewPagerPresenterImplProvider;

      private Provider<ViewPagerPresenter> provideViewPagerPresenterProvider;

      private Provider<LssWorkShiftInteractor> lssWorkShiftInteractorProvider;

      private Provider<LssStartPresenterImpl> lssStartPresenterImplProvider;

      private Provider<LssStartPresenter> provideLssStartPresenterProvider;

      private Provider<LssWorkShiftPresenterImpl> lssWorkShiftPresenterImplProvider;

      private Provider<LssWorkShiftPresenter> provideLssWorkShiftPresenterProvider;

      private Provider<LssShiftHistoryPresenterImpl> lssShiftHistoryPresenterImplProvider;

      private Provider<LssShiftHistoryPresenter> provideLssShiftHistoryPresenterProvider;

      private Provider<ColleaguesListPresenterImpl> colleaguesListPresenterImplProvider;

      private Provider<ColleaguesListPresenter> provideColleaguesListPresenterProvider;

      private Provider<PresenceHistoryPresenterImpl> presenceHistoryPresenterImplProvider;

      private Provider<PresenceHistoryPresenter> providePresenceHistoryPresenterProvider;

      private Provider<LoginPresenterImpl> loginPresenterImplProvider;

      private Provider<LoginContract.Presenter> provideLoginPresenterProvider;

      private Provider<LoginSettingsPresenterImpl> loginSettingsPresenterImplProvider;

      private Provider<LoginSettingsContract.Presenter> provideLoginSettingsPresenterProvider;

      private Provider<EditVisitPresenterImpl> editVisitPresenterImplProvider;

      private Provider<EditVisitPresenter> provideEditVisitPresenterProvider;

      private Provider<AlarmLogInfoPresenter> provideAlarmHistoryViewPagerPresenterProvider;

      private Provider<AlarmLogPresenterImpl> alarmLogPresenterImplProvider;

      private Provider<AlarmLogPresenter> provideAlarLogPresenterProvider;

      private Provider<ChatListPresenterImp> chatListPresenterImpProvider;

      private Provider<ChatListPresenter> provideChatListPresenterProvider;

      private Provider<MainTabletPresenterImpl> mainTabletPresenterImplProvider;

      private Provider<MainTabletPresenter> provideMainTabletPresenterProvider;

      private Provider<ColleagueTimelinePresenterImp> colleagueTimelinePresenterImpProvider;

      private Provider<ColleagueTimeLinePresenter> provideColleaguesTimeLinePresenterProvider;

      private Provider<PatientTimeLinePresenterImp> patientTimeLinePresenterImpProvider;

      private Provider<PatientTimelinePresenter> providePatientTimelinePresenterProvider;

      /**
       * All wiring happens in initialize(); there is no module, so the constructor takes no
       * arguments.
       */
      private FragmentComponentImpl() {

        initialize();
      }

      /**
       * Follows the same ordering rule as the outer initialize(): interactors and shared helpers
       * such as the attachment converter, work-shift interactor, timeline entries factory and
       * approve handler are assigned before the presenters that capture them.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {

        // Unscoped, so the message presenter and the relay playback presenter each get their own
        // converter when built.
        this.attachmentConverterProvider =
            AttachmentConverter_Factory.create((Provider) DaggerTESComponent.this.providesTESAppProvider);

        // Unscoped; like the converter, it is consumed by both the message and relay playback
        // presenters.
        this.attachmentInteractorProvider =
            AttachmentInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.getServerHandlerProvider,
                DaggerTESComponent.this.sessionProvider);

        this.messagePresenterImplProvider =
            MessagePresenterImpl_Factory.create(
                attachmentConverterProvider,
                attachmentInteractorProvider,
                DaggerTESComponent.this.messageInteractorProvider);

        // The raw cast lets the Provider<MessagePresenterImpl> be wrapped and stored as a
        // Provider<MessagePresenter>; DoubleCheck then keeps the first presenter built, so every
        // MessageDialog injected from this fragment component receives the same one.
        this.provideMessagePresenterProvider =
            DoubleCheck.provider((Provider) messagePresenterImplProvider);

        // Uses this activity's navigator with the outer data manager and the app-wide
        // MessageInteractor.
        this.messageListPresenterImplProvider =
            MessageListPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.messageInteractorProvider);

        this.provideMessageListPresenterProvider =
            DoubleCheck.provider((Provider) messageListPresenterImplProvider);

        // Unscoped and consumed by three factories (work shift presenter, activity presenter and
        // visit interactor), each getting a separate interactor when built.
        this.workShiftInteractorProvider =
            WorkShiftInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.checkFeatureProvider,
                DaggerTESComponent.this.restDataPosterProvider);

        this.workShiftPresenterImplProvider =
            WorkShiftPresenterImpl_Factory.create(workShiftInteractorProvider);

        this.provideWorkShiftPresenterProvider =
            DoubleCheck.provider((Provider) workShiftPresenterImplProvider);

        // Seven inputs; the poster provider is unscoped, so this presenter gets its own
        // RestDataPoster when first built.
        this.userSettingsPresenterImplProvider =
            UserSettingsPresenterImpl_Factory.create(
                DaggerTESComponent.this.applicationSettingsProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideUserSettingsPresenterProvider =
            DoubleCheck.provider((Provider) userSettingsPresenterImplProvider);

        this.personInfoPresenterImplProvider =
            PersonInfoPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider);

        this.providePersonInfoFragmentProvider =
            DoubleCheck.provider((Provider) personInfoPresenterImplProvider);

        // Takes the local work-shift interactor provider in addition to five outer or
        // activity-level ones, so it must follow workShiftInteractorProvider.
        this.activityPresenterImplProvider =
            ActivityPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                workShiftInteractorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.restDataPosterProvider);

        this.provideActivityFragmentProvider =
            DoubleCheck.provider((Provider) activityPresenterImplProvider);

        this.lockHistoryPresenterImplProvider =
            LockHistoryPresenterImpl_Factory.create(DaggerTESComponent.this.dataManagerProvider);

        this.provideLockHistoryPresenterProvider =
            DoubleCheck.provider((Provider) lockHistoryPresenterImplProvider);

        // Pulls the per-activity lock scanner and lock action delegate together with outer
        // providers; built once per fragment component through the wrapper below.
        this.lockListPresenterImplProvider =
            LockListPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                ActivityComponentImpl.this.lockScannerProvider,
                ActivityComponentImpl.this.lockActionDelegateProvider,
                DaggerTESComponent.this.checkPermissionProvider);

        this.providesLockPresenterProvider =
            DoubleCheck.provider((Provider) lockListPresenterImplProvider);

        // Combines the per-activity scanner with the app-wide LockManager and downloader.
        this.lockSettingsPresenterImplProvider =
            LockSettingsPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                ActivityComponentImpl.this.lockScannerProvider,
                DaggerTESComponent.this.lockManagerProvider,
                DaggerTESComponent.this.restDataDownloaderProvider);

        this.provideLockSettingsPresenterProvider =
            DoubleCheck.provider((Provider) lockSettingsPresenterImplProvider);

        // Uses the scanner, navigator and Bluetooth checker; the checker is the outer singleton,
        // shared with LockManager.
        this.lockInstallerPresenterImplProvider =
            LockInstallerPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                ActivityComponentImpl.this.lockScannerProvider,
                DaggerTESComponent.this.bluetoothCheckerProvider);

        this.provideLockInstallerPresenterProvider =
            DoubleCheck.provider((Provider) lockInstallerPresenterImplProvider);

        this.alarmHistoryPresenterImplProvider =
            AlarmHistoryPresenterImpl_Factory.create(DaggerTESComponent.this.dataManagerProvider);

        this.provideAlarmHistoryPresenterProvider =
            DoubleCheck.provider((Provider) alarmHistoryPresenterImplProvider);

        // Unscoped, and takes the unscoped outer reminderManagerProvider; the alarm list and alarm
        // presenters each get their own instance.
        this.presenceInteractorProvider =
            PresenceInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.reminderManagerProvider);

        // Ten inputs; the alarm interactor, beacon manager, login manager and reminder manager
        // providers behind it are all unscoped, so this presenter receives fresh instances of each
        // when it is first built.
        this.alarmListPresenterImplProvider =
            AlarmListPresenterImpl_Factory.create(
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.alarmSoundManagerProvider,
                DaggerTESComponent.this.deviceManagerProvider,
                DaggerTESComponent.this.alarmInteractorProvider,
                presenceInteractorProvider,
                DaggerTESComponent.this.checkFeatureProvider,
                DaggerTESComponent.this.alarmReceiverManagerProvider,
                DaggerTESComponent.this.beaconManagerProvider,
                DaggerTESComponent.this.loginManagerProvider,
                DaggerTESComponent.this.reminderManagerProvider);

        this.provideAlarmListPresenterProvider =
            DoubleCheck.provider((Provider) alarmListPresenterImplProvider);

        // Takes the per-activity granted-services string; since that provider is unscoped, the
        // string is read from the ActivityModule whenever a service interactor is built.
        this.serviceInteractorProvider =
            ServiceInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.applicationSettingsProvider,
                ActivityComponentImpl.this.provideGrantedServicesStringProvider);

        // The widest presenter here, with fifteen inputs; the alarm handler provider needs a raw
        // cast as in the outer component, and the service and presence interactors must be
        // assigned before this line.
        this.alarmPresenterImplProvider =
            AlarmPresenterImpl_Factory.create(
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.provideTelephonyManagerProvider,
                DaggerTESComponent.this.alarmInteractorProvider,
                DaggerTESComponent.this.mainThreadProvider,
                serviceInteractorProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.checkFeatureProvider,
                DaggerTESComponent.this.beaconManagerProvider,
                presenceInteractorProvider,
                DaggerTESComponent.this.loginManagerProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.restDataDownloaderProvider,
                (Provider) DaggerTESComponent.this.alarmHandlerImplProvider,
                DaggerTESComponent.this.reminderManagerProvider);

        this.provideAlarmPresenterProvider =
            DoubleCheck.provider((Provider) alarmPresenterImplProvider);

        // Relay and notes interactors take the same four outer inputs in the same order; both are
        // unscoped.
        this.relayInteractorProvider =
            RelayInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.getServerHandlerProvider,
                DaggerTESComponent.this.sessionProvider);

        this.notesInteractorProvider =
            NotesInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.getServerHandlerProvider,
                DaggerTESComponent.this.sessionProvider);

        // Depends on the local work-shift interactor, so it must follow it; the visit and edit
        // visit presenters each get their own.
        this.visitInteractorProvider =
            VisitInteractor_Factory.create(
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.dataManagerProvider,
                workShiftInteractorProvider,
                DaggerTESComponent.this.restDataPosterProvider);

        // Eleven inputs mixing outer singletons, per-activity scanner, delegate and grouped-visit
        // string, and three local interactors; all three interactors must already be assigned.
        this.visitPresenterImplProvider =
            VisitPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                ActivityComponentImpl.this.lockScannerProvider,
                ActivityComponentImpl.this.lockActionDelegateProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                relayInteractorProvider,
                notesInteractorProvider,
                visitInteractorProvider,
                DaggerTESComponent.this.checkFeatureProvider,
                ActivityComponentImpl.this.provideGroupedVisitStringProvider,
                DaggerTESComponent.this.sessionProvider);

        this.provideVisitPresenterProvider =
            DoubleCheck.provider((Provider) visitPresenterImplProvider);

        this.serviceListPresenterImplProvider =
            ServiceListPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                serviceInteractorProvider);

        this.provideServiceListPresenterProvider =
            DoubleCheck.provider((Provider) serviceListPresenterImplProvider);

        this.personSelectionPresenterImplProvider =
            PersonSelectionPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider);

        this.providePersonSelectionPresenterProvider =
            DoubleCheck.provider((Provider) personSelectionPresenterImplProvider);

        // Shares its converter and attachment interactor factories with the message presenter, and
        // adds the relay interactor.
        this.relayPlaybackPresenterImplProvider =
            RelayPlaybackPresenterImpl_Factory.create(
                attachmentConverterProvider, relayInteractorProvider, attachmentInteractorProvider);

        this.provideRelayPlaybackPresenterProvider =
            DoubleCheck.provider((Provider) relayPlaybackPresenterImplProvider);

        this.relayRecordPresenterImplProvider =
            RelayRecordPresenterImpl_Factory.create(DaggerTESComponent.this.restDataPosterProvider);

        this.provideRelayRecordPresenterProvider =
            DoubleCheck.provider((Provider) relayRecordPresenterImplProvider);

        this.rFIDRegistrationPresenterImplProvider =
            RFIDRegistrationPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider);

        this.provideRFIDPresenterProvider =
            DoubleCheck.provider((Provider) rFIDRegistrationPresenterImplProvider);

        this.upgradeLockPresenterImplProvider =
            UpgradeLockPresenterImpl_Factory.create(
                DaggerTESComponent.this.lockManagerProvider,
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.lockScannerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider);

        this.provideUpgradeLockPresenterProvider =
            DoubleCheck.provider((Provider) upgradeLockPresenterImplProvider);

        // Seven inputs, including the per-activity visit navigation delegate and the outer
        // department data.
        this.personListPresenterImplProvider =
            PersonListPresenterImpl_Factory.create(
                DaggerTESComponent.this.mainThreadProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                DaggerTESComponent.this.departmentDataProvider);

        this.providePersonListPreseneterProvider =
            DoubleCheck.provider((Provider) personListPresenterImplProvider);

        // The only presenter here bound for a dialog type injected through
        // PresenterDialog_MembersInjector; it takes the per-activity scanner and both delegates.
        this.keychainPresenterImplProvider =
            KeychainPresenterImpl_Factory.create(
                ActivityComponentImpl.this.lockScannerProvider,
                ActivityComponentImpl.this.lockActionDelegateProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                DaggerTESComponent.this.dataManagerProvider);

        this.provideKeychainPresenterProvider =
            DoubleCheck.provider((Provider) keychainPresenterImplProvider);

        this.downloadAppPresenterImplProvider =
            DownloadAppPresenterImpl_Factory.create(
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.loginManagerProvider);

        this.provideDownloadAppPresenterProvider =
            DoubleCheck.provider((Provider) downloadAppPresenterImplProvider);

        // Scoped here, so the four timeline presenters built from this fragment component share
        // one entries factory.
        this.timelineEntriesFactoryProvider =
            DoubleCheck.provider(
                TimelineEntriesFactory_Factory.create(
                    DaggerTESComponent.this.dataManagerProvider,
                    (Provider) DaggerTESComponent.this.providesTESAppProvider,
                    DaggerTESComponent.this.sessionProvider));

        // Wrapped in DoubleCheck just below; the four timeline presenters are given the wrapped
        // provider, so they share one ApproveHandlerImpl per fragment component.
        this.approveHandlerImplProvider =
            ApproveHandlerImpl_Factory.create(
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideApproveHandlerProvider =
            DoubleCheck.provider((Provider) approveHandlerImplProvider);

        // General, completed-visit, colleague and patient timeline presenters all take these same
        // seven inputs in the same order, differing only in the Impl class built.
        this.generalTimelinePresenterImpProvider =
            GeneralTimelinePresenterImp_Factory.create(
                timelineEntriesFactoryProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.timeLineDataInteractorProvider,
                provideApproveHandlerProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideGeneralTimelinePresenterProvider =
            DoubleCheck.provider((Provider) generalTimelinePresenterImpProvider);

        this.completedVisitTimelinePresenterImpProvider =
            CompletedVisitTimelinePresenterImp_Factory.create(
                timelineEntriesFactoryProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.timeLineDataInteractorProvider,
                provideApproveHandlerProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideCompleteVisitTimelinePresenterProvider =
            DoubleCheck.provider((Provider) completedVisitTimelinePresenterImpProvider);

        this.viewPagerPresenterImplProvider =
            ViewPagerPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider);

        this.provideViewPagerPresenterProvider =
            DoubleCheck.provider((Provider) viewPagerPresenterImplProvider);

        // Unscoped and shared by the LSS start and LSS work-shift presenter factories.
        this.lssWorkShiftInteractorProvider =
            LssWorkShiftInteractor_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.restDataPosterProvider);

        this.lssStartPresenterImplProvider =
            LssStartPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.departmentDataProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                lssWorkShiftInteractorProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.checkPermissionProvider);

        this.provideLssStartPresenterProvider =
            DoubleCheck.provider((Provider) lssStartPresenterImplProvider);

        this.lssWorkShiftPresenterImplProvider =
            LssWorkShiftPresenterImpl_Factory.create(
                lssWorkShiftInteractorProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.sessionProvider);

        this.provideLssWorkShiftPresenterProvider =
            DoubleCheck.provider((Provider) lssWorkShiftPresenterImplProvider);

        this.lssShiftHistoryPresenterImplProvider =
            LssShiftHistoryPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider);

        this.provideLssShiftHistoryPresenterProvider =
            DoubleCheck.provider((Provider) lssShiftHistoryPresenterImplProvider);

        // Six inputs; the downloader, session, data manager, main thread and feature check are
        // outer singletons, and the navigator is per activity.
        this.colleaguesListPresenterImplProvider =
            ColleaguesListPresenterImpl_Factory.create(
                DaggerTESComponent.this.restDataDownloaderProvider,
                DaggerTESComponent.this.sessionProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.mainThreadProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideColleaguesListPresenterProvider =
            DoubleCheck.provider((Provider) colleaguesListPresenterImplProvider);

        this.presenceHistoryPresenterImplProvider =
            PresenceHistoryPresenterImpl_Factory.create(DaggerTESComponent.this.dataManagerProvider);

        this.providePresenceHistoryPresenterProvider =
            DoubleCheck.provider((Provider) presenceHistoryPresenterImplProvider);

        // Ten inputs, including the unscoped login manager and beacon manager providers and the
        // scoped visit reminder.
        this.loginPresenterImplProvider =
            LoginPresenterImpl_Factory.create(
                DaggerTESComponent.this.loginManagerProvider,
                DaggerTESComponent.this.sessionProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.mainThreadProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.beaconManagerProvider,
                DaggerTESComponent.this.checkFeatureProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.provideVisitReminderProvider);

        this.provideLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterImplProvider);

        // Uses the unscoped ServerHandler provider, so the RestComponent is asked again whenever
        // this presenter is built.
        this.loginSettingsPresenterImplProvider =
            LoginSettingsPresenterImpl_Factory.create(
                DaggerTESComponent.this.applicationSettingsProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.getServerHandlerProvider,
                DaggerTESComponent.this.deviceManagerProvider);

        this.provideLoginSettingsPresenterProvider =
            DoubleCheck.provider((Provider) loginSettingsPresenterImplProvider);

        // Eight inputs; reuses the local visit and notes interactor providers also used by the
        // visit presenter.
        this.editVisitPresenterImplProvider =
            EditVisitPresenterImpl_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                visitInteractorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                notesInteractorProvider,
                DaggerTESComponent.this.getServerHandlerProvider,
                DaggerTESComponent.this.sessionProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideEditVisitPresenterProvider =
            DoubleCheck.provider((Provider) editVisitPresenterImplProvider);

        // The factory has no inputs; the wrapped, raw-cast provider is stored as an
        // AlarmLogInfoPresenter and given to the alarm history view pager fragment.
        this.provideAlarmHistoryViewPagerPresenterProvider =
            DoubleCheck.provider((Provider) AlarmLogInfoImpl_Factory.create());

        // Built from the outer downloader, data manager and main thread only; no activity-level
        // dependency.
        this.alarmLogPresenterImplProvider =
            AlarmLogPresenterImpl_Factory.create(
                DaggerTESComponent.this.restDataDownloaderProvider,
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.mainThreadProvider);

        this.provideAlarLogPresenterProvider =
            DoubleCheck.provider((Provider) alarmLogPresenterImplProvider);

        this.chatListPresenterImpProvider =
            ChatListPresenterImp_Factory.create(
                DaggerTESComponent.this.dataManagerProvider,
                DaggerTESComponent.this.restDataPosterProvider,
                DaggerTESComponent.this.restDataDownloaderProvider);

        this.provideChatListPresenterProvider =
            DoubleCheck.provider((Provider) chatListPresenterImpProvider);

        // Takes only the downloader; still wrapped below, so one instance per fragment component.
        this.mainTabletPresenterImplProvider =
            MainTabletPresenterImpl_Factory.create(DaggerTESComponent.this.restDataDownloaderProvider);

        this.provideMainTabletPresenterProvider =
            DoubleCheck.provider((Provider) mainTabletPresenterImplProvider);

        this.colleagueTimelinePresenterImpProvider =
            ColleagueTimelinePresenterImp_Factory.create(
                timelineEntriesFactoryProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.timeLineDataInteractorProvider,
                provideApproveHandlerProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.provideColleaguesTimeLinePresenterProvider =
            DoubleCheck.provider((Provider) colleagueTimelinePresenterImpProvider);

        this.patientTimeLinePresenterImpProvider =
            PatientTimeLinePresenterImp_Factory.create(
                timelineEntriesFactoryProvider,
                ActivityComponentImpl.this.visitNavigationDelegateProvider,
                ActivityComponentImpl.this.provideNavigatorProvider,
                DaggerTESComponent.this.checkPermissionProvider,
                DaggerTESComponent.this.timeLineDataInteractorProvider,
                provideApproveHandlerProvider,
                DaggerTESComponent.this.checkFeatureProvider);

        this.providePatientTimelinePresenterProvider =
            DoubleCheck.provider((Provider) patientTimeLinePresenterImpProvider);
      }

      /**
       * Each inject override forwards to a private helper that returns the fragment; the return
       * value is not used.
       */
      @Override
      public void inject(MessageDialog messageDialog) {
        injectMessageDialog(messageDialog);
      }

      @Override
      public void inject(MessageListFragment messageListFragment) {
        injectMessageListFragment(messageListFragment);
      }

      @Override
      public void inject(WorkShiftFragment workShiftFragment) {
        injectWorkShiftFragment(workShiftFragment);
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      @Override
      public void inject(PersonInfoFragment personInfoFragment) {
        injectPersonInfoFragment(personInfoFragment);
      }

      @Override
      public void inject(ActivityFragment activityFragment) {
        injectActivityFragment(activityFragment);
      }

      @Override
      public void inject(LockHistoryFragment lockHistoryFragment) {
        injectLockHistoryFragment(lockHistoryFragment);
      }

      @Override
      public void inject(LockListFragment lockListFragment) {
        injectLockListFragment(lockListFragment);
      }

      @Override
      public void inject(LockSettingsFragment lockSettingsFragment) {
        injectLockSettingsFragment(lockSettingsFragment);
      }

      @Override
      public void inject(LockInstallerFragment lockInstallerFragment) {
        injectLockInstallerFragment(lockInstallerFragment);
      }

      @Override
      public void inject(AlarmHistoryFragment alarmHistoryFragment) {
        injectAlarmHistoryFragment(alarmHistoryFragment);
      }

      @Override
      public void inject(AlarmListFragment alarmListFragment) {
        injectAlarmListFragment(alarmListFragment);
      }

      @Override
      public void inject(AlarmFragment alarmFragment) {
        injectAlarmFragment(alarmFragment);
      }

      @Override
      public void inject(VisitFragment visitFragment) {
        injectVisitFragment(visitFragment);
      }

      @Override
      public void inject(ServiceListFragment serviceListFragment) {
        injectServiceListFragment(serviceListFragment);
      }

      @Override
      public void inject(PersonSelectionFragment personSelectionFragment) {
        injectPersonSelectionFragment(personSelectionFragment);
      }

      @Override
      public void inject(RelayPlaybackDialog relayPlaybackDialog) {
        injectRelayPlaybackDialog(relayPlaybackDialog);
      }

      @Override
      public void inject(RelayRecordDialog relayRecordDialog) {
        injectRelayRecordDialog(relayRecordDialog);
      }

      @Override
      public void inject(RFIDRegistrationDialog rfidRegistrationDialog) {
        injectRFIDRegistrationDialog(rfidRegistrationDialog);
      }

      @Override
      public void inject(UpgradeLockDialog upgradeLockDialog) {
        injectUpgradeLockDialog(upgradeLockDialog);
      }

      @Override
      public void inject(PersonListFragment personListFragment) {
        injectPersonListFragment(personListFragment);
      }

      @Override
      public void inject(KeychainDialog keychainDialog) {
        injectKeychainDialog(keychainDialog);
      }

      @Override
      public void inject(DownloadAppDialog downloadAppDialog) {
        injectDownloadAppDialog(downloadAppDialog);
      }

      @Override
      public void inject(GeneralTimeLineFragment timeLineFragment) {
        injectGeneralTimeLineFragment(timeLineFragment);
      }

      @Override
      public void inject(CompletedVisitTimeLineFragment timeLineFragment) {
        injectCompletedVisitTimeLineFragment(timeLineFragment);
      }

      @Override
      public void inject(ViewPagerFragment viewPagerFragment) {
        injectViewPagerFragment(viewPagerFragment);
      }

      @Override
      public void inject(LssStartFragment lssStartFragment) {
        injectLssStartFragment(lssStartFragment);
      }

      @Override
      public void inject(LssWorkShiftFragment lssWorkShiftFragment) {
        injectLssWorkShiftFragment(lssWorkShiftFragment);
      }

      @Override
      public void inject(LssShiftHistoryFragment lssShiftHistoryFragment) {
        injectLssShiftHistoryFragment(lssShiftHistoryFragment);
      }

      @Override
      public void inject(ColleaguesListFragment colleaguesListFragment) {
        injectColleaguesListFragment(colleaguesListFragment);
      }

      @Override
      public void inject(PresenceHistoryFragment presenceHistoryFragment) {
        injectPresenceHistoryFragment(presenceHistoryFragment);
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      @Override
      public void inject(LoginSettingsFragment loginSettingsFragment) {
        injectLoginSettingsFragment(loginSettingsFragment);
      }

      @Override
      public void inject(EditVisitFragment visitFragment) {
        injectEditVisitFragment(visitFragment);
      }

      @Override
      public void inject(AlarmHistoryViewPagerFragment alarmHistoryViewPagerFragment) {
        injectAlarmHistoryViewPagerFragment(alarmHistoryViewPagerFragment);
      }

      @Override
      public void inject(AlarmLogFragment alarmLogFragment) {
        injectAlarmLogFragment(alarmLogFragment);
      }

      @Override
      public void inject(ChatListFragment chatListFragment) {
        injectChatListFragment(chatListFragment);
      }

      @Override
      public void inject(MainTabletFragment mainTabletFragment) {
        injectMainTabletFragment(mainTabletFragment);
      }

      @Override
      public void inject(ColleagueTimeLineFragment colleagueTimeLineFragment) {
        injectColleagueTimeLineFragment(colleagueTimeLineFragment);
      }

      @Override
      public void inject(PatientTimeLineFragment patientTimeLineFragment) {
        injectPatientTimeLineFragment(patientTimeLineFragment);
      }

      /**
       * Sets the four base fields shared by every fragment injection here, then the presenter; the
       * presenter comes from the scoped provider, so a second MessageDialog injected from this
       * same fragment component gets the same presenter.
       */
      private MessageDialog injectMessageDialog(MessageDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideMessagePresenterProvider.get());
        return instance;
      }

      /**
       * The injected presenter carries this activity's navigator, so the fragment should be
       * injected from the fragment component of the activity that hosts it.
       */
      private MessageListFragment injectMessageListFragment(MessageListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideMessageListPresenterProvider.get());
        return instance;
      }

      private WorkShiftFragment injectWorkShiftFragment(WorkShiftFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideWorkShiftPresenterProvider.get());
        return instance;
      }

      /**
       * The fragment type and the presenter differ in name: SettingsFragment receives the
       * UserSettings presenter.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideUserSettingsPresenterProvider.get());
        return instance;
      }

      private PersonInfoFragment injectPersonInfoFragment(PersonInfoFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providePersonInfoFragmentProvider.get());
        return instance;
      }

      private ActivityFragment injectActivityFragment(ActivityFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideActivityFragmentProvider.get());
        return instance;
      }

      /**
       * The presenter here depends only on the data manager, so it carries no activity-specific
       * state beyond this fragment component's lifetime.
       */
      private LockHistoryFragment injectLockHistoryFragment(LockHistoryFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLockHistoryPresenterProvider.get());
        return instance;
      }

      private LockListFragment injectLockListFragment(LockListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providesLockPresenterProvider.get());
        return instance;
      }

      private LockSettingsFragment injectLockSettingsFragment(LockSettingsFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLockSettingsPresenterProvider.get());
        return instance;
      }

      private LockInstallerFragment injectLockInstallerFragment(LockInstallerFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLockInstallerPresenterProvider.get());
        return instance;
      }

      private AlarmHistoryFragment injectAlarmHistoryFragment(AlarmHistoryFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideAlarmHistoryPresenterProvider.get());
        return instance;
      }

      /**
       * Sets the usual five fields, then one more, the shared CheckFeature, through the fragment's
       * own injector.
       */
      private AlarmListFragment injectAlarmListFragment(AlarmListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideAlarmListPresenterProvider.get());
        AlarmListFragment_MembersInjector.injectMFeature(
            instance, DaggerTESComponent.this.checkFeatureProvider.get());
        return instance;
      }

      /**
       * After the base fields and presenter, adds the shared alarm receiver manager and device
       * manager through the fragment's own injector.
       */
      private AlarmFragment injectAlarmFragment(AlarmFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideAlarmPresenterProvider.get());
        AlarmFragment_MembersInjector.injectMAlarmReceiverManager(
            instance, DaggerTESComponent.this.alarmReceiverManagerProvider.get());
        AlarmFragment_MembersInjector.injectMDeviceManager(
            instance, DaggerTESComponent.this.deviceManagerProvider.get());
        return instance;
      }

      /**
       * The visit presenter placed here is the one built from eleven inputs, including this
       * activity's lock scanner and delegates.
       */
      private VisitFragment injectVisitFragment(VisitFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideVisitPresenterProvider.get());
        return instance;
      }

      private ServiceListFragment injectServiceListFragment(ServiceListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideServiceListPresenterProvider.get());
        return instance;
      }

      private PersonSelectionFragment injectPersonSelectionFragment(
          PersonSelectionFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providePersonSelectionPresenterProvider.get());
        return instance;
      }

      private RelayPlaybackDialog injectRelayPlaybackDialog(RelayPlaybackDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideRelayPlaybackPresenterProvider.get());
        return instance;
      }

      private RelayRecordDialog injectRelayRecordDialog(RelayRecordDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideRelayRecordPresenterProvider.get());
        return instance;
      }

      private RFIDRegistrationDialog injectRFIDRegistrationDialog(RFIDRegistrationDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideRFIDPresenterProvider.get());
        return instance;
      }

      private UpgradeLockDialog injectUpgradeLockDialog(UpgradeLockDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideUpgradeLockPresenterProvider.get());
        return instance;
      }

      /**
       * The presenter field name carries a spelling of its own; it still holds the scoped
       * PersonListPresenter.
       */
      private PersonListFragment injectPersonListFragment(PersonListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providePersonListPreseneterProvider.get());
        return instance;
      }

      /**
       * Unlike the other fragments, the presenter is set through PresenterDialog_MembersInjector,
       * so KeychainDialog's presenter field lives in a different base class from the others here.
       */
      private KeychainDialog injectKeychainDialog(KeychainDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterDialog_MembersInjector.injectMPresenter(
            instance, provideKeychainPresenterProvider.get());
        return instance;
      }

      private DownloadAppDialog injectDownloadAppDialog(DownloadAppDialog instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideDownloadAppPresenterProvider.get());
        return instance;
      }

      /**
       * Shares its entries factory and approve handler with the other three timeline fragments
       * injected from the same fragment component.
       */
      private GeneralTimeLineFragment injectGeneralTimeLineFragment(GeneralTimeLineFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideGeneralTimelinePresenterProvider.get());
        return instance;
      }

      private CompletedVisitTimeLineFragment injectCompletedVisitTimeLineFragment(
          CompletedVisitTimeLineFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideCompleteVisitTimelinePresenterProvider.get());
        return instance;
      }

      private ViewPagerFragment injectViewPagerFragment(ViewPagerFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideViewPagerPresenterProvider.get());
        return instance;
      }

      private LssStartFragment injectLssStartFragment(LssStartFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLssStartPresenterProvider.get());
        return instance;
      }

      private LssWorkShiftFragment injectLssWorkShiftFragment(LssWorkShiftFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLssWorkShiftPresenterProvider.get());
        return instance;
      }

      private LssShiftHistoryFragment injectLssShiftHistoryFragment(
          LssShiftHistoryFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLssShiftHistoryPresenterProvider.get());
        return instance;
      }

      /**
       * Adds the app-wide NotificationManager and CheckFeature after the presenter; both are outer
       * singletons.
       */
      private ColleaguesListFragment injectColleaguesListFragment(ColleaguesListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideColleaguesListPresenterProvider.get());
        ColleaguesListFragment_MembersInjector.injectMNotificationManager(
            instance, DaggerTESComponent.this.notificationManagerProvider.get());
        ColleaguesListFragment_MembersInjector.injectMFeature(
            instance, DaggerTESComponent.this.checkFeatureProvider.get());
        return instance;
      }

      private PresenceHistoryFragment injectPresenceHistoryFragment(
          PresenceHistoryFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providePresenceHistoryPresenterProvider.get());
        return instance;
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLoginPresenterProvider.get());
        return instance;
      }

      private LoginSettingsFragment injectLoginSettingsFragment(LoginSettingsFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideLoginSettingsPresenterProvider.get());
        return instance;
      }

      private EditVisitFragment injectEditVisitFragment(EditVisitFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideEditVisitPresenterProvider.get());
        return instance;
      }

      /**
       * The presenter placed here is the input-free AlarmLogInfo binding, wrapped in DoubleCheck.
       */
      private AlarmHistoryViewPagerFragment injectAlarmHistoryViewPagerFragment(
          AlarmHistoryViewPagerFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideAlarmHistoryViewPagerPresenterProvider.get());
        return instance;
      }

      /**
       * Adds the shared CheckFeature through the fragment's own injector after the presenter.
       */
      private AlarmLogFragment injectAlarmLogFragment(AlarmLogFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideAlarLogPresenterProvider.get());
        AlarmLogFragment_MembersInjector.injectMFeature(
            instance, DaggerTESComponent.this.checkFeatureProvider.get());
        return instance;
      }

      /**
       * Adds the app-wide NotificationManager after the chat list presenter.
       */
      private ChatListFragment injectChatListFragment(ChatListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideChatListPresenterProvider.get());
        ChatListFragment_MembersInjector.injectMNotificationManager(
            instance, DaggerTESComponent.this.notificationManagerProvider.get());
        return instance;
      }

      /**
       * The presenter depends only on the downloader; otherwise the injection matches the plain
       * fragments above.
       */
      private MainTabletFragment injectMainTabletFragment(MainTabletFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideMainTabletPresenterProvider.get());
        return instance;
      }

      /**
       * Sets the same base fields as the other timeline fragments, then the colleague timeline
       * presenter.
       */
      private ColleagueTimeLineFragment injectColleagueTimeLineFragment(
          ColleagueTimeLineFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, provideColleaguesTimeLinePresenterProvider.get());
        return instance;
      }

      /**
       * Last fragment injection; same base fields, then the patient timeline presenter.
       */
      private PatientTimeLineFragment injectPatientTimeLineFragment(
          PatientTimeLineFragment instance) {
        BaseFragment_MembersInjector.injectMSession(
            instance, DaggerTESComponent.this.sessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(
            instance, DaggerTESComponent.this.tESToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(
            instance, DaggerTESComponent.this.checkPermissionProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(
            instance, DaggerTESComponent.this.analyticsDelegateProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(
            instance, providePatientTimelinePresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Adapts the RestComponent's ServerHandler to a Provider so factories can take it; it holds no
   * cache, so each get() asks the RestComponent again.
   */
  private static class ServerHandlerProvider implements Provider<ServerHandler> {
    private final RestComponent restComponent;

    ServerHandlerProvider(RestComponent restComponent) {
      this.restComponent = restComponent;
    }

    @Override
    public ServerHandler get() {
      return Preconditions.checkNotNull(
          restComponent.getServerHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
