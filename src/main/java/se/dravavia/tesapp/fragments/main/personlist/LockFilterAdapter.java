/*
 * Binds each lock filter item to one row of the lock filter list. createViewHolder finds the row's
 * text, icon and count views, and updateView fills them from the item; when the item carries -1 in
 * the icon or count field, that view is hidden.
 */
package se.dravavia.tesapp.fragments.main.personlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;
import se.dravavia.tesapp.views.models.LockFilterListItem;

/**
 * Adapter for LockFilters
 */
public class LockFilterAdapter extends ViewHolderAdapter<LockFilterListItem, LockFilterAdapter.ViewHolder> {

    /**
     * Keeps the three child views of one row as found by createViewHolder.
     */
    public class ViewHolder {
        public TextView text;
        public ImageView icon;
        public TextView count;
    }

    public LockFilterAdapter(Context context, List<LockFilterListItem> objects) {
        super(context, R.layout.list_item_filter_lock, objects);
    }

    @Override
    protected void updateView(LockFilterListItem item, ViewHolder holder, int position) {
        holder.text.setText(item.Text);

        // -1 means no icon; INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if(item.Drawable == -1){
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setImageResource(item.Drawable);
            holder.icon.setVisibility(View.VISIBLE);
        }

        // -1 means no count, while a count of 0 is still shown as "0".
        if(item.Count == -1){
            holder.count.setVisibility(View.INVISIBLE);
        } else {
            holder.count.setText(String.format("%d", item.Count));
            holder.count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View base) {
        ViewHolder holder = new ViewHolder();

        holder.text = base.findViewById(R.id.text);
        holder.icon = base.findViewById(R.id.icon);
        holder.count = base.findViewById(R.id.count);

        return holder;
    }
}
