/*
 * Downloads data from the server through ServerHandler and hands each result to RestDataSaver,
 * choosing which requests to make from the user's permissions. Requests are built as action
 * objects, always sent with the department GUID from the Session. Bulk loads for department and
 * personal data gather several requests into a list and zip them into one Observable, with saving
 * done as a side effect of each emission. Single requests either return their Observable to the
 * caller, subscribe here and report through a callback, or pass alarms to AlarmHandler on the main
 * thread.
 */
package se.dravavia.tesapp.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.network.callbacks.AlarmLogCallback;
import se.dravavia.tesapp.network.callbacks.ColleaguesInfoCallback;
import se.dravavia.tesapp.network.callbacks.LockSecretCallback;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetActivityTypesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAdminColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAlarmLogAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAlarmsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAllAlarmsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAllColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCancelledReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetChatMessageAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleagueScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleagueVisitHistory;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetFirmwareAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockSecretAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLssWorkTypesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPatientScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPersonInfoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetRejectedReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetServicesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetTemporaryKeyAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetVisitNamesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.VisitHistoryAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gettemporarykey.TemporaryKeySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;

import timber.log.Timber;

/**
 * Application-scoped, so the component shares one instance and all of its callers use the same
 * collaborators and session.
 */
@ApplicationScope
public class RestDataDownloader {
    private final RestDataSaver mRestDataSaver;
    private final ServerHandler mActionHandler;
    private final CheckPermission mPerm;
    /**
     * Supplies the message list refresh that personalDataObservables adds to its zip when the user
     * is a planning or action-registration performer.
     */
    private MessageInteractor mMessageInteractor;
    private final Session mSession;
    private final AlarmHandler mAlarmHandler;

    /**
     * Called through dependency injection; the arguments are stored unchanged and no request is
     * made until a load or get method is called.
     */
    @Inject
    public RestDataDownloader(RestDataSaver restDataSaver,
                              ServerHandler actionHandler,
                              CheckPermission perm,
                              MessageInteractor messageInteractor,
                              Session session,
                              AlarmHandler alarmHandler) {
        mRestDataSaver = restDataSaver;
        mActionHandler = actionHandler;
        mPerm = perm;
        mMessageInteractor = messageInteractor;
        mSession = session;
        mAlarmHandler = alarmHandler;

    }

    /**
     * Saves the downloaded visit history as a side effect of each emission; the raw Observable
     * from addAction is cast to a visit list inside the lambda.
     */
    private Observable<List<VisitReceivedData>> loadVisitHistory() {
        Observable observable = mActionHandler.addAction(
                new VisitHistoryAction(), mSession.getDepartmentGuid());
        return observable.doOnNext(data -> mRestDataSaver.saveVisitHistory((List<VisitReceivedData>) data));
    }

    /**
     * Observable.zip emits one Object array, holding one element per source in list order, once
     * every source has emitted; an error from any source ends the whole load with that error.
     * Subscription starts on the computation scheduler, so the requests are not started on the
     * caller's thread.
     */
    public Observable<Object[]> loadDepartmentData(@NonNull String departmentId) {
        return Observable.zip(departmentObservables(departmentId), args -> args)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Unlike the department list, the personal list can be empty when the user has none of the
     * checked modules or roles; zip over an empty list of sources completes without emitting any
     * array.
     */
    public Observable loadPersonalData() {
        return Observable.zip(personalDataObservables(), args -> args)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Builds one source per permitted data set; each attaches its own save step, so the zip result
     * itself carries nothing that callers need to store.
     */
    private List<Observable<?>> departmentObservables(@NonNull String departmentId) {
        List<Observable<?>> observables = new ArrayList<>();

        Observable<?> obs;


        //Check LSS worktypes
        if (mPerm.checkPermissionAny(Module.LSS)) {
            // Uses the three-argument addAction overload with false, like most requests in this
            // class.
            Observable observable = mActionHandler.addAction(
                    new GetLssWorkTypesAction(), mSession.getDepartmentGuid(), false);
            obs = observable.doOnNext(data -> mRestDataSaver.saveLssWorkTypesList((LssWorkTypesListDto) data));
            observables.add(obs);
        }

        if (mPerm.checkPermissionAlarm()) {
            //Load alarm reasons
            obs = mActionHandler.addAction(
                    new AlarmReasonsAction(), mSession.getDepartmentGuid(), false)
                    .doOnNext(reasons -> mRestDataSaver.saveAlarmReasons(reasons.parameters));
            observables.add(obs);
        }

        // Lock data is fetched only with the Lock module plus one of the LockInstall, LSSPerformer
        // or Performer roles; the else branch still fetches person info, so this list always has
        // at least one source.
        if (mPerm.checkPermission(Module.Lock) && (mPerm.checkPermission(Role.LockInstall) ||
                                                   mPerm.checkPermission(Role.LSSPerformer) ||
                                                   mPerm.checkPermission(Role.Performer))) {

            //Load person info together with lock info
            Observable lockInfoReceivedDataObservable = mActionHandler.addAction(
                    new GetLockInfoAction(), mSession.getDepartmentGuid(), false);

            Observable personInfoObs =
                    mActionHandler.addAction(new GetPersonInfoAction(), mSession.getDepartmentGuid(), false);

            // Zipping pairs one person-info emission with one lock-info emission and saves both
            // for the given departmentId together; the Completable returned is only the value the
            // zip emits, and nothing subscribes to it here.
            Observable zipObservable = Observable.zip(personInfoObs, lockInfoReceivedDataObservable,
                    (personInfoList, lockInfoReceivedData) -> {
                        mRestDataSaver.savePersonInfo((List) personInfoList, departmentId);
                        mRestDataSaver.saveLockInfo((LockInfoReceivedData) lockInfoReceivedData,
                                departmentId);

                        return Completable.complete();
                    });
            observables.add(zipObservable);

        }
        else {
            // Get GetPersonInfo always
            Observable personInfoObs =
                    mActionHandler.addAction(new GetPersonInfoAction(), mSession.getDepartmentGuid(), false)
                            .doOnNext(personInfo -> mRestDataSaver.savePersonInfo(personInfo, departmentId));
            // Person info is saved against the departmentId argument, while the request itself
            // uses the session's department GUID.
            observables.add(personInfoObs);

        }

        return observables;
    }

    private List<Observable<?>> personalDataObservables() {
        List<Observable<?>> observables = new ArrayList<>();

        Observable<?> obs;

        // Either module enables the five lookup downloads below; the schedule is added only when
        // Planning is present, so ActionReg alone gives five sources and Planning gives six.
        if (mPerm.checkPermissionAny(Module.ActionReg) || mPerm.checkPermissionAny(Module.Planning)) {
            //Load services, visit names, cancelled and rejected reasons and activity types
            Observable observable = mActionHandler.addAction(new GetServicesAction(), mSession.getDepartmentGuid(), false);
            obs = observable.doOnNext(data ->
                    mRestDataSaver.saveServices((ServicesReceivedData)data));
            observables.add(obs);
            obs =
                    mActionHandler.addAction(
                            new GetVisitNamesAction(), mSession.getDepartmentGuid(), false)
                            .doOnNext(visitNames -> mRestDataSaver.saveVisitNames(visitNames.parameters));
            observables.add(obs);
            obs =
                    mActionHandler.addAction(
                            new GetCancelledReasonsAction(), mSession.getDepartmentGuid(), false)
                            .doOnNext(cancelledReasons -> mRestDataSaver.saveCancelledReasons(cancelledReasons.parameters));
            observables.add(obs);
            obs =
                    mActionHandler.addAction(
                            new GetRejectedReasonsAction(), mSession.getDepartmentGuid(), false)
                            .doOnNext(rejectedReasons -> mRestDataSaver.saveRejectedReasons(rejectedReasons.parameters));
            observables.add(obs);
            obs =
                    mActionHandler.addAction(
                            new GetActivityTypesAction(), mSession.getDepartmentGuid(), false)
                            .doOnNext(activityTypes -> mRestDataSaver.saveActivityTypes(activityTypes.parameters));
            observables.add(obs);


            if (mPerm.checkPermissionAny(Module.Planning)) {
                //Load schedule
                Observable observable1 = mActionHandler.addAction(new GetScheduleAction(), mSession.getDepartmentGuid());
                obs = observable1.doOnNext(schedule -> mRestDataSaver.saveSchedule((PersonnelSchedule)schedule));
                observables.add(obs);
            }
        }
        // This check uses checkPermission rather than checkPermissionAny and also needs the
        // Performer role, so it can hold or fail independently of the block above.
        if ((mPerm.checkPermission(Module.Planning) || mPerm.checkPermission(Module.ActionReg))
                && mPerm.checkPermission(Role.Performer)) {
            //Load visit history
            observables.add(loadVisitHistory());
            //Load message list
            observables.add(mMessageInteractor.updateMessageList().toObservable());
        }

        return observables;
    }

    /**
     * Packs the lock's Bluetooth address and lock time into the sent data before the action is
     * queued; the result is returned unsaved for the caller to subscribe to.
     */
    public Observable<TBDNDto> getTemporaryTbdn(String btAddr, Date lockDate) {
        GetTemporaryKeyAction getTemporaryKeyAction = new GetTemporaryKeyAction();
        TemporaryKeySentData sentData = new TemporaryKeySentData();
        sentData.deviceAddress = btAddr;
        sentData.lockTime = lockDate;
        getTemporaryKeyAction.setTemporaryKeySentData(sentData);

        return mActionHandler.addAction(getTemporaryKeyAction, mSession.getDepartmentGuid(), false);
    }

    /**
     * Makes one request per version string and subscribes to each at once, saving each downloaded
     * firmware as it arrives; an empty list makes no requests. No Disposable is kept, so these
     * downloads cannot be cancelled from here.
     */
    public void getFirmwareVersionFile(List<String> firmwareVersions) {
        for (String firmwareVersion : firmwareVersions) {
            GetFirmwareAction getFirmwareAction = new GetFirmwareAction();
            getFirmwareAction.setFirmwareVersion(firmwareVersion);

            Observable observable = mActionHandler.addAction(getFirmwareAction, mSession.getDepartmentGuid());
            observable.subscribe(data -> mRestDataSaver.saveFirmware((FirmwareVersionDto)data));
        }
    }

    /**
     * The callback is called on success with the needsChange flag and secret, or with onFail on
     * any error; it is used without a null check, so it must not be null.
     */
    public void getSecret(String btAddress, LockSecretCallback callback) {
        GetLockSecretAction getLockSecretAction = new GetLockSecretAction();
        getLockSecretAction.setDeviceAddress(btAddress);

        mActionHandler.addAction(getLockSecretAction, mSession.getDepartmentGuid(), false)
                .subscribe((LockSecretDto lockSecretDto) -> callback.onSecretReceived(lockSecretDto.needsChange, lockSecretDto.secret),
                        throwable -> {
                            callback.onFail();
                        });
    }

    /**
     * The three colleague methods differ only in the action and addAction overload; each returns
     * the Disposable so the caller can cancel, and all share the same success and error handlers.
     */
    public Disposable getAdminColleaguesInfo(ColleaguesInfoCallback callback) {
        GetAdminColleaguesAction getAllColleaguesAction = new GetAdminColleaguesAction();
        return mActionHandler.addAction(getAllColleaguesAction, mSession.getDepartmentGuid())
                .subscribe(
                        getColleagueOnNext(callback),
                        getColleagueOnError(callback)
                );
    }

    public Disposable getAllColleaguesInfo(ColleaguesInfoCallback callback) {
        GetAllColleaguesAction getAllColleaguesAction = new GetAllColleaguesAction();

        return mActionHandler.addAction(getAllColleaguesAction, mSession.getDepartmentGuid(), false)
                .subscribe(
                        getColleagueOnNext(callback),
                        getColleagueOnError(callback)
                );
    }

    public Disposable getColleaguesInfo(ColleaguesInfoCallback callback) {
        GetColleaguesAction getColleaguesAction = new GetColleaguesAction();

        return mActionHandler.addAction(getColleaguesAction, mSession.getDepartmentGuid(), false)
                .subscribe(
                        getColleagueOnNext(callback),
                        getColleagueOnError(callback)
                );
    }

    /**
     * Any error is reported as onColleaguesInfoFailed; a null callback makes the error silently
     * ignored.
     */
    @NonNull
    private Consumer<Throwable> getColleagueOnError(ColleaguesInfoCallback callback) {
        return throwable -> {
            if (callback != null) {
                callback.onColleaguesInfoFailed();
            }
        };
    }

    /**
     * A null list counts as empty and is not saved; an empty but non-null list is still saved and
     * reported as downloaded. The callback may be null, in which case the list is still saved when
     * present.
     */
    @NonNull
    private Consumer<List<ColleagueDto>> getColleagueOnNext(ColleaguesInfoCallback callback) {
        return (list) -> {
            if (list != null) {
                mRestDataSaver.saveColleagueInfoList(list);
                if (callback != null) {
                    callback.onColleaguesInfoDownloaded();
                }
            }
            else {
                if (callback != null) {
                    callback.onColleaguesInfoEmpty();
                }
            }
        };
    }

    /**
     * Results are moved to the main thread before AlarmHandler receives them, together with the
     * same dm80uuid that was sent, which may be null.
     */
    public void getAlarms(@Nullable String dm80uuid) {
        GetAlarmsAction getAlarmsAction = new GetAlarmsAction();
        getAlarmsAction.setDm80Uuid(dm80uuid);

        mActionHandler.addAction(getAlarmsAction, mSession.getDepartmentGuid()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(alarmDtos ->
                        mAlarmHandler.newAlarmsReceived(alarmDtos, dm80uuid));
    }

    /**
     * Passes null as the uuid to AlarmHandler, the same value getAlarms passes when called with no
     * uuid.
     */
    public void getAllAlarms() {
        GetAllAlarmsAction getAlarmsAction = new GetAllAlarmsAction();

        mActionHandler.addAction(getAlarmsAction, mSession.getDepartmentGuid()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(alarmDtos ->
                        mAlarmHandler.newAlarmsReceived(alarmDtos, null));
    }

    /**
     * The callback is required and not null-checked: a non-empty list is saved then reported as
     * downloaded, a null or zero-size list is reported as empty and nothing is saved, and an error
     * calls onAlarmLogFailed.
     */
    public void getAlarmLog(AlarmLogCallback callback) {
        GetAlarmLogAction getAlarmLogAction = new GetAlarmLogAction();

        mActionHandler.addAction(getAlarmLogAction, mSession.getDepartmentGuid(),
                false) .subscribe( alarmLogDtos -> {
                            if (alarmLogDtos != null && alarmLogDtos.size() > 0) {
                                mRestDataSaver.saveAlarmLogList(alarmLogDtos);
                                callback.onAlarmLogDownloaded();
                            } else {
                                callback.onAlarmLogEmpty();
                            }
                        },
                        throwable -> callback.onAlarmLogFailed()
                );
    }

    /**
     * userId, colleagueId, seq and the unseen flag only shape the request; the messages are saved
     * under the session's personnel id, and empty or null results are dropped without saving.
     * Errors are only logged.
     */
    public void getChatsHistory(String userId, String colleagueId, int seq, boolean isOnlyUnseen) {
        GetChatMessageAction action = new GetChatMessageAction();
        action.setUserId(userId);
        action.setColleagueId(colleagueId);
        action.setSeq(seq);
        action.setOnlyUnseen(isOnlyUnseen);

        mActionHandler.addAction(action, mSession.getDepartmentGuid(), false).subscribe(messageDtos -> {
            if (messageDtos != null && messageDtos.size() > 0)
                mRestDataSaver.saveChatHistory(messageDtos, mSession.getPersonnelId());
        }, throwable -> Timber.e(throwable, "Failed to get the list of ChatHistory"));
    }

    /**
     * Requests the whole history for one person: no colleague, sequence 0 and all messages rather
     * than only unseen ones.
     */
    public void getChatsHistory(String personnelId) {
        getChatsHistory(personnelId, null, 0, false);
    }

    /**
     * The personal code and date range go into the action's constructor; the Observable is
     * returned without saving or a scheduler, so the caller decides what to do with the schedules.
     */
    public Observable<List<PatientScheduleDto>> getPatientSchedule(String personalCode, Date from, Date to) {
        GetPatientScheduleAction action =
                new GetPatientScheduleAction(personalCode, from, to);

        return mActionHandler.addAction(action, mSession.getDepartmentGuid());
    }

    public Observable<PersonnelSchedule> getColleagueSchedule(String personnelCode, Date from, Date to) {
        GetColleagueScheduleAction action =
                new GetColleagueScheduleAction(personnelCode, from, to);

        return mActionHandler.addAction(action, mSession.getDepartmentGuid());
    }

    /**
     * Like getColleagueSchedule, this returns the raw result without storing it, unlike
     * loadVisitHistory, which saves its visit list.
     */
    public Observable<List<VisitReceivedData>> getColleagueVisitHistory(String personnelCode, Date from, Date to) {
        GetColleagueVisitHistory action =
                new GetColleagueVisitHistory(personnelCode, from, to);

        return mActionHandler.addAction(action, mSession.getDepartmentGuid());
    }

}
