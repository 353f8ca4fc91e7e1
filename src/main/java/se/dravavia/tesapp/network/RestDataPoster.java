/*
 * Turns app events (visits, work shifts, activities, alarms, presences, locks, beacons,
 * alarm-sound settings, chat and password changes) into requests for the server. Most public
 * methods follow one pattern. They build a SentData or DTO from the arguments plus values read
 * from the session and application settings, wrap it in an action object, and pass it to
 * ServerHandler.addAction together with a department id. Visit actions are routed by the visit's
 * own department, and the other actions by the session department. Some methods subscribe to the
 * returned stream themselves, to update DataManager or Session or just to log. Others ignore the
 * stream, or return it to the caller.
 */
package se.dravavia.tesapp.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.managers.AlarmSoundRemoteManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AcceptAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmAckAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.CallEndedAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.CancelVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndActivityAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndAssistanceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.LockEventAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.MessageReadAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PausePresenceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PostNoteAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PostRelayAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterLockAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterRfidAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RejectAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RejectVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RelayAckAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ReportForwardAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.SendChatMessageAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.SendSeenChatMessageAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartActivityAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartAssistanceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartPresenceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartWorkAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StopPresenceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StopWorkAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UndoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UnregisterLockAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UpgradeLockAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.LoadRemoteAlarmSoundSettings;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSignalAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSoundAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSoundActionV2;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportAssistanceAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportBatteryStatusAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportEmergencyAlarmAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.WorkTimeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.PriorityType;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import se.dravavia.tesapp.utils.ActionUtil;

import timber.log.Timber;

/**
 * Holds no mutable state of its own, since every field is final. Each method reads session and
 * settings values at call time, so a payload reflects whoever is logged in when it is built, not
 * when this object was created.
 */
public class RestDataPoster {
    /**
     * Supplies personnel id, department guid, department name, name, identifier and API version
     * for payloads. It is also written to, with the undo-endpoint flag, by
     * checkUndoVisitImplemented.
     */
    private final Session mSession;
    private final ServerHandler mServerHandler;
    /**
     * Only the phone number is read from it, for alarm status, presence and beacon payloads.
     */
    private final ApplicationSettings mApplicationSettings;
    /**
     * Used only inside response handlers: alarm status and responding person in acceptAlarm, and
     * removal of the probe action in checkUndoVisitImplemented.
     */
    private final DataManager mDataManager;
    /**
     * Builds the V1 or V2 alarm-sound DTOs from an AlarmSound and stores the settings loaded back
     * from the server.
     */
    private final AlarmSoundRemoteManager mAlarmSoundRemoteManager;

    /**
     * Stores the injected collaborators as given. None of them is called during construction, so
     * building this object has no side effects.
     */
    @Inject
    public RestDataPoster(Session session, ServerHandler serverHandler, ApplicationSettings applicationSettings,
            DataManager dataManager, AlarmSoundRemoteManager alarmSoundRemoteManager) {
        mSession = session;
        mServerHandler = serverHandler;
        mApplicationSettings = applicationSettings;
        mDataManager = dataManager;
        mAlarmSoundRemoteManager = alarmSoundRemoteManager;
    }

    /**
     * Reports a visit start. The visit's id, name, start date and start verification go with the
     * person ids and the mapped actions, and no end fields are sent.
     */
    public void postStartVisit(Visit visit) {
        List<String> personIds = getPersonIds(visit);

        List<ActionDto> actions = RestMapper.actionsToDto(visit.getActions());
        StartVisitSentData startVisitSentData = new StartVisitSentData(visit.getID(), visit.getName(),
                personIds, actions, visit.getStartDate(), visit.getStartVerification());

        StartVisitAction startVisitAction = new StartVisitAction();
        startVisitAction.setStartVisitSentData(startVisitSentData);

        // Visit actions use visit.getDepartment() rather than the session department, so a visit
        // is reported under the department it belongs to.
        mServerHandler.addAction(startVisitAction, visit.getDepartment());
    }

    /**
     * Sends the same fields as a start plus end date, end verification and the time-changed flag,
     * so the whole visit travels in one message.
     */
    public void postDoneVisit(Visit visit) {
        List<String> personIds = getPersonIds(visit);

        List<ActionDto> actions = RestMapper.actionsToDto(visit.getActions());
        EndVisitSentData endVisitSentData = new EndVisitSentData(visit.getID(), visit.getName(),
                personIds, actions, visit.getStartDate(), visit.getStartVerification(),
                visit.getEndDate(), visit.getEndVerification(), visit.isTimeChanged());

        EndVisitAction endVisitAction = new EndVisitAction();
        endVisitAction.setEndVisitSentData(endVisitSentData);

        mServerHandler.addAction(endVisitAction, visit.getDepartment());
    }

    /**
     * Only the shift's start date comes from the shift; personnel id and department are taken from
     * the session at call time.
     */
    public void postWorkStart(WorkShift shift) {
        StartWorkAction startWorkAction = new StartWorkAction();
        StartWorkSentData startWorkSentData = new StartWorkSentData(mSession.getPersonnelId(),
                mSession.getDepartmentGuid(), shift.getStartDate());
        startWorkAction.setStartWorkSentData(startWorkSentData);
        mServerHandler.addAction(startWorkAction, mSession.getDepartmentGuid());
    }

    /**
     * The shift's start date is sent again together with its stop date, so the stop message
     * carries both ends of the shift.
     */
    public void postWorkStop(WorkShift shift) {
        StopWorkAction stopWorkAction = new StopWorkAction();
        StopWorkSentData stopWorkSentData = new StopWorkSentData(mSession.getPersonnelId(),
                mSession.getDepartmentGuid(), shift.getStartDate(), shift.getStopDate());
        stopWorkAction.setStopWorkSentData(stopWorkSentData);
        mServerHandler.addAction(stopWorkAction, mSession.getDepartmentGuid());
    }

    /**
     * Identifies the activity by type and id and attaches the session personnel id and the
     * activity start date.
     */
    public void postActivityStart(Activity activity) {
        StartActivityAction startActivityAction = new StartActivityAction();
        StartActivitySentData startActivitySentData = new StartActivitySentData(
                mSession.getPersonnelId(), activity.getActivityType(), activity.getId(),
                activity.getStartDate());
        startActivityAction.setStartActivitySentData(startActivitySentData);
        mServerHandler.addAction(startActivityAction, mSession.getDepartmentGuid());
    }

    /**
     * Carries the same identity fields as postActivityStart plus the stop date.
     */
    public void postActivityStop(Activity activity) {
        EndActivityAction endActivityAction = new EndActivityAction();
        EndActivitySentData endActivitySentData = new EndActivitySentData(
                mSession.getPersonnelId(), activity.getActivityType(), activity.getId(),
                activity.getStartDate(), activity.getStopDate());
        endActivityAction.setEndActivitySentData(endActivitySentData);
        mServerHandler.addAction(endActivityAction, mSession.getDepartmentGuid());
    }

    /**
     * Cancel and reject build an identical NonFinishedVisitSentData, including the visit's
     * exception id and end fields. Only the action class sent to the server differs.
     */
    public void postVisitCancel(Visit visit) {
        List<String> personIds = getPersonIds(visit);

        List<ActionDto> actions = RestMapper.actionsToDto(visit.getActions());
        NonFinishedVisitSentData nonFinishedVisitSentData =
                new NonFinishedVisitSentData(visit.getID(), visit.getName(), personIds, actions,
                        visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(),
                        visit.getEndVerification(), visit.isTimeChanged(), visit.getExceptionId());
        CancelVisitAction cancelVisitAction = new CancelVisitAction();
        cancelVisitAction.setNonFinishedVisitSentData(nonFinishedVisitSentData);
        mServerHandler.addAction(cancelVisitAction, visit.getDepartment());
    }

    /**
     * Same payload as postVisitCancel; wrapping it in RejectVisitAction is the only thing that
     * marks the outcome as a rejection.
     */
    public void postVisitReject(Visit visit) {
        List<String> personIds = getPersonIds(visit);

        List<ActionDto> actions = RestMapper.actionsToDto(visit.getActions());
        NonFinishedVisitSentData nonFinishedVisitSentData =
                new NonFinishedVisitSentData(visit.getID(), visit.getName(), personIds, actions,
                        visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(),
                        visit.getEndVerification(), visit.isTimeChanged(), visit.getExceptionId());

        RejectVisitAction rejectVisitAction = new RejectVisitAction();
        rejectVisitAction.setNonFinishedVisitSentData(nonFinishedVisitSentData);
        mServerHandler.addAction(rejectVisitAction, visit.getDepartment());
    }

    /**
     * Reports a finished alarm. The timestamp is the moment of this call, taken with new Date(),
     * not a time stored on the alarm.
     */
    public void postAlarmDone(Alarm alarm, VerificationMethod verificationMethod) {
        EndAlarmAction endAlarmAction = new EndAlarmAction();
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case is sent
        // as a null reason id.
        String reasonId = TextUtils.isEmpty(alarm.getReasonId()) ?
                null : alarm.getReasonId();

        List<Action> actions = alarm.getActions();
        // A null action list is passed on as null. Only a non-null list is mapped through
        // RestMapper.
        List<ActionDto> actionsDto = actions == null ? null : RestMapper.actionsToDto(actions);
        AlarmSentData alarmSentData = new AlarmSentData(mSession.getPersonnelId(), reasonId,
                actionsDto, verificationMethod.toString(), new Date());

        // The alarm id and Dm80 uuid are handed to the action alongside the payload rather than
        // inside AlarmSentData.
        endAlarmAction.setAlarmSentData(alarmSentData, alarm.getID(), alarm.getDm80Uuid());
        mServerHandler.addAction(endAlarmAction, mSession.getDepartmentGuid());
    }

    /**
     * Output and mime type go into the payload as given, with personId and the current time.
     */
    public void postRelay(String personId, String output, String mimeType) {
        PostRelayAction postRelayAction = new PostRelayAction();
        RelaySentData relaySentData = new RelaySentData(output, mimeType, personId, new Date());
        postRelayAction.setRelaySentData(relaySentData);
        mServerHandler.addAction(postRelayAction, mSession.getDepartmentGuid());
    }

    /**
     * Acknowledges a relay by its numeric id, stamped with the current time.
     */
    public void postRelayAck(long relayId) {
        RelayAckAction relayAckAction = new RelayAckAction();
        relayAckAction.setSentData(relayId, new Date());
        mServerHandler.addAction(relayAckAction, mSession.getDepartmentGuid());
    }

    public void postMessageRead(String messageId) {
        MessageReadAction messageReadAction = new MessageReadAction();
        messageReadAction.setMessageId(messageId);
        mServerHandler.addAction(messageReadAction, mSession.getDepartmentGuid());
    }

    /**
     * Unlike most posting methods here, returns the addAction stream so the caller can react to
     * the server response. The note is stamped with the time of this call.
     */
    public Observable<ResponseBody> postNote(String personId, String note) {
        PostNoteAction postNoteAction = new PostNoteAction();
        PostNoteSentData postNoteSentData = new PostNoteSentData(note, new Date());
        postNoteAction.setPostNoteData(personId, postNoteSentData);
        return mServerHandler.addAction(postNoteAction, mSession.getDepartmentGuid());
    }

    /**
     * The assistance start is tied to the id of the shift's person, not to the session personnel
     * id, though it is still routed by the session department.
     */
    public void postLssShiftStart(LssWorkShift lssShift) {
        StartAssistanceAction startAssistanceAction = new StartAssistanceAction();
        StartAssistanceSentData startAssistanceSentData = new StartAssistanceSentData(
                lssShift.getPerson().getID(), lssShift.getStart(),
                lssShift.getStartVerification(), lssShift.isTimeChanged());
        startAssistanceAction.setStartAssistancSentData(startAssistanceSentData);
        mServerHandler.addAction(startAssistanceAction, mSession.getDepartmentGuid());
    }

    public void postLssShiftDone(LssWorkShift lssShift) {
        EndAssistanceAction endAssistanceAction = new EndAssistanceAction();
        // The shift's sub-shifts are mapped to WorkTimeDto entries and sent only with the end
        // message, along with both verifications and the time-changed flag.
        List<WorkTimeDto> workTimeDtos = RestMapper.lssShiftToDtos(lssShift.getShifts());
        EndAssistanceSentData endAssistanceSentData = new EndAssistanceSentData(
                lssShift.getPerson().getID(), lssShift.getStart(), lssShift.getStartVerification(),
                lssShift.getStop(), lssShift.getStopVerification(), lssShift.isTimeChanged(),
                workTimeDtos);
        endAssistanceAction.setEndAssistanceSentData(endAssistanceSentData);
        mServerHandler.addAction(endAssistanceAction, mSession.getDepartmentGuid());
    }

    /**
     * Forwards person id, tag id and tag type unchanged in the registration payload.
     */
    public void postRFIDRegistration(String personId, String tagId, RegisterRfidSentData.RfidTagType
            tagType) {
        RegisterRfidAction registerRfidAction = new RegisterRfidAction();
        RegisterRfidSentData registerRfidSentData = new RegisterRfidSentData(personId, tagId,
                tagType);
        registerRfidAction.setRegisterRfidSentData(registerRfidSentData);
        mServerHandler.addAction(registerRfidAction, mSession.getDepartmentGuid());
    }

    /**
     * Both personGUID and the session personnel id go into the payload. The argument order follows
     * the RegisterLockSentData constructor, not this method's parameter order, so check it against
     * that constructor when editing.
     */
    public void postRegisterLock(String serialNumber, String deviceAddress, String personGUID,
                                 String configuration, String description, int batteryStatus,
                                 int installationType, @Nullable RegisterLockCallback callback) {
        RegisterLockAction registerLockAction = new RegisterLockAction();
        RegisterLockSentData registerLockSentData = new RegisterLockSentData(batteryStatus, configuration,
                description, deviceAddress, installationType, personGUID, mSession.getPersonnelId(),
                serialNumber);
        registerLockAction.setRegisterLockSentData(registerLockSentData);
        // This method subscribes itself. A successful emission notifies the optional callback, and
        // a failure is passed to ActionUtil.errorWhenExecutingAction together with the action that
        // failed.
        mServerHandler.addAction(registerLockAction, mSession.getDepartmentGuid())
                      .subscribe(
                              ack -> {
                                  // The callback is @Nullable, so a null callback only skips the
                                  // success notification; the request is still made.
                                  if (callback != null) {
                                      callback.onMessageSent();
                                  }
                              },
                              throwable -> ActionUtil.errorWhenExecutingAction(registerLockAction,
                                                                               throwable));
    }

    public void postUnregisterLock(String deviceAddress, String personGUID) {
        UnregisterLockAction unregisterLockAction = new UnregisterLockAction();
        UnregisterLockSentData unregisterLockSentData = new UnregisterLockSentData(deviceAddress,
                personGUID);
        unregisterLockAction.setUnregisterLockSentData(unregisterLockSentData);
        mServerHandler.addAction(unregisterLockAction, mSession.getDepartmentGuid());
    }

    /**
     * The boxed parameters resultCode, batteryCode, currentDraw and temp can be passed as null.
     * The primitive event, result and batteryStatus always carry a value.
     */
    public void postLockEvent(String deviceAddress, short event, String personId,
                              short result, int batteryStatus, Short resultCode, Short batteryCode,
                              Integer currentDraw, Integer temp) {
        LockEventAction lockEventAction = new LockEventAction();
        // The event time is taken now with new Date(), not supplied by the caller.
        LockEventSentData lockEventSentData = new LockEventSentData(batteryCode, batteryStatus,
                currentDraw, deviceAddress, event, new Date(), personId, result, resultCode,
                temp);
        lockEventAction.setLockEventSentData(lockEventSentData);
        mServerHandler.addAction(lockEventAction, mSession.getDepartmentGuid());
    }

    /**
     * Claims an alarm for the current user and stores the server's verdict locally.
     */
    public void acceptAlarm(final Alarm alarm) {

        AcceptAlarmAction acceptAlarmAction = new AcceptAlarmAction();

        // The status payload holds personnel id, phone number, current time and user name. The
        // same four fields are built again in rejectAlarm, callEnded and postAlarmAck.
        AlarmStatusSentData alarmStatusSentData = new AlarmStatusSentData(
                mSession.getPersonnelId(),
                mApplicationSettings.getPhoneNumber(),
                new Date(),
                mSession.getName()
        );

        acceptAlarmAction.setAcceptAlarmData(alarm.getID(), alarmStatusSentData, alarm.getDm80Uuid());
        // The response is observed on the Android main thread before DataManager is updated, so
        // the saves below run there.
        mServerHandler.addAction(acceptAlarmAction, mSession.getDepartmentGuid())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(result -> {
                          // When result.status is true, the alarm is stored as Assigned. When it
                          // is false, result.takenBy is first saved as the responding person and
                          // then the status is set to Revoked.
                          if (result.status) {
                              mDataManager.saveAlarmStatus(alarm, AlarmStatus.Assigned);
                          } else {
                              mDataManager.saveAlarmResponsePerson(alarm, result.takenBy);
                              mDataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
                          }
                      });
    }

    /**
     * Sends the same kind of status payload as acceptAlarm, but the response is not observed, so
     * local alarm state is not changed here.
     */
    public void rejectAlarm(Alarm alarm) {

        RejectAlarmAction rejectAlarmAction = new RejectAlarmAction();

        AlarmStatusSentData alarmStatusSentData = new AlarmStatusSentData(
                mSession.getPersonnelId(),
                mApplicationSettings.getPhoneNumber(),
                new Date(),
                mSession.getName()
        );

        rejectAlarmAction.setRejectAlarmData(alarm.getID(), alarmStatusSentData, alarm.getDm80Uuid());

        mServerHandler.addAction(rejectAlarmAction, mSession.getDepartmentGuid());
    }


    /**
     * Passes the alarm id and status data but no Dm80 uuid, unlike the accept, reject and ack
     * calls.
     */
    public void callEnded(Alarm alarm) {
        CallEndedAction callEndedAction = new CallEndedAction();

        AlarmStatusSentData alarmStatusSentData = new AlarmStatusSentData(
                mSession.getPersonnelId(),
                mApplicationSettings.getPhoneNumber(),
                new Date(),
                mSession.getName()
        );

        callEndedAction.setCallEndedData(alarm.getID(), alarmStatusSentData);

        mServerHandler.addAction(callEndedAction, mSession.getDepartmentGuid());
    }

    /**
     * Acknowledges the alarm with the shared status payload and the alarm's Dm80 uuid.
     */
    public void postAlarmAck(Alarm alarm) {
        AlarmAckAction alarmAckAction = new AlarmAckAction();

        AlarmStatusSentData alarmStatusSentData = new AlarmStatusSentData(
                mSession.getPersonnelId(),
                mApplicationSettings.getPhoneNumber(),
                new Date(),
                mSession.getName()
        );

        alarmAckAction.setAlarmAckData(alarm.getID(), alarmStatusSentData, alarm.getDm80Uuid());

        mServerHandler.addAction(alarmAckAction, mSession.getDepartmentGuid());
    }


    /**
     * Reports the outcome flag and firmware version for the lock at deviceAddress, stamped with
     * the current time.
     */
    public void postLockUpgradeResult(boolean status, String fwVersion, String deviceAddress) {
        UpgradeLockAction upgradeLockAction = new UpgradeLockAction();
        UpgradeLockSentData upgradeLockSentData = new UpgradeLockSentData(deviceAddress, status, new Date(),
                fwVersion);
        upgradeLockAction.setUpgradeLockSentData(upgradeLockSentData);
        mServerHandler.addAction(upgradeLockAction, mSession.getDepartmentGuid());
    }

    /**
     * Combines the caller's presence fields with session personnel id, name and phone number. The
     * constructor order places presenceName last.
     */
    public void postPresenceStart(String personId, Date start, String startVerification, String alarmCode,
                                  String identifier, String presenceName) {
        StartPresenceAction startPresenceAction = new StartPresenceAction();

        StartPresenceSentData startPresenceSentData = new StartPresenceSentData(
                personId,
                mSession.getPersonnelId(),
                start,
                startVerification,
                alarmCode,
                identifier,
                mSession.getName(),
                mApplicationSettings.getPhoneNumber(),
                presenceName
        );

        startPresenceAction.setStartPresenceSentData(startPresenceSentData);
        mServerHandler.addAction(startPresenceAction, mSession.getDepartmentGuid());
    }

    /**
     * Sends the presence guid with its current isPause value as it stands on the object.
     */
    public void postPresencePaused(Presence presence) {
        PausePresenceAction pausePresenceAction = new PausePresenceAction();
        PausePresenceSentData pausePresenceSentData = new PausePresenceSentData(presence.getGuid(),
                                                                                presence.isPause());
        pausePresenceAction.setPausePresenceSentData(pausePresenceSentData);
        mServerHandler.addAction(pausePresenceAction, mSession.getDepartmentGuid());
    }

    /**
     * Repeats every start field so the stop message carries the full presence, followed by stop
     * time, stop verification and reason.
     */
    public void postPresenceStop(String personId, Date start, String startVerification, String alarmCode,
                                  String identifier, Date stop, String stopVerification, String reason,
                                  String presenceName) {

        StopPresenceAction stopPresenceAction = new StopPresenceAction();

        StopPresenceSentData stopPresenceSentData = new StopPresenceSentData(
                personId,
                mSession.getPersonnelId(),
                start,
                startVerification,
                alarmCode,
                identifier,
                mSession.getName(),
                mApplicationSettings.getPhoneNumber(),
                presenceName,
                stop,
                stopVerification,
                reason
        );

        stopPresenceAction.setStopPresenceSentData(stopPresenceSentData);
        mServerHandler.addAction(stopPresenceAction, mSession.getDepartmentGuid());
    }

    /**
     * Collects person ids in the visit's person order. A visit with no persons gives an empty list
     * rather than null.
     */
    private List<String> getPersonIds(Visit visit) {
        List<String> personIds = new LinkedList<>();
        for (Person p : visit.getPersons()) {
            personIds.add(p.getID());
        }
        return personIds;
    }

    /**
     * Chooses the payload format from the session's Dm80 API version.
     */
    public void saveAlarmSoundRemotely(AlarmSound alarmSound) {
        Timber.i("ALARMSOUND - saveAlarmSoundRemotely()");

        // Version 1 or higher uses V2; for example, 0 goes to sendAlarmSoundV1 and 2 goes to
        // sendAlarmSoundV2.
        if (mSession.getDm80ApiVersion() >= 1) {
            sendAlarmSoundV2(alarmSound);
        } else {
            sendAlarmSoundV1(alarmSound);
        }

    }

    private void sendAlarmSoundV1(AlarmSound alarmSound) {
        SaveAlarmSoundAction saveAlarmSoundAction = new SaveAlarmSoundAction();
        // The remote manager builds the DTO. The priority enum is resolved separately from the
        // sound's priority number.
        AlarmSoundDto alarmSoundDto = mAlarmSoundRemoteManager.getAlarmSoundDtoV1(alarmSound);

        saveAlarmSoundAction.setAlarmSound(alarmSoundDto);
        saveAlarmSoundAction.setUserUuid(mSession.getPersonnelId());
        // The constant name is built by concatenation, so priority 2 looks up "priority2". If no
        // constant has that name, valueOf throws IllegalArgumentException before anything is
        // queued.
        saveAlarmSoundAction.setPriorityType(
                PriorityType.valueOf("priority" + alarmSound.getPriority()));

        Timber.d("ALARMSOUND - " + alarmSound);

        // The outcome is only logged, success with the DTO and failure with the same DTO text. No
        // local state changes either way.
        mServerHandler.addAction(saveAlarmSoundAction, mSession.getDepartmentGuid())
                .subscribe(data ->
                                   Timber.d("Saved alarm sound: " + alarmSoundDto),
                           error ->
                                   Timber.e("Failed to save alarm sound: " + alarmSoundDto));
    }

    /**
     * Mirrors sendAlarmSoundV1, but with the V2 action and DTO types.
     */
    private void sendAlarmSoundV2(AlarmSound alarmSound) {
        SaveAlarmSoundActionV2 saveAlarmSoundAction = new SaveAlarmSoundActionV2();
        AlarmSoundDtoV2 alarmSoundDto = mAlarmSoundRemoteManager.getAlarmSoundDtoV2(alarmSound);

        saveAlarmSoundAction.setAlarmSound(alarmSoundDto);
        saveAlarmSoundAction.setUserUuid(mSession.getPersonnelId());
        saveAlarmSoundAction.setPriorityType(
                PriorityType.valueOf("priority" + alarmSound.getPriority()));

        Timber.d("ALARMSOUND - " + alarmSound);

        mServerHandler.addAction(saveAlarmSoundAction, mSession.getDepartmentGuid())
                .subscribe(data ->
                                   Timber.d("Saved alarm sound: " + alarmSoundDto),
                           error ->
                                   Timber.e("Failed to save alarm sound: " + alarmSoundDto));
    }

    /**
     * Sends only the user uuid and the boolean flag, and logs the result.
     */
    public void saveAlarmSignalRemotely(boolean alarmSignal) {
        Timber.i("ALARMSOUND - saveAlarmSignalRemotely()");
        SaveAlarmSignalAction saveAlarmSoundAction = new SaveAlarmSignalAction();

        saveAlarmSoundAction.setUserUuid(mSession.getPersonnelId());
        saveAlarmSoundAction.setAlarmSignal(alarmSignal);

        mServerHandler.addAction(saveAlarmSoundAction, mSession.getDepartmentGuid())
                    .subscribe(data ->
                               Timber.d("Saved alarm signal: " + alarmSignal),
                               error ->
                               Timber.e("Failed to save alarm signal: " + alarmSignal));
    }

    /**
     * Asks the server for this user's stored alarm sound settings and hands whatever comes back to
     * the remote manager.
     */
    public void loadRemoteAlarmSoundSettings() {
        Timber.i("ALARMSOUND - loadingREmoteAlarmSoundSettings()");

        LoadRemoteAlarmSoundSettings loadRemoteAlarmSoundSettings = new LoadRemoteAlarmSoundSettings();
        loadRemoteAlarmSoundSettings.setUserUuid(mSession.getPersonnelId());

        // Both subscription and observation are on the main thread, so
        // saveRemoteAlarmSoundSettings runs there. A failure only logs the personnel id.
        mServerHandler.addAction(loadRemoteAlarmSoundSettings, mSession.getDepartmentGuid())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data ->
                                   mAlarmSoundRemoteManager.saveRemoteAlarmSoundSettings(data),
                           error ->
                                   Timber.e("Failed to load alarm sound settings: " + mSession
                                           .getPersonnelId()));

    }

    /**
     * The battery list is passed through unchanged, and the same list is logged on success or
     * failure.
     */
    public void reportBeaconBatteryLevel(List<BatteryStatusDto> batteryStatusss) {
        Timber.i("BEACON - reportBeaconBatteryLevel");

        ReportBatteryStatusAction reportBatteryStatus = new ReportBatteryStatusAction();
        reportBatteryStatus.setStatus(batteryStatusss);

        mServerHandler.addAction(reportBatteryStatus, mSession.getDepartmentGuid())
                      .subscribeOn(AndroidSchedulers.mainThread())
                      .subscribe(data ->
                                         Timber.d("Reported battery level for beacon: "
                                                          +batteryStatusss),
                                 error ->
                                         Timber.e("Failed to report battery level for beacon: "
                                                          +batteryStatusss));

    }

    /**
     * The DTO is changed in place with the session user's name and identity before it is wrapped
     * and sent, so the caller's object carries those fields afterwards.
     */
    public void reportBeaconEmergencyAlarm(PersonalAlarmWithBeaconDto emergencyAlarm) {
        Timber.i("BEACON - reportBeaconEmergencyAlarm");

        decoratePersonalAlarmAlarm(emergencyAlarm, mSession.getName());

        ReportEmergencyAlarmAction emergencyAlarmAction = new ReportEmergencyAlarmAction();
        emergencyAlarmAction.setEmergency(emergencyAlarm);

        mServerHandler.addAction(emergencyAlarmAction, mSession.getDepartmentGuid())
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .subscribe(data ->
                                     Timber.d("Report beacon emergency: "+emergencyAlarm),
                             error ->
                                     Timber.e("Failed to report beacon emergency: "+emergencyAlarm));
    }

    /**
     * Sets alarmCode to the session department name, then delegates with the session user's name.
     */
    public Observable<ResponseBody> reportAssistanceAlarm(AssistanceAlarmWithBeaconDto assistanceAlarmDto) {

        assistanceAlarmDto.alarmCode = mSession.getDepartmentName();

        return reportAssistanceAlarm(assistanceAlarmDto, mSession.getName());
    }

    /**
     * Overload for a caller-chosen display name. It does not touch alarmCode, so the DTO's
     * existing value is sent.
     */
    public Observable<ResponseBody> reportAssistanceAlarm(AssistanceAlarmWithBeaconDto assistanceAlarmDto,
            String userName) {
        Timber.i("EMERGENCY - reportAssistanceAlarm");
        decoratePersonalAlarmAlarm(assistanceAlarmDto, userName);
        return sendAssistanceAlarm(assistanceAlarmDto);
    }

    /**
     * Errors are logged as they pass through, but are still delivered to whoever subscribes to the
     * returned stream.
     */
    private Observable<ResponseBody> sendAssistanceAlarm(
            AssistanceAlarmWithBeaconDto assistanceAlarmDto) {
        ReportAssistanceAlarmAction assistanceAlarmAction = new ReportAssistanceAlarmAction();
        assistanceAlarmAction.setAssistance(assistanceAlarmDto);

        return mServerHandler.addAction(assistanceAlarmAction, mSession.getDepartmentGuid())
                .doOnError(Timber::e)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overwrites name with the given value and username, personnelId and phoneNumber with session
     * and settings values. Any values the caller had set in these four fields are replaced.
     */
    private void decoratePersonalAlarmAlarm(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto,
            String userName) {
        personalAlarmWithBeaconDto.name = userName;
        personalAlarmWithBeaconDto.username = mSession.getIdentifier();
        personalAlarmWithBeaconDto.personnelId = mSession.getPersonnelId();
        personalAlarmWithBeaconDto.phoneNumber = mApplicationSettings.getPhoneNumber();
    }

    /**
     * The forward data names the session identifier as sender, plus the colleague. Observing on
     * the main thread means the caller's handlers run there.
     */
    public Observable<ResponseBody> reportForwardAlarm(Alarm alarm, String colleagueId,
                                                       String colleagueName) {
        ReportForwardAlarmAction forwardAlarmAction = new ReportForwardAlarmAction();
        forwardAlarmAction.setAlarmId(alarm.getID());
        forwardAlarmAction
                .setForwardData(new AlarmForwardDto(mSession.getIdentifier(), colleagueId,
                        colleagueName));

        return mServerHandler.addAction(forwardAlarmAction, mSession.getDepartmentGuid())
                .doOnError(Timber::e)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same start-visit payload as postStartVisit, wrapped in UndoAction and routed by
     * the visit's department.
     */
    public void postUndoVisit(Visit visit) {
        List<String> personIds = getPersonIds(visit);
        List<ActionDto> actions = RestMapper.actionsToDto(visit.getActions());
        StartVisitSentData startVisitSentData = new StartVisitSentData(visit.getID(),
                visit.getName(), personIds, actions, visit.getStartDate(),
                visit.getStartVerification());
        UndoAction undoAction = new UndoAction();
        undoAction.setVisit(startVisitSentData);

        mServerHandler.addAction(undoAction, visit.getDepartment());
    }

    // Probes the server with a dummy undo request to find out whether the undo-visit endpoint exists
    public void checkUndoVisitImplemented() {
        // The probe visit gets a random UUID as its id and has no persons and no actions, so only
        // the request's shape matters to the server.
        Visit testVisit = new Visit(UUID.randomUUID().toString());
        List<String> personIds = new ArrayList<>();
        List<ActionDto> actions = new ArrayList<>();
        StartVisitSentData startVisitSentData = new StartVisitSentData(testVisit.getID(),
                testVisit.getName(), personIds, actions, testVisit.getStartDate(),
                testVisit.getStartVerification());
        UndoAction undoAction = new UndoAction();
        undoAction.setVisit(startVisitSentData);

        // Unlike every other addAction call here, this uses the three-argument form with the fixed
        // department string "eg" and false. Success alone marks the endpoint as implemented.
        mServerHandler.addAction(undoAction, "eg", false).subscribe(
                aResponseBody -> mSession.setIsUndoVisitEndPointImplemented(true),
                throwable -> {
                    // Classifies a failure by HTTP status. A direct HttpException is checked first
                    // and a CompositeException second; any other error leaves the session flag
                    // unchanged.
                    HttpException httpException = null;
                    if (throwable instanceof HttpException) {
                        httpException = (HttpException) throwable;
                    }

                    if (httpException != null) {
                        // Status 404 or 502 is treated as the endpoint being absent, so the flag
                        // is cleared and the error logged.
                        if (httpException.code() == 404 || httpException.code() == 502) {
                            mSession.setIsUndoVisitEndPointImplemented(false);
                            Timber.e(throwable);
                        } else if (httpException.code() == 400) {
                            mSession.setIsUndoVisitEndPointImplemented(true);
                            Timber.i("UndoVisit endpoint is implemented");
                        }
                    } else {
                        if (throwable instanceof CompositeException) {
                            CompositeException compositeException = (CompositeException) throwable;
                            // Collects the distinct HTTP status codes from the wrapped exceptions
                            // in encounter order. blockingGet returns at once because the source
                            // is an in-memory list; for example, wrapped codes 502, 400, 502 give
                            // [502, 400].
                            List<Integer> errorCodes =
                                    (List<Integer>) Observable.fromIterable(compositeException.getExceptions())
                                            .filter(error -> error instanceof HttpException)
                                            .map(error -> ((HttpException) error).code())
                                            .distinct().toList().blockingGet();
                            if (errorCodes.size() > 0) {
                                // Only the first collected code decides: [502, 400] clears the
                                // flag and [400, 404] sets it. Non-HTTP members are skipped, and
                                // an empty list leaves the flag unchanged.
                                if (errorCodes.get(0) == 404 || errorCodes.get(0) == 502) {
                                    mSession.setIsUndoVisitEndPointImplemented(false);
                                    Timber.e(throwable);
                                } else if (errorCodes.get(0) == 400) {
                                    mSession.setIsUndoVisitEndPointImplemented(true);
                                    Timber.i("UndoVisit endpoint is implemented");
                                }
                            }
                        }
                    }
                    // Runs on every error path after classification, removing the probe action by
                    // its id. The success path does not call it.
                    mDataManager.removeAction(undoAction.getId());
                });
    }

    /**
     * Returns the stream so the caller handles the response; subscription is moved to the main
     * thread.
     */
    public Observable<ResponseBody> sendChatsMessage(ChatMessageDto chatMessage) {
        SendChatMessageAction sendChatMessageAction = new SendChatMessageAction();
        sendChatMessageAction.setChatMessage(chatMessage);

        return mServerHandler.addAction(sendChatMessageAction, mSession.getDepartmentGuid())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks the chat between userId and colleagueId as seen and returns the stream for the caller
     * to subscribe to.
     */
    public Observable<ResponseBody> sendSeenForChatsMessage(String userId, String colleagueId) {
        SendSeenChatMessageAction sendChatMessageAction = new SendSeenChatMessageAction();
        sendChatMessageAction.setUserId(userId);
        sendChatMessageAction.setColleague(colleagueId);

        return mServerHandler.addAction(sendChatMessageAction, mSession.getDepartmentGuid())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goes through ServerHandler.changePassword directly rather than addAction and returns a
     * Single carrying the server's reply.
     */
    public Single<ChangePasswordReceivedData> changePassword(String username, String oldPassword,
                                                             String newPassword) {
        return mServerHandler.changePassword(
                new ChangePasswordSentData(username, oldPassword, newPassword)
        );
    }

    /**
     * Invoked by postRegisterLock only after the register-lock stream emits successfully; it is
     * not called when the request fails.
     */
    public interface RegisterLockCallback {
        void onMessageSent();
    }
}
