/*
 * Shows the lock history in a ListView backed by LockHistoryAdapter, with an empty view for when
 * there are no entries. The presenter hands over whole lists through showItems, and each list
 * replaces the adapter's contents. setTimeline hides the title bar when the view is bound.
 */
package se.dravavia.tesapp.fragments.lock.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.LockHistoryPresenter;
import se.dravavia.tesapp.mvp.views.LockHistoryView;

public class LockHistoryFragment extends SessionFragment<LockHistoryPresenter, LockHistoryView> implements LockHistoryView {

    private LockHistoryAdapter mAdapter;
    private boolean mTimeline;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lock_history;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        ListView listView = (ListView) view.findViewById(R.id.list);
        // The ListView switches to this view whenever the adapter has no items.
        listView.setEmptyView(view.findViewById(R.id.empty));

        mAdapter = new LockHistoryAdapter(getActivity());
        listView.setAdapter(mAdapter);

        // mTimeline is read only here, so setTimeline has an effect only if called before the view
        // is bound.
        if(mTimeline)
            view.findViewById(R.id.titlebar).setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<LockHistory> items) {
        // Clearing before adding makes each call a full replacement instead of an append.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    @Override
    public String viewName() {
        return "Lock History";
    }

    public void setTimeline(boolean timeline){
        mTimeline = timeline;
    }
}
