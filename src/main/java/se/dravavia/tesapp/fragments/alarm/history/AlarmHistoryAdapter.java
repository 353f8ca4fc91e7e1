/*
 * Fills alarm-history rows from Alarm items. Each row shows the acknowledge time, the type
 * description, a line with the person and code, and an info icon. createViewHolder finds the four
 * views of a row, and updateView writes all four from the item.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class AlarmHistoryAdapter extends ViewHolderAdapter<Alarm, AlarmHistoryAdapter.ViewHolder> {

    public AlarmHistoryAdapter(Context context) {
        super(context, R.layout.list_item_alarm_history);
    }

    @Override
    protected void updateView(Alarm item, ViewHolder viewHolder, int position) {
        // Uses the acknowledge time rather than the received time.
        String time = CalendarUtil.getFormattedTime(item.getTimeAcknowledged());
        // Each space in the formatted time becomes a line break, so the space-separated parts
        // stack vertically. For example, "a b" is shown as "a" above "b".
        String timeReplaced = time.replace(" ", "\n");
        viewHolder.time.setText(timeReplaced);

        viewHolder.title.setText(item.getTypeDescription());

        // Equal strings mean getPersonNameOrCode fell back to the code, so there is no name to
        // show. The line is then just "(X1)" for code X1. Otherwise it reads name then code, as
        // "Name (X1)".
        if (item.getPersonNameOrCode().equals(item.getCode())) {
            viewHolder.subtitle.setText(String.format("(%s)", item.getCode()));
        } else {
            viewHolder.subtitle.setText(String.format("%s (%s)", item.getPersonName(), item.getCode()));
        }
        // Rejected alarms hide the info icon, and every other status shows it. Both branches set
        // visibility, so the icon always follows the current item.
        if (item.getStatus().equals(AlarmStatus.Rejected)) {
            viewHolder.infoImage.setVisibility(View.GONE);
        } else {
            viewHolder.infoImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View row) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.time = row.findViewById(R.id.time);
        viewHolder.title = row.findViewById(R.id.alarm_type);
        viewHolder.subtitle = row.findViewById(R.id.name);
        viewHolder.infoImage = row.findViewById(R.id.info);

        return viewHolder;
    }

    public static class ViewHolder {
        TextView time;
        TextView title;
        TextView subtitle;
        ImageView infoImage;
    }
}
