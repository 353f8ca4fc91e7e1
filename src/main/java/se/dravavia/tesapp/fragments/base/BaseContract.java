package se.dravavia.tesapp.fragments.base;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import se.dravavia.tesapp.di.activity.ActivityComponent;

/**
 * All parent activites should implement this
 * class to use functionality found in {@link BaseFragment}.
 */
public interface BaseContract {
    /**
     * Gets the currently active activity component for the current base activity, used for injecting
     * matching fragment components
     */
    ActivityComponent activityComponent();

    /**
     * Sets a new NFC listener to the parent activity
     *
     * @param listener the listener
     */
    void setNFCListener(NFCListener listener);

    /**
     * Removes the NFC listener from the parent activity
     *
     * @param listener the listener
     */
    void removeNFCListener(NFCListener listener);

    /**
     * Shows a progress dialog
     *
     * @param messageId translation key in resource file for message to show to user
     */
    void progressDialog(@StringRes int messageId);

    /**
     * Progress dialog with custom options
     *
     * @param messageId translation key in resource file for message to show to user
     */
    void progressDialog(@StringRes int messageId, boolean cancelable,
                        @Nullable DialogInterface.OnCancelListener listener);

    /**
     * Alert dialog that displays a message to the user
     *
     * @param titleId    translation key in resource file for title
     * @param contentId translation key in resource file for message to show to user
     */
    void showAlertDialog(@StringRes int titleId, @StringRes int contentId);

    /**
     * Alert dialog that displays a message to the user
     *
     * @param titleId    translation key in resource file for title
     * @param contentId translation key in resource file for message to show to user
     */
    void showAlertDialog(@StringRes int titleId, @StringRes int contentId,
                         @Nullable DialogInterface.OnDismissListener listener);


    /**
     * Dismiss any progress dialog
     */
    void dismissProgress();

    /**
     * Hides the on screen keyboard
     */
    void hideKeyboard();
}
