package se.dravavia.tesapp.tesrest.actionhandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.tesapp.tesrest.AlarmConnectionMonitor;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

import timber.log.Timber;

/**
 * Class that executes all actions in the queue, in the order they are emitted by the queue.
 * Handles failed actions based on HttpStatusCodes, including an expired session.
 */
public class ActionExecutor {

    private final ActionQueue mActionQueue;
    private final ServerHandler mServerHandler;
    private final AlarmConnectionMonitor mAlarmConnectionMonitor;
    private Disposable mExecutorSubscription;
    private FlowableEmitter<Object> mFlowableEmitter;

    public ActionExecutor(ServerHandler serverHandler,
                          ActionPersister actionPersister,
                          AlarmConnectionMonitor alarmConnectionMonitor) {
        Preconditions.notNull(serverHandler, "serverHandler");
        Preconditions.notNull(actionPersister, "actionPersister");
        Preconditions.notNull(alarmConnectionMonitor, "alarmConnectionMonitor");

        mActionQueue = new ActionQueue(actionPersister);
        mServerHandler = serverHandler;
        mAlarmConnectionMonitor = alarmConnectionMonitor;
    }

    /**
     * Only one subscriber is allowed at a time; a second subscription before stop() fails the
     * isNull precondition. This flowable never emits items of its own, it only reports
     * termination: onError for no connections or an expired session, onComplete from stop().
     */
    public Flowable asFlowable() {
        return Flowable.create(flowableEmitter -> {
            Preconditions.isNull(mFlowableEmitter, "Already started, Subscriber");
            mFlowableEmitter = flowableEmitter;

            // The queue is subscribed here, so an action added right after the executor starts
            // finds it ready, and observed on io threads, so executeAction runs off the caller's
            // thread. The buffer keeps every queued action instead of dropping any when
            // execution falls behind.
            Flowable<BaseAction> executorObservable = mActionQueue.asFlowable()
                    .onBackpressureBuffer()
                    .observeOn(Schedulers.io());

            mExecutorSubscription = executorObservable.subscribe(action -> executeAction(action));
            flowableEmitter.setDisposable(mExecutorSubscription);
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Adds an action to this queue.
     * If the action is of type PersistableAction it will be persisted. If not, it will not be persisted.
     *
     * @param action the action to be added
     */
    public void add(BaseAction action) {
        mActionQueue.add(action);
    }

    /**
     * Runs the action, subscribes to result to handle if there is an exception.
     *
     * @param nextAction the action to run
     * @param <T> the result from the action
     */
    private <T> void executeAction(BaseAction<T> nextAction) {
        try {
            // Only the start of the action happens here; the outcome arrives later in
            // ExecutionSubscriber, so one action does not block the next one taken from the queue.
            nextAction.execute(mServerHandler).subscribe(new ExecutionSubscriber(nextAction));
            Timber.v("Started execution of action: " + nextAction);
        } catch (Exception ex) { //TODO do we really want to catch this? What happens if no connections exists
            // A synchronous throw from execute is routed through the same error handling as an
            // asynchronous failure.
            actionExecutionError(nextAction, ex);
        }
    }

    /**
     * Defines behaviour for different types of errors related to the action failing.
     * Checks the exact HttpStatusCode and decides what to do based on it.
     *
     * @param action the action that failed
     * @param throwable the error that is thrown
     */
    private synchronized void actionExecutionError(BaseAction action, Throwable throwable) {
        Timber.e("Failed executing action: %s, Reason: %s", action, throwable);
        // check has subscribed, or if unsubscribing has already taken place
        if (mFlowableEmitter == null || mFlowableEmitter.isCancelled()) {
            return;
        }
        // No connections ends the whole executor stream; the action is neither finished nor marked
        // failed.
        if (throwable instanceof NoConnectionsException) {
            mFlowableEmitter.onError(throwable);
            return;
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            Timber.e("Got HttpException with code: %s", code);
            if (handleHttpException(action, code)) return;
        } else if (throwable instanceof CompositeException) {
            // With several connections the errors arrive wrapped. Only when every HttpException
            // carries the same code is that code acted on; mixed codes, or none, fall through and
            // mark the action failed. For example, codes 409 and 409 are treated as 409, but 409
            // and 500 mark it failed.
            List<Integer> codes = Observable.fromIterable(((CompositeException) throwable).getExceptions())
                    .filter(error -> error instanceof HttpException)
                    .map(error -> ((HttpException) error).code())
                    .distinct()
                    .toList()
                    .blockingGet();
            if (codes.size() == 1) {
                Timber.e("All HttpExceptions have code: %s when executing: %s", codes.get(0), action);
                if (handleHttpException(action, codes.get(0))) return;
            }
        }
        // Any error that was not handled leaves the action in the persister as failed, so
        // restoreFailed() can replay it later.
        mActionQueue.failed(action); //TODO why is this needed
    }

    /**
     * Returns true only when the action is settled. A 401 returns false, so after the session
     * error is signalled the action is still marked failed and can be retried after a new login.
     */
    private boolean handleHttpException(BaseAction action, int code) {
        boolean handled = false;
        switch (code) {
            case 401:
                if (mFlowableEmitter != null) {
                    mFlowableEmitter.onError(new SessionExpired());// TODO define and handle everything in rxJava
                }
                break;
            case 400:
            case 409:
            case 410:
            case 501:
                // These codes are final answers from the server. The action is dropped from
                // persistence, and the server counts as reachable.
                mActionQueue.finished(action);
                mAlarmConnectionMonitor.connectionSuccess();
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Stops executing the queue and completes the subscriber.
     */
    public synchronized void stop() {
        Preconditions.notNull(mFlowableEmitter, "Already stopped; Subscriber");
        Timber.d("Stopping ActionExecutor!");
        mExecutorSubscription.dispose();
        mExecutorSubscription = null;
        mFlowableEmitter.onComplete();
        mFlowableEmitter = null;
    }

    /**
     * Retries "failed" actions.
     */
    public void restoreFailed() {
        mActionQueue.restoreFailed();
    }

    /**
     * Receives the result of one action. Success removes the action from persistence, while errors
     * go to actionExecutionError.
     */
    private class ExecutionSubscriber<T> implements MaybeObserver<T> {
        private BaseAction<T> mAction;

        private ExecutionSubscriber(BaseAction<T> action) {
            this.mAction = action;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T result) {
            Timber.v("Success executing action: " + mAction);
            mActionQueue.finished(mAction);
            mAlarmConnectionMonitor.connectionSuccess();
        }

        @Override
        public void onError(Throwable e) {
            actionExecutionError(mAction, e);
        }

        @Override
        public void onComplete() {
        }
    }
}
