/*
 * Shows colleagues in a RecyclerView as a flat list mixing department header rows and colleague
 * rows, with each item's isHeader flag choosing the layout. setList supplies the items and the
 * unseen chat counts, and onBindViewHolder fills each row from the item's ColleagueInfo. The three
 * feature flags are fixed at construction and decide whether the chat icon, the schedule icon and
 * the presence subtitle appear. Taps on a row's icons go to the OnItemClickListener, which must be
 * set before the first tap because the click helpers call it without a null check.
 */
package se.dravavia.tesapp.fragments.colleauges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.utils.CalendarUtil;

public class ColleaguesListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Controls both the chat icon's visibility and whether unseen counts are looked up at all.
     */
    boolean mChatFeatureEnabled;
    private final boolean mShowPresence;
    private final boolean mScheduleFeatureEnabled;
    /**
     * Null before the first setList and after clear; getItemCount then reports 0, so no rows are
     * requested.
     */
    private List<ColleagueListAdapterItem> mColleagues;
    private OnItemClickListener mItemClickListener;
    /**
     * May be null, for example when the single-list overload of the fragment's showColleaguesInfo
     * is used; every badge then shows 0 and stays hidden.
     */
    private List<ChatMessageUnseen> mUnSeenCountList;

    public ColleaguesListAdapter(Context context, boolean chatFeatureEnabled, boolean showPresence,
                                 boolean scheduleFeatureEnabled) {
        mContext = context;
        mShowPresence = showPresence;
        mChatFeatureEnabled = chatFeatureEnabled;
        mScheduleFeatureEnabled = scheduleFeatureEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Drops the list reference rather than emptying it, so the caller's list is left untouched.
     */
    public void clear() {
        mColleagues = null;
        notifyDataSetChanged();
    }

    public void setList(List<ColleagueListAdapterItem> colleagues,
                        List<ChatMessageUnseen> messageUnseenCountList) {
        mColleagues = colleagues;
        mUnSeenCountList = messageUnseenCountList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes mColleagues is set; RecyclerView only asks about positions below getItemCount,
        // which is 0 while the list is null.
        return this.mColleagues.get(position).isHeader() ? 0 : 1; //0 is header and other is content
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // View type 0 is a header row and 1 is a colleague row, matching getItemViewType.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_header_colleague, viewGroup, false);
            viewHolder = new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_item_colleagues, viewGroup, false);
            viewHolder = new ViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        ColleagueListAdapterItem item = mColleagues.get(position);
        ColleagueInfo colleague = item.getColleagueInfo();
        // Items with a null or invalid ColleagueInfo still take up a position but are hidden.
        // VISIBLE is set again on valid items because a recycled holder may have been hidden by an
        // earlier bind.
        if (colleague != null && colleague.isValid()) {
            holder.itemView.setVisibility(View.VISIBLE);

            if (item.isHeader()) {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

                // An empty or null department name falls back to the localized "other" heading.
                String s = TextUtils.isEmpty(colleague.getDepartmentName()) ? mContext.getString(R.string.other) : colleague.getDepartmentName();
                viewHolder.titleTextView.setText(s);

            } else {
                final ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.coworkerName.setText(colleague.getName());
                // Listeners are replaced on every bind so that a recycled holder acts on the
                // colleague now shown, not on an earlier one.
                viewHolder.phoneImage.setOnClickListener(v -> callColleague(colleague, v));
                viewHolder.chatImage.setVisibility(mChatFeatureEnabled ? View.VISIBLE : View.GONE);
                viewHolder.chatImage.setOnClickListener(v -> chatWithColleague(colleague, v));
                viewHolder.scheduleImage.setVisibility(mScheduleFeatureEnabled ? View.VISIBLE : View.GONE);
                viewHolder.scheduleImage.setOnClickListener(v -> scheduleColleague(colleague, v));
                // With chat on and a matching entry of count 3, the badge reads "3" and shows;
                // with count 0, the text is "0" but the badge is hidden.
                int unseen = mChatFeatureEnabled && mUnSeenCountList != null ? getChatMessageUnseenCount(colleague) : 0;
                viewHolder.patchCount.setText(String.valueOf(unseen));
                viewHolder.patchCount.setVisibility(unseen > 0 ? View.VISIBLE : View.GONE);

                if (mShowPresence) {
                    String presenceText;

                    presenceText = colleague.getPresence();

                    // State 0 wraps the presence text in the "started" string and adds a space and
                    // the time. State 3 wraps it in the "accepted alarm" string and adds " - " and
                    // the time. Any other state discards the presence text and shows the unknown
                    // string with a green dot.
                    switch (colleague.getState()) {
                        case 0:
                            presenceText = mContext.getString(R.string.started_presence_at, presenceText);
                            viewHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_blue, 0, 0, 0);
                            presenceText += " " + CalendarUtil.getFormattedTime(colleague.getPresenceTime());
                            break;
                        case 3:
                            presenceText = mContext.getString(R.string.accepted_alarm_for, presenceText);
                            viewHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_blue, 0, 0, 0);
                            presenceText += " - " + CalendarUtil.getFormattedTime(colleague.getPresenceTime());
                            break;
                        default:
                            presenceText = mContext.getString(R.string.presence_unknown);
                            viewHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0);
                            break;
                    }

                    viewHolder.subtitle.setText(presenceText);
                    viewHolder.subtitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.subtitle.setVisibility(View.GONE);
                }
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the phone number string reaches the listener; the view argument is not used.
     */
    private void callColleague(ColleagueInfo colleague, View v) {
        mItemClickListener.onPhoneCallClicked(colleague.getPhone());
    }

    private void chatWithColleague(ColleagueInfo colleague, View view) {
        mItemClickListener.onChatClicked(colleague);
    }

    private void scheduleColleague(ColleagueInfo colleague, View v) {
        mItemClickListener.onColleagueScheduleClicked(colleague.getPersonnelCode());
    }

    /**
     * Scans the list linearly and takes the first entry whose sender id equals the colleague's
     * personnel code, so later duplicates are ignored; returns 0 when nothing matches.
     */
    private int getChatMessageUnseenCount(ColleagueInfo colleague) {
        int count = 0;

        for (ChatMessageUnseen unseenCount : mUnSeenCountList) {
            if (colleague.getPersonnelCode().equals(unseenCount.getFromPersonnelId())) {
                count = unseenCount.getCount();
                break;
            }
        }

        return count;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the fragment show its empty-state view.
        return mColleagues != null ? mColleagues.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding doesn't repeat
     * findViewById.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {

        RelativeLayout mRelativeLayout;
        TextView coworkerName;

        TextView subtitle;
        TextView patchCount;
        ImageView chatImage;
        ImageView phoneImage;
        ImageView scheduleImage;

        public ViewHolder(View itemView) {
            super(itemView);

            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_wrapper);
            coworkerName = (TextView) itemView.findViewById(R.id.title);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            patchCount = (TextView) itemView.findViewById(R.id.patch_count);
            chatImage = (ImageView) itemView.findViewById(R.id.chat_icon);
            phoneImage = (ImageView) itemView.findViewById(R.id.call_icon);
            scheduleImage = (ImageView) itemView.findViewById(R.id.schedule_icon);
        }
    }

    /**
     * Header rows only carry the department title.
     */
    public static class HeaderViewHolder
            extends RecyclerView.ViewHolder {

        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Row actions with differing payloads: chat gets the whole colleague, a call gets the phone
     * number, and schedule gets the personnel code.
     */
    public interface OnItemClickListener {
        void onChatClicked(ColleagueInfo colleague);

        void onPhoneCallClicked(String phoneNumber);

        void onColleagueScheduleClicked(String personalCode);
    }
}
