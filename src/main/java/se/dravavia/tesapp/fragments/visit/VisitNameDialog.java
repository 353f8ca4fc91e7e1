/*
 * Shows a dialog where the user types a visit name or taps one of the offered parameter texts to
 * fill the field, then passes the chosen text to the callback. The list, the keyboard action and
 * the primary button all work on the single EditText. A tap on a list row only replaces its text,
 * and nothing is reported until the user confirms with the keyboard action or the primary button.
 * Cancel goes to the callback's onCancel.
 */
package se.dravavia.tesapp.fragments.visit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.views.adapters.ParameterAdapter;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class VisitNameDialog extends TESDialog {

    public VisitNameDialog(final Context context,
                           List<Parameter> visitNameParameters,
                           String currentVisitName,
                           final VisitNameDialogCallback callback) {
        super(context);
        final View view =
                View.inflate(context, R.layout.dialog_visit_name, null);
        final EditText editText =
                (EditText) view.findViewById(R.id.edit_visit_name);
        // Asking for the Done action makes the keyboard offer a button whose action id the editor
        // listener below recognises.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setText(currentVisitName);

        final ParameterAdapter adapter =
                new ParameterAdapter(context, visitNameParameters);
        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener((parent, v, position, id) ->
                editText.setText(adapter.getItem(position).getText()));
        listView.setAdapter(adapter);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Both a hardware Enter key event and the soft keyboard's Done action count as
            // confirmation; the event may be null, so it is checked before its key code is read.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {
                callback.onVisitNameSelected(editText.getText().toString());
                dismiss();
            }

            // Returning false leaves the action unconsumed, so the view's default handling still
            // runs afterwards.
            return false;
        });

        setTitle(R.string.select_visit_name);
        hideTitleDivider();
        setContent(view);
        setPrimaryButton(
                R.string.done,
                v -> callback.onVisitNameSelected(editText.getText().toString()));
        setCancelButton(R.string.cancel, callback::onCancel);
    }

    public interface VisitNameDialogCallback {
        void onVisitNameSelected(String name);

        void onCancel();
    }
}
