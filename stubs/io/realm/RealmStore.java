package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.LinkingObjects;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.log.RealmLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

/**
 * Stand-in for Realm (in memory): the data of one Realm file, held in memory for the whole process
 * and shared by the file's {@link Realm} instances on every thread.
 * <ul>
 * <li>A table per model class holds the managed objects, which are the stored model instances
 * themselves: a setter called on one inside a transaction has saved the change.</li>
 * <li>One write transaction at a time (a lock held from begin to commit); reads take the same lock
 * briefly, so they wait for a running write and never see half of it.</li>
 * <li>A commit makes what setters linked in managed too (lists and links to unmanaged objects are
 * copied in), then tells the listeners whose objects changed. Nothing is rolled back: a failed
 * executeTransaction keeps what it changed.</li>
 * </ul>
 */
final class RealmStore {
    private static final Map<String, RealmStore> FILES = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    /** Raised by every commit; results re-read their objects when it moved. */
    volatile long version;

    private final String path;
    private final byte[] key;
    private final long schemaVersion;
    private final Set<Class<?>> modelClasses;
    /**
     * Managed objects are plain shared instances that any thread may use. Realm throws
     * IllegalStateException when a managed object is used on a thread other than its Realm's.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Thread, Realm> instances = new HashMap<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    private RealmStore(RealmConfiguration configuration) {
        path = configuration.getPath();
        key = configuration.getEncryptionKey();
        schemaVersion = configuration.getSchemaVersion();
        modelClasses = configuration.getModelClasses();
    }

    // Files and instances

    /** The thread's instance of the file, counted once more. */
    static Realm open(RealmConfiguration configuration) {
        synchronized (FILES) {
            String path = configuration.getPath();
            RealmStore store = FILES.get(path);
            if (store != null && store.instances.isEmpty() && store.schemaVersion != configuration.getSchemaVersion()
                    && configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store = null;
            }
            if (store == null) {
                store = new RealmStore(configuration);
                FILES.put(path, store);
                RealmLog.debug("Created Realm file %s", path);
            } else if (!Arrays.equals(store.key, configuration.getEncryptionKey())) {
                throw new RealmFileException("Unable to open a realm at path '" + path + "': the encryption key does not match");
            }
            Realm realm = store.instances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(store);
                store.instances.put(Thread.currentThread(), realm);
            }
            realm.references++;
            return realm;
        }
    }

    /** Counts one close; the last one ends the instance (and a write it left open). */
    static void close(Realm realm) {
        synchronized (FILES) {
            // A close from any thread is counted here. Realm throws IllegalStateException when an
            // instance is closed on a thread other than the one that opened it.
            if (realm.references > 0 && --realm.references == 0) {
                realm.store.instances.values().remove(realm);
                if (realm.store.inTransaction()) {
                    realm.store.endTransaction();
                }
            }
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (FILES) {
            String path = configuration.getPath();
            RealmStore store = FILES.get(path);
            if (store != null && !store.instances.isEmpty()) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            FILES.remove(path);
            RealmLog.debug("Deleted Realm file %s", path);
            return true;
        }
    }

    // Transactions and reads

    boolean inTransaction() {
        return lock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void beginTransaction() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        lock.lock();
    }

    void commitTransaction() {
        checkInTransaction();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                for (RealmObject object : new ArrayList<>(table)) {
                    adopt(object, copies);
                }
            }
        } finally {
            endTransaction();
        }
    }

    /** Ends the write without adopting anything (Realm would roll it back). */
    void endTransaction() {
        version++;
        lock.unlock();
        notifyObservers();
    }

    <T> T read(Supplier<T> reader) {
        // A read here waits for a write running on another thread. Realm reads never block: each
        // thread sees its last committed version.
        lock.lock();
        try {
            return reader.get();
        } finally {
            lock.unlock();
        }
    }

    void checkClass(Class<?> type) {
        read(() -> table(type));
    }

    /** The objects of a class now, in the order they were added. */
    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> type) {
        return read(() -> new ArrayList<>((List<E>) table(type)));
    }

    private List<RealmObject> table(Class<?> type) {
        if (modelClasses != null && !modelClasses.contains(type)) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm: " + path);
        }
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private RealmObject find(ModelInfo info, Object key) {
        for (RealmObject object : table(info.type)) {
            if (Objects.equals(ModelInfo.get(info.primaryKey, object), key)) {
                return object;
            }
        }
        return null;
    }

    // Writes

    <E> E create(Class<E> type, boolean withKey, Object key) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(type);
        RealmObject object = info.newInstance();
        // Without a key, a class that has a @PrimaryKey still gets a new object here. Realm throws
        // RealmException and asks for the key.
        if (withKey) {
            if (info.primaryKey == null) {
                throw new IllegalStateException(type.getSimpleName() + " has no @PrimaryKey");
            }
            key = info.keyOf(key);
            if (find(info, key) != null) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
            ModelInfo.set(info.primaryKey, object, key);
        }
        manage(object);
        adopt(object, new IdentityHashMap<>());
        return type.cast(object);
    }

    /**
     * The managed object for an object: itself when it is managed here, else a copy of its fields
     * (links and lists copied the same way). With update, an object whose primary key is stored
     * overwrites the stored one; without, it throws. Objects without a key are always added anew.
     */
    @SuppressWarnings("unchecked")
    <E> E copy(E object, boolean update, Map<Object, Object> copies) {
        if (object == null || ((RealmObject) object).store == this) {
            return object;
        }
        if (copies.containsKey(object)) {
            return (E) copies.get(object);
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object key = ModelInfo.get(info.primaryKey, object);
            target = find(info, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
            }
        }
        if (target == null) {
            target = info.newInstance();
            if (info.primaryKey != null) {
                ModelInfo.set(info.primaryKey, target, ModelInfo.get(info.primaryKey, object));
            }
            manage(target);
        }
        copies.put(object, target);
        for (Field field : info.columns.values()) {
            Object value = ModelInfo.get(field, object);
            if (ModelInfo.isList(field)) {
                copyList(target, field, value, update, copies);
            } else {
                ModelInfo.set(field, target, value instanceof RealmObject ? copy(value, update, copies) : value);
            }
        }
        return (E) target;
    }

    private void manage(RealmObject object) {
        table(object.getClass()).add(object);
        object.store = this;
        for (Field field : ModelInfo.of(object.getClass()).backlinks.values()) {
            ModelInfo.set(field, object, backlinks(object, field));
        }
    }

    /** The live results of the objects whose named link or list points at the target. */
    @SuppressWarnings("unchecked")
    private RealmResults<RealmModel> backlinks(RealmObject target, Field field) {
        Class<RealmModel> source = (Class<RealmModel>) ModelInfo.elementType(field);
        Field link = ModelInfo.of(source).field(field.getAnnotation(LinkingObjects.class).value());
        return new RealmResults<>(this, source, () -> all(source), object -> {
            Object value = ModelInfo.get(link, object);
            return value instanceof RealmList ? ((RealmList<?>) value).contains(target) : value == target;
        }, null);
    }

    /** Gives a managed object managed lists and links, copying in what a setter put there. */
    private void adopt(RealmObject object, Map<Object, Object> copies) {
        for (Field field : ModelInfo.of(object.getClass()).columns.values()) {
            Object value = ModelInfo.get(field, object);
            if (ModelInfo.isList(field)) {
                if (!(value instanceof RealmList && ((RealmList<?>) value).owner == object)) {
                    copyList(object, field, value, true, copies);
                }
            } else if (value instanceof RealmObject && ((RealmObject) value).store != this) {
                ModelInfo.set(field, object, copy(value, true, copies));
            }
        }
    }

    /** Fills the owner's managed list in that field (made if missing) with managed elements. */
    @SuppressWarnings("unchecked")
    private void copyList(RealmObject owner, Field field, Object elements, boolean update, Map<Object, Object> copies) {
        List<RealmModel> managed = new ArrayList<>();
        if (elements != null) {
            for (Object element : (Collection<?>) elements) {
                managed.add((RealmModel) copy(element, update, copies));
            }
        }
        Object current = ModelInfo.get(field, owner);
        RealmList<RealmModel> list;
        if (current instanceof RealmList && ((RealmList<?>) current).owner == owner) {
            list = (RealmList<RealmModel>) current;
        } else {
            list = new RealmList<>(this, owner, (Class<RealmModel>) ModelInfo.elementType(field));
            ModelInfo.set(field, owner, list);
        }
        list.replace(managed);
    }

    /** Deletes the objects and takes them out of every list and link that holds them. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            RealmObject realmObject = (RealmObject) object;
            if (realmObject.store == this && !realmObject.deleted) {
                realmObject.deleted = true;
                gone.add(realmObject);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                for (Field field : ModelInfo.of(object.getClass()).columns.values()) {
                    Object value = ModelInfo.get(field, object);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).forget(gone);
                    } else if (value != null && gone.contains(value)) {
                        ModelInfo.set(field, object, null);
                    }
                }
            }
        }
    }

    /** Unmanaged deep copies; an object reached twice is copied once. */
    @SuppressWarnings("unchecked")
    <E> E detach(E object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        RealmObject source = (RealmObject) object;
        if (source.store != this || source.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        if (copies.containsKey(object)) {
            return (E) copies.get(object);
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        RealmObject copy = info.newInstance();
        copies.put(object, copy);
        for (Field field : info.columns.values()) {
            Object value = ModelInfo.get(field, object);
            if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add((RealmModel) detach(element, copies));
                }
                value = list;
            } else if (value instanceof RealmObject) {
                value = detach(value, copies);
            }
            ModelInfo.set(field, copy, value);
        }
        return (E) copy;
    }

    // Change listeners

    /**
     * Calls onChange after each commit that changes the objects (their fields, or which objects
     * there are), on the looper given (the registering thread's), or at once when there is none.
     */
    void observe(Object owner, Object listener, Supplier<? extends Collection<?>> objects, Runnable onChange, Looper looper) {
        // Without a looper, notifyObservers runs onChange at once on the committing thread. Realm
        // refuses to add a listener on a thread that has no Looper.
        Observer observer = new Observer(owner, listener, objects, onChange, looper == null ? null : new Handler(looper));
        observer.last = read(() -> state(objects.get()));
        observers.add(observer);
    }

    void unobserve(Object owner, Object listener) {
        observers.removeIf(observer -> observer.owner == owner && observer.listener == listener);
    }

    private synchronized void notifyObservers() {
        for (Observer observer : observers) {
            List<Object> now = read(() -> state(observer.objects.get()));
            if (now.equals(observer.last)) {
                continue;
            }
            observer.last = now;
            // A file whose instances have all been closed by then tells no one of the change.
            Runnable delivery = () -> {
                if (observers.contains(observer) && !instances.isEmpty()) {
                    observer.onChange.run();
                }
            };
            if (observer.handler != null) {
                observer.handler.post(delivery);
            } else {
                delivery.run();
            }
        }
    }

    /** What a listener compares: the objects, whether they were deleted, and their column values. */
    private static List<Object> state(Collection<?> objects) {
        List<Object> state = new ArrayList<>();
        for (Object object : objects) {
            state.add(object);
            state.add(((RealmObject) object).deleted);
            for (Field field : ModelInfo.of(object.getClass()).columns.values()) {
                Object value = ModelInfo.get(field, object);
                state.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
            }
        }
        return state;
    }

    private static final class Observer {
        final Object owner;
        final Object listener;
        final Supplier<? extends Collection<?>> objects;
        final Runnable onChange;
        final Handler handler;
        List<Object> last;

        Observer(Object owner, Object listener, Supplier<? extends Collection<?>> objects, Runnable onChange, Handler handler) {
            this.owner = owner;
            this.listener = listener;
            this.objects = objects;
            this.onChange = onChange;
            this.handler = handler;
        }
    }
}
