/*
 * Shows a progress dialog that cannot be canceled by the user while a lock or unlock operation
 * runs, and keeps the screen on. Its Cancel button dismisses the dialog and then notifies the
 * listener. Callers can change the message, hide or show the Cancel button, and dismiss the
 * dialog. After a dismissal the reference is cleared, so every later call does nothing.
 */
package se.dravavia.tesapp.fragments.lock;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.WindowManager;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;

public class LockUnlockDialog {
    private LockUnlockListener mListener;
    private final BaseActivity mActivity;
    private ProgressDialog mProgressDialog;

    public LockUnlockDialog(BaseActivity activity, @StringRes int messageId, LockUnlockListener listener) {
        mListener = listener;
        mActivity = activity;

        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(activity.getString(messageId));
        // Back presses and outside touches do not close the dialog; only the Cancel button or
        // dismissProgress does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                activity.getString(R.string.cancel),
                (dialog, which) -> {
                    // The dialog is dismissed before the listener hears about the click.
                    dismissProgress();
                    mListener.onDismissClicked();
                });

        mProgressDialog.show();
        // The window exists once show has run, so the keep-screen-on flag is added after it.
        mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setMessage(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
        }
    }

    public void removeCancelButton() {
        if (mProgressDialog != null) {
            mProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
    }

    public void dismissProgress() {
        // Nothing happens if the dialog is already cleared, is not showing, or the activity is
        // destroyed; in the last two cases the reference is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing() && !mActivity.isDestroyed()) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
            // Clearing the reference turns setMessage and the button toggles into no-ops from now
            // on.
            mProgressDialog = null;
        }
    }

    public void enableCancelButton() {
        if (mProgressDialog != null) {
            mProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        }
    }

    public interface LockUnlockListener {
        void onDismissClicked();
    }
}
