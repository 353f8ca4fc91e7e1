/*
 * Base for Realm-backed list adapters that reuse row views through a holder stored in each view's
 * tag. It keeps two collections: the one shown, managed by RealmBaseAdapter, and unFiltered, the
 * base that query builds on. filterRealmResults changes only the shown data while updateData
 * replaces both, so repeated filters start from the full data.
 */
package se.dravavia.tesapp.views.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public abstract class RealmViewHolderAdapter<T extends RealmObject, Y> extends RealmBaseAdapter<T> {

    private int mLayoutResource;
    private Context mContext;
    /**
     * Base for query(); null until data is supplied.
     */
    private OrderedRealmCollection<T> unFiltered;

    public RealmViewHolderAdapter(Context context, int layoutResource,
                                  RealmResults<T> realmResults) {
        super(realmResults);
        mLayoutResource = layoutResource;
        mContext = context;
        unFiltered = realmResults;
    }

    public RealmViewHolderAdapter(Context context, int layoutResource) {
        this(context, layoutResource, null);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and given a holder; recycled rows reuse the holder in their
        // tag.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(mContext);
            convertView = vi.inflate(mLayoutResource, parent, false);
            convertView.setTag(createViewHolder(convertView));
        }

        updateView((T) getItem(position), (Y) convertView.getTag(), position);

        return convertView;
    }

    public Context getContext() {
        return mContext;
    }

    @Nullable
    public final RealmQuery<T> query() {
        return unFiltered == null ? null : unFiltered.where();
    }

    protected abstract void updateView(T item, Y holder, int position);

    protected abstract Y createViewHolder(View view);

    /**
     * Calls the library's updateData directly, bypassing this class's override, so unFiltered
     * keeps its value.
     */
    public void filterRealmResults(RealmResults<T> results) {
        super.updateData(results);
    }

    @Override
    public void updateData(OrderedRealmCollection<T> data) {
        super.updateData(data);
        unFiltered = data;
    }
}
