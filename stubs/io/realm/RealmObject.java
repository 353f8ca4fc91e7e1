package io.realm;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.Collections;

/**
 * Stand-in for Realm's API (in memory): the base class of the models. A managed object is the
 * stored instance itself (see RealmStore); an unmanaged one is a plain object.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while unmanaged. */
    transient RealmStore store;
    transient boolean deleted;

    public boolean isManaged() {
        return store != null;
    }

    /** False once deleted; an unmanaged object is always valid. */
    public boolean isValid() {
        return !deleted;
    }

    /** Deletes the object and takes it out of every list and link holding it. */
    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.delete(Collections.singletonList(this));
    }

    /** Emits the object now and again after each commit that changes it; never completes. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        if (store == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        E self = (E) this;
        RealmStore observed = store;
        Looper looper = Looper.myLooper();
        return Flowable.create(emitter -> {
            Object subscription = new Object();
            observed.observe(this, subscription, () -> Collections.singletonList(this), () -> emitter.onNext(self), looper);
            emitter.setCancellable(() -> observed.unobserve(this, subscription));
            emitter.onNext(self);
        }, BackpressureStrategy.LATEST);
    }
}
