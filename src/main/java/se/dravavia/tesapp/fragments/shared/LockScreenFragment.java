/*
 * Full-screen dialog that cannot be cancelled, shown when the app locks; it shows the stored
 * username and asks for that user's password. The username travels in the fragment arguments set
 * by newInstance. The login button, the Enter key and the soft keyboard's Done action all pass the
 * typed password to the host contract, while a switch-user button asks the host to change user.
 * The fragment opts out of the base fragment's key chain handling.
 */
package se.dravavia.tesapp.fragments.shared;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.fragments.base.BaseContract;
import se.dravavia.tesapp.fragments.base.BaseFragment;

public class LockScreenFragment extends BaseFragment<LockScreenFragment.OnInactivityLoginClickListener> {

    /**
     * Argument key shared by newInstance, which writes it, and onCreateDialog, which reads it.
     */
    private static String USER_KEY = "username";


    /**
     * Create the fragment through this method; onCreateDialog reads the username from the
     * arguments and cannot run without them.
     */
    public static LockScreenFragment newInstance(final String username) {
        final LockScreenFragment f = new LockScreenFragment();

        final Bundle args = new Bundle();
        args.putString(USER_KEY, username);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String viewName() {
        return "Application Lock";
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.fragment_lockscreen, (ViewGroup) getView(), false);

        TextView username = view.findViewById(R.id.username);
        // A space is put before the name, so "admin" is shown as " admin". Locale.US keeps the
        // formatting independent of the device locale.
        username.setText(String.format(Locale.US, " %s", getArguments().getString(USER_KEY)));
        final EditText password = view.findViewById(R.id.password);
        final Button login = view.findViewById(R.id.login);
        login.setOnClickListener((v) -> mContract.onInactivityLoginClick(password.getText().toString()));
        // A hardware Enter key or the soft keyboard's Done action both go through the login
        // button's click path. Returning false leaves the event to its default handling as well.
        password.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
                login.performClick();
            return false;
        });

        final Button switchUser = view.findViewById(R.id.switch_user);
        switchUser.setOnClickListener((v) -> mContract.onInactivitySwitchUserClick());

        // Stretches the dialog window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view);

        // Set on the fragment, so neither back nor a tap outside can dismiss the lock dialog.
        setCancelable(false);

        return dialog;
    }

    @Override
    protected boolean shouldManipulateKeyChain() {
        return false;
    }

    public interface OnInactivityLoginClickListener extends BaseContract {
        void onInactivityLoginClick(final String password);

        void onInactivitySwitchUserClick();
    }
}
