/*
 * Keeps the app's connections to one or more alarm servers, logs each one in once it reports a
 * connected state with a service, and routes actions such as pings and token and department
 * registrations through one ActionExecutor. Login result, FCM token and chosen department arrive
 * through BehaviorSubjects that combineLatest joins, so registration is sent once all three have a
 * value and again when any of them changes. Ping replies and pushes can switch the device's wifi
 * on or off to move traffic between wifi and mobile. Calls are expected in this order: login or
 * restoreSession, then executor(), then addAction calls, and finally logout or finalCleanUp, which
 * stop the executor and release the connections.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.tesapp.tesrest.AlarmConnectionMonitor.ConnectionListener;
import se.dravavia.tesapp.tesrest.actionhandler.ActionExecutor;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingDm80Action;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingDm80v2Action;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingPushedAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingScheduledAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterDepartmentActionV1;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterDepartmentActionV2;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterTokenAction;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.phone.RegisterPhoneSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto;
import se.dravavia.tesapp.tesrest.persistence.PersisterFactory;
import se.dravavia.tesapp.tesrest.rxjavautils.SkipErrorOperatorUtil;
import se.dravavia.tesapp.tesrest.tes.SchedulePingListener;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Connection.BaseUrlInvalidException;
import se.dravavia.tesapp.tesrest.tes.connection.Connection.Transport;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import timber.log.Timber;

import static android.content.Context.WIFI_SERVICE;
import static se.dravavia.tesapp.tesrest.tes.connection.Connection.ConnectionToRemoteState.CONNECTED;
import static se.dravavia.tesapp.tesrest.tes.connection.Connection.Transport.DEFAULT;
import static se.dravavia.tesapp.tesrest.tes.connection.Connection.Transport.MOBILE;
import static se.dravavia.tesapp.tesrest.tes.connection.Connection.Transport.WIFI;

@ApplicationScope
public class ServerHandler {
    /**
     * Seconds allowed between connection state emissions while a temporary connection waits for a
     * state with a service, in checkConnection and getDm80ApiVersion.
     */
    private static final long PING_TIMEOUT_SECONDS = 10;
    /**
     * Seconds that login() waits for the first login result before its Single fails with a timeout
     * error.
     */
    private static final long LOGIN_UI_TIMEOUT = 60;

    private Disposable mRegisterPhoneSubscription;
    private final Context mContext;
    private SchedulePingListener mSchedulePingListener;
    /**
     * Each connection is paired with the subscription to its own state stream, so logout can
     * dispose that stream before logging the connection out.
     */
    private List<Pair<Connection, Disposable>> mConnectionList;
    private final String mUserAgent;
    /**
     * Set by login() and cleared on logout or finalCleanUp; while it is non-null, any connection
     * that reaches a connected, serviced but not logged-in state is logged in with it.
     */
    private LoginSentData mLoginData;
    private BehaviorSubject<String> mTokenSubject;
    private BehaviorSubject<LoginReceivedData> mLoginSubject;
    private BehaviorSubject<Pair<String,String>> mDepartmentSubject;
    /**
     * Receives department registration replies; setSelectedDepartment swaps in a new subject, so
     * each caller sees only replies that arrive after its own selection.
     */
    private BehaviorSubject<RegisterDepartmentDto> mDepartmentResponseSubject;
    /**
     * Kept so that a new registration setup can dispose the previous combineLatest subscription.
     */
    private Disposable mLoginSubscription;
    /**
     * Timers that flip wifi during a login over both transports; both are disposed once the login
     * succeeds.
     */
    private Disposable mLoginWifiSubscription;
    private Disposable mLoginMobileSubscription;
    /**
     * Non-null only from executor() until logout or finalCleanUp; addAction queues actions into
     * it, and restoreSession and startExecutor both check it against null.
     */
    private ActionExecutor mCurrentExecutor;
    /**
     * Comes from the login reply or from restoreSession, and selects the action persister when the
     * executor starts.
     */
    private String mPersonnelId;
    private AlarmConnectionMonitor mAlarmConnectionMonitor;
    private NetworkChecker mNetworkChecker;
    private final WifiManager mWifiManager;
    private int mKeepAliveInterval = 20;

    /**
     * Only builds fields; no connection exists until login or restoreSession.
     */
    public ServerHandler(final Context context, final String userAgent) {
        // Rebuilt on the io scheduler while other threads read it.
        mConnectionList = new CopyOnWriteArrayList<>();
        mContext = context;
        mUserAgent = userAgent;
        mAlarmConnectionMonitor = new AlarmConnectionMonitor();
        mTokenSubject = BehaviorSubject.create();
        mLoginSubject = BehaviorSubject.create();
        mDepartmentSubject = BehaviorSubject.create();
        mDepartmentResponseSubject = BehaviorSubject.create();
        // Taken from the application context, so the handler holds no reference to a shorter-lived
        // context.
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);
    }

    /*
    RegisterToken and RegisterDepartment must be sent as soon as we have both token and logindata
    and every time these changes.
     */
    private void setupRegisterTokenAndRegisterDepartment() {
        // Disposing the previous combination first leaves a single subscriber, so one change does
        // not send each registration twice.
        if (mLoginSubscription != null) {
            mLoginSubscription.dispose();
        }

        // combineLatest emits only after all three subjects have a value, then again on each
        // change. The login data only gates the send and is dropped from the pair. Example: token,
        // then department, then login reply gives one send when the reply arrives; a later new
        // token sends again with the same department. An error from the login subject ends this
        // subscription silently until setup runs again.
        mLoginSubscription = Observable.combineLatest(mLoginSubject, mTokenSubject, mDepartmentSubject,
                (loginReceivedData, token, department) -> new Pair<>(token,department))
                .subscribe((pair) -> {
                    Pair<String, String> departmentInfo = pair.second;

                    String departmentId = departmentInfo.first;
                    String departmentName = departmentInfo.second;

                    sendFcmTokenAndDepartment(pair.first, departmentId, departmentName);
                },(e) -> {});
    }

    /**
     * The department goes first and the token only when it is neither null nor empty. Both use
     * addAction with errors not suppressed, so while no executor runs and
     * SkipErrorOperatorUtil.showError() is true, they fail at once with SessionExpired.
     */
    public void sendFcmTokenAndDepartment(@Nullable String token, String departmentId, String departmentName) {
        sendRegisterDepartment(departmentId, departmentName);

        if (!TextUtils.isEmpty(token)) {
            sendRegisterToken(token, departmentId);
        } else {
            Timber.e("Could not send register token because token is empty");
        }
    }

    private void sendRegisterDepartment(String departmentId, String departmentName) {
        // Uses version 2 of the request; a 404 reply makes handleRegDepartmentError retry with
        // version 1.
        RegisterDepartmentActionV2 registerDepartmentAction = new RegisterDepartmentActionV2();
        RegisterDepartmentSentData registerDepartmentSentData =
                new RegisterDepartmentSentData(departmentId, new Date());

        registerDepartmentAction.setRegisterDepartmentName(departmentName);
        registerDepartmentAction.setRegisterDepartmentSentData(registerDepartmentSentData);

        // A reply goes into whichever response subject is current when it arrives; any error goes
        // to handleRegDepartmentError.
        addAction(registerDepartmentAction, departmentId, false)
                .subscribe(
                    registerDepartmentReceivedData -> mDepartmentResponseSubject.onNext(registerDepartmentReceivedData),
                    error -> handleRegDepartmentError(error, departmentId));
    }

    private void sendRegisterToken(String token, String departmentId) {
        RegisterTokenAction registerTokenAction = new RegisterTokenAction();
        RegisterTokenSentData registerTokenSentData =
                new RegisterTokenSentData("android", token);

        registerTokenAction.setRegisterTokenSentData(registerTokenSentData);

        // A failure is only logged and, unlike the department request, is not reported to the
        // connection monitor.
        addAction(registerTokenAction, departmentId, false)
                .subscribe((data) -> Timber.d("Registered token: %s", token), error -> {
                    Timber.e("Failed registering token: %s", token);
                });
    }

    /**
     * Runs for every state change of every connection. It is synchronized on the handler, so these
     * changes run one at a time and never overlap restoreSession, startExecutor or doLogout.
     */
    private synchronized void actOnConnectionStateChange(ConnectionState connectionState,
                                                         Connection connection,
                                                         boolean isAdmin) {

        // Only connected states that expose a service lead to any action; all other states are
        // ignored.
        if (connectionState.getConnectionToRemoteState() == CONNECTED
                && connectionState instanceof HasService) {

            // A state that is already logged in calls restoreFailed on the executor when one is
            // running.
            if (connectionState instanceof LoggedIn) {
                if (mCurrentExecutor !=  null) {
                    restoreFailed();
                }
            } else if (mLoginData != null) {
                connection.login(mLoginData, isAdmin).doOnNext(loginReceivedData -> {
                    // The personnel ID is stored before subscribers see the reply, so an executor
                    // started from that reply uses this ID for its persister.
                    mPersonnelId = loginReceivedData.personnelID;
                }).subscribe((loginReceivedData) -> {
                    setLoginReceivedData(loginReceivedData);

                }, (throwable) -> {
                    // On failure the connection is cleaned up. The error is forwarded only while
                    // the subject has observers, and it ends that subject; login() makes a new
                    // subject for each attempt.
                    connection.cleanup();
                    if (mLoginSubject.hasObservers()) {
                        mLoginSubject.onError(throwable);
                    }
                });
            }
        }
    }

    /**
     * Rebuilds a session from stored data without a login request: it pushes the stored token,
     * login reply and department into the current subjects, wires registration, and builds
     * connections from the given states. Because the subjects are BehaviorSubjects, values pushed
     * before setup are still seen by combineLatest.
     */
    public synchronized Completable restoreSession(List<ConnectionState> connectionStateList,
                                                   boolean isAdmin, String personnelId,
                                                   String token,
                                                   LoginReceivedData loginReceivedData,
                                                   String departmentId, String departmentName) {
        Preconditions.isNull(mCurrentExecutor,"currentExecutor");

        mPersonnelId = personnelId;
        // A token not stored yet is sent once the registration has stored it.
        if (token != null) {
            setFcmToken(token);
        }
        setLoginReceivedData(loginReceivedData);
        setSelectedDepartment(departmentId, departmentName);

        try {
            setupRegisterTokenAndRegisterDepartment();
            setConnectionsToLogin(connectionStateList, isAdmin);
            // Completes at once; the connections act later through their own state streams.
            return Completable.complete();
        } catch (Connection.BaseUrlInvalidException e) {
            return Completable.error(e);
        }
    }

    /**
     * Clears the shared list and fills it with one new Connection per state, each subscribed to
     * its state stream, which passes every change to actOnConnectionStateChange with the given
     * admin flag. The work runs on the io scheduler, so the list may still hold the old entries
     * when this method returns.
     */
    private void setConnectionsToLogin(List<ConnectionState> connectionStateList, boolean isAdmin)
            throws Connection.BaseUrlInvalidException {
        getConnectionList()
                .doOnNext((list) -> {
                    list.clear();
                    for (final ConnectionState configItem : connectionStateList) {
                        try {
                            final Connection connection = new Connection(configItem, mContext);
                            final Disposable disposable = connection.getConnectionStateObservable()
                                    .subscribe((pair) -> actOnConnectionStateChange(pair.first, pair.second, isAdmin));

                            list.add(new Pair<>(connection, disposable));
                        } catch (BaseUrlInvalidException e) {
                            throw e;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Maps each configuration, in order, to its first state as given by
     * ConnectionStateHandler.INSTANCE.nextState.
     */
    private List<ConnectionState> createStatesFromConfigurations(List<ConnectionConfiguration> list) {
        List<ConnectionState> connectionStateList = new ArrayList<>();

        for (final ConnectionConfiguration configItem : list) {
            connectionStateList.add(ConnectionStateHandler.INSTANCE.nextState(configItem));
        }

        return connectionStateList;
    }

    /**
     * True when at least one configuration uses WIFI; blockingGet returns at once because the
     * source is an in-memory list.
     */
    private boolean hasWifiTransport(List<ConnectionConfiguration> list) {
        List<ConnectionConfiguration> wifiConnections =
                Observable.fromIterable(list)
                        .filter(configuration -> configuration.getTransport() == WIFI)
                        .toList().blockingGet();

        return wifiConnections.size() > 0;
    }

    /**
     * Same check as hasWifiTransport, for MOBILE.
     */
    private boolean hasMobileTransport(List<ConnectionConfiguration> list) {
        List<ConnectionConfiguration> mobileConnections =
                Observable.fromIterable(list)
                        .filter(configuration -> configuration.getTransport() == MOBILE)
                        .toList().blockingGet();

        return mobileConnections.size() > 0;
    }

    /**
     * Gathers the current connections in list order; the overload tries the first one and may fall
     * back to the second.
     */
    public Single<ChangePasswordReceivedData> changePassword(ChangePasswordSentData loginData) {
        List<Connection> connections = new ArrayList<>();

        for (final Pair<Connection, Disposable> connectionPair : mConnectionList) {
            connections.add(connectionPair.first);
        }

        return changePassword(connections, loginData);
    }

    public Single<ChangePasswordReceivedData> changePassword(
            List<Connection> connections, ChangePasswordSentData data) {

        // Needs a non-empty list whose first connection's state is a HasService; any error from
        // the first is retried once on the second connection, and no third is tried. When the
        // request ends, every connection in the list is cleaned up, including those taken from
        // mConnectionList.
        return ((HasService)connections.get(0).getConnectionState())
                .getTesService().changePassword(data)
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext((t) -> connections.size() > 1 ?
                        ((HasService) connections.get(1).getConnectionState()).getTesService().changePassword(data)
                        : Single.error(t))
                .doAfterTerminate(() -> {
                    for (Connection connection : connections) {
                        connection.cleanup();
                    }
                });
    }

    /**
     * Starts a fresh login: stores the credentials, replaces the three input subjects so that
     * values from an earlier session cannot trigger registration, rewires registration and
     * rebuilds the connections. Each connection logs itself in when it reports a serviced state,
     * and the returned Single carries the first login reply.
     */
    public Single<LoginReceivedData> login(List<ConnectionConfiguration> list, LoginSentData loginData,
                                           boolean isAdmin) {

        List<ConnectionState> connectionStateList = createStatesFromConfigurations(list);
        mLoginData = loginData;

        try {
            mLoginSubject = BehaviorSubject.create();
            mDepartmentSubject = BehaviorSubject.create();
            mTokenSubject = BehaviorSubject.create();

            setupRegisterTokenAndRegisterDepartment();
            setConnectionsToLogin(connectionStateList, isAdmin);

            // Example: one WIFI and one MOBILE configuration means wifi is on now, off after 30
            // seconds and on again after 60, unless a login reply comes first and disposes both
            // timers.
            if (hasWifiTransport(list) && hasMobileTransport(list)) {
                // Start on wifi, switch to mobile after 30 seconds and back to wifi after 60 seconds.
                setNetworkStateToMobileOnly(false);
                mLoginMobileSubscription = Observable.timer(30, TimeUnit.SECONDS)
                        .subscribe(data -> setNetworkStateToMobileOnly(true), error -> {});
                mLoginWifiSubscription = Observable.timer(60, TimeUnit.SECONDS)
                        .subscribe(data -> setNetworkStateToMobileOnly(false), error -> {});
            } else if (hasWifiTransport(list)) {
                setNetworkStateToMobileOnly(false);
            } else if (hasMobileTransport(list)) {
                setNetworkStateToMobileOnly(true);
            }

            // Fails with a timeout error after LOGIN_UI_TIMEOUT seconds, or with the error a
            // failed connection login puts on the subject.
            return mLoginSubject.firstElement().timeout(LOGIN_UI_TIMEOUT, TimeUnit.SECONDS)
                    .doOnSuccess(data -> {
                        if (mLoginMobileSubscription != null) {
                            mLoginMobileSubscription.dispose();
                        }
                        if (mLoginWifiSubscription != null) {
                            mLoginWifiSubscription.dispose();
                        }
                    })
                    .toSingle();

        } catch (BaseUrlInvalidException e) {
            return Single.error(e);
        }
    }

    /**
     * Each state subscription is disposed first, so later state changes no longer reach
     * actOnConnectionStateChange. Only connections that are logged in and have a service are
     * logged out, one after another; errors are held until all have run, and then every connection
     * is cleaned up.
     */
    private Completable logoutConnections() {
        return getConnectionsIfTheyExist()
                .doOnNext(it -> it.second.dispose())
                .map((pair) -> pair.first)
                .filter(connection -> connection.getConnectionState() instanceof LoggedIn)
                .filter(connection -> connection.getConnectionState() instanceof ConnectionWithServiceState)
                .concatMapDelayError(Connection::logout)
                .doOnTerminate(this::cleanUpAllConnection)
                .ignoreElements();
    }

    /**
     * Runs on the io scheduler: every connection in the list is cleaned up and the list is then
     * emptied.
     */
    private void cleanUpAllConnection() {
        getConnectionList()
                .subscribe((pairList) -> {
                    for (Pair<Connection, Disposable> pair : pairList) {
                        pair.first.cleanup();
                    }
                    pairList.clear();
                });
    }

    public Completable logout() {
        // Defer makes the work start only on subscription, and subscribeOn runs it on the main
        // thread.
        return Completable.defer(this::doLogout)
            .subscribeOn(AndroidSchedulers.mainThread());
    }

    public Flowable executor(PersisterFactory actionPersister, ConnectionListener listener) {
        // Defer starts a new executor for each subscription; a second subscription while one is
        // running meets the null check in startExecutor.
        return Flowable.defer(() -> startExecutor(actionPersister, listener));
    }

    private synchronized Flowable startExecutor(PersisterFactory actionPersister, ConnectionListener listener) {
        Preconditions.isNull(mCurrentExecutor, "Already started, executor");
        mAlarmConnectionMonitor.setListener(listener);
        // The persister is chosen by mPersonnelId, so this should follow a login reply or
        // restoreSession; before that it receives null.
        mCurrentExecutor = new ActionExecutor(this, actionPersister.getPersister(mPersonnelId), mAlarmConnectionMonitor);

        // The network checker is made only when more than one connection exists, and only once
        // until logout or finalCleanUp clears it.
        if (mNetworkChecker == null && mConnectionList.size() > 1) {
            mNetworkChecker = new NetworkChecker(this);
            mNetworkChecker.restartPushTimeout();
        }

        return mCurrentExecutor.asFlowable();
    }

    private synchronized Completable doLogout() {
        // Stop the executor and network checker before logging out the connections.
        clearLocalFieldsOfServerhandler();
        return logoutConnections();
    }

    /*
    Clears the local state and cleans up all connections without logging them out.
     */
    public void finalCleanUp() {
        // Unlike logout, no logout request is sent to the servers.
        clearLocalFieldsOfServerhandler();
        cleanUpAllConnection();
    }

    private void clearLocalFieldsOfServerhandler() {
        // Removing the listener stops connection reports from reaching the old listener.
        mAlarmConnectionMonitor.setListener(null);
        mLoginData = null;
        mPersonnelId = null;
        if (mCurrentExecutor != null) {
            mCurrentExecutor.stop();
            mCurrentExecutor = null;
        }

        if (mNetworkChecker != null) {
            mNetworkChecker.dispose();
            mNetworkChecker = null;
        }
    }

    /**
     * Tags the action with the department and queues it while an executor runs. With no executor,
     * when suppressException is false and SkipErrorOperatorUtil.showError() is true, it returns
     * SessionExpired at once; otherwise the action's own observable is returned without queueing.
     */
    public <T> Observable<T> addAction(final BaseAction<T> action, final String departmentGuid, boolean suppressException) {
        action.setDepartmentGuid(departmentGuid);

        if (mCurrentExecutor == null) {
            // If the execution has been stopped the actions should no longer be executed.
            if (!suppressException && SkipErrorOperatorUtil.showError()) {
                return Observable.error(new SessionExpired());
            }
        } else {
            mCurrentExecutor.add(action);
        }

        return action.asObservable(suppressException);
    }

    public <T> Observable<T> addAction(final BaseAction<T> action, final String departmentGuid) {
        // Errors are suppressed by default.
        return addAction(action, departmentGuid, true);
    }

    /**
     * Same as addAction, but returns the action's Maybe form.
     */
    public <T> Maybe<T> addActionMaybe(final BaseAction<T> action, final String departmentGuid, boolean suppressErrors) {
        action.setDepartmentGuid(departmentGuid);

        if (mCurrentExecutor == null) {
            // If the execution has been stopped the actions should no longer be executed.
            if (!suppressErrors && SkipErrorOperatorUtil.showError()) {
                return Maybe.error(new SessionExpired());
            }
        } else {
            mCurrentExecutor.add(action);
        }

        return action.asSingle(suppressErrors);
    }

    public <T> Maybe<T> addActionMaybe(final BaseAction<T> action, final String departmentGuid) {
        return addActionMaybe(action, departmentGuid, true);
    }

    public void restoreFailed() {
        // Callers must first make sure an executor is running, since the field is used directly;
        // the one caller in this class checks it.
        mCurrentExecutor.restoreFailed();
    }

    /**
     * A null uuid (alarms from alarms/all come without one) matches every logged-in connection.
     */
    public List<ConnectionState> getConnectionsWithUuid(final String uuid) {
        // Blocks until the list is built. A null uuid keeps every logged-in state; otherwise only
        // states whose DM80 uuid equals it. getConnections throws NoConnectionsException when no
        // connection exists.
        return getConnections()
                .map((pair) -> pair.first)
                .flatMap(connection -> Observable.just(connection.getConnectionState()))
                .filter(connectionState -> connectionState instanceof LoggedIn)
                .filter(connectionState -> uuid == null || uuid.equals(((LoggedIn) connectionState).getDM80Uuid()))
                .toList()
                .toObservable()
                .blockingFirst();
    }

    public List<ConnectionState> getDataForAllConnections() {
        // Snapshot of every connection's current state in list order; throws
        // NoConnectionsException when the list is empty.
        return getConnections()
                .map((pair) -> pair.first)
                .flatMap(connection -> Observable.just(connection.getConnectionState()))
                .toList()
                .toObservable()
                .blockingFirst();
    }

    private List<ConnectionState> getDataForAllActiveConnections() {
        // Keeps only states that are connected and logged in.
        return Observable.fromIterable(getDataForAllConnections())
                .filter(connectionState ->
                        connectionState.getConnectionToRemoteState() == CONNECTED)
                .filter(connectionState -> connectionState instanceof LoggedIn)
                .toList()
                .toObservable()
                .blockingFirst();
    }

    /**
     * Oldest ping version and the end of the fallback chain: it has no department, and any error
     * only counts as a connection failure.
     */
    private void pingDm80v1(final String uuid) {
        PingDm80Action pingDm80Action = new PingDm80Action(uuid);

        addActionMaybe(pingDm80Action, null, false).doOnError(e -> {
            mAlarmConnectionMonitor.connectionFail();
        }).subscribe(data -> {}, e -> {});
    }

    private void pingDm80v2(final String uuid) {
        PingDm80v2Action pingDm80Action = new PingDm80v2Action(uuid);

        // A reply may switch the network. A 404 falls back to the version 1 ping, and any other
        // error counts as a connection failure. The empty subscriber swallows errors after that.
        addActionMaybe(pingDm80Action, null, false)
                .doOnSuccess(this::handleCheckConnection)
                .doOnError( e -> {
                    if (checkIf404OrHandleConnectionFail(e)) {
                        pingDm80v1(uuid);
                    }
                }).subscribe(data -> {}, e -> {});
    }

    /**
     * Builds one version 2 ping per logged-in connection and merges them; every ping runs and
     * errors are reported only after all finish. Nothing is sent until the caller subscribes, and
     * no logged-in connection gives a Flowable that completes at once.
     */
    public Flowable pingV2AllDm80s() {
        List<Maybe<CheckConnectionReceivedData>> sources = new ArrayList<>();
        for (final Pair<Connection, Disposable> pair : mConnectionList) {
            if (pair.first.getConnectionState() instanceof LoggedIn) {

                final String uuid = ((LoggedIn) pair.first.getConnectionState()).getDM80Uuid();
                final PingDm80v2Action pingDm80Action = new PingDm80v2Action(uuid);

                Maybe<CheckConnectionReceivedData> source =
                        addActionMaybe(pingDm80Action, null, false)
                                .doOnSuccess(this::handleCheckConnection)
                                .doOnError( e -> {
                                    if (checkIf404OrHandleConnectionFail(e)) {
                                        pingDm80v1(uuid);
                                    }
                                });
                sources.add(source);
            }
        }

        return Maybe.mergeArrayDelayError(sources.toArray(new Maybe[sources.size()]));
    }

    /**
     * Fallback chain: on a 404 the push ping falls back to version 2, which on its own 404 falls
     * back to version 1; any other error counts as a connection failure.
     */
    public Maybe<CheckConnectionReceivedData> pingFromPushDm80(final String uuid) {
        final PingPushedAction pingPush = new PingPushedAction(uuid);

        return addActionMaybe(pingPush, null, false)
                .doOnSuccess(this::handleCheckConnection)
                .doOnError( e -> {
                    if (checkIf404OrHandleConnectionFail(e)) {
                        pingDm80v2(uuid);
                    }
                });
    }

    /**
     * Sends the scheduled ping to each logged-in connection; a reply passes its alarm list and
     * uuid to the listener, if one is set, before its health data may switch the network. A 404
     * starts the version 2 then version 1 chain.
     */
    Flowable pingFromScheduleDm80() {
        List<Maybe<SchedulePingDto>> sources = new ArrayList<>();
        for (final Pair<Connection, Disposable> pair : mConnectionList) {
            if (pair.first.getConnectionState() instanceof LoggedIn) {

                final String uuid = ((LoggedIn) pair.first.getConnectionState()).getDM80Uuid();
                final PingScheduledAction pingScheduledAction = new PingScheduledAction(uuid);

                Maybe<SchedulePingDto> source =
                        addActionMaybe(pingScheduledAction, null, false)
                                .doOnSuccess((data) -> {
                                    if (mSchedulePingListener != null) {
                                        mSchedulePingListener.gotResponse(data.getAlarmsList(), uuid);
                                    }
                                    handleCheckConnection(data.getHealthyInfo());
                                })
                                .doOnError((e) -> {
                                    if (checkIf404OrHandleConnectionFail(e)) {
                                        pingDm80v2(uuid);
                                    }
                                });
                sources.add(source);
            }
        }

        return Maybe.mergeArrayDelayError(sources.toArray(new Maybe[sources.size()]));
    }

    /**
     * For a CompositeException only the first distinct HTTP code is checked. Example: codes 404
     * then 500 give true, but 500 then 404 give false; a composite with no HTTP errors gives
     * false.
     */
    private boolean is404(Throwable e) {
        if (e instanceof HttpException) {
            int errorBody = ((HttpException)e).code();
            return errorBody == 404;
        } else if (e instanceof CompositeException)  {
            List<Integer> result = Observable.fromIterable(((CompositeException) e).getExceptions())
                    .filter(throwable -> throwable instanceof HttpException)
                    .map(throwable -> ((HttpException) throwable).code())
                    .distinct()
                    .toList().blockingGet();
            return result.size() > 0 && result.get(0) == 404;
        }
        return false;
    }

    /**
     * True means the caller should retry with an older request; any other error is reported as a
     * connection failure and gives false.
     */
    private boolean checkIf404OrHandleConnectionFail(Throwable e) {
        if (!is404(e)) {
            mAlarmConnectionMonitor.connectionFail();
            return false;
        } else {
            return true;
        }
    }

    private void handleCheckConnection(CheckConnectionReceivedData checkConnectionReceivedData) {
        // A null or empty network type leaves the network as it is.
        if (!TextUtils.isEmpty(checkConnectionReceivedData.networkType)) {
            switchNetwork(getNetworkTransport(checkConnectionReceivedData.networkType));
        }
    }

    /**
     * DEFAULT changes nothing, and a switch happens only when a configuration exists for the
     * target transport. Example: a MOBILE request with only WIFI configurations changes nothing.
     * With no connections, getConfigurations throws NoConnectionsException, which is ignored.
     */
    void switchNetwork(Transport transport) {
        if (transport != DEFAULT) {
            try {
                List<ConnectionConfiguration> connectionConfigurations = getConfigurations();
                boolean isMobileOnly = transport == MOBILE;

                if (isMobileOnly && hasMobileTransport(connectionConfigurations)) {
                    setNetworkStateToMobileOnly(isMobileOnly);
                } else if (!isMobileOnly && hasWifiTransport(connectionConfigurations)) {
                    setNetworkStateToMobileOnly(isMobileOnly);
                }
            } catch (NoConnectionsException ignored) {}
        }
    }

    private void handleRegDepartmentError(Throwable e, String currentDepartmentId) {
        // A 404 means the server lacks version 2, so version 1 is sent; other errors count as a
        // connection failure.
        if (is404(e)) {
            sendRegDepartmentV1(currentDepartmentId);
        } else {
            mAlarmConnectionMonitor.connectionFail();
        }
    }

    /**
     * The version 1 request carries no department name, and the action gets a null department
     * guid; only the sent data holds the ID.
     */
    private void sendRegDepartmentV1(String departmentId) {
        RegisterDepartmentActionV1 regDepartmentV1 = new RegisterDepartmentActionV1();

        RegisterDepartmentSentData registerDepartmentSentData =
                new RegisterDepartmentSentData(departmentId, new Date());

        regDepartmentV1.setRegisterDepartmentSentData(registerDepartmentSentData);

        addActionMaybe(regDepartmentV1, null, false).doOnError(e -> {
            mAlarmConnectionMonitor.connectionFail();
        }).subscribe(data -> {}, e -> {});
    }

    /**
     * Uses a temporary connection outside the shared list to ping one URL; runPingAction cleans it
     * up when the ping ends.
     */
    public Single checkConnection(final String url,
                                  final Transport transport, boolean forceDm80Only) {
        try {
            ConnectionConfiguration configuration = new ConnectionConfiguration(
                    url, getUserAgent(), transport, forceDm80Only);

            Connection connection = new Connection(configuration, mContext);

            return runPingAction(connection);

        } catch (BaseUrlInvalidException e) {
            return Single.error(e);
        }
    }

    /**
     * Builds a temporary connection with the DM80-only flag set and sends the phone number on a
     * new thread; the outcome is only logged.
     */
    public void registerPhone(final String url,
                                  final Transport transport, final String phoneNumber) {
        try {
            ConnectionConfiguration configuration =
                    new ConnectionConfiguration(url, getUserAgent(), transport, true);

            Connection connection = new Connection(configuration, mContext);

            if (mRegisterPhoneSubscription != null) {
                mRegisterPhoneSubscription.isDisposed();
            }
            final RegisterPhoneSentData registerPhoneSentData = new RegisterPhoneSentData(phoneNumber);
            mRegisterPhoneSubscription =
                    ((HasService) connection.getConnectionState()).getTesService().registerPhone(registerPhoneSentData)
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(data ->
                                            Timber.d("Register phone to %s sent.",
                                                    connection.getConnectionState().getConfiguration().getUrl())
                                    , error ->
                                            Timber.w("Register phone to %s failed.",
                                                    connection.getConnectionState().getConfiguration().getUrl()));

        } catch (BaseUrlInvalidException e) {
            Timber.w("Register phone to %s failed.", e);
        }
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    /**
     * Waits for the first state with a service, with up to PING_TIMEOUT_SECONDS between state
     * emissions, pings that service and keeps only the ping data; the connection is cleaned up
     * when the stream ends. singleOrError fails when the ping emits nothing or more than one
     * reply.
     */
    private Single runPingAction(final Connection connection) {
        return connection.getConnectionStateObservable()
                .timeout(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter((pair) -> {
                    return pair.first instanceof HasService;
                })
                .firstElement()
                .flatMapObservable((pair) -> ((HasService)pair.first).getTesService()
                                .ping().zipWith(Observable.just(pair.second), (checkConnectionReceivedData, connection1)
                                    -> new Pair<>(checkConnectionReceivedData, (Connection) connection1)))
                .doOnTerminate(connection::cleanup)
                .map((pair) -> {
                    return pair.first;
                })
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    public void setFcmToken(final String token) {
        // login() replaces this subject, so a token set before login() must be set again
        // afterwards to reach registration.
        mTokenSubject.onNext(token);
    }

    private void setLoginReceivedData(final LoginReceivedData loginReceivedData) {
        mLoginSubject.onNext(loginReceivedData);
    }

    /**
     * Emitting the pair sends a new registration when a login reply and a token are already
     * present; the returned subject receives the replies.
     */
    public Observable<RegisterDepartmentDto> setSelectedDepartment(
            final String selectedDepartmentId, final String currentDepartmentName) {

        mDepartmentResponseSubject = BehaviorSubject.create();
        mDepartmentSubject.onNext(new Pair<>(selectedDepartmentId, currentDepartmentName));

        return mDepartmentResponseSubject;
    }

    private Observable<List<Pair<Connection,Disposable>>> getConnectionList() {
        // Emits the live list once, delivered on the io scheduler, so callers change it off the
        // calling thread.
        return Observable.just(mConnectionList)
                .observeOn(Schedulers.io());
    }

    private Observable<Pair<Connection, Disposable>> getConnections() {
        // Throws at call time, not as an Rx error, so callers such as switchNetwork catch it
        // directly.
        if (mConnectionList.isEmpty()) {
            throw new NoConnectionsException();
        }
        return getConnectionsIfTheyExist();
    }

    private Observable<Pair<Connection, Disposable>> getConnectionsIfTheyExist() {
        // No check for an empty list; an empty list just completes.
        return Observable
                .fromIterable(mConnectionList)
                .observeOn(Schedulers.io());
    }

    private List<ConnectionConfiguration> getConfigurations() {
        // Configurations of the current connections in list order; throws NoConnectionsException
        // when there are none.
        return getConnections()
                .map((pair) -> pair.first)
                .map(it -> it.getConnectionState().getConfiguration())
                .toList()
                .blockingGet();
    }

    private void setNetworkStateToMobileOnly(boolean mobileOnly) {
        // Changes wifi only when its state differs from the request. Example: mobileOnly true with
        // wifi on turns wifi off; mobileOnly true with wifi already off does nothing.
        boolean wifiEnabled = mWifiManager.isWifiEnabled();
        if (wifiEnabled && mobileOnly) {
            Timber.d("Switching network to MOBILE");
            mWifiManager.setWifiEnabled(false);
        } else if (!wifiEnabled && !mobileOnly) {
            Timber.d("Switching network to WIFI");
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Besides switching networks, a push restarts the network checker's push timeout when a
     * checker exists.
     */
    public void pushReceived(Transport transport) {
        Timber.d("Received push with transport: " + transport);
        switchNetwork(transport);
        if (mNetworkChecker != null) {
            mNetworkChecker.restartPushTimeout();
        }
    }

    /**
     * Matching is exact and case-sensitive, so "wifi" or any unknown text gives DEFAULT; a null
     * argument throws NullPointerException from the switch.
     */
    public static Transport getNetworkTransport(String transportType) {
        switch (transportType) {
            case "MOBILE":
                return MOBILE;
            case "WIFI":
                return WIFI;
            case "DEFAULT":
            default:
                return DEFAULT;
        }
    }

    public void resendConnectionState() {
        // Asks every connection to emit its current state again; errors are ignored and an empty
        // list does nothing.
        getConnectionsIfTheyExist()
                .map(pair ->  pair.first)
                .subscribe(
                        Connection::resendConnectionState,(t) -> {});
    }

    /**
     * Unlike switchNetwork, this switches without checking that a configuration exists for the
     * transport.
     */
    public void enableWifi(Transport transport) {
        if (!transport.equals(Transport.DEFAULT)) {
            if (transport.equals(WIFI)) {
                setNetworkStateToMobileOnly(false);
            } else if (transport.equals(Transport.MOBILE)) {
                setNetworkStateToMobileOnly(true);
            }
        }
    }

    public void setSchedulePingListener(SchedulePingListener schedulePingListener) {
        mSchedulePingListener = schedulePingListener;
    }

    /**
     * Uses a temporary connection that is cleaned up when the stream ends.
     */
    public Observable<Integer> getDm80ApiVersion(final String url,
                                                 final Transport transport,
                                                 boolean forceDm80Only) {
        ConnectionConfiguration connectionConfiguration =
                new ConnectionConfiguration(url, getUserAgent(), transport, forceDm80Only);

        Connection connection = new Connection(connectionConfiguration, mContext);

        return runGetDm80Version(connection).doOnTerminate(connection::cleanup);
    }

    private Observable<Integer> runGetDm80Version(final Connection connection) {
        // Every state with a service triggers a version request, since there is no firstElement.
        // The timeout sits on the state stream, so the result fails once that stream stays silent
        // for PING_TIMEOUT_SECONDS without completing.
        return connection.getConnectionStateObservable()
                .timeout(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter((connectionData) -> connectionData.first instanceof HasService)
                .flatMap((connectionData -> ((HasService)connectionData.first)
                        .getTesService().getDm80ApiVersion()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only stored here; the handler itself never reads it.
     */
    public void setKeepAliveInterval(int keepAliveInterval) {
        mKeepAliveInterval = keepAliveInterval;
    }

    public int getKeepAliveInterval() {
        return mKeepAliveInterval;
    }
}
