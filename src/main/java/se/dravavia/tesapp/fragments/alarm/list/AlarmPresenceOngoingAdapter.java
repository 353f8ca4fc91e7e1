/*
 * Shows one scrolling list that mixes ongoing alarms, presences and plain string headers, all kept
 * in a single untyped list. getItemViewType picks a row kind from the runtime class of each
 * element, onCreateViewHolder inflates the matching layout and holder for that kind, and
 * onBindViewHolder casts the holder back and hands it to a per-kind configure method. Clicks on an
 * alarm row or on a presence's button go to the listener set through setOnItemClickListener, which
 * the click lambdas read at click time. setListObject has to supply a list before the list is laid
 * out, since the item count reads that list directly.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.utils.CalendarUtil;

/**
 * Adapter for combined overview of ongoing alarms and presences.
 */
public class AlarmPresenceOngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Each must stay distinct so that a row gets the holder class its configure
     * method casts to.
     */
    private final int ALARM = 0;
    private final int PRESENCE = 1;
    private final int HEADER = 2;

    /**
     * Read inside the click lambdas when a click happens, not when the row is bound, so a listener
     * set later still reaches rows already on screen.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Each element is an Alarm, a Presence, or anything else, which is treated as a String header.
     * The order of this list is the display order.
     */
    private List<Object> mItems;

    /**
     * Item click listener.
     */
    public interface OnItemClickListener {
        /**
         * Fired when user clicks on an alarm.
         *
         * @param alarm The clicked alarm.
         */
        void onAlarmClicked(Alarm alarm);

        /**
         * Fired when user clicks on an presence.
         *
         * @param presence The clicked presence.
         */
        void onPresenceClicked(Presence presence);
    }

    /**
     * ViewHolder for Alarms.
     */
    private static class AlarmViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        TextView subtitle;
        /**
         * Context taken from the parent view, kept to look up the localized "now" text that is
         * passed to the relative-time formatter.
         */
        Context mContext;
        /**
         * The whole row view. The alarm click listener is set on it, so a tap anywhere in the row
         * counts.
         */
        View root;

        /**
         * Constructor.
         *
         * @param itemView    List item view.
         * @param context     Context used for resources.
         */
        public AlarmViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            time = itemView.findViewById(R.id.time);
            title = itemView.findViewById(R.id.alarm_type);
            subtitle = itemView.findViewById(R.id.person_name);
            root = itemView;
        }
    }

    /**
     * ViewHolder for presences.
     */
    private static class PresenceViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView subtitle;
        /**
         * Enabled and labelled per presence in configurePresenceViewHolder. For presences this
         * button carries the click listener, not the row.
         */
        Button acknowledge;
        Context mContext;

        /**
         * Constructor.
         *
         * @param itemView    List item view.
         * @param context     Context used for resources.
         */
        public PresenceViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            time = itemView.findViewById(R.id.time);
            subtitle = itemView.findViewById(R.id.person_name);
            acknowledge = itemView.findViewById(R.id.acknowledge_button);
        }
    }

    /**
     * ViewHolder for headers.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        /**
         * Constructor.
         *
         * @param itemView List item view.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root view is itself the TextView, so the item view is cast
            // directly instead of being looked up by id.
            this.header = (TextView) itemView;
        }
    }

    /**
     * Constructor.
     */
    public AlarmPresenceOngoingAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls through to the default branch and returns null.
        // onBindViewHolder skips a null holder.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ALARM:
                View alarm = inflater.inflate(R.layout.list_item_ongoing_alarm, parent, false);
                holder = new AlarmViewHolder(alarm, parent.getContext());
                break;
            case PRESENCE:
                View presence = inflater.inflate(R.layout.list_item_presence, parent, false);
                holder = new PresenceViewHolder(presence, parent.getContext());
                break;
            case HEADER:
                View header = inflater.inflate(R.layout.list_item_header, parent, false);
                holder = new HeaderViewHolder(header);
                break;
            default:
                break;
        }

        return holder;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Set items to list.
     *
     * @param items List of all items to display.
     */
    public void setListObject(List<Object> items) {
        // The caller's list is stored by reference, and the whole list is redrawn. No
        // finer-grained change notifications are sent.
        mItems = items;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Switches on the holder's stored view type, which came from getItemViewType for this
            // position, so the cast below matches the holder that was created for it.
            switch (holder.getItemViewType()) {
                case ALARM:
                    AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
                    configureAlarmViewHolder(alarmViewHolder, position);
                    break;
                case PRESENCE:
                    PresenceViewHolder presenceViewHolder = (PresenceViewHolder) holder;
                    configurePresenceViewHolder(presenceViewHolder, position);
                    break;
                case HEADER:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    configureHeaderViewHolder(headerViewHolder, position);
                    break;
                default:
                    break;
            }
        }
    }

    private void configureHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        // Any element that is neither an Alarm nor a Presence is mapped to HEADER, so it must be a
        // String or this cast throws.
        String header = (String) mItems.get(position);
        headerViewHolder.header.setText(header);
    }

    private void configurePresenceViewHolder(PresenceViewHolder presenceViewHolder, int position) {
        final Presence presence = (Presence) mItems.get(position);
        presenceViewHolder.subtitle.setText(presence.getPresence());
        // Relative time of the presence, with the localized "now" text passed as the formatter's
        // second argument.
        presenceViewHolder.time.setText(CalendarUtil.getRelativeTime(presence.getPresenceTime(),
                presenceViewHolder.mContext.getString(R.string.now)));
        // A paused presence gets a disabled button with the paused label. Any other presence gets
        // an enabled button labelled to finish the presence.
        presenceViewHolder.acknowledge.setEnabled(!presence.isPause());
        if (presence.isPause()) {
            presenceViewHolder.acknowledge.setText(R.string.player_paused);
        }
        else {
            presenceViewHolder.acknowledge.setText(R.string.finish_presence);
            // The presence is looked up again by getAdapterPosition at click time, so a recycled
            // or moved holder reports the item it currently shows rather than the one captured at
            // bind time.
            presenceViewHolder.acknowledge.setOnClickListener(view -> {
                mItemClickListener.onPresenceClicked((Presence) mItems.get(presenceViewHolder.getAdapterPosition()));
            });
        }
    }

    private void configureAlarmViewHolder(AlarmViewHolder alarmViewHolder, int position) {
        final Alarm alarm = (Alarm) mItems.get(position);
        alarmViewHolder.title.setText(alarm.getTypeDescription());
        // The subtitle is the name-or-code followed by the code in parentheses. For example, name
        // X and code 42 give "X (42)".
        alarmViewHolder.subtitle.setText(String.format("%s (%s)", alarm.getPersonNameOrCode(),
                alarm.getCode()));
        alarmViewHolder.time.setText(CalendarUtil.getRelativeTime(alarm.getTimeReceived(), alarmViewHolder
                .mContext.getString(R.string.now)));
        // As with presences, the alarm is read by its current adapter position when the row is
        // clicked.
        alarmViewHolder.root.setOnClickListener(view -> {
            mItemClickListener.onAlarmClicked((Alarm) mItems.get(alarmViewHolder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        // Reads mItems without a null check, so this is only valid after setListObject has
        // supplied a list.
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses the row kind from the element's class: Alarm is checked first, then Presence,
        // and anything else becomes a header.
        return mItems.get(position) instanceof Alarm ? ALARM : mItems.get(position) instanceof
                Presence ? PRESENCE : HEADER;
    }

}
