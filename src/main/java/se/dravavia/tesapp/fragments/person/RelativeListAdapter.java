/*
 * Binds RelativeListItem entries to rows of a relatives list, with each relative's Kind as the
 * title and Name as the subtitle. Each row has a call button whose clicks go to a
 * CallButtonClickListener. createViewHolder looks up a row's views once and hides the spacer.
 * updateView then sets the text, the button visibility and the click handler for each position.
 */
package se.dravavia.tesapp.fragments.person;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;
import se.dravavia.tesapp.views.models.RelativeListItem;

public class RelativeListAdapter extends ViewHolderAdapter<RelativeListItem, RelativeListAdapter.ViewHolder> {

    /**
     * Receives every call-button click from every row; it is set once in the constructor.
     */
    private CallButtonClickListener mListener;

    public RelativeListAdapter(Context context, CallButtonClickListener listener) {
        super(context, R.layout.list_item_person_info_relatives);
        mListener = listener;
    }

    @Override
    protected void updateView(RelativeListItem item, ViewHolder holder, int position) {
        holder.subtitle.setText(item.Name);
        holder.title.setText(item.Kind);
        // Cases: no number hides the call button; exactly one number shows it and hides the "more"
        // container; several numbers show both.
        if (item.hasAnyNumber()) {
            holder.callButton.setVisibility(View.VISIBLE);
            if(item.hasOneNumber()){
                holder.callButtonMore.setVisibility(View.INVISIBLE);
            } else{
                holder.callButtonMore.setVisibility(View.VISIBLE);
            }
        } else {
            holder.callButton.setVisibility(View.INVISIBLE);
        }
        // The listener is attached on every bind, replacing the one from an earlier item on a
        // reused row, so a click reports the item now shown.
        holder.callButton.setOnClickListener(view -> {
            mListener.onCallClick(item);
        });

    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.callButton = view.findViewById(R.id.call_button);
        holder.callButtonSpacer = view.findViewById(R.id.spacer);
        holder.callButtonMore = view.findViewById(R.id.call_relatives_more_container);

        // The spacer is hidden once, when the holder is created, and updateView never shows it
        // again.
        holder.callButtonSpacer.setVisibility(View.GONE);
        return holder;
    }

    /**
     * Caches one row's child views so updateView does not search the layout again on every bind.
     */
    public class ViewHolder {
        TextView subtitle;
        TextView title;
        View callButton;
        View callButtonSpacer;
        View callButtonMore;
    }

    /**
     * The whole item is passed, so the receiver can choose which of the relative's numbers to
     * call.
     */
    public interface CallButtonClickListener {
        void onCallClick(RelativeListItem item);
    }
}
