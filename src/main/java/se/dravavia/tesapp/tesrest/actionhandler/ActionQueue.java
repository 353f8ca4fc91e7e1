package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

import timber.log.Timber;

/**
 * ActionQueue. Maintains order for the actions. Calls persist if action persister is used.
 * Actions only interact with the Action Executor, which does the execution.
 */
public class ActionQueue {

    private FlowableEmitter<? super BaseAction> mFlowableEmitter;
    private final ActionPersister mActionPersister;

    public ActionQueue(ActionPersister actionPersister) {
        Preconditions.notNull(actionPersister, "actionPersister");
        mActionPersister = actionPersister;
    }

    /**
     * Adds a new action and persists it depending on the type of action.
     *
     * @param action action to add to queue.
     */
    public synchronized void add(BaseAction action) {
        Timber.v("Added action: " + action);
        if (action instanceof PersistableAction) {
            Timber.v("Persisting action: " + action);
            mActionPersister.addAction((PersistableAction) action);
        }
        mFlowableEmitter.onNext(action);
    }

    /**
     * Single subscriber only. On subscribe, previously persisted actions are replayed first, so
     * they run before any action added afterwards.
     */
    public Flowable<BaseAction> asFlowable() {
        return Flowable.create(subscriber -> {
            Preconditions.isTrue(mFlowableEmitter == null || mFlowableEmitter.isCancelled(), "Already started, Subscriber");
            mFlowableEmitter = subscriber.serialize();
            Flowable.fromIterable(mActionPersister.getPersistedActions())
                    .doOnNext(action -> mFlowableEmitter.onNext(action)).subscribe();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Deletes a finished action through the ActionPersister
     *
     * @param action the finished action
     */
    public synchronized void finished(BaseAction action) {
        if (action instanceof PersistableAction) {
            mActionPersister.removeAction(action.getId());
        }
    }

    /**
     * Marks the action in the persister as failed
     *
     * @param action to save as failed.
     */
    public synchronized void failed(BaseAction action) {
        if (action instanceof PersistableAction) {
            mActionPersister.failedAction(action.getId());
        }
    }

    /**
     * Retries any action marked as failed
     */
    public synchronized void restoreFailed() {
        if (mFlowableEmitter != null) {
            Flowable.fromIterable(mActionPersister.restoreFailedActions())
                    .zipWith(Flowable.interval(5, 1, TimeUnit.SECONDS), Pair::new)
                    .doOnNext(pair -> mFlowableEmitter.onNext(pair.first))
                    .doOnError(throwable -> Timber.e("Failed to restore failed actions"))
                    .subscribe();
        }
    }
}
