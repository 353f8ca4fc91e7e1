/*
 * Binds Message objects to list rows, showing subject, sender and a relative sent time, with
 * subject and sender in bold while a message is unread. The layout id given to the base adapter
 * and the holder built by createViewHolder are what updateView fills for each position.
 */
package se.dravavia.tesapp.fragments.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class MessageListAdapter extends ViewHolderAdapter<Message, MessageListAdapter.ViewHolder> {

    public MessageListAdapter(final Context context) {
        super(context, R.layout.list_item_message);
    }

    @Override
    protected void updateView(final Message message, final ViewHolder holder, int position) {
        // Both branches set the typeface because rows are reused; without the else branch, a read
        // message could keep the bold text of an unread one shown earlier in that row.
        if (!message.isRead()) {
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.sender.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTypeface(Typeface.DEFAULT);
            holder.sender.setTypeface(Typeface.DEFAULT);
        }

        holder.title.setText(message.getSubject());
        holder.sender.setText(message.getFrom());
        holder.received.setText(CalendarUtil.getRelativeTime(
                message.getSentDate(),
                getContext().getString(R.string.now)));
    }

    @Override
    protected ViewHolder createViewHolder(final View v) {
        ViewHolder mViewHolder = new ViewHolder();
        mViewHolder.sender = (TextView) v.findViewById(R.id.sender);
        mViewHolder.title = (TextView) v.findViewById(R.id.title);
        mViewHolder.received = (TextView) v.findViewById(R.id.received);
        return mViewHolder;
    }

    /**
     * Holds the three row TextViews, so updateView does not repeat the findViewById calls.
     */
    public class ViewHolder {
        TextView sender;
        TextView received;
        TextView title;
    }
}
