/*
 * Tracks the state of one server connection, runs login and logout against the TES service, and
 * publishes every state change to subscribers. The current ConnectionState is held in a
 * synchronized field. Each change is pushed through a BehaviorSubject as a pair with this
 * Connection, so late subscribers get the latest state. During construction, init builds a
 * Retrofit used only to decode error bodies. It then follows the network through one of two
 * listeners: a transport-specific NetworkCallback when the state is waiting for a transport, or a
 * connectivity broadcast receiver otherwise. Both listeners move the state on through
 * ConnectionStateHandler, and cleanup unregisters them.
 */
package se.dravavia.tesapp.tesrest.tes.connection;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import se.dravavia.tesapp.tesrest.NetworkReceiver;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.error.ErrorResponse;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.TransportDependentSSLSocketFactory;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.DeadConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedInConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWithTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWithTransportConnectionState;

import timber.log.Timber;

public class Connection {
    /**
     * Timeout in seconds for each login attempt on its own, because the timeout sits upstream of
     * the retry.
     */
    private static final long MAX_LOGIN_TIME = 10;
    /**
     * Retries after the first attempt, so a single login makes at most four requests.
     */
    private static final int MAX_LOGIN_RETRY_COUNT = 3;
    /**
     * Delay between a failed login attempt and the next one.
     */
    private static final long LOGIN_RETRY_TIME_SECONDS = 5;
    private final ConnectivityManager mConnectivityManager;
    /**
     * Guarded by the synchronized getter and setter; every value set is also published through
     * mConnectionStateSubject.
     */
    private ConnectionState mConnectionState;
    private Dm80UuidPersister mDm80UuidPersister = Dm80UuidPersister.getInstance();
    /**
     * Replays the most recent (state, connection) pair to each new subscriber.
     */
    private final BehaviorSubject<Pair<ConnectionState, Connection>> mConnectionStateSubject;
    private NetworkReceiver mNetworkReceiver;
    /**
     * Used only to turn error bodies into ErrorResponse, and built with no SSL factory.
     */
    private Retrofit mErrorResponseRetrofit;
    private final Context mContext;
    /**
     * The callback currently registered with the ConnectivityManager, kept so it can be
     * unregistered later.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public Connection(ConnectionState connectionState, final Context context) throws BaseUrlInvalidException {
        Preconditions.notNull(connectionState, "state");
        Preconditions.notNull(context, "context");
        // getConnectionState is still null here, so the default pair holds a null state until
        // setConnectionState on the next line replaces it.
        mConnectionStateSubject = BehaviorSubject.createDefault(new Pair<>(getConnectionState(), this));
        setConnectionState(connectionState);

        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // init reads mConnectionState, mContext and mConnectivityManager, so it has to run after
        // all three are set.
        init();
    }

    public Connection(ConnectionConfiguration connectionConfiguration, final Context context) throws BaseUrlInvalidException {
        Preconditions.notNull(connectionConfiguration, "configuration");
        Preconditions.notNull(context, "context");
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // As in the other constructor, the default pair holds a null state until the next line
        // sets the first real one.
        mConnectionStateSubject = BehaviorSubject.createDefault(new Pair<>(getConnectionState(), this));
        // Here the first state is derived from the configuration by ConnectionStateHandler instead
        // of being passed in.
        setConnectionState(ConnectionStateHandler.INSTANCE.nextState(connectionConfiguration));
        init();
    }

    public synchronized ConnectionState getConnectionState() {
        return mConnectionState;
    }

    public Observable<Pair<ConnectionState, Connection>> getConnectionStateObservable() {
        return mConnectionStateSubject;
    }

    public synchronized void setConnectionState(ConnectionState newState) {
        Preconditions.notNull(newState, "connectionState");
        Timber.d("Changing connection state (%s) %s -> %s",
                this,
                mConnectionState != null ? mConnectionState.getClass().getSimpleName() : "null",
                newState.getClass().getSimpleName());
        mConnectionState = newState;
        // Emits even when newState is the same object as before; resendConnectionState relies on
        // this.
        mConnectionStateSubject.onNext(new Pair<>(mConnectionState, this));
    }

    private void init() throws BaseUrlInvalidException{
        ConnectionConfiguration connectionConfiguration = mConnectionState.getConfiguration();
        try {
            mErrorResponseRetrofit = TesServiceHandler.getRetrofit(connectionConfiguration.getUrl(), mConnectionState.isDm80Only(), connectionConfiguration.getUserAgent(),
                null, connectionConfiguration.isForceDm80Only());
        } catch (IllegalArgumentException e){
            // Retrofit rejects a malformed base URL with IllegalArgumentException; this unchecked
            // exception passes that on to whoever calls the constructor.
            throw new BaseUrlInvalidException();
        }

        // Only the two waiting-for-transport states listen through a transport-bound
        // NetworkCallback, and the broadcast receiver is not registered in this branch.
        if ((getConnectionState() instanceof LoggedOutWaitingForTransportConnectionState) || (getConnectionState() instanceof LoggedInWaitingForTransportConnectionState)) { // If we are waiting for sslsocketfactory
            getSSLSocketFactory(connectionConfiguration.getTransport()).subscribe(connectionAndFactory -> {
                // This means we have changed LoggedOutWaitingForTransportConnectionState/LoggedInWaitingForTransportConnectionState ->LoggedOutWithTransportConnectionState/LoggedInWithTransportConnectionState or DeadConnection -> LoggedOut/LoggedInConnectionState
                ConnectionState oldState = getConnectionState();
                // A dead state is reset whatever the network event was, and the event itself is
                // not applied in that case.
                if (oldState instanceof DeadConnectionState) { // Reset state
                    ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((DeadConnectionState) oldState);
                    setConnectionState(newState);
                } else {
                    // A CONNECTED event carries a factory built for the new network and only moves
                    // a waiting state to its with-transport counterpart; any other state ignores
                    // it.
                    if (connectionAndFactory.first == ConnectionToRemoteState.CONNECTED) {
                        if (oldState instanceof LoggedOutWaitingForTransportConnectionState) {
                            ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedOutWaitingForTransportConnectionState) oldState, connectionAndFactory.second, ConnectionToRemoteState.CONNECTED);
                            setConnectionState(newState);
                        } else if (oldState instanceof LoggedInWaitingForTransportConnectionState) {
                            ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedInWaitingForTransportConnectionState) oldState, connectionAndFactory.second, ConnectionToRemoteState.CONNECTED);
                            setConnectionState(newState);
                        }
                    } else if (connectionAndFactory.first == ConnectionToRemoteState.UNCONNECTED) {
                        if (oldState instanceof LoggedOutWithTransportConnectionState) {
                            ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedOutWithTransportConnectionState) oldState, ConnectionToRemoteState.UNCONNECTED);
                            setConnectionState(newState);
                        } else if (oldState instanceof LoggedInWithTransportConnectionState) {
                            ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedInWithTransportConnectionState) oldState, ConnectionToRemoteState.UNCONNECTED);
                            setConnectionState(newState);
                        }
                    }
                }
            });

        } else {
            // Seeds the remote state from the active network before the receiver starts reporting
            // changes.
            ConnectionToRemoteState connectionToRemoteState = getConnectionToRemoteStateOnActiveNetwork();
            setConnectionToRemoteState(connectionToRemoteState);
            setupReceiver();
        }
    }

    private void setConnectionToRemoteState(ConnectionToRemoteState connectionToRemoteState) {
        // Changes the existing state object in place instead of creating a new state, then
        // re-emits that same object so observers see the update.
        ConnectionToRemoteState oldConnectionToRemoteState = getConnectionState().getConnectionToRemoteState();
        // Skipping equal values avoids emitting duplicates when a broadcast repeats the current
        // connectivity.
        if (connectionToRemoteState != oldConnectionToRemoteState) {
            getConnectionState().setConnectionToRemoteState(connectionToRemoteState);
            mConnectionStateSubject.onNext(new Pair<>(getConnectionState(), this));
        }
    }

    private ConnectionToRemoteState getConnectionToRemoteStateOnActiveNetwork() {
        // The info is null when there is no default network, which counts as UNCONNECTED; a
        // network that is still connecting counts as CONNECTED.
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting()) ? ConnectionToRemoteState.CONNECTED : ConnectionToRemoteState.UNCONNECTED;
    }

    public Observable<LoginReceivedData> login(LoginSentData loginData, boolean isAdmin) {
        // Deferring moves the state check and service lookup in doLogin to subscription time, so
        // each subscription acts on the state current at that moment.
        return Observable.defer(() -> doLogin(loginData, isAdmin));
    }

    private synchronized Observable<LoginReceivedData> doLogin(LoginSentData loginData, boolean isAdmin) throws Exception {
        Preconditions.checkNotNull(loginData, "loginData");
        Observable<LoginReceivedData> loginReceivedDataObservable;
        // Fails through the returned Observable instead of throwing, so the error reaches the
        // subscriber.
        if (!(getConnectionState() instanceof HasService)) {
            loginReceivedDataObservable = Observable.error(new IllegalStateException("Cannot login when not in a state ready for login"));
        } else {
            HasService hasService = (HasService) getConnectionState();
            TesService tesService = hasService.getTesService();
            Observable<Response<LoginReceivedData>> responseObservable;
            // Admin and regular logins use different service calls but share the same response
            // handling below.
            if (isAdmin) {
                responseObservable = tesService.adminLogin(loginData);
            } else {
                responseObservable = tesService.login(loginData);
            }
            // Each attempt runs on the io scheduler with a MAX_LOGIN_TIME timeout, and retryWhen
            // pairs every error with a count from 1 to 4. Errors that isHandledError accepts fail
            // at once. Others with count 1 to 3 resubscribe after 5 seconds, and the fourth fails.
            // For example, a server that never answers gives four 10-second timeouts and three
            // 5-second waits, about 55 seconds before the timeout error reaches the subscriber.
            loginReceivedDataObservable = responseObservable
                    .subscribeOn(Schedulers.io())
                    .timeout(MAX_LOGIN_TIME, TimeUnit.SECONDS)
                    .flatMap(response -> {
                        Observable<LoginReceivedData> result;
                        // A 2xx response passes its body on. Any other status is decoded into an
                        // ApiError whose details are parsed as LoginError, and a failure to read
                        // the error body is passed on as the IOException.
                        if (response.isSuccessful()) {
                            result = Observable.just(response.body());
                        } else {
                            try {
                                ApiError apiError = getApiError(response, LoginError.class);
                                result = Observable.error(apiError);
                            } catch (IOException e) {
                                result = Observable.error(e);
                            }
                        }
                        return result;
                    })
                    .retryWhen(errors -> errors.zipWith(Observable.range(1, MAX_LOGIN_RETRY_COUNT + 1), Pair::new)
                            .flatMap(throwableAndCount -> !isHandledError(throwableAndCount.first) && throwableAndCount.second <= MAX_LOGIN_RETRY_COUNT ? Observable.timer(LOGIN_RETRY_TIME_SECONDS, TimeUnit.SECONDS) : Observable.error(throwableAndCount.first)))
                    .doOnNext(loginReceiveData -> { // Login success!
                        // This callback runs on an io thread after doLogin has released its lock,
                        // so the state is read and replaced under the lock again.
                        synchronized (this) {
                            // Data with any other status still reaches the subscriber, but the
                            // state is left unchanged.
                            if ("OK".equals(loginReceiveData.status)) {
                                Timber.v("Login success");
                                // The token stored in the next state carries the "Bearer " prefix.
                                String token = createTokenWithPrefix(loginReceiveData.authorization);
                                String personnelID = loginReceiveData.personnelID;
                                boolean dm80Only = loginReceiveData.dm80Only;
                                // Saved before the state changes; a failed save is only logged, so
                                // the login still goes through.
                                setDm80Uuid(loginReceiveData.dm80uuid);
                                // Any state other than LoggedOutConnectionState is cast to
                                // LoggedOutWithTransportConnectionState.
                                if (getConnectionState() instanceof LoggedOutConnectionState) {
                                    ConnectionState connectionState = ConnectionStateHandler.INSTANCE.nextState((LoggedOutConnectionState) getConnectionState(), token, personnelID, dm80Only, loginReceiveData.dm80uuid);
                                    setConnectionState(connectionState);
                                } else {
                                    ConnectionState connectionState = ConnectionStateHandler.INSTANCE.nextState((LoggedOutWithTransportConnectionState) getConnectionState(), token, personnelID, dm80Only, loginReceiveData.dm80uuid);
                                    setConnectionState(connectionState);
                                }
                            }
                        }
                    });
        }

        return loginReceivedDataObservable;
    }

    private void setDm80Uuid(String dm80Uuid) {
        // A null uuid from the server leaves the stored uuids untouched.
        if(dm80Uuid != null){
            try {
                // Keyed by the configured server URL, which is the same key logout uses to remove
                // it.
                mDm80UuidPersister.add(dm80Uuid, mConnectionState.getConfiguration().getUrl());
            } catch (IOException e) {
                Timber.e("Could not save dm80 uuid!");
            }
        }
    }

    public Observable<ResponseBody> logout() {
        ConnectionState connectionState = getConnectionState();
        // This check and the HasService check below throw at call time, not through the returned
        // Observable.
        if (!(connectionState instanceof LoggedIn)) {
            throw new IllegalStateException("Already logged out");
        }

        try {
            // The uuid is removed before the logout request is sent, whatever the request's later
            // outcome.
            mDm80UuidPersister.remove(mConnectionState.getConfiguration().getUrl());
        } catch (IOException e) {
            Timber.e("Could not remove DM80 Uuid " + ((LoggedIn)mConnectionState).getDM80Uuid());
        }

        if (!(connectionState instanceof HasService)) {
            throw new IllegalStateException("Not in a state ready to logout");
        }
        String token = ((LoggedIn) connectionState).getToken();
        return ((HasService) connectionState).getTesService().logout(token)
                .doOnNext(data -> { // Change state
                    // Any other logged-in state is cast to LoggedInWithTransportConnectionState.
                    if (connectionState instanceof LoggedInConnectionState) {
                        ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedInConnectionState) connectionState);
                        setConnectionState(newState);
                    } else {
                        ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((LoggedInWithTransportConnectionState) connectionState);
                        setConnectionState(newState);
                    }
                });
    }

    public synchronized void cleanup() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example on a second cleanup.
            mContext.unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) { /* Already unregistered */ }

        mNetworkReceiver = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unregisters the transport NetworkCallback, if there is one, and clears the field.
            setNetworkCallback(null);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        // Unregistering the old callback first keeps at most one callback registered with the
        // ConnectivityManager.
        if (mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        }
        mNetworkCallback = networkCallback;
    }

    public synchronized void setupReceiver() {
        // A dead state is reset before the new connectivity is applied, so the remote state is
        // written onto the fresh state and not the dead one.
        mNetworkReceiver = new NetworkReceiver(connected -> {
            ConnectionState currentState = getConnectionState();
            if (currentState instanceof DeadConnectionState) { // Reset state
                ConnectionState newState = ConnectionStateHandler.INSTANCE.nextState((DeadConnectionState) currentState);
                setConnectionState(newState);
            }
            if (connected) {
                setConnectionToRemoteState(ConnectionToRemoteState.CONNECTED);
            } else {
                setConnectionToRemoteState(ConnectionToRemoteState.UNCONNECTED);
            }
        });
        IntentFilter networkFilter = new IntentFilter();
        // CONNECTIVITY_ACTION broadcasts are sent when the default network changes.
        networkFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mNetworkReceiver, networkFilter);
    }


    public ApiError getApiError(Response<?> response, Type type) throws IOException {
        ErrorResponse errorResponse = getErrorResponse(response);
        ApiError apiError = new ApiError(errorResponse);
        apiError.details = TesServiceHandler.getGson().fromJson(errorResponse.details, type);
        return apiError;
    }

    private String createTokenWithPrefix(String tokenString) {
        return "Bearer " + tokenString;
    }


    private ErrorResponse getErrorResponse(Response<?> response) throws IOException {
        ErrorResponse errorResponse = null;
        // Returns null when there is no response or no error body.
        if (response != null && response.errorBody() != null) {
            // Uses the Gson converter registered on mErrorResponseRetrofit.
            Converter<ResponseBody, ErrorResponse> converter = mErrorResponseRetrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            errorResponse = converter.convert(response.errorBody());
        }
        return errorResponse;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Observable<Pair<ConnectionToRemoteState, SSLSocketFactory>> getSSLSocketFactory(final Transport transport) {
        final int transportType;
        // DEFAULT falls back to Wi-Fi, the same as WIFI.
        switch (transport) {
            case WIFI:
                transportType = NetworkCapabilities.TRANSPORT_WIFI;
                break;
            case MOBILE:
                transportType = NetworkCapabilities.TRANSPORT_CELLULAR;
                break;
            default:
                transportType = NetworkCapabilities.TRANSPORT_WIFI;
                break;
        }

        // The requested network has to offer internet access over the chosen transport.
        final NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(transportType)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        // Each subscription registers a fresh callback in place of any earlier one. Only onNext is
        // ever called, so the Observable never completes, and only cleanup unregisters the
        // callback.
        return Observable.create(subscriber -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.d("Got %s network: %s", transport, network);
                    // A new TransportDependentSSLSocketFactory is built for each network that
                    // becomes available.
                    subscriber.onNext(new Pair<>(ConnectionToRemoteState.CONNECTED, new TransportDependentSSLSocketFactory(network)));
                }

                @Override
                public void onLost(Network network) {
                    Timber.d("Lost %s network: %s", transport, network);
                    // A lost network comes with no factory.
                    subscriber.onNext(new Pair<>(ConnectionToRemoteState.UNCONNECTED, null));
                }
            };

            setNetworkCallback(callback);
            mConnectivityManager.requestNetwork(request, callback);
        });
    }

    private static boolean apiAllowsNetworkRequest() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    private boolean isHandledError(Throwable throwable) {
        // These statuses fail the login at once and are not retried. Any other status, and any
        // error that is not an ApiError, such as a timeout, is retried.
        if (throwable instanceof ApiError) {
            switch (((ApiError) throwable).statusCode) {
                case 404:
                case 410:
                case 409:
                case 400:
                case 401:
                case 403:
                    return true;
            }
        }
        return false;
    }

    public void resendConnectionState() {
        // Re-emits the current state unchanged through the subject, so every subscriber receives
        // it again.
        setConnectionState(getConnectionState());
    }

    /**
     * Unchecked, so the constructors' throws clauses do not force callers to catch it; raised when
     * Retrofit rejects the configured URL.
     */
    public static class BaseUrlInvalidException extends RuntimeException {}

    public enum ConnectionToRemoteState {
        UNCONNECTED,
        CONNECTED
    }

    /**
     * Chooses the transport requested in getSSLSocketFactory.
     */
    public enum Transport {
        DEFAULT,
        WIFI,
        MOBILE
    }
}
