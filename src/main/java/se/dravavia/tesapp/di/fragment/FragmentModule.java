/*
 * Maps each presenter interface that fragments ask for to a concrete implementation, so injection
 * sites depend on interfaces while Dagger builds the classes behind them. The outer module holds
 * no bindings of its own and only pulls in the nested PresenterBinds interface, whose abstract
 * @Binds methods carry the mappings. FragmentComponent installs this module, and every binding
 * here is marked FragmentScope, so one component instance hands out a single shared object per
 * interface. Dagger must be able to construct each implementation class from the rest of the
 * graph, for example through an @Inject constructor.
 */
package se.dravavia.tesapp.di.fragment;

import dagger.Binds;
import dagger.Module;

import se.dravavia.tesapp.fragments.activity.ActivityPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.AlarmPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.history.AlarmLogInfoImpl;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListPresenterImpl;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogPresenterImpl;
import se.dravavia.tesapp.fragments.chat.ChatListPresenter;
import se.dravavia.tesapp.fragments.chat.ChatListPresenterImp;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListPresenterImpl;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerPresenterImpl;
import se.dravavia.tesapp.fragments.lock.list.LockListPresenterImpl;
import se.dravavia.tesapp.fragments.lock.scan.KeychainPresenterImpl;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockPresenterImpl;
import se.dravavia.tesapp.fragments.login.DownloadAppPresenterImpl;
import se.dravavia.tesapp.fragments.login.LoginContract;
import se.dravavia.tesapp.fragments.login.LoginPresenterImpl;
import se.dravavia.tesapp.fragments.login.LoginSettingsContract;
import se.dravavia.tesapp.fragments.login.LoginSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftPresenterImpl;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.lss.start.LssStartPresenterImpl;
import se.dravavia.tesapp.fragments.main.ViewPagerPresenterImpl;
import se.dravavia.tesapp.fragments.main.personlist.PersonListPresenterImpl;
import se.dravavia.tesapp.fragments.main.timeline.ApproveHandler;
import se.dravavia.tesapp.fragments.main.timeline.ApproveHandlerImpl;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimelinePresenterImp;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLinePresenterImp;
import se.dravavia.tesapp.fragments.message.MessageListPresenterImpl;
import se.dravavia.tesapp.fragments.message.MessagePresenterImpl;
import se.dravavia.tesapp.fragments.person.PersonInfoPresenterImpl;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationPresenterImpl;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryPresenterImpl;
import se.dravavia.tesapp.fragments.servicelist.ServiceListPresenterImpl;
import se.dravavia.tesapp.fragments.settings.UserSettingsPresenterImpl;
import se.dravavia.tesapp.fragments.tablet.MainTabletPresenter;
import se.dravavia.tesapp.fragments.tablet.MainTabletPresenterImpl;
import se.dravavia.tesapp.fragments.visit.EditVisitPresenterImpl;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackPresenterImpl;
import se.dravavia.tesapp.fragments.visit.RelayRecordPresenterImpl;
import se.dravavia.tesapp.fragments.visit.VisitPresenterImpl;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionPresenterImpl;
import se.dravavia.tesapp.fragments.workshift.WorkShiftPresenterImpl;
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

@Module(includes = FragmentModule.PresenterBinds.class)
public class FragmentModule {

    @Module
    public interface PresenterBinds {

        @FragmentScope
        @Binds
        ActivityPresenter provideActivityFragment(ActivityPresenterImpl activityPresenterImpl);

        @FragmentScope
        @Binds
        AlarmLogPresenter provideAlarLogPresenter(AlarmLogPresenterImpl alarmLogPresenterImpl);

        @FragmentScope
        @Binds
        AlarmHistoryPresenter provideAlarmHistoryPresenter(AlarmHistoryPresenterImpl alarmHistoryPresenterImpl);

        /**
         * The key is the return type, AlarmLogInfoPresenter, so this is what any member of that
         * type receives; the method name has no effect on where the binding is used.
         */
        @FragmentScope
        @Binds
        AlarmLogInfoPresenter provideAlarmHistoryViewPagerPresenter(AlarmLogInfoImpl alarmLogInfoImpl);

        @FragmentScope
        @Binds
        AlarmListPresenter provideAlarmListPresenter(AlarmListPresenterImpl alarmListPresenterImpl);

        @FragmentScope
        @Binds
        AlarmPresenter provideAlarmPresenter(AlarmPresenterImpl alarmPresenterImpl);

        /**
         * ApproveHandler is bound alongside the presenters and shares their scope, so anything in
         * the same component instance that asks for it receives the same handler.
         */
        @FragmentScope
        @Binds
        ApproveHandler provideApproveHandler(ApproveHandlerImpl approveHandlerImpl);

        @FragmentScope
        @Binds
        ChatListPresenter provideChatListPresenter(ChatListPresenterImp chatListPresenterImp);

        @FragmentScope
        @Binds
        ColleaguesListPresenter provideColleaguesListPresenter(ColleaguesListPresenterImpl colleaguesListPresenterImpl);

        @FragmentScope
        @Binds
        ColleagueTimeLinePresenter provideColleaguesTimeLinePresenter(ColleagueTimelinePresenterImp colleagueTimelinePresenterImp);

        @FragmentScope
        @Binds
        CompletedVisitTimelinePresenter provideCompleteVisitTimelinePresenter(CompletedVisitTimelinePresenterImp completedVisitTimelinePresenterImp);

        /**
         * The scope is tied to the component instance, not to a single fragment. If one
         * FragmentComponent injects several dialogs and fragments, a presenter built for the first
         * survives, with any state it holds, until that component is discarded.
         */
        @FragmentScope
        @Binds
        DownloadAppPresenter provideDownloadAppPresenter(DownloadAppPresenterImpl downloadAppPresenterImpl);

        @FragmentScope
        @Binds
        EditVisitPresenter provideEditVisitPresenter(EditVisitPresenterImpl editVisitPresenterImpl);

        @FragmentScope
        @Binds
        GeneralTimelinePresenter provideGeneralTimelinePresenter(GeneralTimelinePresenterImp generalTimelinePresenterImp);

        @FragmentScope
        @Binds
        KeychainPresenter provideKeychainPresenter(KeychainPresenterImpl keychainPresenterImpl);

        @FragmentScope
        @Binds
        LockHistoryPresenter provideLockHistoryPresenter(LockHistoryPresenterImpl lockHistoryPresenterImpl);

        @FragmentScope
        @Binds
        LockInstallerPresenter provideLockInstallerPresenter(LockInstallerPresenterImpl lockInstallerPresenterImpl);

        @FragmentScope
        @Binds
        LockSettingsPresenter provideLockSettingsPresenter(LockSettingsPresenterImpl lockSettingsPresenterImpl);

        /**
         * Injection sites must declare exactly LoginContract.Presenter to get this binding;
         * requesting LoginPresenterImpl directly resolves through that class's own binding instead
         * of this one.
         */
        @FragmentScope
        @Binds
        LoginContract.Presenter provideLoginPresenter(LoginPresenterImpl loginPresenterImpl);

        @FragmentScope
        @Binds
        LoginSettingsContract.Presenter provideLoginSettingsPresenter(LoginSettingsPresenterImpl loginSettingsPresenterImpl);

        @FragmentScope
        @Binds
        LssShiftHistoryPresenter provideLssShiftHistoryPresenter(LssShiftHistoryPresenterImpl lssShiftHistoryPresenterImpl);

        @FragmentScope
        @Binds
        LssStartPresenter provideLssStartPresenter(LssStartPresenterImpl lssStartPresenterImpl);

        @FragmentScope
        @Binds
        LssWorkShiftPresenter provideLssWorkShiftPresenter(LssWorkShiftPresenterImpl lssWorkShiftPresenterImpl);

        /**
         * Dagger does not care which package an interface lives in, but it checks at compile time
         * that the parameter type is assignable to the return type, here MainTabletPresenterImpl
         * to MainTabletPresenter.
         */
        @FragmentScope
        @Binds
        MainTabletPresenter provideMainTabletPresenter(MainTabletPresenterImpl mainTabletPresenterImpl);

        @FragmentScope
        @Binds
        MessageListPresenter provideMessageListPresenter(MessageListPresenterImpl messageListPresenterImpl);

        @FragmentScope
        @Binds
        MessagePresenter provideMessagePresenter(MessagePresenterImpl messagePresenterImpl);

        @FragmentScope
        @Binds
        PatientTimelinePresenter providePatientTimelinePresenter(PatientTimeLinePresenterImp patientTimeLinePresenterImp);

        /**
         * All these presenters share one scope. A presenter that depends on another interface
         * bound here, for example through its constructor, receives the same instance the
         * fragments get within that component.
         */
        @FragmentScope
        @Binds
        PersonInfoPresenter providePersonInfoFragment(PersonInfoPresenterImpl presenter);

        @FragmentScope
        @Binds
        PersonListPresenter providePersonListPreseneter(PersonListPresenterImpl personListPresenterImpl);

        @FragmentScope
        @Binds
        PersonSelectionPresenter providePersonSelectionPresenter(PersonSelectionPresenterImpl personSelectionPresenterImpl);

        @FragmentScope
        @Binds
        PresenceHistoryPresenter providePresenceHistoryPresenter(PresenceHistoryPresenterImpl presenceHistoryPresenterImpl);

        @FragmentScope
        @Binds
        RFIDRegistrationPresenter provideRFIDPresenter(RFIDRegistrationPresenterImpl rfidRegistrationPresenterImpl);

        @FragmentScope
        @Binds
        RelayPlaybackPresenter provideRelayPlaybackPresenter(RelayPlaybackPresenterImpl relayPlaybackPresenterImpl);

        @FragmentScope
        @Binds
        RelayRecordPresenter provideRelayRecordPresenter(RelayRecordPresenterImpl relayRecordPresenterImpl);

        @FragmentScope
        @Binds
        ServiceListPresenter provideServiceListPresenter(ServiceListPresenterImpl serviceListPresenterImpl);

        @FragmentScope
        @Binds
        UpgradeLockPresenter provideUpgradeLockPresenter(UpgradeLockPresenterImpl upgradeLockPresenterImpl);

        @FragmentScope
        @Binds
        UserSettingsPresenter provideUserSettingsPresenter(UserSettingsPresenterImpl userSettingsPresenterImpl);

        @FragmentScope
        @Binds
        ViewPagerPresenter provideViewPagerPresenter(ViewPagerPresenterImpl viewPagerPresenterImpl);

        @FragmentScope
        @Binds
        VisitPresenter provideVisitPresenter(VisitPresenterImpl visitPresenterImpl);

        @FragmentScope
        @Binds
        WorkShiftPresenter provideWorkShiftPresenter(WorkShiftPresenterImpl workShiftPresenterImpl);

        /**
         * Binding order inside the interface has no effect on the graph, so this entry could sit
         * anywhere; what matters is that no other method also returns LockListPresenter.
         */
        @FragmentScope
        @Binds
        LockListPresenter providesLockPresenter(LockListPresenterImpl lockPresenterImpl);

    }

}
