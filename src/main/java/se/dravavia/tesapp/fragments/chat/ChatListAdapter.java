/*
 * Feeds a RecyclerView with chat messages and picks one of two row layouts by comparing each
 * message's sender id with the current user's id. The list is held by reference. setList swaps it
 * and clear drops it, and both force a full redraw. With no list the adapter reports zero rows.
 * Binding fills in the body text and a day header that appears only where the day changes from the
 * row above. It also sets a time label, plus a seen marker on sent rows.
 */
package se.dravavia.tesapp.fragments.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.utils.CalendarUtil;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {
    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder. They only need to differ from each other.
     */
    public static final int SENT = 954;
    public static final int RECEIVED = 455;

    private final String mCurrentUserId;
    private final Context mContext;

    /**
     * Null until setList is called, and null again after clear. Because getItemCount treats null
     * as empty, the position-based methods are reached only while a list is set.
     */
    private List<ChatMessage> mMessageList;

    public ChatListAdapter(Context context, String currentUserId) {
        this.mContext = context;
        this.mCurrentUserId = currentUserId;
    }

    public void clear() {
        mMessageList = null;
        notifyDataSetChanged();
    }

    public void setList(List<ChatMessage> messageList) {
        mMessageList = messageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = mMessageList.get(position);
        String fromPersonnelId = chatMessage.getFromPersonnelId();
        return mCurrentUserId.equals(fromPersonnelId) ? SENT : RECEIVED;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v;
        switch (viewType) {
            case SENT:
                v = inflater.inflate(R.layout.list_item_chat, viewGroup, false);
                holder = new SendViewHolder(v);
                break;
            case RECEIVED:
                v = inflater.inflate(R.layout.list_item_chat_response, viewGroup, false);
                holder = new ViewHolderResponse(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder genericHolder, int position) {
        final ChatMessage currentMes = mMessageList.get(position);
        // Compared the same way as in getItemViewType, so a null sender id counts as received.
        boolean currentUserIsSender = mCurrentUserId.equals(currentMes.getFromPersonnelId());


        genericHolder.mMessageBodyTextView.setText(currentMes.getMessageBody());

        // A header shows on the first row and wherever the formatted day differs from the previous
        // row's. Example: if rows 0 and 1 fall on one day and row 2 on the next, rows 0 and 2 get
        // headers and row 1's is hidden. GONE is set explicitly because a recycled holder may
        // still show a header from an earlier row.
        if(position == 0 || !getDayAndDate(position).equals(getDayAndDate(position -1))) {
            genericHolder.mDateContainer.setVisibility(View.VISIBLE);
            genericHolder.mDateTextView.setText(getDayAndDate(position));
        } else {
            genericHolder.mDateContainer.setVisibility(View.GONE);
        }

        // The casts below rely on getItemViewType giving the same answer here as when
        // onCreateViewHolder chose this holder's class.
        switch (getItemViewType(position)) {
            case SENT:
                SendViewHolder holder = (SendViewHolder) genericHolder;
                holder.mInternal.setText(CalendarUtil.getFormatTime(currentMes.getTime()));

                holder.mSeen.setVisibility(currentMes.isSeen() ? View.VISIBLE : View.GONE);
                break;
            case RECEIVED:
                ViewHolderResponse respHolder = (ViewHolderResponse) genericHolder;
                respHolder.mExternal.setText(
                        CalendarUtil.getFormatTime(currentMes.getTime()));
                break;
        }
    }

    /**
     * Formats a row's message time as a day-and-date string using the adapter's context.
     * onBindViewHolder compares these strings, not the raw times, to decide where headers go.
     */
    private String getDayAndDate(int position) {
        ChatMessage message = mMessageList.get(position);
        return CalendarUtil.getDayAndDate(message.getTime(), mContext);
    }

    @Override
    public int getItemCount() {
        return mMessageList != null ? mMessageList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mMessageBodyTextView;
        final View mDateContainer;
        final TextView mDateTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            mMessageBodyTextView = (TextView) itemView.findViewById(R.id.body);
            mDateContainer = itemView.findViewById(R.id.date_container);
            mDateTextView = (TextView) itemView.findViewById(R.id.tv_chat_date);
        }
    }

    /**
     * Holder for received rows. It reads the time view from the response layout under the same
     * R.id.time id that SendViewHolder uses.
     */
    public static class ViewHolderResponse extends ViewHolder {
        private final TextView mExternal;

        ViewHolderResponse(View itemView) {
            super(itemView);

            mExternal = (TextView) itemView.findViewById(R.id.time);
        }
    }

    public static class SendViewHolder extends ViewHolder {
        private final TextView mInternal;
        private final View mSeen;

        public SendViewHolder(View itemView) {
            super(itemView);

            mInternal = (TextView) itemView.findViewById(R.id.time);
            mSeen = itemView.findViewById(R.id.seen);
        }
    }
}
