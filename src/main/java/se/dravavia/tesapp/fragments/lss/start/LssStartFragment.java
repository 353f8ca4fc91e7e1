/*
 * Shows the department's persons in a searchable list and lets the user choose one by tapping a
 * row or scanning an NFC tag, passing each choice to the presenter. bindView wires the views and
 * listeners once. onResume then registers for NFC scans, asks the presenter to check and tidy LSS
 * shifts, and attaches the list adapter; onPause detaches the adapter again. The presenter drives
 * loading, list and message state through the LssStartView callbacks. mIsLoading is shared between
 * those callbacks and the keyboard listener, which decides whether the scan hint may reappear.
 */
package se.dravavia.tesapp.fragments.lss.start;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.fragments.main.personlist.PersonListAdapter;
import se.dravavia.tesapp.mvp.presenters.LssStartPresenter;
import se.dravavia.tesapp.mvp.views.LssStartView;
import se.dravavia.tesapp.views.layouts.KeyboardLayout;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class LssStartFragment extends SessionFragment<LssStartPresenter, LssStartView> implements LssStartView, NFCListener {

    private ListView mListView;
    private PersonListAdapter mPersonListAdapter;
    private SwipeRefreshLayout mSwipeContainer;

    private SearchEditText mInputSearch;
    private View mLoading;
    private View mScanHint;
    private TextView mOngoingShift;
    /**
     * Set by showLoading and cleared by hideLoading. The keyboard-hide callback reads it so the
     * scan hint does not reappear over the loading indicator.
     */
    private boolean mIsLoading;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lss_start;
    }

    @Override
    protected void bindView(View v, Bundle savedInstanceState) {
        KeyboardLayout keyboardLayout = (KeyboardLayout) v;
        // These callbacks read mScanHint and mInputSearch, which are assigned further down in this
        // method.
        keyboardLayout.setKeyboardToggleListener(new KeyboardLayout.KeyboardToggleListener() {
            @Override
            public void onKeyboardShow() {
                mScanHint.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                // The hint comes back only when the search box is empty and no load is running.
                // For example, with "an" typed, closing the keyboard leaves the hint hidden.
                if (!(mInputSearch.getText().length() > 0) && !mIsLoading) {
                    mScanHint.setVisibility(View.VISIBLE);
                }
            }
        });

        mScanHint = v.findViewById(R.id.scan_hint);
        mLoading = v.findViewById(R.id.loading);
        mOngoingShift = (TextView) v.findViewById(R.id.ongoing_lss_shift);
        mListView = (ListView) v.findViewById(R.id.list);
        // The adapter is created here, but onResume is what attaches it to the list.
        mPersonListAdapter = new PersonListAdapter(getActivity(), true);

        mListView.setOnItemClickListener((adapterView, itemView, position, id) -> {
            // The row position indexes the adapter's current, possibly filtered, items. The
            // presenter decides whether to navigate or warn.
            Person person = mPersonListAdapter.getItem(position);
            mPresenter.onPersonClick(person);
        });

        mInputSearch = (SearchEditText) v.findViewById(R.id.search);
        // Stays disabled until showPersons delivers the first list, so filtering never runs on an
        // empty adapter.
        mInputSearch.setEnabled(false);

        mOngoingShift.setOnClickListener(v1 -> mPresenter.onOngoingShiftClicked());

        mInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on the whole current text at each change, not just the typed delta.
                mPersonListAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSwipeContainer = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        // A swipe starts a presenter refresh, and the spinner stops only when the presenter calls
        // hideRefresh.
        mSwipeContainer.setOnRefreshListener(mPresenter::onRefreshRequested);
    }

    @Override
    public String viewName() {
        return "LSS Start";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume but removed only in onDestroyView, so scans also reach
        // this fragment while it is paused.
        mContract.setNFCListener(this);
        mPresenter.checkOngoingShift();
        // Runs on each resume, so an unstarted shift left behind by a visit that never began is
        // cleared on return.
        mPresenter.removeUnstartedShift();

        // Attached on resume and set to null on pause, so the list is bound to the adapter only
        // while the fragment is in the foreground.
        mListView.setAdapter(mPersonListAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        mListView.setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContract.removeNFCListener(this);
    }

    @Override
    public void showLoading() {
        mIsLoading = true;
        mScanHint.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mInputSearch.setVisibility(View.GONE);
        mSwipeContainer.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mIsLoading = false;
        mInputSearch.setVisibility(View.VISIBLE);
        // Shows the scan hint even when the keyboard is open or text is entered; only the keyboard
        // callbacks check those cases.
        mScanHint.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showPersons(RealmResults<Person> persons, List<Person> inactive) {
        // Enables the search field on the first delivery of data.
        mInputSearch.setEnabled(true);
        mPersonListAdapter.updateRealmResults(persons, inactive);
    }

    @Override
    public void showFailedFetchingDepartmentData() {
        error(R.string.failed_fetching_department_data);
    }

    @Override
    public void nfcTagNotFound() {
        error(R.string.rfid_no_person_found);
    }

    @Override
    public void showOngoingNotification(boolean hasOngoingLssShift) {
        mOngoingShift.setVisibility(hasOngoingLssShift? View.VISIBLE : View.GONE);
    }

    @Override
    public void warningNotSamePerson() {
        error(R.string.lss_cannot_start_new_shift);
    }

    @Override
    public void warningNotSamePersonRFID() {
        error(R.string.lss_rfid_not_match_ongoing);
    }

    @Override
    public void hideRefresh() {
        // Stops the swipe spinner. The presenter calls this when a refresh completes and when it
        // fails.
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showRefreshSuccess() {
        success(R.string.person_refresh_success);
    }

    @Override
    public void showRefreshFailed() {
        error(R.string.person_refresh_failed);
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // The presenter looks the tag up as a person RFID in the department.
        mPresenter.onNfcTagScanned(tagId);
    }

    /**
     * Yubico scans have no effect on this screen.
     */
    @Override
    public void onYubicoTagScanned(String yubicoTag) {
        //ignored
    }
}
