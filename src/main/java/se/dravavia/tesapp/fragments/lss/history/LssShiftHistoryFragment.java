/*
 * Hosts the shift history list. bindView wires a ListView to a LssShiftHistoryAdapter and gives it
 * an empty-state view. The injected presenter pushes items in through showItems, and tapping a row
 * hands that row's shift back to the presenter to open it.
 */
package se.dravavia.tesapp.fragments.lss.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.LssShiftHistoryPresenter;
import se.dravavia.tesapp.mvp.views.LssShiftHistoryView;

public class LssShiftHistoryFragment extends SessionFragment<LssShiftHistoryPresenter, LssShiftHistoryView> implements LssShiftHistoryView {
    private LssShiftHistoryAdapter mAdapter;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lss_history;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {

        ListView listView = (ListView) view.findViewById(R.id.list);
        // ListView shows this empty view in place of the list while the adapter holds no items.
        listView.setEmptyView(view.findViewById(R.id.empty));

        mAdapter = new LssShiftHistoryAdapter(getActivity());

        listView.setAdapter(mAdapter);
        // The adapter item at the tapped position is the shift passed on, so adapter order must
        // match what showItems delivered.
        listView.setOnItemClickListener((parent, view1, position, id) -> mPresenter.showLssShift(mAdapter.getItem(position)));
    }

    @Override
    public void showItems(List<LssWorkShift> shifts) {
        // Clearing first makes each call replace the whole list instead of appending to earlier
        // results.
        mAdapter.clear();

        mAdapter.addAll(shifts);
    }

    @Override
    public String viewName() {
        return "LssShift History";
    }
}
