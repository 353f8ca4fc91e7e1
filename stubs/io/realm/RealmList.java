package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's API (in memory): a list of model objects. Made with {@code new} it is a plain
 * (unmanaged) list. The list field of a managed object is managed: changing it needs a write
 * transaction, and an unmanaged object added to it is copied in (replacing the stored object with
 * the same primary key). Iterating goes over the elements there were when the loop began.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();
    private final RealmStore store;
    /** The managed object whose field this list is, or null. */
    final RealmObject owner;
    private final Class<E> type;

    public RealmList() {
        this(null, null, null);
    }

    RealmList(RealmStore store, RealmObject owner, Class<E> type) {
        this.store = store;
        this.owner = owner;
        this.type = type;
    }

    @Override
    public E get(int location) {
        return read(() -> items.get(location));
    }

    @Override
    public int size() {
        return read(items::size);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(read(() -> new ArrayList<>(items))).iterator();
    }

    @Override
    public boolean contains(Object object) {
        return read(() -> items.contains(object));
    }

    @Override
    public void add(int location, E object) {
        items.add(location, managed(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, managed(object));
    }

    @Override
    public E remove(int location) {
        checkWrite();
        modCount++;
        return items.remove(location);
    }

    @Override
    public boolean remove(Object object) {
        checkWrite();
        modCount++;
        return items.remove(object);
    }

    @Override
    public void clear() {
        checkWrite();
        modCount++;
        items.clear();
    }

    /** Only a managed list can be queried. */
    @Override
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store, type, () -> new ArrayList<>(items));
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    public RealmResults<E> sort(String fieldName) {
        return where().findAllSorted(fieldName);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    /** Deletes the elements from the Realm, which takes them out of this list too. */
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<E> elements = read(() -> new ArrayList<>(items));
        store.delete(elements);
        return !elements.isEmpty();
    }

    void replace(List<E> elements) {
        items.clear();
        items.addAll(elements);
        modCount++;
    }

    void forget(Set<Object> deleted) {
        items.removeIf(deleted::contains);
    }

    private E managed(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return store.copy(object, true, new IdentityHashMap<>());
    }

    private void checkWrite() {
        if (store != null) {
            store.checkInTransaction();
        }
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    private <T> T read(Supplier<T> reader) {
        return store == null ? reader.get() : store.read(reader);
    }
}
