package se.dravavia.tesapp.utils;

import se.dravavia.tesapp.tesrest.BuildConfig;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;

import timber.log.Timber;

/**
 * This class contains helper functions for dealing with actions
 */
public class ActionUtil {

    /**
     * Prints a error message and crashes if debug
     *
     * @param action The executing action
     * @param error The occured error response
     */
    public static void errorWhenExecutingAction(BaseAction action, Throwable error) {
        // Debug builds rethrow so a failed action stops the app at once; release builds only log
        // it and carry on.
        String message = "Error when executing " + action.toString();

        if (BuildConfig.DEBUG) {
            throw new RuntimeException(message, error);
        } else {
            Timber.e(error, message);
        }
    }

    /**
     * Takes any value and ignores it, so it can be passed where a one-argument callback is
     * required.
     */
    public static <T> void doNothing(T aVoid) {

    }
}
