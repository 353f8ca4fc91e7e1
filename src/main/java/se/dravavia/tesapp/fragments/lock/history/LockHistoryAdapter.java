/*
 * Binds LockHistory records to list rows. The title is the person's name, or the lock description
 * when there is no person; date and time come from the entry date; and the result line is made by
 * formatting an event template with a success or failure word. Failed entries, those whose result
 * is not 0, also show an error text. That text is taken first from the lock result code and, when
 * that code has no mapping, from the LockActionFailCode constant at the stored ordinal. The
 * ViewHolder keeps the five TextViews found once per row view.
 */
package se.dravavia.tesapp.fragments.lock.history;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class LockHistoryAdapter extends ViewHolderAdapter<LockHistory, LockHistoryAdapter.ViewHolder> {
    private Context mContext;

    public LockHistoryAdapter(Context context) {
        // Every row uses the list_item_lock_history layout.
        super(context, R.layout.list_item_lock_history);
        mContext = context;
    }

    @Override
    protected void updateView(LockHistory entry, ViewHolder viewHolder, int position) {

        // A linked person takes priority over the lock description for the title.
        if (entry.getPerson()!= null) {
            viewHolder.title.setText(entry.getPerson().getName());
        }
        else
        {
            viewHolder.title.setText(entry.getLockDesc());
        }
        viewHolder.date.setText(CalendarUtil.getDayAndMonthString(entry.getDate()));
        viewHolder.time.setText(CalendarUtil.getFormatTime(entry.getDate()));

        // The event string is the format pattern for the word below, so an unknown event gives an
        // empty pattern and an empty result line.
        String result = lockEventString(entry.getEvent());

        // Only 0 counts as success; any other value, negative ones included, takes the failure
        // branch.
        if (entry.getResult() == 0) {
            result = String.format(result, mContext.getString(R.string.lock_op_succeeded));
            // Both branches set the text color and the error view's visibility, so a reused row
            // never keeps the state of an earlier entry.
            viewHolder.result.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_bg));
            viewHolder.errorCode.setVisibility(View.GONE);
        } else { // operation has failed
            @StringRes int errorCodeStringId = getErrorCodeStringId(entry);

            result = String.format(result, mContext.getString(R.string.lock_op_failed));

            viewHolder.errorCode.setText(errorCodeStringId);
            viewHolder.errorCode.setVisibility(View.VISIBLE);
            viewHolder.result.setTextColor(ContextCompat.getColor(getContext(),R.color.text_warning));
        }

        viewHolder.result.setText(result);
    }

    private @StringRes int getErrorCodeStringId(LockHistory entry) {
        // For example, lock result code 4 gives the lost-pressure text, while codes 0 or 13 give
        // -1 and fall through to the fail code.
        int errorMsg = getLockResultStringId(entry);

        if (errorMsg == -1) {
             // The stored fail code is used as an index into the enum constants, so a value of 0
             // picks the first declared constant.
             LockActionFailCode lockActionFailCode = LockActionFailCode.values()[entry.getLockActionFailCode()];
             errorMsg = getLockActionFailCodeStringId(lockActionFailCode);
        }

        return errorMsg;
    }

    private @StringRes int getLockActionFailCodeStringId(LockActionFailCode lockActionFailCode) {
        @StringRes int resId;

        // Four constants have their own text; any other constant gets the unknown-status text.
        switch (lockActionFailCode) {
            case CONNECTION_FAILED :
                resId = R.string.lock_action_status_code_connection_failed;
                break;

            case TIMED_OUT:
                resId = R.string.lock_action_status_code_timed_out;
                break;

            case INVALID_KEYS:
                resId = R.string.lock_action_status_code_invalid_keys;
                break;

            case EXPIRED_KEYS:
                resId = R.string.lock_action_status_code_expired_keys;
                break;

            default:
                resId = R.string.lock_action_status_code_unknown;
        }

        return resId;
    }

    private @StringRes int getLockResultStringId(LockHistory lockHistory) {
        @StringRes int res;

        switch (lockHistory.getLockResultCode()) {
            case 1:
                res = R.string.lock_message_app_locking_status_engage_failed;
                break;
            case 2:
                res = R.string.lock_message_app_locking_status_disengage_failed;
                break;
            case 3:
                res = R.string.lock_message_app_locking_status_execute_failed;
                break;
            case 4:
                res = R.string.lock_message_app_locking_status_lost_pressure;
                break;
            case 5:
                res = R.string.lock_message_app_locking_status_bad_request;
                break;
            case 6:
                res = R.string.lock_message_app_locking_status_battery_dead;
                break;
            case 7:
                res = R.string.lock_message_app_locking_status_missing_cog;
                break;
            case 8:
                res = R.string.lock_message_app_locking_status_secure_lock_failed;
                break;
            case 9:
                res = R.string.lock_message_app_locking_status_calibration_failed;
                break;
            case 10:
                res = R.string.lock_message_app_locking_status_info_lock_open;
                break;
            case 11:
                res = R.string.lock_message_app_locking_status_door_open;
                break;
            case 12:
                res = R.string.lock_message_app_locking_status_invalid_parameters;
                break;
            default:
                res = -1; // this will be replaced with another code in getErrorCodeStringId()
        }

        return res;
    }

    /**
     * Event 0 maps to unlock, 1 to lock and 2 to battery change; any other value keeps the empty
     * string.
     */
    private String lockEventString(short event) {
        String res = "";

        switch (event) {
            case 0:
                res =  mContext.getString(R.string.lock_event_unlock);
                break;
            case 1:
                res = mContext.getString(R.string.lock_event_lock);
                break;
            case 2:
                res = mContext.getString(R.string.lock_event_batt_change);
                break;
        }

        return res;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        // The view lookups run once when a row view gets its holder, not on every bind.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.title = (TextView) view.findViewById(R.id.name);
        viewHolder.result = (TextView) view.findViewById(R.id.lock_result);
        viewHolder.errorCode = (TextView) view.findViewById(R.id.error_code);
        viewHolder.date = (TextView) view.findViewById(R.id.date);
        viewHolder.time = (TextView) view.findViewById(R.id.time);

        return viewHolder;
    }

    /**
     * Its fields are package-private and are set only in createViewHolder.
     */
    public static class ViewHolder {
        TextView title;
        TextView result;
        TextView errorCode;
        TextView date;
        TextView time;
    }
}
