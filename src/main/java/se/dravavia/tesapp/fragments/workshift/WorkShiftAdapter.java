/*
 * List adapter that renders each WorkShift as one row of the timestamping list, showing a start
 * time, a stop time and a date label. The base ViewHolderAdapter calls createViewHolder to look up
 * the row's three TextViews once, and updateView to fill them for each item.
 */
package se.dravavia.tesapp.fragments.workshift;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class WorkShiftAdapter extends ViewHolderAdapter<WorkShift, WorkShiftAdapter.ViewHolder> {

    public WorkShiftAdapter(Context context) {
        super(context, R.layout.list_item_timestamping);
    }

    /**
     * A shift without a stop date is shown as ongoing: its stop field is blanked, so a recycled
     * row never shows an old stop time, and the start time keeps the success color set first.
     */
    @Override
    protected void updateView(WorkShift item, ViewHolder holder, int position) {
        holder.start.setText(CalendarUtil.getTime(item.getStartDate()));
        holder.start.setTextColor(ContextCompat.getColor(getContext(), R.color.text_success));
        if (item.getStopDate() != null) {
            holder.stop.setText(CalendarUtil.getTime(item.getStopDate()));
            holder.start.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_bg));
            // Only the start date is tested here: a shift that began today shows that single date,
            // while any other shows the formatted start and stop dates joined by " - ".
            if (CalendarUtil.isToday(item.getStartDate())) {
                holder.date.setText(CalendarUtil.getFormattedDateString(item.getStartDate()));
            } else {
                holder.date.setText(String.format("%s - %s",
                        CalendarUtil.getFormattedDateString(item.getStartDate()),
                        CalendarUtil.getFormattedDateString(item.getStopDate())));
            }
        } else {
            holder.stop.setText("");
            holder.date.setText(CalendarUtil.getFormattedDateString(item.getStartDate()));
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.date = (TextView)view.findViewById(R.id.timestamping_date);
        viewHolder.start = (TextView)view.findViewById(R.id.timestamping_start);
        viewHolder.stop = (TextView)view.findViewById(R.id.timestamping_stop);
        return viewHolder;
    }

    public static class ViewHolder{
        TextView date;
        TextView start;
        TextView stop;
    }
}
