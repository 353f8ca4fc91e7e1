/*
 * Shows a password prompt inside the app's dialog frame. It reuses the note layout, turns its text
 * field into a masked password field, and reports the typed text to a SignListener when the sign
 * button is pressed.
 */
package se.dravavia.tesapp.fragments.lss.activity;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class SignDialog extends TESDialog {
    private EditText mEditText;
    private SignListener mListener;
    private View mView;

    public SignDialog(Context context, SignListener listener, int title) {
        super(context);

        mListener = listener;

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_add_note, getContentViewGroup(), false);
        mEditText = (EditText) mView.findViewById(R.id.note_message);
        mEditText.setHint(R.string.enter_password);
        // Combining the text class with the password variation masks the typed characters.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setContent(mView);
        setTitle(title);

        setCancelButton(R.string.cancel);
        setPrimaryButton(R.string.sign, v -> onClick(), false);
    }

    private void onClick() {
        // The current text is handed over as typed, including when it is empty; this dialog does
        // no validation of its own.
        mListener.onSigned(mEditText.getText().toString());
    }

    public interface SignListener {
        void onSigned(String password);
    }
}
