/*
 * Shows a single-choice list of alarm reasons in a dialog. When Done is pressed, it passes the
 * chosen reason's ID and name to the callback; Cancel calls onCancel instead. The list click
 * handler stores the checked flags on the items and the last clicked ID and name in two fields,
 * which the Done button reads later.
 */
package se.dravavia.tesapp.views.dialogs;

import android.content.Context;
import android.widget.AbsListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.fragments.alarm.AlarmReasonAdapter;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.ReasonListItem;

public class AlarmReasonDialog extends TESDialog {

    /**
     * Stays null until a row is clicked, so pressing Done without choosing passes a null ID and
     * name to the callback.
     */
    private String mReasonSelection;
    private String mReasonName;

    public AlarmReasonDialog(Context context, List<ReasonListItem> alarmReasons,
                             final AlarmReasonDialogCallback callback) {
        super(context);

        final AlarmReasonAdapter itemsAdapter = new AlarmReasonAdapter(context, alarmReasons);
        getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Unchecking every item before checking the clicked one leaves at most one item checked.
        // notifyDataSetChanged then redraws the rows so the check marks match the flags.
        setList(itemsAdapter, (parent, view, position, id) -> {
            for (ReasonListItem alarmReason : alarmReasons) {
                alarmReason.setChecked(false);
            }

            ReasonListItem clickedItem = itemsAdapter.getItem(position);
            clickedItem.setChecked(true);
            mReasonSelection = clickedItem.ID;
            mReasonName = clickedItem.Name;

            itemsAdapter.notifyDataSetChanged();
        });

        setPrimaryButton(R.string.done, v -> callback.onAlarmReasonSelected(mReasonSelection, mReasonName));
        setCancelButton(R.string.cancel, callback::onCancel);
        setTitle(R.string.choose_reason);
    }

    public interface AlarmReasonDialogCallback {
        void onAlarmReasonSelected(String reasonId, String reasonName);
        void onCancel();
    }
}
