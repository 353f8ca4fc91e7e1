/*
 * Collects a free-text note in a dialog and passes it to the caller's AddNoteListener. The
 * constructor inflates the note layout, wires the title and the cancel and send buttons, and
 * routes send to onClick. onClick checks the text and either reports an error through the owning
 * activity or hands the text to the listener.
 */
package se.dravavia.tesapp.fragments.visit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class AddNoteDialog extends TESDialog {

    private BaseActivity mBaseActivity;
    private AddNoteListener mAddNoteListener;
    private View mView;
    private EditText mEditText;

    public AddNoteDialog(BaseActivity context, AddNoteListener listener) {
        super(context);
        mBaseActivity = context;
        mAddNoteListener = listener;

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_add_note, getContentViewGroup(), false);

        mEditText = (EditText) mView.findViewById(R.id.note_message);

        setContent(mView);

        setTitle(R.string.add_note);
        setCancelButton(R.string.cancel);
        setPrimaryButton(R.string.send, v -> onClick());
    }

    private void onClick() {
        // TextUtils.isEmpty is true only for a zero-length string, so text made only of spaces,
        // such as "  ", still reaches the listener. Empty text produces the error and no listener
        // call.
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            mBaseActivity.error(R.string.note_nothing_to_send);
        } else {
            mAddNoteListener.onNoteAdded(mEditText.getText().toString());
        }
    }

    public interface AddNoteListener {
        void onNoteAdded(String s);
    }
}
