/*
 * Runs the user's login lifecycle against one or two configured servers through ServerHandler. A
 * login builds a request from the credentials, device details and settings. On success,
 * doOnSuccess fills Session from the response, starts the action executor, opens the session Realm
 * and starts reminders and the TimerService. The caller then gets a LoginManagerCallback result on
 * the main thread. restoreSession rebuilds connection states from the stored token instead of
 * sending credentials. logout and destroySession undo login: they stop reminders and services,
 * clear Session and close the session Realm, then either clean up locally or call the server.
 * Errors that end a session go through throwOut to LogoutAssistant.
 */
package se.dravavia.tesapp.managers.login;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.ErrorReporter;
import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.ReportThrowout;
import se.dravavia.tesapp.activities.delegates.LogoutAssistant;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService;
import se.dravavia.tesapp.background.services.TimerService;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.ActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.network.PhoneInfo;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.utils.mmp.MmpEvent;
import se.dravavia.tesapp.utils.mmp.MmpReporter;

import timber.log.Timber;

/**
 * Work here runs on several threads: the login request is subscribed on the computation scheduler,
 * results and executor errors are observed on the main thread, and data-store set-up is queued
 * with runOnDataManagerThread. Collaborators such as Session are therefore reached from more than
 * one thread.
 */
public final class LoginManager {

    private final ReminderManager mReminderManager;
    /**
     * Started after a login response only when the PlannedVisitReminder feature is present, and
     * stopped on every logout.
     */
    private final VisitReminder mVisitReminder;
    private DeviceManager mDeviceManager;
    private Session mSession;
    private DataManager mDataManager;
    private NotificationManager mNotificationManager;
    private DepartmentData mDepartmentData;
    private final CheckPermission mCheckPermission;
    private final ApplicationSettings mApplicationSettings;
    private CheckFeature mFeature;
    AlarmSoundManager mAlarmSoundManager;
    private final Context mContext;
    private final ActivityLifecycleManager mLifecycleManager;
    private PhoneInfo mPhoneInfo;
    private ServerHandler mServerHandler;
    private RealmFactory mRealmFactory;
    private final ConnectionListenerImpl mConnectionListener;
    private BeaconManager mBeaconManager;
    private final RestDataDownloader mRestDataDownloader;
    private final RestDataPoster mRestDataPoster;
    /**
     * Set by LoginSubscriber.onSubscribe to the most recent restLogin subscription. A newer login
     * overwrites it, so disposeBackgroundProcess can only dispose the latest one.
     */
    private Disposable mLoginDisposable;

    @Inject
    public LoginManager(DeviceManager deviceManager,
                        Session session,
                        DataManager dataManager,
                        NotificationManager notificationManager,
                        DepartmentData departmentData,
                        CheckPermission checkPermission,
                        ApplicationSettings applicationSettings,
                        CheckFeature feature,
                        AlarmSoundManager alarmSoundManager,
                        Context context,
                        AlarmManager androidAlarmManager,
                        ActivityLifecycleManager lifecycleManager,
                        PhoneInfo phoneInfo,
                        ServerHandler serverHandler,
                        RealmFactory realmFactory,
                        ConnectionListenerImpl connectionListener,
                        BeaconManager beaconManager,
                        RestDataDownloader restDataDownloader,
                        RestDataPoster restDataPoster,
                        ReminderManager reminderManager,
                        AlarmHandler alarmHandler,
                        VisitReminder visitReminder) {

        mDeviceManager = deviceManager;
        mSession = session;
        mDataManager = dataManager;
        mNotificationManager = notificationManager;
        mDepartmentData = departmentData;
        mCheckPermission = checkPermission;
        mApplicationSettings = applicationSettings;
        mFeature = feature;
        mAlarmSoundManager = alarmSoundManager;
        mContext = context;
        mLifecycleManager = lifecycleManager;
        mPhoneInfo = phoneInfo;
        mServerHandler = serverHandler;
        mRealmFactory = realmFactory;
        mConnectionListener = connectionListener;
        mBeaconManager = beaconManager;
        mRestDataDownloader = restDataDownloader;
        mRestDataPoster = restDataPoster;
        mReminderManager = reminderManager;
        mVisitReminder = visitReminder;

        // Each scheduled-ping result is sent to AlarmHandler on the main thread.
        // Observable.just(0) only carries a value, so that subscribeOn(mainThread) makes the
        // handler call run there. Failures are logged, not passed on.
        mServerHandler.setSchedulePingListener((scheduledAlarms, dm80Uuid) -> Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> alarmHandler.newAlarmsReceived(scheduledAlarms, dm80Uuid),
                        throwable -> Timber.e(throwable, "LoginManager.<init>#setSchedulePingListener")
                )
        );
    }

    /**
     * Asks the primary address, over its configured transport, for the API version and stores the
     * answer in Session when it arrives. The method returns right away, and a failure leaves
     * whatever version Session already held.
     */
    public void getDm80ApiVersion() {
        mServerHandler.getDm80ApiVersion(
                mApplicationSettings.getFullPrimaryAddress(),
                mApplicationSettings.getPrimaryTransport(),
                false
        )
                .subscribe(
                        dm80ApiVersion -> mSession.saveDm80ApiVersion(dm80ApiVersion),
                        throwable -> {
                            // ignore
                        }
                );
    }

    /**
     * Connectivity is checked before Session is touched, so with no connection only onNoConnection
     * fires and the session state is unchanged. Otherwise the identifier and password go into
     * Session and the error reporter before the request is sent. They are in place even if the
     * request later fails.
     */
    public void login(String identifier,
                      String password,
                      final String twoFactorType,
                      final String twoFactor,
                      LoginManagerCallback callback) {
        Timber.i("Logging in..");

        if (mDeviceManager.hasInternetConnection()) {
            mSession.newLogin(identifier, password);
            ErrorReporter.setUserIdentifier(identifier);
            restLogin(identifier, password, twoFactorType, twoFactor, callback);
        } else {
            callback.onNoConnection();
        }
    }

    private void restLogin(String username,
                           String password,
                           final String twoFactorType,
                           final String twoFactor,
                           LoginManagerCallback listener) {

        // Two-factor type and value are copied onto the request after the shared device fields are
        // filled. Either may be null when the caller has none.
        LoginSentData loginSentData = getLoginSetDataObject(username, password);
        loginSentData.twoFactor = twoFactor;
        loginSentData.twoFactorType = twoFactorType;
        List<ConnectionConfiguration> configurationList = new ArrayList<>();
        // The list starts empty. When a configured address is not a valid base URL, the listener
        // is told the client is not configured.
        try {
            configurationList = getConnectionList();
        } catch (Connection.BaseUrlInvalidException e1) {
            listener.onClientNotConfigured();
        }

        mServerHandler.login(configurationList, loginSentData, true)
                .subscribeOn(Schedulers.computation())
                .doOnSuccess(result -> {
                    startExecutor();
                    responseFromRestReceived(result);
                    mRestDataPoster.checkUndoVisitImplemented();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoginSubscriber(listener));
    }

    /**
     * With no active session, the request goes straight over new Connection objects, one per
     * configured address, using the identifier held in Session. With a session it goes through
     * RestDataPoster. An invalid base URL comes back as an error Single, wrapped in a plain
     * Throwable, rather than being thrown to the caller.
     */
    public Single<ChangePasswordReceivedData> changePassword(String oldPass, String newPass) {
        final Single<ChangePasswordReceivedData> single;

        if(!mSession.hasSession()) {
            try {
                final List<ConnectionConfiguration> configurationList = getConnectionList();

                final List<Connection> connectionList = new ArrayList<>();
                for (ConnectionConfiguration configuration : configurationList) {
                    connectionList.add(new Connection(configuration, mContext));
                }
                single = mServerHandler.changePassword(
                        connectionList,
                        new ChangePasswordSentData(
                                mSession.getIdentifier(),
                                oldPass,
                                newPass)
                );
            } catch (Connection.BaseUrlInvalidException e) {
                return Single.error(new Throwable(e));
            }
        } else {
            single = mRestDataPoster.changePassword(mSession.getIdentifier(), oldPass, newPass);
        }

        return single;
    }



    /**
     * Builds the primary configuration first and adds the secondary only when its full address is
     * non-empty, so the list holds one or two entries. For example, with the secondary address ""
     * only the primary is returned. Callers catch Connection.BaseUrlInvalidException raised while
     * these configurations are built.
     */
    private List<ConnectionConfiguration> getConnectionList() {
        List<ConnectionConfiguration> configurationList = new ArrayList<>();

        configurationList.add(new ConnectionConfiguration(
                mApplicationSettings.getFullPrimaryAddress(),
                mServerHandler.getUserAgent(),
                mApplicationSettings.getPrimaryTransport(),
                false));

        String secondaryAddress = mApplicationSettings.getFullSecondaryAddress();
        if (!TextUtils.isEmpty(secondaryAddress)) {
            configurationList.add(new ConnectionConfiguration(mApplicationSettings.getFullSecondaryAddress(),
                    mServerHandler.getUserAgent(),
                    mApplicationSettings.getSecondaryTransport(),
                    false));
        }
        return configurationList;
    }

    /**
     * Combines the credentials with a device description. The model, device id, SIM operator and
     * SIM serial come from PhoneInfo, the phone number and name come from settings, and the OS
     * release comes from Build. The two-factor fields are set afterwards by restLogin.
     */
    private LoginSentData getLoginSetDataObject(String username, String password) {
        LoginSentData loginSentData = new LoginSentData();
        loginSentData.password = password;
        loginSentData.username = username;
        loginSentData.phoneModel = mPhoneInfo.getModel();
        loginSentData.phoneNumber = mApplicationSettings.getPhoneNumber();
        loginSentData.deviceId = mPhoneInfo.getDeviceId();
        loginSentData.phoneName = mApplicationSettings.getPhoneName();
        loginSentData.simCardOperator = mPhoneInfo.getSimOperatorName();
        loginSentData.imsi = mPhoneInfo.getSimSerialNumber();
        loginSentData.osVersion = Build.VERSION.RELEASE;
        loginSentData.manufacturer = mPhoneInfo.getManufacturer();
        loginSentData.appType = Utility.getApplicationType();
        return loginSentData;
    }

    /**
     * Starts the server handler's executor with a factory that makes a RealmActionPersister for
     * each id from the shared RealmFactory. Emitted items are ignored, an error ends the session
     * through throwOut on the main thread, and completion is only logged. The subscription is not
     * stored in this class.
     */
    private void startExecutor() {
        mServerHandler.executor(id -> {
            return new RealmActionPersister(mRealmFactory, id);
        }, mConnectionListener)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        throwOut(t);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Session completed");
                    }
                });
    }

    /**
     * Checks the password only against what Session holds, with no network request.
     */
    public boolean silentLogin(String pwd) {
        return mSession.validate(pwd);
    }

    @UiThread
    public void logout() {
        logout(false);
    }

    /**
     * Teardown order: cancel the battery-status and alarm reminders, stop the message timer,
     * report the logout, silence alarms if permitted, then run destroySession, all before the
     * server handler is called. With logoutLocally true only finalCleanUp runs; otherwise the
     * server logout request is sent and its result is only logged. The visit reminder is stopped
     * last in both cases.
     */
    @UiThread
    public void logout(boolean logoutLocally) {
        Timber.i("Logging out..");
        mBeaconManager.cancelBatteryStatusAlarm();
        mReminderManager.cancelAlarmReminder();
        stopGetTesMessageService();

        MmpReporter.sendReport(mContext, MmpEvent.LOGOUT);
        //Stops the playing alarm when logging out
        if (mCheckPermission.checkPermissionAlarm()) {
            mAlarmSoundManager.stopPlayingAllAlarms();
        }

        destroySession();
        mContext.stopService(new Intent(mContext, AppRegistrationIntentService.class));

        if (logoutLocally) {
            mServerHandler.finalCleanUp();
        } else {
            mServerHandler.logout().subscribe(
                    () -> Timber.d("logout completed"),
                    Timber::wtf);
        }
        mVisitReminder.stopVisitReminder();
    }

    public void loadChatMessage() {
    }

    /**
     * Session always records the new active department. The server notification and the department
     * data download happen only when DataManager.setDepartment returns true. The alarm sound
     * settings reload, when permitted, and the error reporter refresh run either way.
     */
    public void selectDepartment(Department dept) {
        mSession.setActiveDepartment(dept);

        if (mDataManager.setDepartment(dept.getId())) {
            sendSelectedDepartmentToServer(dept);
            mDepartmentData.downloadDepartmentData(dept);
        }

        if (mCheckPermission.checkPermissionAlarm()) {
            mRestDataPoster.loadRemoteAlarmSoundSettings();
        }

        ErrorReporter.updateFromSession(mSession);
    }

    /**
     * Makes two server calls. setSelectedDepartment's result is stored as Session's beep count.
     * The FCM token is then sent together with the department id and name.
     */
    private void sendSelectedDepartmentToServer(Department department) {
        String token = mSession.getFcmToken();

        mServerHandler.setSelectedDepartment(department.getId(), department.getName())
                .subscribe(mSession::setBeepCount);
        mServerHandler.sendFcmTokenAndDepartment(token, department.getId(), department.getName());
    }

    /**
     * Session is cleared first. Then finished visits are pruned using Session's retention time and
     * the session Realm is closed. The error reporter and the notification manager's authorized
     * flag are refreshed last, so they read the state left after clear.
     */
    @UiThread
    public void destroySession() {
        Timber.d("Destroying session");
        mSession.clear();
        mDataManager.exerciseCleanup(mSession.getTimeToStoreFinishedVisits());
        mDataManager.closeSessionRealm();
        ErrorReporter.updateFromSession(mSession);
        mNotificationManager.setAuthorized(isAuthorized());
    }

    /**
     * Needs both a session and a stored app version equal to this build's version code. For
     * example, a session stored under version 41 gives false under version 42 until the stored
     * version matches again.
     */
    public boolean isAuthorized() {
        return mSession.hasSession()
                && mSession.getAppVersion() == BuildConfig.VERSION_CODE;
    }


    /**
     * Applies a successful login response. Session and the keep-alive interval are set first,
     * because features and the error reporter are then updated from that Session. Data-store work
     * is queued on the DataManager thread, while the notification update and the
     * AppRegistrationIntentService start are issued here after queueing.
     */
    private void responseFromRestReceived(LoginReceivedData loginReceivedData) {
        Timber.d("Updating session");
        mSession.setSession(loginReceivedData);
        mServerHandler.setKeepAliveInterval(loginReceivedData.keepAliveInterval);

        mFeature.updateFeatures(mSession);
        ErrorReporter.updateFromSession(mSession);

        mDataManager.runOnDataManagerThread(() -> {
            // The session Realm is opened only when DataManager is not already usable, so an
            // existing store is kept. Old finished visits are pruned straight after opening.
            if (!mDataManager.isUsable()) {
                mDataManager.setSessionRealm(mSession.getIdentifier(), mSession.getPersonnelId());
                mDataManager.exerciseCleanup(mSession.getTimeToStoreFinishedVisits());
            }

            // Every department in the response is saved. Departments already stored but missing
            // from the response are not removed here.
            for (DepartmentReceivedData dept : loginReceivedData.departments) {
                mDataManager.saveDepartment(RestMapper.toRealmObject(dept));
            }

            // The alarm reminder needs any Alarm module permission. The visit reminder needs the
            // PlannedVisitReminder feature and uses the check interval and delay, in minutes, that
            // the new Session provides.
            if (mCheckPermission.checkPermissionAny(se.dravavia.android.network.incoming.responses.login.Module.Alarm)) {
                mReminderManager.startAlarmReminder();
            }

            if(mFeature.hasFeature(Dm80Feature.PlannedVisitReminder)) {
                mVisitReminder.startVisitReminder(
                        mSession.getPlannedVisitReminderCheckIntervalMinutes(),
                        mSession.getPlannedVisitReminderDelayMinutes()
                );
            }

            // Started last, after the store is open and the departments are saved.
            startGetTesMessages();
        });

        mNotificationManager.setAuthorized(isAuthorized());
        mContext.startService(new Intent(mContext, AppRegistrationIntentService.class));
    }

    /**
     * Restarts the alarm reminder, cancel then start, only when no alarms are stored. With one or
     * more stored alarms it does nothing.
     */
    public void restartAlarmManagerIfNeeded() {
        if (mDataManager.getAlarms().isEmpty()) {
            mReminderManager.cancelAlarmReminder();
            mReminderManager.startAlarmReminder();
        }
    }

    /**
     * TimerService reads the START extra. Login sends true here, and stopGetTesMessageService
     * sends false through startService as well.
     */
    private void startGetTesMessages() {
        Intent intent = new Intent(mContext, TimerService.class);
        intent.putExtra("START", true);
        mContext.startService(intent);
    }

    private void stopGetTesMessageService() {
        Intent intent = new Intent(mContext, TimerService.class);
        intent.putExtra("START", false);
        mContext.startService(intent);
    }

    public List<Department> getAvailableDepartments() {
        return mDataManager.getDepartments();
    }

    /**
     * Rebuilds connection states from Session's token, personnel id and DM80-only flag, for the
     * primary address and, when set, the secondary one. The server handler then restores with the
     * stored login response, FCM token and department. On success the executor starts and the
     * alarm reminder resumes if permitted. An invalid base URL or a restore error ends the session
     * through throwOut.
     */
    public void restoreSession() {
        List<ConnectionState> connectionStateList = new ArrayList<>();
        try {
            ConnectionConfiguration firstConfiguration =
                    new ConnectionConfiguration(mApplicationSettings.getFullPrimaryAddress(),
                            mServerHandler.getUserAgent(),
                            mApplicationSettings.getPrimaryTransport(),
                            false);
            connectionStateList.add(getRestoreConnectionState(firstConfiguration,
                    mSession.getRestAuthenticationToken(),
                    mSession.getPersonnelId(),
                    mSession.isDm80Only()
                    ));
            // The secondary state is added only for a non-empty secondary address, the same rule
            // getConnectionList applies.
            if (!TextUtils.isEmpty(mApplicationSettings.getFullSecondaryAddress())) {
                ConnectionConfiguration secondConfiguration =
                        new ConnectionConfiguration(mApplicationSettings.getFullSecondaryAddress(),
                                mServerHandler.getUserAgent(),
                                mApplicationSettings.getSecondaryTransport(),
                                false);
                connectionStateList.add(getRestoreConnectionState(secondConfiguration,
                        mSession.getRestAuthenticationToken(),
                        mSession.getPersonnelId(),
                        mSession.isDm80Only()));
            }
        } catch (Connection.BaseUrlInvalidException e) {
            throwOut(e);
        }

        final String fcmToken = mSession.getFcmToken();
        final LoginReceivedData loginReceivedData = mSession.getLoginReceivedData();

        final String departmentId = mSession.getDepartmentGuid();

        mServerHandler.restoreSession(connectionStateList,
                                        true,
                                        mSession.getPersonnelId(),
                                        fcmToken,
                                        loginReceivedData,
                                        departmentId,
                                        mSession.getDepartmentName())
                .subscribe(() -> {
                    startExecutor();
                    if (mCheckPermission.checkPermissionAny(se.dravavia.android.network.incoming.responses.login.Module.Alarm)) {
                        mReminderManager.startAlarmReminder();
                    }
                }, error -> throwOut(error));
    }

    /**
     * For the DEFAULT transport the passed token, personnel id and DM80-only flag are used. For
     * any other transport the current session values are read again. Both branches look up the
     * stored DM80 UUID by the configuration's URL, and prefix the stored token as a fresh login does.
     */
    private ConnectionState getRestoreConnectionState(ConnectionConfiguration connectionConfiguration, String token, String personnnelId, boolean dm80Only) {
        // The UUID is looked up by the configuration's URL, so the primary and secondary addresses
        // each use their own stored UUID.
        Dm80UuidPersister persister = Dm80UuidPersister.getInstance();
        final String dm80Uuid = persister.getUuid(connectionConfiguration.getUrl());
        return
                connectionConfiguration.getTransport() == Connection.Transport.DEFAULT
                ? ConnectionStateHandler.INSTANCE.nextState(connectionConfiguration, TesService.AUTHORIZATION_PREFIX + token, personnnelId, dm80Only, dm80Uuid)
                : ConnectionStateHandler.INSTANCE.nextState(connectionConfiguration, TesService.AUTHORIZATION_PREFIX + mSession.getRestAuthenticationToken(), mSession.getPersonnelId(), mSession.isDm80Only(), dm80Uuid);
    }

    /**
     * Disposes the in-flight login subscription if there is one. After that, LoginSubscriber
     * receives neither success nor error, so no callback fires. Calling it with no login, or a
     * second time, does nothing.
     */
    public void disposeBackgroundProcess() {
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
    }

    /**
     * Unlike throwOut, this path never reports through ReportThrowout. It only logs and hands the
     * exception to LogoutAssistant's multi-user variant.
     */
    public void throwOutMultiUser(MultipleUsersLoggedInException e) {
        Timber.w("ThrowOut \uD83E\uDD2E Due to %s", e.toString());
        LogoutAssistant.throwOutMultiUser(mLifecycleManager, mContext, e);
    }

    /**
     * SessionExpired is not reported; every other cause is reported before LogoutAssistant ends
     * the session. This class calls it for executor errors, restore errors and invalid base URLs
     * during restore.
     */
    public void throwOut(Throwable e) {
        if(!(e instanceof SessionExpired)){
            ReportThrowout.INSTANCE.reportThrowout(e);
        }
        Timber.w("Session expiration! Due to %s", e.toString());
        LogoutAssistant.throwOut(mLifecycleManager, mContext, e);
    }

    /**
     * Turns the result of one restLogin into a callback on the main thread, and keeps its
     * subscription for disposeBackgroundProcess.
     */
    private class LoginSubscriber implements SingleObserver<LoginReceivedData> {

        private LoginManagerCallback mCallback;

        private LoginSubscriber(LoginManagerCallback callback) {
            mCallback = callback;
        }

        /**
         * Checked in order: an invalid base URL means not configured, a TimeoutException means
         * timeout, and an ApiError is passed on with its details. Anything else is reported as a
         * connection failure.
         */
        @Override
        public void onError(Throwable e) {
            if (e instanceof Connection.BaseUrlInvalidException) {
                mCallback.onClientNotConfigured();
            } else if (e instanceof TimeoutException) {
                mCallback.onLoginTimeout();
            } else if (e instanceof ApiError) {
                mCallback.onLoginFailed((ApiError) e);
            } else {
                mCallback.onConnectionFailed();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            mLoginDisposable = d;
        }

        @Override
        public void onSuccess(LoginReceivedData loginReceivedData) {
            // Only the exact status "OK" counts as logged in and sends a login event. Any other
            // status, for example "ERROR", is reported as a connection failure. The session set-up
            // in restLogin's doOnSuccess has already run by this point, whatever the status.
            switch (loginReceivedData.status) {
                case "OK": {
                    MmpReporter.sendReport(mContext, MmpEvent.LOGIN);
                    mCallback.onLoggedIn();
                    break;
                }
                default:
                    mCallback.onConnectionFailed();
                    break;
            }
        }
    }

    /**
     * Results from the server arrive on the main thread through LoginSubscriber. onNoConnection,
     * and onClientNotConfigured when restLogin's address check fails, are called directly on the
     * caller's thread.
     */
    public interface LoginManagerCallback {
        void onNoConnection();

        void onLoggedIn();

        void onConnectionFailed();

        void onLoginTimeout();

        void onLoginFailed(ApiError error);

        void onClientNotConfigured();
    }
}
