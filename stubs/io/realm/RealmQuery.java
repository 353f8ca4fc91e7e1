package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's API (in memory): a query over the objects of a class, a list or results,
 * reading the models' fields by name.
 * <ul>
 * <li>Conditions are joined by and; or() joins what comes before and after it, and and binds
 * tighter: {@code a.b.or().c} is (a and b) or c. not() negates the next condition or group.</li>
 * <li>A field path such as "Locks.department.id" goes through links, lists and backlinks and
 * matches when any object it reaches matches.</li>
 * <li>An empty group matches every object, as in Realm's core.</li>
 * <li>A condition on null (other than isNull) does not match; notEqualTo does.</li>
 * </ul>
 */
public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> type;
    private final ModelInfo info;
    private final Supplier<List<E>> source;
    /** The open groups, innermost first; the last one is the whole query. */
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean not;

    RealmQuery(RealmStore store, Class<E> type, Supplier<List<E>> source) {
        this.store = store;
        this.type = type;
        this.info = ModelInfo.of(type);
        this.source = source;
        groups.push(new Group(false));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> sameText(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> !sameText(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, Objects::nonNull);
    }

    /** An empty string (not null), or an empty list or backlink. */
    public RealmQuery<E> isEmpty(String fieldName) {
        // A field of another type simply does not match here; Realm throws
        // IllegalArgumentException for it.
        return condition(fieldName, v -> "".equals(v) || v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, value, c -> c < 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        checkDate(from);
        checkDate(to);
        return condition(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(not));
        not = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = groups.pop().predicate();
        currentTerm().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        not = true;
        return this;
    }

    public RealmResults<E> findAll() {
        return results(null);
    }

    /** Loads at once: the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return results(order(type, fieldName, sortOrder));
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return results(order(type, fieldName1, sortOrder1).thenComparing(order(type, fieldName2, sortOrder2)));
    }

    /** Loads at once: the results are loaded when returned. */
    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    public E findFirst() {
        List<E> found = findAll().view();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** The least value of a whole-number field among the matches (a Long), or null when none match. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    /** The greatest value of a whole-number field among the matches (a Long), or null when none match. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /** Ascending puts nulls first; numbers compare by value, dates, strings and booleans naturally. */
    static Comparator<Object> order(Class<?> type, String fieldName, Sort sortOrder) {
        Field field = ModelInfo.of(type).field(fieldName);
        Comparator<Object> ascending = (a, b) -> {
            Object x = ModelInfo.get(field, a);
            Object y = ModelInfo.get(field, b);
            return x == null || y == null ? (x == null ? (y == null ? 0 : -1) : 1) : compare(x, y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    private RealmResults<E> results(Comparator<Object> order) {
        return new RealmResults<>(store, type, source, groups.getLast().predicate(), order);
    }

    /**
     * A field that holds no numbers gives null here; Realm throws IllegalArgumentException for a
     * field of a type it cannot take the least or greatest of.
     */
    private Long extreme(String fieldName, int sign) {
        Field field = info.field(fieldName);
        Long extreme = null;
        for (E object : findAll()) {
            Object value = ModelInfo.get(field, object);
            if (value instanceof Number) {
                long number = ((Number) value).longValue();
                if (extreme == null || Long.compare(number, extreme) * sign > 0) {
                    extreme = number;
                }
            }
        }
        return extreme;
    }

    private RealmQuery<E> compared(String fieldName, Object value, IntPredicate test) {
        checkDate(value);
        return condition(fieldName, v -> v != null && test.test(compare(v, value)));
    }

    private static void checkDate(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Date value in query criteria must not be null.");
        }
    }

    private RealmQuery<E> condition(String path, Predicate<Object> test) {
        info.checkPath(path);
        String[] names = path.split("\\.");
        Predicate<Object> condition = object -> anyValue(object, names, 0, test);
        currentTerm().add(not ? condition.negate() : condition);
        not = false;
        return this;
    }

    private List<Predicate<Object>> currentTerm() {
        List<List<Predicate<Object>>> terms = groups.peek().terms;
        return terms.get(terms.size() - 1);
    }

    /** True when a value at the end of the path, from any object it passes, passes the test. */
    private static boolean anyValue(Object object, String[] names, int index, Predicate<Object> test) {
        Object value = ModelInfo.of(object.getClass()).get(object, names[index]);
        if (index == names.length - 1) {
            return test.test(value);
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (anyValue(element, names, index + 1, test)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && anyValue(value, names, index + 1, test);
    }

    /**
     * Case.INSENSITIVE folds the case of letters of every script here, and so does contains; Realm
     * folds only Latin letters, so other letters still match by case there.
     */
    private static boolean sameText(Object value, String text, Case casing) {
        return value == null || text == null ? value == text
                : casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase(text) : value.equals(text);
    }

    private static boolean sameNumber(Object value, Integer number) {
        return value == null || number == null ? value == number
                : value instanceof Number && ((Number) value).longValue() == number;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** Conditions in terms joined by or(); the conditions of a term are joined by and. */
    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> terms = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            terms.add(new ArrayList<>());
        }

        /** The group as it stands now; later conditions do not change it. */
        Predicate<Object> predicate() {
            List<List<Predicate<Object>>> fixed = new ArrayList<>();
            for (List<Predicate<Object>> term : terms) {
                if (!term.isEmpty()) {
                    fixed.add(new ArrayList<>(term));
                }
            }
            Predicate<Object> group = object -> fixed.isEmpty()
                    || fixed.stream().anyMatch(term -> term.stream().allMatch(condition -> condition.test(object)));
            return negated ? group.negate() : group;
        }
    }
}
