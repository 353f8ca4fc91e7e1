package io.realm;

import android.widget.BaseAdapter;

/**
 * Stand-in for the Realm adapters library (realm-android-adapters, not served): a ListView
 * adapter over managed results, redrawn after each commit that changes them.
 */
public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();

    /** The data may be null; unmanaged data is refused. */
    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, "
                    + "for un-managed lists you can just use the BaseAdapter");
        }
        adapterData = data;
        listen(data, true);
    }

    @Override
    public int getCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData == null ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Shows other data (or none), listening to it instead. */
    public void updateData(OrderedRealmCollection<T> data) {
        listen(adapterData, false);
        listen(data, true);
        adapterData = data;
        notifyDataSetChanged();
    }

    private void listen(OrderedRealmCollection<T> data, boolean on) {
        if (data instanceof RealmResults) {
            RealmResults<T> results = (RealmResults<T>) data;
            if (on) {
                results.addChangeListener(listener);
            } else {
                results.removeChangeListener(listener);
            }
        }
    }
}
