package se.dravavia.tesapp.utils;

import java.util.List;

/**
 * Help class for checking preconditions when entering a method
 */
public class Precondition {

    /**
     * Checks that the string is not null or empty
     *
     * @param string The string to check
     * @param name The name of the string to print
     *
     * @return The string if not null or empty
     */
    public static <T extends CharSequence> T notEmpty(T string, String name) {
        // Returns the same instance, so it can be used inline in an assignment.
        if (string == null || string.length() == 0) {
            throwEx(new IllegalArgumentException(name + " must not be empty"));
        }
        return string;
    }

    /**
     * Checks that the object is not null
     *
     * @param object The object to check
     * @param name The name of the object to print
     *
     * @return The object if not null
     */
    public static <T> T checkNotNull(final T object, String name) {
        if (object == null) {
            throwEx(new NullPointerException(name + " must not be null"));
        }
        return object;
    }

    /**
     * Checks that the object is null
     *
     * @param object The object to check
     * @param name The name of the object to print
     *
     * @return true if the object is null
     */
    public static <T> boolean isNull(final T object, String name) {
        // Returns true or throws, so it can be used inside assert or boolean expressions.
        if (object != null) {
            throwEx(new IllegalStateException(name + " must be null"));
        }
        return true;
    }

    /**
     * Checks that the list is not null or empty
     *
     * @param object The object to check
     * @param name The name of the containing object to print
     *
     * @return true if the list is not null or empty
     */
    public static <T extends List<?>> boolean notEmpty(final T object, String name) {
        if (object == null || object.size() == 0) {
            throwEx(new IllegalStateException(name + " must not be empty"));
        }
        return true;
    }

    /**
     * Checks that the object is not null
     *
     * @param object The object to check
     * @param name The name of the object to print
     *
     * @return true if the object is not null
     */
    public static <T> boolean notNull(final T object, String name) {
        if (object == null) {
            throwEx(new NullPointerException(name + " must not be null"));
        }
        return true;
    }

    /**
     * Checks the value is true
     *
     * @param value The value to check
     * @param name The name of the object to print
     *
     * @return true if the value is true
     */
    public static boolean isTrue(final boolean value, String name) {
        if (!value) {
            throwEx(new IllegalStateException(name + " must be true"));
        }
        return value;
    }

    /**
     * Checks the value is false
     *
     * @param value The value to check
     * @param name The name of the object to print
     *
     * @return true if the value is false
     */
    public static boolean isFalse(final boolean value, String name) {
        if (value) {
            throwEx(new IllegalStateException(name + " must be false"));
        }
        return !value;
    }

    /**
     * Helper method for removing this stack trace element in the exception trace
     * @param ex The exception
     *
     * @throws RuntimeException The exception
     */
    private static void throwEx(RuntimeException ex) throws RuntimeException {
        StackTraceElement[] sourceStack = ex.getStackTrace();
        // Drops the top frame, which is throwEx itself, so the trace begins at the checking
        // method.
        StackTraceElement[] updatedStack = new StackTraceElement[sourceStack.length - 1];
        System.arraycopy(sourceStack, 1, updatedStack, 0, updatedStack.length);
        ex.setStackTrace(updatedStack);

        throw ex;
    }
}
