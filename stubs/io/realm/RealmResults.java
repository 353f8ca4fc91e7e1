package io.realm;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's API (in memory): the live result of a query (or a backlink). size() and
 * get() always show the data as it is now, also inside a write; iterating goes over the objects
 * there were when the loop began, so a loop may change or delete them.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmStore store;
    private final Class<E> type;
    private final Supplier<List<E>> source;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private List<E> view;
    private long viewVersion;

    RealmResults(RealmStore store, Class<E> type, Supplier<List<E>> source, Predicate<Object> filter, Comparator<Object> order) {
        this.store = store;
        this.type = type;
        this.source = source;
        this.filter = filter;
        this.order = order;
    }

    /** The matching objects now; kept until a commit, or re-read each time inside a write. */
    List<E> view() {
        boolean writing = store.inTransaction();
        return store.read(() -> {
            if (view == null || writing || viewVersion != store.version) {
                List<E> matches = new ArrayList<>();
                for (E object : source.get()) {
                    if (filter.test(object)) {
                        matches.add(object);
                    }
                }
                if (order != null) {
                    matches.sort(order);
                }
                view = matches;
                viewVersion = store.version;
            }
            return view;
        });
    }

    @Override
    public E get(int location) {
        return view().get(location);
    }

    @Override
    public int size() {
        return view().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(view()).iterator();
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, type, this::view);
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /** Async queries load at once in the stand-in. */
    public boolean isLoaded() {
        return true;
    }

    /** New results in this order; these results keep theirs. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, type, source, filter, RealmQuery.order(type, fieldName, sortOrder));
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> objects = view();
        store.delete(objects);
        return !objects.isEmpty();
    }

    /** Called on this thread's looper after each commit that changes the results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // On a thread without a looper this stub calls the listener at once on the committing
        // thread. Realm throws IllegalStateException when a listener is added on such a thread.
        store.observe(this, listener, this::view, () -> listener.onChange(this), Looper.myLooper());
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.unobserve(this, listener);
    }

    /** Emits these results now and again after each commit that changes them; never completes. */
    public Flowable<RealmResults<E>> asFlowable() {
        Looper looper = Looper.myLooper();
        return Flowable.create(emitter -> {
            Object subscription = new Object();
            store.observe(this, subscription, this::view, () -> emitter.onNext(this), looper);
            emitter.setCancellable(() -> store.unobserve(this, subscription));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
