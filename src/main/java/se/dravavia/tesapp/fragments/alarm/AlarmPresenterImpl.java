/*
 * Drives the screen for one alarm. init loads the alarm by id and sets up the view, then the user
 * moves the alarm through its steps: accept, presence by NFC tag, reason, actions and acknowledge.
 * After each step the presenter writes through AlarmInteractor and calls showNextAlarmState to
 * refresh the view. subscribe and unsubscribe pair a Realm listener on forward records and, with
 * AlarmPeek, a flowable on the alarm that reacts to status changes from the server. One shared
 * Handler holds the timeouts that show an error dialog when an accept or an incoming call does not
 * arrive, and the phone state listener cancels them and reports the end of calls it started. init
 * must run before subscribe, because every later method reads mAlarm.
 */
package se.dravavia.tesapp.fragments.alarm;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.PresenceInteractor;
import se.dravavia.tesapp.domain.ServiceInteractor;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.mvp.presenters.AlarmPresenter;
import se.dravavia.tesapp.mvp.views.AlarmView;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.callbacks.ColleaguesInfoCallback;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.utils.NFCUtil;
import se.dravavia.tesapp.views.dialogs.AlarmReasonDialog;
import se.dravavia.tesapp.views.models.ReasonListItem;
import se.dravavia.tesapp.views.models.ServiceList;

import timber.log.Timber;

public class AlarmPresenterImpl extends PersonPresenterImpl<AlarmView> implements AlarmPresenter {
    /**
     * The schedule window runs from one hour before now to 24 hours after now.
     */
    public static final int SCHEDULE_START_HOURS = -1;
    public static final int SCHEDULE_END_HOURS = 24;
    /**
     * This is 40 seconds in milliseconds, used while waiting for an incoming call on a non-IPACS
     * voice alarm. The accept wait in onAcceptClick uses its own 20 second delay.
     */
    private static final int ALARM_PROGRESS_TIMEOUT = 40 * 1000;
    private final CheckFeature mFeature;
    private CheckPermission mPerm;
    private PresenceInteractor mPresenceInteractor;
    private BeaconManager mBeaconManager;
    private LoginManager mLoginManager;
    private AlarmInteractor mAlarmInteractor;
    private ServiceInteractor mServiceInteractor;
    /**
     * Created in the constructor, so it posts to the constructor thread's Looper. Every timeout
     * shares it, so removeCallbacksAndMessages(null) cancels all pending timeouts at once, both
     * accept and waiting-for-call.
     */
    private Handler mTimeoutHandler;
    private Alarm mAlarm;
    private MainThread mMainThread;
    private ReminderManager mReminderManager;
    private AlarmHandler mAlarmHandler;
    /**
     * Set only when this presenter starts the callback call for an IPACS voice alarm. A non-empty
     * value makes the idle call state report notifyCallEnded once, and the value is then cleared.
     */
    private String mCallingAlarmNr;
    private RestDataDownloader mRestDataDownloader;
    /**
     * Becomes true on ringing or off-hook and returns to false on idle, so an idle event without a
     * preceding call reports nothing.
     */
    private boolean mPhoneCallInProgress;
    private Session mSession;
    /**
     * Set when the screen waits for an incoming call; the off-hook handler reads it to decide
     * whether to close the waiting dialog.
     */
    private boolean mWaitingForCall;
    private Disposable mAlarmSubscriber;
    private Disposable mSendBackSub;
    private Disposable mAssistanceSub;
    private Disposable mColleagueSub;
    private Disposable mAlarmForwardSub;
    /**
     * Kept in fields so that unsubscribe removes the same listener from the same results it was
     * added to.
     */
    private RealmResults<AlarmForward> mAlarmForwardList;
    private RealmChangeListener<RealmResults<AlarmForward>> mRealmChangeListener;

    @Inject
    public AlarmPresenterImpl(Navigator navigator, CheckPermission perm,
                              TelephonyManager telephonyManger, AlarmInteractor alarmInteractor,
                              MainThread mainThread, ServiceInteractor serviceInteractor,
                              DataManager dataManager, CheckFeature checkFeature, BeaconManager beaconManager,
                              PresenceInteractor presenceInteractor, LoginManager loginManager,
                              Session session, RestDataDownloader restDataDownloader,
                              AlarmHandler alarmHandler, ReminderManager reminderManger) {
        super(navigator, dataManager);
        mPerm = perm;
        mAlarmInteractor = alarmInteractor;
        mMainThread = mainThread;
        mServiceInteractor = serviceInteractor;
        mFeature = checkFeature;
        mBeaconManager = beaconManager;
        mTimeoutHandler = new Handler();
        mPresenceInteractor = presenceInteractor;

        // The listener is registered once per presenter, and its call state events update the call
        // flags and timeouts above.
        PhoneCallListener callListener = new PhoneCallListener();
        telephonyManger.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        mSession = session;
        mRestDataDownloader = restDataDownloader;
        mAlarmHandler = alarmHandler;
        mReminderManager = reminderManger;
        mLoginManager = loginManager;
    }

    @Override
    public void init(String alarmId) {
        // There is no null check, so the id must resolve to an alarm; every other method
        // dereferences mAlarm.
        mAlarm = mAlarmInteractor.getAlarm(alarmId);

        // Without AlarmPeek, an alarm that is already Assigned gets its post-assign handling right
        // away. With AlarmPeek, the flowable in subscribe does this when the status turns
        // Assigned.
        if(!mFeature.hasFeature(Dm80Feature.AlarmPeek)
                && mAlarm.getStatus() == AlarmStatus.Assigned){
            handleAfterAssign();
        }

        // ShowSSN chooses whether the second identifier is the SSN or the alarm code.
        if (mFeature.hasFeature(Dm80Feature.ShowSSN)) {
            mView.showPersonInfo(mAlarm.getPersonNameOrCode(), mAlarm.getSSN());
        } else {
            mView.showPersonInfo(mAlarm.getPersonNameOrCode(), mAlarm.getCode());
        }

        // A blank placeholder is shown first and is replaced only by a non-empty person address.
        mView.showRoom(" ");
        Person person = mAlarm.getPerson();
        if (person != null) {
            personInit(person);
            if (!TextUtils.isEmpty(person.getAddress())) {
                mView.showRoom(person.getAddress());
            }
            mView.enablePersonInfoClick();
        } else {
            mView.disablePersonInfoClick();
        }

        if (TextUtils.isEmpty(mAlarm.getTypeDescription())) {
            mView.showDefaultAlarmType();
        } else {
            mView.showAlarmType(mAlarm.getTypeDescription());
        }

        // Each state check is independent, so several of these state sections can be visible at
        // the same time.
        if (mFeature.hasFeature(Dm80Feature.AlarmPeek)
                && mAlarmInteractor.useAcceptState()) {
            mView.showAcceptState();
        }

        if (mAlarmInteractor.usePresenceState(mAlarm)) {
            mView.showPresenceState();
        }

        if (mAlarmInteractor.useReasonState(mAlarm)) {
            mView.showReasonState();
        }

        if (mAlarmInteractor.useActionState(mAlarm)) {
            mView.showActionState();
        }

        if (!TextUtils.isEmpty(mAlarm.getVideoURL())) {
            mView.enableVideoCameraView();
        } else {
            mView.disableVideoCameraView();
        }

        // The schedule is fetched only when a person is linked, because getSchedule dereferences
        // getPerson().getID().
        if (mAlarm.getPerson() != null) {
            getSchedule();
        }

        // The state shown last depends on the alarm's current stored state, so this call must come
        // after the other view setup.
        showNextAlarmState();
    }

    /**
     * While the alarm is forwarded, the buttons are left as they are. Send back and forward are
     * offered only before presence is registered. Example: with AlarmForward and AlarmPeek on, no
     * presence yet, and status Unhandled, the forward button is shown but the floating list button
     * stays hidden.
     */
    private void showFloatingListButtonIfNeeded(boolean isForwarding) {
        if (!isForwarding) {
            boolean hasFloatingButton = false;
            boolean noPresenceYet = mAlarm.getTimePresence() == null;
            if (mFeature.hasFeature(Dm80Feature.AlarmSendBack) && noPresenceYet) {
                mView.showSendBackButton(true);
                hasFloatingButton = true;
            } else {
                mView.showSendBackButton(false);
            }

            if (mFeature.hasFeature(Dm80Feature.AlarmForward) && noPresenceYet) {
                mView.showForwardButton(true);
                hasFloatingButton = true;
            } else {
                mView.showForwardButton(false);
            }

            if (mFeature.hasFeature(Dm80Feature.AlarmPeek)
                    && mAlarm.getStatus() == AlarmStatus.Unhandled) {
                hasFloatingButton = false;
            }
            mView.showFloatingListButton(hasFloatingButton);
        }
    }

    /**
     * Every assigned alarm is marked monitored. An IPACS voice alarm with a callback number starts
     * an outgoing call at once, while other voice alarms wait up to 40 seconds for an incoming
     * call. Non-voice alarms get nothing more.
     */
    private void handleAfterAssign() {
        mAlarmInteractor.setMonitored(mAlarm);

        if (mAlarm.isIPACS() && mAlarm.isVoiceAlarm()) {
            //For IPACS voice alarms we trigger the phone call immediately
            if (!TextUtils.isEmpty(mAlarm.getCallbackNumber())) {
                mCallingAlarmNr = mAlarm.getID();
                mNavigator.startCallActivity(mAlarm.getCallbackNumber());
            }
        } else if (mAlarm.isVoiceAlarm()) {
            // Earlier timeouts, such as the 20 second accept wait, are cleared first so that only
            // this one can fire.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            mTimeoutHandler.postDelayed(new TimeoutRunnable(this), ALARM_PROGRESS_TIMEOUT);
            mWaitingForCall = true;
            mView.showWaitingForCall();
        }
    }

    /**
     * The reminder is started only when the feature is on and the alarm uses the presence step.
     */
    private void sendAcceptAlarmAndRunReminder() {
        mAlarmInteractor.acceptAlarm(mAlarm);
        if(mFeature.hasFeature(Dm80Feature.PresenceReminder) &&
                mAlarmInteractor.usePresenceState(mAlarm)){
            mReminderManager.startDoPresenceReminder(mAlarm.getID());
        }
    }

    private void getSchedule() {
        // Example: at 10:00 the request covers 09:00 today through 10:00 tomorrow.
        Date now = new Date();
        Date from = CalendarUtil.addHours(now, SCHEDULE_START_HOURS);
        Date to = CalendarUtil.addHours(now, SCHEDULE_END_HOURS);

        mRestDataDownloader.getPatientSchedule(mAlarm.getPerson().getID(), from, to)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((patientSchedule -> {
                    // Only Planned visits are kept, and an empty list is still passed to the view.
                    List<PatientScheduleDto> plannedVisited = new ArrayList<>();
                    for (PatientScheduleDto visit : patientSchedule) {
                        if(VisitStatusType.Planned.equals(visit.getStatus())) {
                            plannedVisited.add(visit);
                        }
                    }
                    // The response arrives later on the main thread, by which time the view may
                    // have been detached. Errors are only logged.
                    if (mView != null) {
                        ((AlarmView) mView).showHasSchedule(plannedVisited);
                    }
                }), (throwable) -> Timber.e(throwable, "Failed to get patient schedule: "));
    }

    private void showNextAlarmState() {
        // ACKNOWLEDGE ends the flow: the screen closes and any paused presence is handled with
        // argument 0. setPresence passes 3 for an ongoing presence.
        if (mAlarm.getState() == AlarmState.ACKNOWLEDGE) {
            mView.leaveView();

            Presence pausedPresence = mPresenceInteractor.getPausedPresence();
            if(pausedPresence != null){
                mPresenceInteractor.handlePresencePause(pausedPresence, 0);
            }
        } else {
            if (mView != null) {
                mView.showAlarmState(mAlarmInteractor.getNextAlarmState(mAlarm));
            }
        }
    }

    @Override
    public void onActionClick() {
        List<ServiceList> services = mServiceInteractor.getServices();
        ((AlarmView) mView).showActionSelection(services);
    }

    @Override
    public void onAcknowledgeClick() {
        acknowledgeAlarm(VerificationMethod.None);
    }

    /**
     * The acknowledgement is stored with the current time even when the view is detached; only the
     * view updates are skipped.
     */
    private void acknowledgeAlarm(VerificationMethod verificationMethod) {
        mAlarmInteractor.setAcknowledged(mAlarm, new Date(), verificationMethod);

        if (mView != null) {
            mView.indicatePresenceStop();
            showNextAlarmState();
        }
    }

    @Override
    public void onReasonClick() {
        List<ReasonListItem> parameterList = getAlarmReasons();
        // An empty reasonId leaves the state unchanged and shows an error. Cancel does nothing.
        mNavigator.showAlarmReasonDialog(parameterList,
                new AlarmReasonDialog.AlarmReasonDialogCallback() {
                    @Override
                    public void onAlarmReasonSelected(String reasonId, String reasonName) {
                        if (!TextUtils.isEmpty(reasonId)) {
                            mAlarmInteractor.setReason(mAlarm, reasonId,
                                    reasonName);
                            showNextAlarmState();
                        } else {
                            ((AlarmView) mView).showMustSelectAlarmReason();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @NonNull
    private List<ReasonListItem> getAlarmReasons() {
        // One list item per reason parameter, in the interactor's order.
        List<ReasonListItem> reasonListItems = new LinkedList<>();
        List<Parameter> alarmReasons = mAlarmInteractor.getAlarmReasons();
        for (Parameter parameter : alarmReasons) {
            reasonListItems.add(new ReasonListItem(parameter));
        }
        return reasonListItems;
    }

    @Override
    public void onPresenceClick() {
        // Presence is confirmed later, when a tag arrives in onNfcTagScanned.
        mView.showScanRFID();
    }

    @Override
    public void onAcceptClick() {
        // Revoked means someone else holds the alarm, so their name is shown. Otherwise the accept
        // is sent and a 20 second timeout is posted. The flowable in subscribe cancels that
        // timeout when the status turns Assigned or Revoked.
        if (mAlarm.getStatus() == AlarmStatus.Revoked) {
            mView.showAssignedToSomeoneElse(mAlarm.getResponsePerson());
        }else{
            mLoginManager.restartAlarmManagerIfNeeded();
            mView.revokeFromAlarmManager(mAlarm.getID());
            mView.showWaitingForAlarmAccept();
            sendAcceptAlarmAndRunReminder();
            mTimeoutHandler.postDelayed(new TimeoutRunnable(this), 20 * 1000);
        }
    }

    /**
     * In the ACCEPT state with a presence step, a scan registers presence. In the state just
     * before acknowledge, the scan acknowledges with RFID verification. In any other state the
     * scan changes nothing.
     */
    private void verifyPresence(VerificationMethod verificationMethod) {
        AlarmState currentState = mAlarm.getState();
        if (mAlarmInteractor.usePresenceState(mAlarm)
                && currentState == AlarmState.ACCEPT) {
            setPresence(verificationMethod);
        } else if (currentState == mAlarmInteractor.getPreAknowledgeState(mAlarm)) {
            acknowledgeAlarm(verificationMethod);
        }
    }

    private void setPresence(VerificationMethod verificationMethod) {
        // An ongoing presence elsewhere is paused before this alarm's presence starts.
        Presence ongoingPresence = mPresenceInteractor.getOngoingPresence();
        if(ongoingPresence != null){
            mPresenceInteractor.handlePresencePause(ongoingPresence, 3);
        }

        mAlarmInteractor.setPresence(mAlarm, new Date(), verificationMethod);
        if(mFeature.hasFeature(Dm80Feature.FinishPresenceReminder)){
            mReminderManager.runFinishPresenceReminder(null, mAlarm.getID());
        }
        showNextAlarmState();
        if (mView != null) {
            mView.indicatePresenceStart();
            showFloatingListButtonIfNeeded(false);
        }
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // If this alarm has no presence yet and other presences are not allowed, the scan is
        // rejected before the tag is checked.
        if (mAlarm.getTimePresence() == null && !mPresenceInteractor.allowOtherPresence()) {
            if (mView != null) {
                mView.showNoExtraPresenceCanStart();
            }
        } else if (NFCUtil.isMatchingTag(mAlarm.getPerson(), tagId)) {
            verifyPresence(VerificationMethod.RFID);
            // A battery scan is triggered only after a matching tag.
            mBeaconManager.triggerBatteryScan();
        } else {
            if (mView != null) {
                mView.showNotMatchingTagError();
            }
        }
    }

    @Override
    public void onCancelServiceListClick() {
        //nothing to do here
    }

    @Override
    public void onActionsSelected(List<Service> selectedServices) {
        // The selected services are stored before the view moves to the next state.
        mAlarmInteractor.setActions(mAlarm, selectedServices);
        showNextAlarmState();
    }

    @Override
    public void onStartVideoStreaming() {
        String url = mAlarm.getVideoURL();
        if (!TextUtils.isEmpty(url)) {
            mView.startVideoStream(url);
        }
    }

    @Override
    public void onAssistanceClick() {
        // Every reaction is in the doOn operators, so both subscribe consumers are empty. The
        // empty error consumer keeps RxJava from treating the error as unhandled. A toast is shown
        // for each emitted item.
        mAssistanceSub = mAlarmInteractor.sendAssistanceAlarm(mAlarm)
                .doOnComplete(()-> Timber.i("Assistance alarm was received by the server"))
                .doOnNext((aVoid)-> ((AlarmView) mView).showSuccessToast(R.string.assistance_request_sent))
                .doOnError((throwable -> {
                    ((AlarmView) mView).showAssistanceFailedToast();
                    Timber.e(throwable, "Failed assistance alarm: ");
                }))
                .subscribe((aVoid) -> { }, (throwable) -> { });
    }

    @Override
    public void onSendBackClick() {
        // Send back calls sendAlarmForward without a colleague. On success the alarm is marked
        // Revoked locally, removed from the alarm manager, and the screen closes. A failure is
        // only logged.
        mSendBackSub = mAlarmInteractor.sendAlarmForward(mAlarm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aVoid) -> {
                    mDataManager.saveAlarmStatus(mAlarm, AlarmStatus.Revoked);
                    ((AlarmView)mView).revokeFromAlarmManager(mAlarm.getID());
                    ((AlarmView) mView).leaveView();
                    ((AlarmView) mView).showSuccessToast(R.string.send_back_alarm);
                }, (throwable) -> {
                    Timber.e(throwable, "Failed send back alarm: ");
                });
    }

    @Override
    public void onForwardClick() {
        // The dialog is built on the data manager thread from the stored colleague list for the
        // current personnel id. An empty result shows nothing.
        mColleagueSub = mRestDataDownloader.getColleaguesInfo(new ColleaguesInfoCallback() {
            @Override
            public void onColleaguesInfoDownloaded() {
                mDataManager.runOnDataManagerThread(() -> {
                    ((AlarmView) mView).showForwardDialog
                            (mDataManager.getColleaguesInfoList(mSession.getPersonnelId()));
                });
            }

            @Override
            public void onColleaguesInfoEmpty() {

            }

            @Override
            public void onColleaguesInfoFailed() {
                ((AlarmView) mView).showColleagueDownloadFail();
            }
        });
    }

    @Override
    public void doForward(ColleagueInfo colleagueInfo) {
        // The forward timer is revoked before sending. On success the stored AlarmForward record
        // fires the Realm listener from subscribe, which calls initAlarmForward and shows the
        // forwarding indicator.
        mAlarmHandler.revokeForwardAlarmTimer(mAlarm);
        mAlarmForwardSub = mAlarmInteractor.sendAlarmForward(mAlarm
                , colleagueInfo.getPersonnelCode(), colleagueInfo.getName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aVoid) -> {
                    mDataManager.storeAlarmForward(new AlarmForward(mAlarm.getID(),
                            colleagueInfo.getPersonnelCode()));
                }, (throwable) -> {
                    //Show alarm error
                    ((AlarmView) mView).showAlarmErrorDialog();
                });
    }

    @Override
    public void unsubscribe() {
        // unsubscribe must follow subscribe, since the results and listener are created there.
        mAlarmForwardList.removeChangeListener(mRealmChangeListener);

        // The null checks skip subscriptions whose actions were never triggered.
        if(mAlarmForwardSub != null){
            mAlarmForwardSub.dispose();
        }

        if(mAssistanceSub != null){
            mAssistanceSub.dispose();
        }

        if(mSendBackSub != null){
            mSendBackSub.dispose();
        }

        if(mColleagueSub != null){
            mColleagueSub.dispose();
        }

        if (mAlarmSubscriber != null) {
            mAlarmSubscriber.dispose();
        }
    }

    @Override
    public void subscribe() {
        // This runs once right away so the view reflects the current forward state before any
        // change notification arrives.
        initAlarmForward();
        mAlarmForwardList = mDataManager.getAlarmIdRealmQuery(mAlarm.getID()).findAll();
        // The listener reruns initAlarmForward on any change to the forward records that match
        // this alarm id.
        mRealmChangeListener = (alarmForwards) -> {
            initAlarmForward();
        };

        mAlarmForwardList.addChangeListener(mRealmChangeListener);

        if(mFeature.hasFeature(Dm80Feature.AlarmPeek)){
            // Assigned cancels the accept timeout, runs the post-assign handling, which may post a
            // new call timeout, and moves to the accept state. Revoked cancels timeouts and closes
            // the dialog. Assigned, Revoked and Completed all stop listening; other statuses keep
            // the subscription.
            mAlarmSubscriber = mAlarm.<Alarm>asFlowable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(alarm -> {
                        AlarmStatus newStatus = alarm.getStatus();
                        if (newStatus == AlarmStatus.Assigned) {
                            mTimeoutHandler.removeCallbacksAndMessages(null);
                            handleAfterAssign();
                            mAlarmInteractor.setAccept(mAlarm);
                            showNextAlarmState();
                            showFloatingListButtonIfNeeded(false);
                            ((AlarmView)mView).showRequestedAlarmAssigned();
                            mAlarmSubscriber.dispose();
                        }else if(newStatus == AlarmStatus.Revoked){
                            mTimeoutHandler.removeCallbacksAndMessages(null);
                            ((AlarmView)mView).dismissDialog();
                            mAlarmSubscriber.dispose();
                        } else if (newStatus == AlarmStatus.Completed) {
                            mAlarmSubscriber.dispose();
                        }
                    });
        }
    }

    @Override
    public void detachView() {
        // The dialog is dismissed before super.detachView, while the view is still attached.
        mView.dismissDialog();
        super.detachView();
    }

    private void initAlarmForward() {
        // A revoked alarm closes the screen. Otherwise a stored forward record turns on the
        // forwarding indicator and leaves the floating buttons unchanged.
        if(mAlarm.getStatus() == AlarmStatus.Revoked){
            mView.leaveView();
        }else{
            AlarmForward forwardedAlarm = mDataManager.getForwardedAlarm(mAlarm.getID());
            mView.showForwarding(forwardedAlarm != null);
            showFloatingListButtonIfNeeded(forwardedAlarm != null);
        }

    }

    /**
     * Static with a weak reference, so a pending Handler message does not keep the presenter
     * alive. If the presenter is gone or the view is detached, run does nothing.
     */
    private static final class TimeoutRunnable implements Runnable {
        private final WeakReference<AlarmPresenterImpl> mParentRef;

        /**
         * Holds the presenter only weakly; the delay is chosen by whoever posts it.
         */
        protected TimeoutRunnable(AlarmPresenterImpl parent) {
            mParentRef = new WeakReference<>(parent);
        }

        @Override
        public void run() {
            final AlarmPresenterImpl parent = mParentRef.get();
            if (parent != null && parent.mView != null) {
                ((AlarmView) parent.mView).dismissDialog();
                ((AlarmView)parent.mView).showAlarmErrorDialog();
            }
        }
    }


    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both mark a call in progress, so the later idle event can
            // report its end.
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                mPhoneCallInProgress = true;
            }

            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                mPhoneCallInProgress = true;

                // Any off-hook call cancels every pending timeout, including the 20 second accept
                // wait.
                mTimeoutHandler.removeCallbacksAndMessages(null);

                // The waiting dialog is closed only when the screen was waiting for an incoming
                // call.
                if (mWaitingForCall){
                    if(mView != null) {
                        ((AlarmView) mView).dismissDialog();
                    }
                }
            }

            if (state == TelephonyManager.CALL_STATE_IDLE) {
                // Example: for an outgoing IPACS call, off-hook followed by idle posts
                // notifyCallEnded to the main thread and clears the id, so it is reported once. An
                // idle event without a call in progress reports nothing.
                if (!TextUtils.isEmpty(mCallingAlarmNr) && mPhoneCallInProgress) {
                    mMainThread.post(() -> {
                        mAlarmInteractor.notifyCallEnded(mCallingAlarmNr);
                        mCallingAlarmNr = null;
                    });
                }
                mPhoneCallInProgress = false;
            }
        }
    }
}
