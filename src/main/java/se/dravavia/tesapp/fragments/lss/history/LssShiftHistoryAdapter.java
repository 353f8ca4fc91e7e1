/*
 * Renders past LSS work shifts as list rows. Each row shows the person's name, the stop time and
 * an info icon. createViewHolder looks up the three row views once per holder, and updateView
 * fills them for each shift.
 */
package se.dravavia.tesapp.fragments.lss.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class LssShiftHistoryAdapter extends ViewHolderAdapter<LssWorkShift, LssShiftHistoryAdapter.ViewHolder> {

    public LssShiftHistoryAdapter(Context context) {
        super(context, R.layout.list_item_lssshift_history);
    }

    @Override
    protected void updateView(LssWorkShift lssWorkShift, ViewHolder holder, int position) {
        String stopTime = CalendarUtil.getFormattedTime(lssWorkShift.getStop());
        // Every space in the formatted stop time becomes a line break, so each space-separated
        // part of the time sits on its own line in the row.
        stopTime = stopTime.replace(" ", "\n");

        holder.name.setText(lssWorkShift.getPerson().getName());
        holder.time.setText(stopTime);
        // The icon is made visible on every bind, whatever the shift.
        holder.infoImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();

        holder.time = (TextView) view.findViewById(R.id.time);
        holder.name = (TextView) view.findViewById(R.id.lss_person_name);
        holder.infoImage = (ImageView) view.findViewById(R.id.info);

        return holder;
    }

    public static class ViewHolder {
        TextView time;
        TextView name;
        ImageView infoImage;
    }
}
