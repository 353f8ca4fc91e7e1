/*
 * Coordinates the handling of an alarm. Each step stores data locally through DataManager, and
 * some steps also notify the server through RestDataPoster. It also decides which workflow state
 * comes next. The optional ACCEPT, PRESENCE, REASON and ACTION steps are switched on by the
 * use*State predicates, which draw on CheckFeature, CheckPermission and the alarm's own flags. The
 * set* methods save their data first and record the new AlarmState last. setAcknowledged closes
 * the flow: it ends presence if that applies, marks the alarm completed and tells the server.
 */
package se.dravavia.tesapp.domain;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.AssitanceType;
import se.dravavia.tesapp.utils.Precondition;

/**
 * This interactor handles everything concerning alarms
 */
public class AlarmInteractor {

    private DataManager mDataManager;
    private CheckPermission mPerm;
    private final RestDataPoster mRestDataPoster;
    private final CheckFeature mFeature;

    @Inject
    public AlarmInteractor(DataManager dataManager, CheckPermission perm,
                           RestDataPoster restDataPoster, CheckFeature feature) {
        mDataManager = dataManager;
        mPerm = perm;
        mRestDataPoster = restDataPoster;
        mFeature = feature;
    }

    /**
     * Only local writes happen here. setAcknowledged calls this and then posts to the server
     * itself.
     */
    public void completeAlarm(Alarm alarm, Date ackDate, VerificationMethod method) {
        mDataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
        mDataManager.saveAlarmAcknowledge(alarm, ackDate, method);
    }

    /**
     * Same two local writes as completeAlarm but with Rejected, followed by a server notification.
     */
    public void rejectAlarm(Alarm alarm, Date ackDate, VerificationMethod method) {
        mDataManager.saveAlarmStatus(alarm, AlarmStatus.Rejected);
        mDataManager.saveAlarmAcknowledge(alarm, ackDate, method);
        mRestDataPoster.rejectAlarm(alarm);
    }

    /**
     * Only notifies the server. The local ACCEPT state is stored separately by setAccept.
     */
    public void acceptAlarm(Alarm alarm) {
        mRestDataPoster.acceptAlarm(alarm);
    }

    /**
     * Ongoing means status Monitored or Assigned, and incoming means Unhandled or Accepted. These
     * are AlarmStatus values, which are separate from the workflow AlarmState.
     */
    public RealmResults<Alarm> getOngoingAlarms() {
        return mDataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned);
    }

    public RealmResults<Alarm> getIncomingAlarms() {
        return mDataManager.getAlarms(AlarmStatus.Unhandled, AlarmStatus.Accepted);
    }

    /**
     * The presence stop is posted with the presence time and verification stored earlier, and only
     * then is the presence time overwritten with the current device time. Swapping the two steps
     * would send the new time.
     */
    public void setAcknowledged(Alarm alarm, Date acknowledgeTime,
                                VerificationMethod verificationMethod) {
        if (usePresenceState(alarm)) {
            mRestDataPoster.postPresenceStop(alarm.getPerson().getID(), alarm.getTimePresence(),
                    alarm.getPresenceVerification(), alarm.getCode(), alarm.getID(),
                    acknowledgeTime, verificationMethod.toString(), alarm.getReasonId(),
                    alarm.getPersonNameOrCode());

            mDataManager.saveAlarmPresenceTime(alarm, new Date(), verificationMethod);
        }

        completeAlarm(alarm, acknowledgeTime, verificationMethod);
        mDataManager.saveAlarmState(alarm, AlarmState.ACKNOWLEDGE);
        mRestDataPoster.postAlarmDone(alarm, verificationMethod);
    }

    public void setAccept(Alarm alarm) {
        mDataManager.saveAlarmState(alarm, AlarmState.ACCEPT);
    }

    /**
     * The id is checked before any write, so a null id leaves the alarm untouched. The name is
     * saved as given.
     */
    public void setReason(Alarm alarm, String id, String name) {
        mDataManager.saveAlarmReason(alarm, Precondition.checkNotNull(id, "reason id"));
        mDataManager.saveAlarmReasonName(alarm, name);
        mDataManager.saveAlarmState(alarm, AlarmState.REASON);
    }

    /**
     * The alarm must have a person, because getPerson().getID() is dereferenced here without a
     * null check.
     */
    public void setPresence(Alarm alarm, Date presenceTime, VerificationMethod verificationMethod) {
        mDataManager.saveAlarmPresenceTime(alarm, presenceTime, verificationMethod);
        mRestDataPoster.postPresenceStart(alarm.getPerson().getID(), presenceTime, verificationMethod.toString(),
                alarm.getCode(), alarm.getID(), alarm.getPersonNameOrCode());
        mDataManager.saveAlarmState(alarm, AlarmState.PRESENCE);
    }

    /**
     * The alarm is looked up by number, and whatever getAlarm returns is passed on to callEnded.
     */
    public void notifyCallEnded(String alarmNr) {
        mRestDataPoster.callEnded(mDataManager.getAlarm(alarmNr));
    }

    public void setMonitored(Alarm alarm) {
        mDataManager.saveAlarmStatus(alarm, AlarmStatus.Monitored);
    }

    public Alarm getAlarm(String alarmId) {
        return mDataManager.getAlarm(alarmId);
    }

    /**
     * Creates one Action per Service, in list order. An empty list saves no actions but still
     * moves the alarm to ACTION.
     */
    public void setActions(Alarm alarm, List<Service> services) {
        List<Action> actions = new ArrayList<>(services.size());
        for (Service service : services) {
            actions.add(new Action(service));
        }

        mDataManager.saveAlarmActions(alarm, actions);
        mDataManager.saveAlarmState(alarm, AlarmState.ACTION);
    }

    /**
     * The reasons are the stored list keyed "ALARM_REASON". useReasonState needs this list to be
     * non-empty.
     */
    public List<Parameter> getAlarmReasons() {
        return mDataManager.getTesList("ALARM_REASON");
    }

    /**
     * Each enabled check overrides the previous one, so the result is the last enabled step before
     * acknowledging. For example, with presence and reason enabled but action not, the result is
     * REASON. With none enabled, it is ACCEPT.
     */
    public AlarmState getPreAknowledgeState(Alarm alarm) {
        AlarmState alarmState = AlarmState.ACCEPT;
        if (usePresenceState(alarm)) {
            alarmState = AlarmState.PRESENCE;
        }

        if (useReasonState(alarm)) {
            alarmState = AlarmState.REASON;
        }

        if (useActionState(alarm)) {
            alarmState = AlarmState.ACTION;
        }
        return alarmState;
    }

    /**
     * Returns the first enabled step after the current state, or ACKNOWLEDGE if there is none. For
     * example, from ACCEPT with no presence but a reason required, the result is REASON. From
     * AWAITING with AlarmPeek off, no branch matches and the result is ACKNOWLEDGE. A null state
     * throws when isEither is called.
     */
    public AlarmState getNextAlarmState(Alarm alarm) {
        AlarmState currentState = alarm.getState();
        AlarmState alarmState = AlarmState.ACKNOWLEDGE;
        if (currentState == AlarmState.AWAITING && useAcceptState()) {
            alarmState = AlarmState.ACCEPT;
        } else if (currentState == AlarmState.ACCEPT && usePresenceState(alarm)) {
            alarmState = AlarmState.PRESENCE;
        } else if (currentState.isEither(AlarmState.PRESENCE, AlarmState.ACCEPT) &&
                useReasonState(alarm)) {
            alarmState = AlarmState.REASON;
        } else if (currentState.isEither(AlarmState.REASON, AlarmState.PRESENCE, AlarmState.ACCEPT) &&
                useActionState(alarm)) {
            alarmState = AlarmState.ACTION;
        }
        return alarmState;
    }

    public boolean useAcceptState() {
        return mFeature.hasFeature(Dm80Feature.AlarmPeek);
    }

    /**
     * Evaluation short-circuits, so the services are loaded only when the module is active and the
     * alarm requires an action.
     */
    public boolean useActionState(Alarm alarm) {
        return mPerm.checkPermission(Module.ActionReg) &&
                alarm.isRequiresAction() && mDataManager.getServices().size() > 0;
    }

    public boolean useReasonState(Alarm alarm) {
        return alarm.isRequiresReason() &&
                getAlarmReasons().size() > 0;
    }

    /**
     * The alarm needs a person with at least one RFID value that TextUtils.isEmpty does not treat
     * as empty (null or "").
     */
    public boolean usePresenceState(Alarm alarm) {
        if (alarm.isRequiresPresence()) {
            Person person = alarm.getPerson();
            return person != null && (!TextUtils.isEmpty(person.getRFID()) || !TextUtils.isEmpty(person.getRFIDSecond()));
        }
        return false;
    }

    public void setSwiped(Alarm alarm, boolean swiped) {
        mDataManager.setAlarmSwiped(alarm, swiped);
    }

    public Alarm findOngoingAlarmPresence(String rfid) {
        return mDataManager.findOngoingAlarmPresence(rfid);
    }

    public Alarm findOngoingAlarm(String personnelCode) {
        return mDataManager.findOngoingAlarm(personnelCode);
    }

    /**
     * Sends the enum's ordinal, so reordering AssitanceType changes the number sent.
     */
    public Observable<ResponseBody> sendAssistanceAlarm(Alarm alarm) {
        return mRestDataPoster.reportAssistanceAlarm(new AssistanceAlarmWithBeaconDto(alarm.getCode(),
                AssitanceType.ALARM_ASSISTANCE.ordinal()), alarm.getPersonNameOrCode());
    }

    /**
     * Forwards the alarm with no recipient: both the id and the text are null.
     */
    public Observable<ResponseBody> sendAlarmForward(Alarm alarm) {
        return sendAlarmForward(alarm, null, null);
    }

    public Observable<ResponseBody> sendAlarmForward(Alarm alarm, String recipientId, String recipientText) {
        return mRestDataPoster.reportForwardAlarm(alarm, recipientId, recipientText);
    }
}
