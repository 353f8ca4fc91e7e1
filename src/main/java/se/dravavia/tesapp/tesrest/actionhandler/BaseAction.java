package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.rxjavautils.SkipErrorOperatorUtil;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import timber.log.Timber;

/**
 * BaseAction for all action classes.
 * <p>
 * <b>Execution of a new Action</b>
 * <p>
 * Each Action is supposed to override the method {@link #createObservable(String, TesService)}
 * <p>
 * BaseAction takes care of the rest, including concurrency, error handling, retrying in case of
 * errors etc.
 * This way a new Action doesn't need to get involved in anything but the actual action.
 * <p>
 * By default, the action only uses the first connection that emits successfully. An override method exists if the
 * action should run on all connections.
 *
 * @see ActionExecutor
 */
public abstract class BaseAction<T> {
    /**
     * Seconds per retry attempt. The wait grows linearly: 10s before retry 1, 20s before retry 2.
     */
    private static final long RETRY_BACKOFF = 10L;

    private AsyncSubject<T> mAsyncSubject;
    protected String mDepartmentGuid;
    private Disposable mSubscription;
    String mId;

    public BaseAction() {
        mId = UUID.randomUUID().toString();
        mAsyncSubject = AsyncSubject.create();
    }

    /**
     * Get all relevant connections to execute the action on.
     */
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getDataForAllConnections();
    }

    /**
     * Create the observable for the action. Used from {@link ActionExecutor}.
     *
     * @param serverHandler the {@link ServerHandler} from where to get the connections to run the action to over
     *
     * @return an observable that already are prepared for use on the first {@link ConnectionState} that emit
     * successfully.
     */

    public Maybe<T> execute(ServerHandler serverHandler) {
        // Calling execute again disposes the previous subscription. The same AsyncSubject is kept,
        // so its earlier subscribers still receive the result.
        List<ConnectionState> connections = getConnections(serverHandler);

        // Dispose any previous subscription
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        Observable<T> regularObservable = Observable.fromIterable(connections)
                .concatMapDelayError(connectionState -> {
                    if (isConnectedAndLoggedIn(connectionState)) {
                        LoggedIn loggedIn = (LoggedIn) connectionState;
                        HasService hasService = (HasService) connectionState;
                        return runActionWithRetryOnServer(loggedIn.getToken(), hasService.getTesService()).serialize();
                    } else {
                        return Observable.error(new NotConnectedOrNotLoggedInException());
                    }
                })
                .doOnError(error -> Timber.e("Got error: %s when running: %s", error, this))
                .subscribeOn(Schedulers.io());
        if (isMultiConnectionAction()) {
            regularObservable.subscribe(mAsyncSubject);
        } else {
            // A single-connection action takes the first successful result, which stops the later
            // connections from being tried.
            regularObservable.firstElement().toObservable().subscribe(mAsyncSubject);
        }
        mAsyncSubject.doOnSubscribe((disposable) -> mSubscription = disposable);

        // AsyncSubject emits only the last value on completion. For a multi-connection action that
        // emitted more than once, singleElement signals an error.
        return mAsyncSubject.singleElement();
    }

    private boolean isConnectedAndLoggedIn(ConnectionState connectionState) {
        return connectionState instanceof HasService &&
                connectionState instanceof LoggedIn &&
                connectionState.getConnectionToRemoteState() == Connection.ConnectionToRemoteState.CONNECTED;
    }

    private Observable<T> runActionWithRetryOnServer(String token, TesService tesService) {
        return createObservable(token, tesService)
                .timeout(getActionTimeoutInSeconds(), TimeUnit.SECONDS)
                .retryWhen(attempts ->
                        attempts.zipWith(Observable.range(1, getMaxRetries() + 1), Pair::new)
                                .flatMap(p -> isHandledError(p.first) || p.second > getMaxRetries()
                                        ? Observable.error(p.first)
                                        : Observable.timer(((long) p.second) * RETRY_BACKOFF, TimeUnit.SECONDS))
                );

    }

    /**
     * Default timeout for actions is 10 seconds. Override to change this.
     *
     * @return how long to wait when calling server for the action.
     */
    protected long getActionTimeoutInSeconds() {
        return 10;
    }

    /**
     * @return the department guid of this action.
     */
    public String getDepartmentGuid() {
        return mDepartmentGuid;
    }

    /**
     * Sets the departmentGuid of this action.
     *
     * @param departmentGuid the department Guid to set
     */
    public void setDepartmentGuid(String departmentGuid) {
        this.mDepartmentGuid = departmentGuid;
    }

    /**
     * Creates the observable that executes the action
     *
     * @param token      current token for calling server
     * @param tesService service to use for calling server
     *
     * @return the observable to be run
     */
    public abstract Observable<T> createObservable(String token, TesService tesService);

    /**
     * Checks if the throwable is one of the status codes that we handle.
     *
     * @param throwable the error
     *
     * @return true of the throwable is one the status codes we handle, false otherwise.
     */
    private boolean isHandledError(Throwable throwable) {
        boolean handled = false;
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            switch (statusCode) {
                case 400:
                case 401:
                case 403:
                case 404:
                case 409:
                case 410:
                    handled = true;
                    break;
                default:
                    handled = false; // Other status codes are retried
            }
        }
        return handled;
    }

    /**
     * Default amount of times an action should be retried before it is given up.
     *
     * @return how many times to retry the action.
     */
    protected int getMaxRetries() {
        // No retries by default; each connection is called once.
        return 0;
    }

    /**
     * Creates a Maybe from the AsyncSubject.
     *
     * @param suppressExceptions whether to suppress exceptions when this is converted to a Maybe.
     *
     * @return the AsyncSubject, with or without suppressed exceptions, as a Maybe.
     */
    public Maybe<T> asSingle(boolean suppressExceptions) {
        return asObservable(suppressExceptions).singleElement();
    }

    /**
     * Creates an observable on top of the AsyncSubject. Can optionally suppress exceptions
     *
     * @param suppressExceptions whether to suppress exceptions
     *
     * @return the AsyncSubject as an observable, suppressed exceptions or not.
     */
    @SuppressWarnings("unchecked")
    public Observable<T> asObservable(boolean suppressExceptions) {
          // With suppression, errors are skipped so callers see only a value or empty.
          return suppressExceptions ? mAsyncSubject.compose(SkipErrorOperatorUtil.skipError()) : mAsyncSubject;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public String getId() {
        return mId;
    }

    /**
     * Should the actions use ALL connections to run the action, or only on 1 connection. Default is not to use ALL.
     * Override and set to true, to use ALL connections known to TESRest.
     */
    public boolean isMultiConnectionAction() {
        return false;
    }

    public static class NotConnectedOrNotLoggedInException extends RuntimeException {

    }
}
