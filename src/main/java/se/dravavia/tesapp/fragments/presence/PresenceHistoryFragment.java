/*
 * Session screen that lists past presence entries. Injection supplies the presenter, bindView
 * builds the list and its adapter, and the presenter pushes the entries in through showItems.
 */
package se.dravavia.tesapp.fragments.presence;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.PresenceHistoryPresenter;
import se.dravavia.tesapp.mvp.views.PresenceHistoryView;

public class PresenceHistoryFragment extends SessionFragment<PresenceHistoryPresenter, PresenceHistoryView>
        implements PresenceHistoryView {

    private PresenceHistoryAdapter mAdapter;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_presence_history;
    }

    @Override
    protected void bindView(View rootView, Bundle savedInstance) {
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        // The view with id empty is shown in place of the list whenever the adapter holds no rows.
        listView.setEmptyView(rootView.findViewById(R.id.empty));

        mAdapter = new PresenceHistoryAdapter(getActivity());

        listView.setAdapter(mAdapter);
    }

    @Override
    public void showItems(List<Presence> items) {
        // Clearing before adding replaces the whole contents, so repeated calls never stack
        // duplicate rows. mAdapter is only set in bindView, so a call before that throws
        // NullPointerException.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    @Override
    public String viewName() {
        return "Presence History";
    }

}
