/*
 * Runs the alarm list screen. It streams incoming alarms and the counts of ongoing alarms and
 * presences to the view, handles taps, swipes and rejects on alarms, and turns NFC tag scans into
 * starting, pausing or finishing presences. takeView must be called before subscribe and the click
 * handlers, because they use the view directly; unsubscribe disposes what subscribe created.
 * Accepting an incoming alarm arms a 20-second timeout and watches that alarm's status: assignment
 * or revocation cancels the timeout, and if the timeout fires first the view shows an error and
 * the alarm is completed. Finishing a presence may first ask for a reason, then hands any paused
 * presence back to the presence interactor.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.PresenceInteractor;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.mvp.presenters.AlarmListPresenter;
import se.dravavia.tesapp.mvp.views.AlarmListView;
import se.dravavia.tesapp.views.dialogs.AlarmReasonDialog;
import se.dravavia.tesapp.views.models.ReasonListItem;

import timber.log.Timber;

public class AlarmListPresenterImpl implements AlarmListPresenter {
    private BeaconManager mBeaconManager;

    private AlarmListView mView;
    private final Navigator mNavigator;
    private AlarmSoundManager mAlarmSoundManager;
    private final DeviceManager mDeviceManager;
    private ReminderManager mReminderManager;
    
    private AlarmInteractor mAlarmInteractor;
    private final PresenceInteractor mPresenceInteractor;

    private final CheckFeature mFeature;

    private final AlarmReceiverManager mAlarmReceiverManager;
    private LoginManager mLoginManager;

    //We need to handle the timeout while we are waiting for a reply from the server when accepting an alarm
    private Handler mTimeoutHandler;

    /**
     * Handler bound to the main looper, used to run the reason dialog's finish step on the UI
     * thread.
     */
    private Handler mMainThread;

    /**
     * Keeps the ongoing alarm and presence counts on the view; created in subscribe, disposed in
     * unsubscribe.
     */
    private Disposable mOngoingSubscriber;

    private Disposable mAlarmListSubscriber;
    /**
     * Watches the status of the alarm accepted most recently; it stays null until an alarm is
     * accepted, which is why unsubscribe checks it before disposing.
     */
    private Disposable mAlarmSubscriber;

    /**
     * Milliseconds to wait for an accepted alarm to settle before TimeoutRunnable runs; 20000 ms
     * is 20 seconds.
     */
    public static final int ALARM_PROGRESS_TIMEOUT = 20000;

    @Inject
    public AlarmListPresenterImpl(Navigator navigator, AlarmSoundManager alarmSoundManager, DeviceManager deviceManager,
                                  AlarmInteractor alarmInteractor, PresenceInteractor presenceInteractor,
                                  CheckFeature feature, AlarmReceiverManager alarmReceiverManager,
                                  BeaconManager beaconManager, LoginManager loginManager,
                                  ReminderManager reminderManager) {
        mNavigator = navigator;
        mAlarmSoundManager = alarmSoundManager;
        mDeviceManager = deviceManager;
        mAlarmInteractor = alarmInteractor;
        mPresenceInteractor = presenceInteractor;
        mFeature = feature;
        mBeaconManager = beaconManager;

        mMainThread = new Handler(Looper.getMainLooper());

        mAlarmReceiverManager = alarmReceiverManager;

        // Unlike mMainThread, this handler binds to the looper of the thread that constructs the
        // presenter, and the timeout runs on that thread.
        mTimeoutHandler = new Handler();

        mLoginManager = loginManager;

        mReminderManager = reminderManager;
    }

    @Override
    public void takeView(AlarmListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        Timber.wtf("ALARM LIST DETACHED!!");

        // Closes any progress dialog while the view is still held; after mView is cleared, the
        // callbacks that check it for null skip their view updates.
        mView.dismissProgressDialog();

        mView = null;
    }

    @Override
    public void unsubscribe() {
        mAlarmListSubscriber.dispose();
        mOngoingSubscriber.dispose();
        if(mAlarmSubscriber != null) mAlarmSubscriber.dispose();
    }

    @Override
    public void subscribe() {
        // Realm results emit again on every change; the isLoaded filter drops results that are not
        // loaded yet, and delivery moves to the main thread before the view is touched.
        mAlarmListSubscriber = mAlarmInteractor.getIncomingAlarms().asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarms -> mView.showIncomingAlarms(alarms));

        // combineLatest emits a new pair when either list changes, but only after both lists have
        // emitted at least once.
        mOngoingSubscriber = Flowable.combineLatest(
                mAlarmInteractor.getOngoingAlarms().asFlowable(),
                mPresenceInteractor.getOngoingPresences().asFlowable(),
                Pair::new
        ).subscribe(pair -> {
            int alarmSize = pair.first.size();
            // A paused presence counts as one extra presence; for example, two ongoing presences
            // plus a paused one give 3.
            int presenceSize = pair.second.size() + (mPresenceInteractor.getPausedPresence() != null ? 1 : 0);
            if (alarmSize > 0 || presenceSize > 0) {
                mView.showOngoingAlarmsAndPresences(alarmSize, presenceSize);
            } else {
                mView.hideOngoingAlarms();
            }
        });
    }

    @Override
    public void onOngoingViewClick(Context context) {
        // Builds one mixed list for the selection view: a header string and the ongoing presences,
        // then the paused presence without a header of its own, then a header string and the
        // alarms. An empty group gets no header, so one presence, a paused one and two alarms give
        // [presence header, p1, paused, alarm header, a1, a2].
        List<Object> ongoing = new ArrayList<>();
        List<Presence> presences = mPresenceInteractor.getOngoingPresences();
        if(!presences.isEmpty()) {
            ongoing.add(context.getString(R.string.presence));
            ongoing.addAll(presences);
        }

        Presence pausedPresence = mPresenceInteractor.getPausedPresence();
        if(pausedPresence != null) {
            ongoing.add(pausedPresence);
        }

        List<Alarm> alarms  = mAlarmInteractor.getOngoingAlarms();
        if(!alarms.isEmpty()) {
            ongoing.add(context.getString(R.string.alarm));
            ongoing.addAll(alarms);
        }

        mView.showOngoingSelection(ongoing);
    }

    @Override
    public void onOngoingAlarmItemClick(Alarm alarm) {
        mNavigator.navigateToAlarm(alarm.getID(), false);
    }

    @Override
    public void onIncomingAlarmItemClick(Alarm alarm, Context context) {
        // The sound stops first on every path, including the no-connection dialog.
        mAlarmSoundManager.stopPlaying(alarm.getID());

        // Without an internet connection nothing is accepted, and the alarm stays in the incoming
        // list.
        if (mDeviceManager.hasInternetConnection()) {
            // With the AlarmPeek feature the tap only opens the alarm and does not accept it.
            if (!mFeature.hasFeature(Dm80Feature.AlarmPeek)) {
                mLoginManager.restartAlarmManagerIfNeeded();
                // The revoke timer is cancelled before the alarm is marked and sent as accepted.
                mAlarmReceiverManager.cancelRevokeTimer(context, alarm.getID());
                mAlarmInteractor.setAccept(alarm);
                mAlarmInteractor.acceptAlarm(alarm);

                if(mFeature.hasFeature(Dm80Feature.PresenceReminder) && mAlarmInteractor.usePresenceState(alarm)) {
                    mReminderManager.startDoPresenceReminder(alarm.getID());
                }

                // removeCallbacksAndMessages(null) drops every pending runnable on this handler,
                // so only the latest accepted alarm can time out.
                mTimeoutHandler.removeCallbacksAndMessages(null);
                mTimeoutHandler.postDelayed(new TimeoutRunnable(this, alarm), ALARM_PROGRESS_TIMEOUT);
                // mAlarmSubscriber is replaced with a watcher on this alarm; AlarmSubscriber
                // handles its status changes on the main thread.
                mAlarmSubscriber = alarm.<Alarm>asFlowable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlarmSubscriber());

                // The view stays in the requesting state until AlarmSubscriber or the timeout
                // resolves the request.
                mView.showRequestingAlarm();
            } else {
                mNavigator.navigateToAlarm(alarm.getID(), false);
            }
        } else {
            mView.showMissingServerConnectionDialog();
        }
    }

    @Override
    public void onAlarmRejected(Alarm alarm, Context context) {
        mAlarmSoundManager.stopPlaying(alarm.getID());

        mAlarmReceiverManager.cancelRevokeTimer(context, alarm.getID());
        // The reject is recorded with the current time and VerificationMethod.None.
        mAlarmInteractor.rejectAlarm(alarm, new Date(), VerificationMethod.None);
    }

    @Override
    public void onAlarmSwiped(Alarm alarm, boolean swiped) {
        mAlarmSoundManager.stopPlaying(alarm.getID());
        // The flag is stored as passed, whether true or false.
        mAlarmInteractor.setSwiped(alarm, swiped);
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // A tag that matches no person is ignored. A presence starts, and a battery scan is
        // triggered, only when shouldStartAndHandlePresence returns true; that method handles
        // every other outcome itself.
        Person person = mPresenceInteractor.getPersonWithNFC(tagId);
        if (person != null && shouldStartAndHandlePresence(person, tagId)) {
            startPresence(person, tagId);

            mBeaconManager.triggerBatteryScan();
        }
    }

    @Override
    public void finishPresence(Presence presence, VerificationMethod verificationMethod) {
        // A reason is asked for only when the PresenceReason feature is on and at least one reason
        // exists; otherwise the presence finishes at once with a null reason. The verification
        // method is passed on as its enum name.
        if (mFeature.hasFeature(Dm80Feature.PresenceReason)
                && getAlarmReasons().size() > 0) {
            showReason(presence, verificationMethod.name());
        } else {
            handleFinishPresence(presence, null, verificationMethod.name());
        }
    }

    /**
     * Finishes the presence and tells the view if one is attached. Any paused presence is then
     * passed to handlePresencePause with 0, so a presence paused to make room for this one is
     * handled once this one ends.
     */
    private void handleFinishPresence(Presence presence, String reason, String verificationMethod) {
        mPresenceInteractor.finishPresence(presence, reason, verificationMethod);

        if (mView != null) {
            mView.showPresenceFinished(presence.getPresence());
        }

        Presence pausedPresence = mPresenceInteractor.getPausedPresence();
        if (pausedPresence != null) {
            mPresenceInteractor.handlePresencePause(pausedPresence, 0);
        }
    }

    private void showReason(final Presence presence, final String verificationMethod) {
        final List<ReasonListItem> parameterList = getAlarmReasons();
        mNavigator.showAlarmReasonDialog(parameterList, new AlarmReasonDialog.AlarmReasonDialogCallback() {
            @Override
            public void onAlarmReasonSelected(String reasonId, String reasonName) {
                // An empty reason id, like onCancel, leaves the presence ongoing until it is
                // finished again.
                if (!TextUtils.isEmpty(reasonId)) {
                    // The finish step is posted to the main looper, so it and the view update run
                    // on the UI thread whichever thread calls the dialog callback.
                    mMainThread.post(() -> handleFinishPresence(presence, reasonId, verificationMethod));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private List<ReasonListItem> getAlarmReasons() {
        // Wraps each alarm-reason parameter in a list item and keeps their order; no parameters
        // give an empty list, which finishPresence reads as no reasons to ask for.
        List<ReasonListItem> reasonListItems = new LinkedList<>();

        List<Parameter> alarmReasons = mAlarmInteractor.getAlarmReasons();
        for (Parameter i : alarmReasons) {
            reasonListItems.add(new ReasonListItem(i));
        }

        return reasonListItems;
    }

    /**
     * Works out what a scanned tag means by checking the cases in order. It returns true only when
     * the caller should start a new presence for this person; every other case is handled here
     * with a message, navigation or a finished presence, and returns false.
     */
    private boolean shouldStartAndHandlePresence(Person person, String tagId) {
        Presence ongoingPresence = mPresenceInteractor.getOngoingPresence();
        Presence pausedPresence = mPresenceInteractor.getPausedPresence();
        Alarm alarm = mAlarmInteractor.findOngoingAlarmPresence(person.getAlarmCode());

        if (TextUtils.isEmpty(person.getAlarmCode())) {
            mView.showNoAlarmCodeAssociatedWithThisUser();

        } else if (alarm != null) {
            // An ongoing alarm for the person's alarm code takes precedence over every tag case
            // below: that alarm opens, and the view says the presence must be ended there.
            mNavigator.navigateToAlarm(alarm.getID(), false);
            mView.showEndPresenceInAlarm();

        } else if (pausedPresence != null && pausedPresence.getTagId().equals(tagId)) {
            // Scanning the paused presence's tag finishes it, but only when no other presence is
            // ongoing.
            if (ongoingPresence == null) {
                finishPresence(pausedPresence, VerificationMethod.RFID);
            } else {
                mView.showPresenceAlreadyStarted(pausedPresence.getPresence(), ongoingPresence.getPresence());
            }

        } else if (ongoingPresence != null && ongoingPresence.getTagId().equals(tagId)) {
            // Scanning the ongoing presence's tag again finishes that presence.
            finishPresence(ongoingPresence, VerificationMethod.RFID);

        } else if (!mPresenceInteractor.allowOtherPresence()) {
            // Any other tag starts a new presence only when other presences are allowed.
            mView.showNoExtraPresenceCanStart();

        } else if (ongoingPresence == null) {
            return true;
        } else if (pausedPresence == null && mPresenceInteractor.alarmWithPresenceCount() == 0) {
            // Pause the ongoing presence so the new one can be started
            mPresenceInteractor.handlePresencePause(ongoingPresence, 3);
            return true;
        }

        // Reached when a presence is ongoing and another is already paused, or when
        // alarmWithPresenceCount is not zero; nothing starts.
        return false;
    }

    private void startPresence(Person person, String tagId) {
        Alarm ongoingAlarm = mAlarmInteractor.findOngoingAlarm(person.getAlarmCode());

        // If the person has an ongoing alarm that uses presence state, that alarm opens instead of
        // a standalone presence being posted.
        if (ongoingAlarm != null && mAlarmInteractor.usePresenceState(ongoingAlarm)) {
            mNavigator.navigateToAlarm(ongoingAlarm.getID(), false);
            mView.showStartAlarmPresenceInfo();
        } else {
            mView.showPresenceStarted(person.getName());
            // postPresenceStart returns the new presence's id, which is handed to the finish
            // reminder when FinishPresenceReminder is on.
            String presenceId = mPresenceInteractor.postPresenceStart(person.getName(), tagId, person.getID(), person.getAlarmCode(), VerificationMethod.RFID);

            if(mFeature.hasFeature(Dm80Feature.FinishPresenceReminder)) {
                mReminderManager.runFinishPresenceReminder(presenceId, null);
            }
        }
    }

    /**
     * Watches the accepted alarm until it settles. Assigned opens it and Revoked reports the other
     * responder; both cancel the timeout. Assigned disposes every subscription held by the
     * presenter; Revoked and Completed dispose only this status subscription.
     */
    private class AlarmSubscriber implements Consumer<Alarm> {
        @Override
        public void accept(Alarm alarm) throws Exception {
            AlarmStatus newStatus = alarm.getStatus();
            if (newStatus == AlarmStatus.Assigned) {
                // The alarm is assigned to us
                mNavigator.navigateToAlarm(alarm.getID(), false);

                mTimeoutHandler.removeCallbacksAndMessages(null);
                mView.showRequestedAlarmAssigned();

                // After this, the incoming list and ongoing counts stop updating until subscribe
                // runs again.
                unsubscribe();
            } else if (newStatus == AlarmStatus.Revoked) {
                // The alarm is revoked
                mTimeoutHandler.removeCallbacksAndMessages(null);
                mView.showAssignedToSomeoneElse(alarm.getResponsePerson());

                mAlarmSubscriber.dispose();
            } else if (newStatus == AlarmStatus.Completed) {
                // The alarm is completed
                mAlarmSubscriber.dispose();
            }
        }
    }

    /**
     * Posted when an alarm is accepted and runs ALARM_PROGRESS_TIMEOUT later unless cancelled. It
     * is static and holds the presenter and the alarm only weakly, so a pending timeout does not
     * keep them reachable; if either has been collected, the step that needs it is skipped.
     */
    private static final class TimeoutRunnable implements Runnable {
        private final WeakReference<AlarmListPresenterImpl> mParentRef;
        private final WeakReference<Alarm> mAlarmRef;

        TimeoutRunnable(AlarmListPresenterImpl parent, Alarm alarm) {
            mParentRef = new WeakReference<>(parent);
            mAlarmRef = new WeakReference<>(alarm);
        }

        @Override
        public void run() {
            AlarmListPresenterImpl parent = mParentRef.get();
            Alarm alarm = mAlarmRef.get();
            if(parent != null) {
                if (parent.mView != null) {
                    parent.mView.showAlarmErrorDialog();
                }

                if (alarm != null && parent.mAlarmInteractor != null) {
                    // The alarm is completed with the current time and VerificationMethod.None.
                    parent.mAlarmInteractor.completeAlarm(alarm, new Date(), VerificationMethod.None);
                }
            }
        }
    }
}
