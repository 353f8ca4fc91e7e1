/*
 * Binds alarm log entries to rows that show the caretaker, the alarm code, an optional alarm type,
 * a time and who responded. The fragment hands in a list through setList or empties it with clear,
 * and each of these redraws everything. A null list counts as zero rows. The Context given to the
 * constructor supplies strings and colors while binding.
 */
package se.dravavia.tesapp.fragments.alarm.log;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.utils.CalendarUtil;

/**
 * Adapter for displaying alarm log entries.
 */
public class AlarmLogAdapter extends RecyclerView.Adapter<AlarmLogAdapter.ViewHolder> {
    private List<AlarmLogEntry> mAlarmLogEntryList;
    /**
     * Needed for formatted strings and colors in onBindViewHolder.
     */
    private final Context mContext;

    @Override
    public AlarmLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_larm_log, parent, false);

        AlarmLogAdapter.ViewHolder viewHolder = new AlarmLogAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlarmLogEntry alarmLogEntry = mAlarmLogEntryList.get(position);

        holder.name.setText(alarmLogEntry.getCareTaker());
        holder.alarmCode.setText(alarmLogEntry.getAlarmCode());
        // An empty or null type hides the view entirely rather than leaving a blank line. The else
        // branch makes it visible again because holders are reused.
        if (TextUtils.isEmpty(alarmLogEntry.getAlarmType())) {
            holder.alarmType.setVisibility(View.GONE);
        } else {
            holder.alarmType.setVisibility(View.VISIBLE);
            holder.alarmType.setText(alarmLogEntry.getAlarmType());
        }

        // Handled entries show the response time and the responder in green. Unhandled ones show
        // the time received and a not-responded label in red. Both branches set the text and the
        // color, so a reused holder never keeps the other state.
        if (alarmLogEntry.isAlarmHandled()) {
            holder.answeredOrReceiveTime.setText(CalendarUtil.getFormattedTime(alarmLogEntry.getAlarmRespondedTime()));
            holder.respondedBy.setText(mContext.getString(R.string.assigned_to_someone_else, alarmLogEntry.getAlarmRespondedName()));
            holder.respondedBy.setTextColor(ContextCompat.getColor(mContext, R.color.button_green_color_pressed));
        } else {
            holder.answeredOrReceiveTime.setText(CalendarUtil.getFormattedTime(alarmLogEntry.getAlarmReceivedTime()));
            holder.respondedBy.setText(mContext.getString(R.string.alam_not_responded));
            holder.respondedBy.setTextColor(ContextCompat.getColor(mContext, R.color.button_red_color_pressed));
        }

    }

    /**
     * Clears the list.
     */
    public void clear() {
        // getItemCount reads a null list as empty.
        mAlarmLogEntryList = null;

        notifyDataSetChanged();
    }

    /**
     * @param alarmLogEntries List of alarm log entries.
     */
    public void setList(List<AlarmLogEntry> alarmLogEntries) {
        mAlarmLogEntryList = alarmLogEntries;
        notifyDataSetChanged();
    }

    /**
     * Constructor.
     *
     * @param context   Context used for strings and colors.
     */
    public AlarmLogAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as zero rows, covering both an adapter that has no data yet and one
        // that was cleared.
        return mAlarmLogEntryList != null ? mAlarmLogEntryList.size() : 0;
    }

    /**
     * ViewHolder for displaying AlarmLogEntry.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView answeredOrReceiveTime;
        TextView name;
        TextView alarmCode;
        TextView respondedBy;
        TextView alarmType;

        public ViewHolder(View itemView) {
            super(itemView);
            answeredOrReceiveTime = itemView.findViewById(R.id.answered_time);
            name = itemView.findViewById(R.id.caretaker);
            alarmCode = itemView.findViewById(R.id.larm_code);
            respondedBy = itemView.findViewById(R.id.responded_by);
            alarmType = itemView.findViewById(R.id.larm_type);
        }
    }
}
