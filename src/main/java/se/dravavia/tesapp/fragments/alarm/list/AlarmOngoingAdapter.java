/*
 * Fills one row of the ongoing-alarm list per alarm with its type description, the person name or
 * code followed by the alarm code in parentheses, and the time received shown relative to now.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class AlarmOngoingAdapter extends ViewHolderAdapter<Alarm, AlarmOngoingAdapter.ViewHolder> {

    public AlarmOngoingAdapter(Context context, List<Alarm> objects) {
        super(context, R.layout.list_item_ongoing_alarm, objects);
    }

    @Override
    protected void updateView(Alarm alarm, ViewHolder holder, int position) {
        holder.title.setText(alarm.getTypeDescription());
        // For example, a person name and alarm code 42 give "name (42)".
        holder.subtitle.setText(String.format("%s (%s)", alarm.getPersonNameOrCode(),
                alarm.getCode()));
        holder.time.setText(CalendarUtil.getRelativeTime(alarm.getTimeReceived(), getContext().getString(R.string.now)));
    }

    @Override
    protected AlarmOngoingAdapter.ViewHolder createViewHolder(View view) {
        // Finds the row's time, type and person text views once and keeps them in a holder that
        // updateView fills.
        ViewHolder holder = new ViewHolder();
        holder.time = (TextView) view.findViewById(R.id.time);
        holder.title = (TextView) view.findViewById(R.id.alarm_type);
        holder.subtitle = (TextView) view.findViewById(R.id.person_name);

        return holder;
    }

    public static class ViewHolder {
        TextView time, title, subtitle;
    }
}
