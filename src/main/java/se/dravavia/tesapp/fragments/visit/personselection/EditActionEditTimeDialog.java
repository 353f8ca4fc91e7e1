/*
 * Lets the user change a numeric value of an action, either its time in minutes or its count, and
 * hands the new value to a listener on save. The constructor seeds the text field from the action.
 * The plus and minus buttons and a text watcher all edit that same field, and saveAction parses it
 * when the primary button is pressed. Zero is kept out of the field: the minus button stops at
 * one, and typing 0 clears the field with an error.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class EditActionEditTimeDialog extends TESDialog {

    private final Action mAction;
    private View mView;
    private EditText mEditText;
    private BaseActivity mBaseActivity;
    private EditActionEditTimeDialogListener mListener;

    public EditActionEditTimeDialog(BaseActivity baseActivity, final Action action,
                                    EditActionEditTimeDialogListener listener) {
        super(baseActivity);

        mBaseActivity = baseActivity;
        mAction = action;
        mListener = listener;
        mView = LayoutInflater.from(baseActivity)
                .inflate(R.layout.dialog_edit_action_edit_time, this.getContentViewGroup(), false);
        final Button minus = (Button) mView.findViewById(R.id.minus_button);
        final Button plus = (Button) mView.findViewById(R.id.plus_button);
        plus.setOnClickListener(v -> increaseValue());
        minus.setOnClickListener(v -> decreaseValue());

        final TextView actionType = (TextView) mView.findViewById(R.id.action_type);
        mEditText = (EditText) mView.findViewById(R.id.edit_value);

        // Time actions start at their stored time, or at 1 when the stored time is not above zero,
        // so the field never opens with 0; count actions show their count as it is.
        if (action.isTimeSelection()) {
            actionType.setText(baseActivity.getString(R.string.time, baseActivity.getString(R.string.abbr_minutes)));

            if (action.getTime() > 0) {
                mEditText.setText(String.valueOf(action.getTime()));
            } else {
                mEditText.setText("1");
            }
            // Moves the cursor to the end so further typing appends to the value.
            mEditText.setSelection(mEditText.length());
        } else {
            actionType.setText(R.string.count);
            mEditText.setText(String.valueOf(action.getCount()));
            mEditText.setSelection(mEditText.length());
        }

        mEditText.addTextChangedListener(new EditTextWatcher());

        setButtons(R.string.save, action);
        setTitle(action.getName());
        setCancelButton(R.string.cancel);
        setContent(mView);
    }

    private void increaseValue() {
        String text = mEditText.getText().toString();
        // An empty field counts as 0, so a plus tap on it gives 1.
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        int value = Integer.parseInt(text);
        value++;
        mEditText.setText(String.valueOf(value));
        mEditText.setSelection(mEditText.length());
    }

    private void decreaseValue() {
        String text = mEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            int value = Integer.parseInt(text);
            int newValue = value - 1;
            // Going from 1 to 0 is refused: newValue falls back to the old value and an error is
            // shown, so 3 becomes 2 but 1 stays 1. An empty field is left untouched.
            if (newValue == 0) {
                newValue = value;
                mBaseActivity.error(R.string.action_value_error);
            }
            mEditText.setText(String.valueOf(newValue));
            mEditText.setSelection(mEditText.length());
        }
    }

    private void saveAction(final Action action) {
        String text = mEditText.getText().toString();
        // An empty field is reported as an error and the listener is not called; on success the
        // third argument is always true.
        if (TextUtils.isEmpty(text)) {
            mBaseActivity.error(R.string.action_value_error);
        } else {
            mListener.onSave(action, Integer.parseInt(text), true);
        }
    }

    private void setButtons(@StringRes int s, final Action action) {
        // Only the primary Save and the cancel button remain. Save runs saveAction and then closes
        // the dialog, whether or not the value was passed on.
        hideThirdButton();
        hideSecondaryButton();
        setPrimaryButton(R.string.save, v -> {
            saveAction(action);
            dismiss();
        });
    }

    public interface EditActionEditTimeDialogListener {
        void onSave(Action action, int value, boolean editTime);
    }

    private class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // NOP
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // NOP
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the field calls this watcher again, but the empty text fails the first
            // check, so it stops after one round. For example, typing 0 or 00 shows the error and
            // leaves the field empty.
            if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(editable.toString()) == 0) {
                mBaseActivity.error(R.string.action_value_error);
                mEditText.setText("");
            }
        }
    }
}
