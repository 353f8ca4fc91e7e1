package se.dravavia.tesapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.helpers.TESDialog;

/**
 * Shows a message the server pushed to the user ("ShowDialog") in a dialog over whatever is on
 * screen, and closes when the dialog does. The title comes in the "tilte" extra.
 */
public class DialogActivity extends Activity {
    public static final String ACTION_SHOW_MESSAGE = "com.dravavia.show.message_to_user";
    public static final String EXTRA_TITLE = "tilte";
    public static final String EXTRA_MESSAGE = "message";

    private TESDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showMessage(getIntent());
    }

    /**
     * A second message while one is showing replaces it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first message.
        setIntent(intent);

        if (mDialog != null) {
            // The replaced dialog must not close the activity.
            mDialog.getDialog().setOnDismissListener(null);
            mDialog.dismiss();
        }
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        // Each message gets a new dialog. Any dismissal, by OK or otherwise, finishes the
        // activity.
        mDialog = new TESDialog(this)
                .setTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContent(intent.getStringExtra(EXTRA_MESSAGE))
                .setCancelButton(R.string.ok)
                .setDismissListener(dialog -> finish());
        mDialog.show();
    }
}
