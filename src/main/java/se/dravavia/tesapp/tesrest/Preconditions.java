/*
 * Static argument and state checks that return the value, or true, when they pass and otherwise
 * throw. Null checks throw NullPointerException, the CharSequence emptiness check throws
 * IllegalArgumentException, and the rest throw IllegalStateException, always with the check's own
 * frame removed from the trace.
 */
package se.dravavia.tesapp.tesrest;

import java.util.List;

public class Preconditions {
    public static <T extends CharSequence> T notEmpty(T value, String target) {
        if (value == null || value.length() == 0) {
            throwEx(new IllegalArgumentException(target + " must not be empty"));
        }
        // Returning the value lets a check wrap an assignment inline.
        return value;
    }

    public static <T> T checkNotNull(T value, String target) {
        if (value == null) {
            throwEx(new NullPointerException(target + " must not be null"));
        }
        return value;
    }

    /**
     * Inverse of notNull: it passes only on null and then returns true.
     */
    public static <T> boolean isNull(T value, String target) {
        if (value != null) {
            throwEx(new IllegalStateException(target + " must be null"));
        }
        return true;
    }

    /**
     * Shares its name with the CharSequence overload but returns true and throws
     * IllegalStateException. Null and size zero both fail.
     */
    public static <T extends List<?>> boolean notEmpty(T value, String target) {
        if (value == null || value.size() == 0) {
            throwEx(new IllegalStateException(target + " must not be empty"));
        }
        return true;
    }

    public static <T> boolean notNull(T value, String target) {
        if (value == null) {
            throwEx(new NullPointerException(target + " must not be null"));
        }
        return true;
    }

    public static boolean isTrue(boolean value, String target) {
        if (!value) {
            throwEx(new IllegalStateException(target + " must be true"));
        }
        return value;
    }

    public static boolean isFalse(boolean value, String target) {
        if (value) {
            throwEx(new IllegalStateException(target + " must be false"));
        }
        // Returns true when the check passes, not the input value.
        return !value;
    }

    // Drops the topmost frame so the trace starts at the failing check's caller.
    private static void throwEx(RuntimeException ex) throws RuntimeException {
        // The trace is captured where the exception is built inside the check, so frame 0 is the
        // check method and frame 1 its caller.
        StackTraceElement[] src = ex.getStackTrace();
        StackTraceElement[] dst = new StackTraceElement[src.length - 1];
        System.arraycopy(src, 1, dst, 0, dst.length);
        ex.setStackTrace(dst);
        throw ex;
    }

    /**
     * Fails only when both are null, and returns nothing on success, unlike the other checks.
     */
    public static void atLeastOneNotNull(Object object1, Object object2, String name) {
        if (object1 == null && object2 == null) {
            throwEx(new IllegalStateException(name + " can't be null"));
        }
    }
}
