/*
 * Binds each Presence record to a list row with two text views, the presence label and its time.
 * The base adapter is given the row layout; createViewHolder looks up the two TextViews under a
 * row root, and updateView fills that cached holder for one item.
 */
package se.dravavia.tesapp.fragments.presence;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class PresenceHistoryAdapter extends ViewHolderAdapter<Presence, PresenceHistoryAdapter.ViewHolder> {


    public PresenceHistoryAdapter(Context context) {
        super(context, R.layout.list_item_presence_history);
    }

    @Override
    protected void updateView(Presence item, ViewHolder holder, int position) {
        // Every space in the formatted time becomes a line break, so each space-separated part of
        // the time text appears on its own line in the time view.
        String time = CalendarUtil.getFormattedTime(item.getPresenceTime()).replace(" ", "\n");
        holder.name.setText(item.getPresence());
        holder.time.setText(time);
    }

    @Override
    protected ViewHolder createViewHolder(View root) {
        ViewHolder h = new ViewHolder();
        h.time = (TextView) root.findViewById(R.id.time);
        h.name = (TextView) root.findViewById(R.id.presence);
        return h;
    }

    public static class ViewHolder {
        TextView time;
        TextView name;
    }
}
