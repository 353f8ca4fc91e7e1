/*
 * Shows the searchable person list as the view side of PersonListPresenter. bindView builds the
 * list, search box, swipe refresh and an optional title bar, and sends taps, refresh pulls and
 * filter choices to mPresenter, which answers through the PersonListView methods. A grouped visit
 * header stays hidden until the presenter calls showJointVisit. After that it is shown only while
 * the search box is empty and the lock filter is ALL. The adapter is set on the list in onResume
 * and removed in onPause.
 */
package se.dravavia.tesapp.fragments.main.personlist;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.PersonListPresenter;
import se.dravavia.tesapp.mvp.views.PersonListView;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.models.LockFilterListItem;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class PersonListFragment extends SessionFragment<PersonListPresenter, PersonListView>
        implements PersonListView {

    /**
     * Argument key read in bindView; when true, the title bar is made visible.
     */
    public static final String SHOW_TITLE = "show_title";
    private ProgressBar mLoading;
    private ListView mListView;
    private SearchEditText mInputSearch;
    private PersonListAdapter mPersonListAdapter;
    private SwipeRefreshLayout mSwipeContainer;
    private View mView;
    /**
     * Set by showJointVisit; until then showJointVisitView does nothing, so the header stays
     * hidden.
     */
    private boolean mJointVisitEnabled;
    private Dialog mFilterDialog;
    private View mHeaderView;

    /**
     * Adds a header row with a "*" section letter and the grouped visit title as list position 0,
     * which shifts every person's position by one. It then keeps the view with id grouped_visit
     * found under the list as mHeaderView and hides it.
     */
    private void createHeaderView(ViewGroup parent) {
        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_person_list_header, parent, false);

        ((TextView) header.findViewById(R.id.section_letter)).setText("*");
        header.findViewById(R.id.section_letter).setVisibility(View.VISIBLE);
        ((TextView) header.findViewById(R.id.title)).setText(R.string.grouped_visit);
        header.findViewById(R.id.subtitle).setVisibility(View.GONE);

        // Runs in bindView, before onResume sets the adapter; older platform versions reject
        // headers added after setAdapter.
        mListView.addHeaderView(header);

        mHeaderView = parent.findViewById(R.id.grouped_visit);

        mHeaderView.setVisibility(View.GONE);
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override protected int layoutToInflate() {
        return R.layout.fragment_person_list;
    }

    @Override protected void bindView(View view, Bundle savedInstanceState) {
        mView = view;

        mLoading = view.findViewById(R.id.loading);
        mListView = view.findViewById(R.id.list);

        createHeaderView(mListView);
        mPersonListAdapter = new PersonListAdapter(getActivity());

        // Positions count the header, so subtracting one gives the adapter index: tapping the
        // header gives 0 - 1 = -1 and opens a grouped visit, while tapping the third person gives
        // 3 - 1 = 2.
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            position = position - 1;
            if(position < 0){
                mPresenter.onGroupedVisitClick();
            } else {
                Person person = mPersonListAdapter.getItem(position);
                mPresenter.onPersonClick(person);
            }
        });

        mInputSearch = view.findViewById(R.id.search);
        // Search stays disabled until showPersons delivers the first data.
        mInputSearch.setEnabled(false);
        mInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Each change re-filters the adapter. Any non-empty query hides the grouped visit
                // header, and clearing the query shows it again if joint visits are enabled.
                mPersonListAdapter.filter(cs.toString());

                if(cs.length() > 0){
                    hideJointVisitView();
                } else {
                    showJointVisitView();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

            @Override
            public void afterTextChanged(Editable arg0) {}
        });

        mSwipeContainer = view.findViewById(R.id.swipe_container);
        // The presenter ends the spinner again through hideRefresh.
        mSwipeContainer.setOnRefreshListener(mPresenter::onRefreshRequested);

        Bundle args = getArguments();
        // The title bar is shown only when the fragment was made with newInstance(true); without
        // arguments the bar keeps its layout visibility.
        if (args != null && args.getBoolean(SHOW_TITLE, false)) {
            view.findViewById(R.id.titlebar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showJointVisit() {
        mJointVisitEnabled = true;

        showJointVisitView();
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideRefresh() {
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showRefreshFailed() {
        error(R.string.person_refresh_failed);
    }

    @Override
    public void showRefreshSuccess() {
        success(R.string.person_refresh_success);
    }

    @Override
    public void showFailedFetchingDepartmentData() {
        error(R.string.failed_fetching_department_data);
    }

    @Override
    public void hideCriticalWarning() {
        ImageView warning = mView.findViewById(R.id.critical_warning);
        warning.setVisibility(View.GONE);
    }

    /**
     * Shows the header only after showJointVisit has enabled it; hiding needs no such check.
     */
    private void showJointVisitView() {
        if(mJointVisitEnabled) {
            mHeaderView.setVisibility(View.VISIBLE);
        }
    }

    private void hideJointVisitView() {
        mHeaderView.setVisibility(View.GONE);
    }

    /**
     * Shows the given filters as a list in a title-less dialog sized to its content. The dialog is
     * placed at coordinates Utility.calcPopupXY computes from the popup and the anchor, does not
     * dim the screen and closes on a touch outside.
     */
    private void popupFilterOptions(View anchor, List<LockFilterListItem> filters) {
        LayoutInflater mInflater = LayoutInflater
                .from(getActivity());
        ViewGroup popUpView = (ViewGroup) mInflater.inflate(
                R.layout.widget_filter_list, (ViewGroup) getView(), false);

        popUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView lockFilters = popUpView.findViewById(R.id.list);
        final LockFilterAdapter adapter = new LockFilterAdapter(getActivity(), filters);
        lockFilters.setAdapter(adapter);
        lockFilters.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses the dialog first. A choice other than ALL then hides the grouped visit
            // header, and ALL may show it again, before the presenter reloads the list for that
            // filter.
            mFilterDialog.dismiss();

            LockFilterListItem item = adapter.getItem(position);
            if (item.Filter != LockFilterListItem.LockFilter.ALL) {
                hideJointVisitView();
            } else {
                showJointVisitView();
            }
            mPresenter.onFilterSelection(item.Filter);
        });

        mFilterDialog = new Dialog(getActivity());
        mFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFilterDialog.setContentView(popUpView);
        Window window = mFilterDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        int[] xy = Utility.calcPopupXY(popUpView, anchor);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        params.x = xy[0];
        params.y = xy[1];

        mFilterDialog.setCanceledOnTouchOutside(true);
        mFilterDialog.show();
    }

    @Override
    public void showPersons(RealmResults<Person> persons,
                            List<Person> inactivePeople) {
        mInputSearch.setEnabled(true);
        // Enables search and gives the adapter both the active persons and the inactive ones.
        mPersonListAdapter.updateRealmResults(persons, inactivePeople);
    }

    @Override
    public void showCriticalWarning() {
        ImageView warning = mView.findViewById(R.id.critical_warning);
        warning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLockFilter(List<LockFilterListItem> lockFilters) {
        // Each call replaces the click listener, so the popup opens with the latest filter list
        // and counts.
        View mLockFilter = mView.findViewById(R.id.widget_filter_lock);
        mLockFilter.setVisibility(View.VISIBLE);
        mLockFilter.setOnClickListener((v) -> popupFilterOptions(mLockFilter, lockFilters));
    }

    @Override protected boolean shouldTrackAsScreen() {return false;}

    @Override
    public String viewName() {
        return "Person List";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search text left from before the pause keeps the grouped visit header hidden, as the
        // text watcher would.
        if (!TextUtils.isEmpty(mInputSearch.getText().toString())) {
            hideJointVisitView();
        }

        // Paired with onPause, so the list holds the adapter only while the fragment is resumed.
        mListView.setAdapter(mPersonListAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();

        mListView.setAdapter(null);
    }

    public static PersonListFragment newInstance(boolean showTitle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_TITLE, showTitle);

        PersonListFragment fragment = new PersonListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void update() {
        // Redraws the rows from the adapter's current data; the presenter calls this whenever lock
        // data changes.
        mPersonListAdapter.notifyDataSetChanged();
    }

}
