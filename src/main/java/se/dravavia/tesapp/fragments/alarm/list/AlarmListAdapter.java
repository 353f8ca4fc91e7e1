/*
 * Lists alarms as cards in a RecyclerView. A swipe left swaps a card for an undo panel with undo
 * and busy buttons. Each bind picks one of two layouts from the alarm's swiped flag. Clicks,
 * swipes, undos and rejections go to the OnItemClickListener, so it must be set before the user
 * interacts. Cards whose relative time reads as the "now" string blink while attached to the
 * window.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.utils.CalendarUtil;

/**
 * A RecyclerView Adapter implementation for Alarms
 */
public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.ViewHolder> {
    private final Context mContext;
    private List<Alarm> mAlarms;
    private OnItemClickListener mItemClickListener;
    /**
     * Kept so the undo button can call clearView and reset the swiped item's position.
     */
    private RecyclerView mRecyclerView;
    private CheckFeature mCheckFeature;
    private final Session mSession;

    public AlarmListAdapter(Context context, CheckFeature checkFeature, Session session) {
        mContext = context;
        mCheckFeature = checkFeature;
        mSession = session;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Installs the swipe handling for whichever RecyclerView the adapter is attached to.
        new ItemTouchHelper(new AlarmTouchHelper()).attachToRecyclerView(recyclerView);
    }

    public void clear() {
        // A null list makes getItemCount return 0, so the list shows empty.
        mAlarms = null;
        notifyDataSetChanged();
    }


    public void setList(List<Alarm> alarms) {
        // The caller's list is kept by reference, not copied.
        mAlarms = alarms;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getRelativeTime receives the same "now" string in onBindViewHolder, so an item whose
        // time was rendered as that text starts blinking here; any other text stops it.
        if (holder.time.getText().toString().equals(mContext.getString(R.string.now))) {
            holder.startBlinking();
        } else {
            holder.stopBlinking();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation so a recycled holder does not carry it onto another alarm.
        holder.stopBlinking();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        Alarm alarm = mAlarms.get(i);

        // Holders are recycled, so each branch sets both layouts' visibility, and the card branch
        // resets the ssn and department views, rather than relying on the previous bind.
        if (!alarm.isSwiped()) {
            viewHolder.undoLayout.setVisibility(View.GONE);
            viewHolder.cardLayout.setVisibility(View.VISIBLE);

            String personName = alarm.getPersonName();
            viewHolder.ssn.setVisibility(View.VISIBLE);

            // Name and ssn rules: with no person name the code goes in the name field and the ssn
            // row hides. With a name, the ssn row shows the SSN only when the ShowSSN feature is
            // on and the SSN is non-empty; otherwise it shows the code.
            if (TextUtils.isEmpty(personName)) {
                viewHolder.name.setText(alarm.getCode());
                viewHolder.ssn.setVisibility(View.GONE);
            } else {
                viewHolder.name.setText(personName);
                if (mCheckFeature.hasFeature(Dm80Feature.ShowSSN)){
                    if (!TextUtils.isEmpty(alarm.getSSN())) {
                        viewHolder.ssn.setText(alarm.getSSN());
                    } else {
                        viewHolder.ssn.setText(alarm.getCode());
                    }
                } else {
                    viewHolder.ssn.setText(alarm.getCode());
                }
            }

            viewHolder.type.setText(alarm.getTypeDescription());
            // parseColor throws IllegalArgumentException on a string it cannot parse, so the alarm
            // color must be a form such as "#RRGGBB".
            viewHolder.color.setBackgroundColor(Color.parseColor(alarm.getColor()));
            viewHolder.time.setText(CalendarUtil.getRelativeTime(alarm.getTimeReceived(),
                    mContext.getString(R.string.now)));

            // Accepted alarms are dimmed to 75% opacity and stop blinking; other alarms are fully
            // opaque and forward card clicks to the listener.
            if (alarm.getStatus().equals(AlarmStatus.Accepted)) {
                viewHolder.cardLayout.setAlpha((float) 0.75);
                viewHolder.cardLayout.setClickable(false);
                viewHolder.stopBlinking();
            } else {
                viewHolder.cardLayout.setAlpha(1);
                viewHolder.cardLayout.setOnClickListener(v -> mItemClickListener.onItemClick(alarm));
            }

            //set department name
            if (TextUtils.isEmpty(alarm.getDepartmentName())){
                viewHolder.departmentName.setText("");
                viewHolder.departmentName.setVisibility(View.GONE);
            }else {
                viewHolder.departmentName.setText(alarm.getDepartmentName());
                viewHolder.departmentName.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.cardLayout.setVisibility(View.GONE);
            viewHolder.undoLayout.setVisibility(View.VISIBLE);
            viewHolder.undoAlarmOwner.setText(alarm.getPersonName());
            viewHolder.undoAlarmType.setText(alarm.getTypeDescription());
            // getAdapterPosition is read at click time, so the alarm matches the holder's current
            // position rather than the one it was bound at.
            viewHolder.busyButton.setOnClickListener(v -> {
                mItemClickListener.onAlarmRejected(mAlarms.get(viewHolder.getAdapterPosition()));
            });
            viewHolder.undoButton.setOnClickListener(v -> {
                viewHolder.undoLayout.setVisibility(View.GONE);
                viewHolder.cardLayout.setVisibility(View.VISIBLE);
                // Reports the undo with swiped=false, then refreshes all rows.
                mItemClickListener.onAlarmSwiped(mAlarms.get(viewHolder.getAdapterPosition()), false);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.list_item_alarm, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set or after clear.
        return mAlarms != null ? mAlarms.size() : 0;
    }

    public Alarm getItemByPosition(int position) {
        // No bounds or null check: a list must be set and the position must be in range.
        return mAlarms.get(position);
    }

    private class AlarmTouchHelper extends ItemTouchHelper.SimpleCallback {

        public AlarmTouchHelper() {
            // Drag directions are declared, but onMove always returns false, so nothing reorders;
            // only a left swipe takes effect.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No swiping while the undo view is shown
            View undo = viewHolder.itemView.findViewById(R.id.undo);

            // Returning 0 disables swiping for a row that already shows its undo panel.
            if (undo.isShown()) {
                return 0;
            }

            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Hides the card and reports swiped=true before filling the undo panel. The owner here
            // uses getPersonNameOrCode, while onBindViewHolder uses getPersonName.
            final View card = viewHolder.itemView.findViewById(R.id.card_include);
            card.setVisibility(View.GONE);
            mItemClickListener.onAlarmSwiped(mAlarms.get(viewHolder.getAdapterPosition()), true);
            final View undo = viewHolder.itemView.findViewById(R.id.undo);
            TextView alarmOwner = (TextView) viewHolder.itemView.findViewById(R.id.larm_owner);
            TextView alarmType = (TextView) viewHolder.itemView.findViewById(R.id.alarmType);
            Button busyButton = (Button) viewHolder.itemView.findViewById(R.id.reject);
            Button undoButton = (Button) viewHolder.itemView.findViewById(R.id.undo_button);

            alarmOwner.setText(mAlarms.get(viewHolder.getAdapterPosition()).getPersonNameOrCode());
            alarmType.setText(mAlarms.get(viewHolder.getAdapterPosition()).getTypeDescription());

            busyButton.setOnClickListener(v -> mItemClickListener.onAlarmRejected(mAlarms.get(viewHolder.getAdapterPosition())));

            undoButton.setOnClickListener(v -> {
                // clearView resets the swipe's translation on the item view before the card is
                // shown again.
                clearView(mRecyclerView, viewHolder);
                undo.setVisibility(View.GONE);
                card.setVisibility(View.VISIBLE);
                mItemClickListener.onAlarmSwiped(mAlarms.get(viewHolder.getAdapterPosition()), false);
                notifyDataSetChanged();
            });

            undo.setVisibility(View.VISIBLE);

            // Refreshes every row after the swipe has been reported.
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View cardLayout;
        View undoLayout;
        TextView time;
        TextView name;
        TextView ssn;
        TextView type;
        View color;
        TextView departmentName;
        TextView undoButton;
        TextView busyButton;
        TextView undoAlarmOwner;
        TextView undoAlarmType;


        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup is done once per holder: card fields are searched inside the card layout
            // and undo fields inside the undo layout, so list_item_alarm must contain all of these
            // ids.
            cardLayout = itemView.findViewById(R.id.card_include);
            undoLayout = itemView.findViewById(R.id.undo);

            time = (TextView) cardLayout.findViewById(R.id.time);
            name = (TextView) cardLayout.findViewById(R.id.name);
            ssn = (TextView) cardLayout.findViewById(R.id.social_security_nbr);
            type = (TextView) cardLayout.findViewById(R.id.alarm_type);
            color = cardLayout.findViewById(R.id.alarm_color);
            departmentName = (TextView) cardLayout.findViewById(R.id.department_name);
            undoButton = (TextView) undoLayout.findViewById(R.id.undo_button);
            busyButton = (TextView) undoLayout.findViewById(R.id.reject);
            undoAlarmOwner = (TextView) undoLayout.findViewById(R.id.larm_owner);
            undoAlarmType = (TextView) undoLayout.findViewById(R.id.alarmType);

        }

        public void startBlinking() {
            // Alpha goes from 0 to 1 in 400 ms, then reverses without end, so one full blink takes
            // 800 ms after a 20 ms start offset.
            final Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            if (time != null) {
                time.startAnimation(anim);
            }
        }

        public void stopBlinking() {
            if (time != null) {
                time.clearAnimation();
            }
        }
    }

    /**
     * onAlarmSwiped receives true when a card is swiped away and false when the swipe is undone.
     */
    public interface OnItemClickListener {
        void onItemClick(Alarm clickedAlarm);

        void onAlarmSwiped(Alarm swipedAlarm, boolean swiped);

        void onAlarmRejected(Alarm rejectedAlarm);
    }
}
