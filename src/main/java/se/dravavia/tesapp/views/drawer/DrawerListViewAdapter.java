/*
 * Binds drawer menu rows, each a title and an icon, to the drawer_list_item layout through the
 * shared view-holder base adapter. createViewHolder looks up the two child views once per inflated
 * row, and updateView fills them for each item shown.
 */
package se.dravavia.tesapp.views.drawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class DrawerListViewAdapter extends ViewHolderAdapter<DrawerRowItem, DrawerListViewAdapter.ViewHolder> {

    public DrawerListViewAdapter(Context context, List<DrawerRowItem> items) {
        super(context, R.layout.drawer_list_item, items);
    }

    @Override
    protected void updateView(DrawerRowItem item, ViewHolder viewHolder, int position) {
        // Both values are resource IDs stored in the row item; setText and setImageResource
        // resolve them here.
        viewHolder.title.setText(item.getTitle());
        viewHolder.image.setImageResource(item.getImageId());
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.image = (ImageView) view.findViewById(R.id.icon);
        return holder;
    }


    /**
     * Caches the two child views so rows can be refilled without repeated findViewById lookups.
     */
    public static class ViewHolder {
        TextView title;
        ImageView image;
    }
}
