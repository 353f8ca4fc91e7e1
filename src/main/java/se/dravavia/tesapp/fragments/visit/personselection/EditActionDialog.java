/*
 * Shows the options for one action of a visit: edit, record an exception, delete or restore,
 * depending on its state and the caller's permissions. The constructor inflates a content view,
 * decides whether it stays visible and picks a button set through setButtons. Each button reports
 * back through EditActionDialogListener. An action that already has an exception id is offered
 * only restore. Other actions are offered the exception button, edit when permitted, and removal
 * when permitted and the action is not planned.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class EditActionDialog extends TESDialog {

    private final Action mAction;
    private View mView;
    private BaseActivity mBaseActivity;
    private EditActionDialogListener mListener;
    private final TextView mAutoJournal;

    public EditActionDialog(BaseActivity baseActivity, final Action action,
                            EditActionDialogListener listener, boolean hasWritePermission,
                            boolean hasEditPermission) {
        super(baseActivity);

        mBaseActivity = baseActivity;
        mListener = listener;
        mAction = action;
        mView = LayoutInflater.from(baseActivity)
                .inflate(R.layout.dialog_edit_action, this.getContentViewGroup(), false);
        mAutoJournal = (TextView) mView.findViewById(R.id.direct_action);
        // The auto-journal label appears only for auto-journal actions; tapping it opens an
        // explanatory alert on the activity.
        if (action.isAutoJournal()) {
            mAutoJournal.setVisibility(View.VISIBLE);
            mAutoJournal.setOnClickListener(view -> baseActivity.showAlertDialog(R.string.direct_action_title, R.string.direct_action_desc));
        }

        // An empty exception id means no exception is recorded yet; then the content view stays
        // visible only when the auto-journal label was made visible above.
        if (TextUtils.isEmpty(action.getExceptionID())) {
            if (!action.isAutoJournal()) mView.setVisibility(View.GONE);
            setButtons(R.string.action_edit, action, hasWritePermission, hasEditPermission);
        } else {
            mView.setVisibility(View.GONE);
            // The last argument is fixed to true, so the edit permission plays no part for an
            // action that has an exception.
            setButtons(R.string.action_restore, action, hasWritePermission, true);
        }

        setTitle(action.getName());
        setCancelButton(R.string.cancel);
        setContent(mView);

    }

    private void showSecondaryButton(final Action action) {
        // The exception button is offered only while no exception is recorded; otherwise the slot
        // is hidden.
        if (TextUtils.isEmpty(action.getExceptionID())) {
            setSecondaryButton(R.string.exception, v -> mListener.onException(action));
        } else {
            hideSecondaryButton();
        }
    }

    private void showThirdButton(final Action action) {
        // Only unplanned actions get the remove button; the removal message is shown to the user
        // before the listener is told.
        if (!action.isPlanned()) {
            setThirdButton(R.string.remove, v -> {
                mBaseActivity.error(R.string.action_deleted, action.getName());
                mListener.onDelete(action);
            });
        }
    }

    private void onEditActionClicked(View view) {
        // Logs the edit with a label that tells planned from unplanned actions, then hands the
        // stored action to the listener and closes the dialog.
        TESApp.analytics().sendAnalyticsEvent("Visit", "Edit Action", mAction.isPlanned() ? "Planned" : "Unplanned", 1);
        mListener.onEdit(mAction);
        dismiss();
    }

    private void setButtons(@StringRes int s, final Action action, boolean hasDeletePermission,
                            boolean hasEditPermission) {
        // The third button depends on this flag, which the constructor fills with its
        // hasWritePermission argument.
        if (hasDeletePermission) {
            showThirdButton(action);
        }

        // The string resource id picks the button set. Edit mode adds the primary Edit button only
        // with edit permission. Restore mode always shows Restore. Any other id sets no primary
        // button.
        switch (s) {
            case R.string.action_edit:
                showSecondaryButton(action);
                if (hasEditPermission) {
                    setPrimaryButton(R.string.action_edit, (this::onEditActionClicked));
                }
                break;
            case R.string.action_restore:
                hideSecondaryButton();
                setPrimaryButton(R.string.action_restore, v -> {
                    mListener.onRestore(action);
                    dismiss();
                });
                break;
            default:
                break;
        }
    }

    public interface EditActionDialogListener {
        void onEdit(Action action);

        void onDelete(Action action);

        void onException(Action action);

        void onRestore(Action action);
    }
}
