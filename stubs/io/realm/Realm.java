package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's API (in memory): a thread's open instance of a Realm file. All instances of
 * one file, on any thread, share its data (RealmStore); {@link #getInstance} hands a thread the same
 * instance again and counts it, and only the last {@link #close} closes it. Writes need a
 * transaction; Realm's checks that an instance stays on its thread are not made.
 */
public final class Realm implements Closeable {
    private static File filesDir;

    final RealmStore store;
    /** getInstance calls not yet closed; guarded by RealmStore. */
    int references;

    Realm(RealmStore store) {
        this.store = store;
    }

    /** Must come first: configurations name files in this context's files directory. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
    }

    static synchronized File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDir;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.open(configuration);
    }

    /** Throws while any instance of the file is open, as Realm does. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkClass(clazz);
        return new RealmQuery<>(store, clazz, () -> store.all(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
    }

    /**
     * No open check is made here, unlike Realm, which throws IllegalStateException for a closed
     * instance.
     */
    public void commitTransaction() {
        store.commitTransaction();
    }

    /** Runs the transaction and commits it; when it throws, the write is ended and it rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                store.endTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /** A managed copy; throws RealmPrimaryKeyConstraintException for a primary key already stored. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    /** Like copyToRealm, but an object whose primary key is stored overwrites the stored one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            checkHasPrimaryKey(object);
        }
        return copyAll(objects, true);
    }

    /** An unmanaged deep copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return store.read(() -> store.detach(realmObject, new IdentityHashMap<>()));
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            unmanaged.add(store.read(() -> store.detach(object, copies)));
        }
        return unmanaged;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return store.create(clazz, false, null);
    }

    /** Throws RealmPrimaryKeyConstraintException when the key is already stored. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.create(clazz, true, primaryKeyValue);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkInTransaction();
        store.delete(store.all(clazz));
    }

    /**
     * Removes the listeners added to the Realm itself. The app adds none there (only to results and
     * objects, which keep theirs, as in Realm), so there is nothing to remove.
     */
    public void removeAllChangeListeners() {
        checkOpen();
    }

    @Override
    public void close() {
        RealmStore.close(this);
    }

    public boolean isClosed() {
        return references == 0;
    }

    private <E extends RealmModel> E copy(E object, boolean update, Map<Object, Object> copies) {
        checkOpen();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copy(object, update, copies);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copy(object, update, copies));
        }
        return managed;
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (object != null && ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
