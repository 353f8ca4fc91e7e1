/*
 * Hosts the lock list screen for one person and serves as the LockListView that the presenter
 * drives. newInstance stores the person id in the arguments. bindView wires the settings button,
 * title bar and list adapter to the presenter, and onViewCreated then passes the id to the
 * presenter's init, which fills the list and starts scanning. On each resume the presenter checks
 * that the person still has locks and leaves the screen when none remain.
 */
package se.dravavia.tesapp.fragments.lock.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.mvp.presenters.LockListPresenter;
import se.dravavia.tesapp.mvp.views.LockListView;
import se.dravavia.tesapp.views.TitleBar;

public class LockListFragment extends PersonFragment<LockListPresenter, LockListView> implements LockListView {
    private static final String ARG_PERSON_ID = "person_id";
    private LockListAdapter mLockListAdapter;
    private TitleBar mTitle;
    private View mSettingsButton;
    private View mActionBar;

    public LockListFragment() {
        // Required empty public constructor
    }

    public static LockListFragment newInstance(String personId) {
        LockListFragment fragment = new LockListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PERSON_ID, personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lock;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        final View settingsButton = view.findViewById(R.id.settings);
        settingsButton.setOnClickListener(v -> mPresenter.onSettingsClick());

        final ListView listView = view.findViewById(R.id.list);
        // The presenter is both this adapter's listener and the caller of showLocks, so the
        // adapter must exist before init runs in onViewCreated.
        listView.setAdapter(mLockListAdapter = new LockListAdapter(getActivity(), mPresenter));

        mSettingsButton = view.findViewById(R.id.settings);
        mTitle =  view.findViewById(R.id.titlebar);
        mTitle.setOnClickListener(v -> mPresenter.onPersonInfoClick());
        mActionBar = view.findViewById(R.id.bottom_actionbar);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments set by newInstance; the id read here selects the person whose
        // locks are listed.
        mPresenter.init(getArguments().getString(ARG_PERSON_ID));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a person left with zero locks closes the
        // activity.
        mPresenter.onCheckLockExists();
    }

    @Override
    protected boolean shouldHideKeyChain() {
        return true;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void showPersonName(String name) {
        mTitle.setTitle(name);
    }

    @Override
    public void showLocks(List<LockInfo> locks) {
        // Clearing first makes each call a full replacement; an empty list leaves the screen with
        // no rows.
        mLockListAdapter.clear();
        mLockListAdapter.addAll(locks);
    }

    @Override
    public void showSettingsButton() {
        // Shows the bottom bar and the settings button together; the presenter calls this only
        // when the person holds the lock-install role.
        mActionBar.setVisibility(View.VISIBLE);
        mSettingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateLocksInRange(List<LockInfo> locksInRange) {
        mLockListAdapter.setLocksInRange(locksInRange);
    }

    @Override
    public void showLockNotInRange() {
        info(R.string.lock_out_of_range);
    }

    @Override
    public void leaveView() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public String viewName() {
        return "Lock List";
    }

}
