/*
 * Base for ArrayAdapter lists that cache a subclass-built holder in each row's tag. getView
 * inflates a row only when none is recycled, choosing the layout through
 * getLayoutResourceForViewType, then passes the item, holder and position to updateView.
 */
package se.dravavia.tesapp.views.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ViewHolderAdapter<T, Y> extends ArrayAdapter<T> {
    private int mLayoutResource;

    public ViewHolderAdapter(Context context, int layoutResource, List<T> data) {
        super(context, layoutResource, data);
        mLayoutResource = layoutResource;
    }

    public ViewHolderAdapter(Context context, int layoutResource) {
        super(context, layoutResource);
        mLayoutResource = layoutResource;
    }

    /**
     * Defaults to the constructor's layout for every view type; subclasses can return a layout per
     * type.
     */
    @LayoutRes
    protected int getLayoutResourceForViewType(int type) {
        return mLayoutResource;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the layout and holder it was created with, so the type-based layout
        // choice applies only here.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(getLayoutResourceForViewType(getItemViewType(position)), parent,
                    false);

            convertView.setTag(createViewHolder(convertView));
        }

        updateView(getItem(position), (Y) convertView.getTag(), position);

        return convertView;
    }

    protected abstract void updateView(T item, Y holder, int position);

    protected abstract Y createViewHolder(View view);
}
