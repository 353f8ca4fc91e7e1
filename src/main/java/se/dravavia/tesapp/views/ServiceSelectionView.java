/*
 * Lets the user pick services from grouped categories in an expandable list, with a text filter
 * and a warning label that appears when any picked service is auto-journal. setServices must run
 * first: it stores the full group list, resolves the preselected actions into mSelectedServices
 * and hands both to the adapter. search narrows mOriginalServices into mFilterServices and
 * rebuilds the adapter, while child clicks toggle services in the shared mSelectedServices list.
 * Every selection change goes through notifySelectionChanged, which refreshes the warning and then
 * informs the listener.
 */
package se.dravavia.tesapp.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.fragments.servicelist.CategoryServicesListAdapter;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.utils.Precondition;
import se.dravavia.tesapp.views.models.ServiceList;

public class ServiceSelectionView extends LinearLayout {
    private CategoryServicesListAdapter mCategoryServicesListAdapter;
    private ExpandableListView mList;
    private TextView mAutoJournalWarning;

    private SelectionChangedListener mSelectionListener;
    /**
     * Handed to the adapter on every setServices and search call so rows can show their checked
     * state; getSelection and the listener receive this same list object, so they see later
     * changes to it.
     */
    private List<Service> mSelectedServices = new ArrayList<>();
    /**
     * The complete groups from setServices; mFilterServices is either this same list or a filtered
     * copy, and child click positions index mFilterServices.
     */
    private List<ServiceList> mOriginalServices;
    private List<ServiceList> mFilterServices;

    /**
     * Group the user last clicked, reused by search to reopen that group after filtering.
     */
    private int mLastSelectedPosition;

    public interface SelectionChangedListener {
        void onSelectionChanged(List<Service> selection);
    }

    public ServiceSelectionView(Context context) {
        super(context);
        init();
    }

    public ServiceSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_service_selection, this);

        mList = (ExpandableListView)view.findViewById(R.id.list_exp);
        mCategoryServicesListAdapter = new CategoryServicesListAdapter(getContext());
        mList.setAdapter(mCategoryServicesListAdapter);
        // Returning false leaves the list free to expand or collapse the group as usual.
        mList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            mLastSelectedPosition = groupPosition;
            return false;
        });

        mList.setOnChildClickListener(new SelectionListener());

        mAutoJournalWarning = (TextView)view.findViewById(R.id.direct_action);
        // Tapping the auto-journal warning explains it in an alert dialog.
        mAutoJournalWarning.setOnClickListener(v -> DialogHelper.showAlertDialog(getContext(),
                R.string.direct_action_title, R.string.direct_action_desc));
    }

    /**
     * Expects setServices to have run, since it reads mOriginalServices. A null or empty filter
     * restores all groups; otherwise each group keeps only services whose text contains the
     * filter, ignoring case, and groups left empty are dropped, so group positions can shift.
     */
    public void search(String filter) {
        mCategoryServicesListAdapter = new CategoryServicesListAdapter(getContext());
        if (TextUtils.isEmpty(filter)) {
            mFilterServices = mOriginalServices;
        } else {
            mFilterServices = new ArrayList<>();
            for (ServiceList list : mOriginalServices) {
                ServiceList filtered = new ServiceList(list.Type);
                for (Service item : list.Services) {
                    if (item.getText().toLowerCase().contains(filter.toLowerCase())) {
                        filtered.add(item);
                    }
                }

                if (!filtered.Services.isEmpty()) {
                    mFilterServices.add(filtered);
                }
            }
        }
        mCategoryServicesListAdapter.setServices(mFilterServices, mSelectedServices);
        mList.setAdapter(mCategoryServicesListAdapter);
        mCategoryServicesListAdapter.notifyDataSetChanged();
        if (!mFilterServices.isEmpty()) {
            // Reopens the last clicked group if it still exists: with 3 groups left and
            // mLastSelectedPosition 4, group 0 opens instead.
            mList.expandGroup((mFilterServices.size() <= mLastSelectedPosition)?0:mLastSelectedPosition);
        }
    }

    private void showAutoJournalWarning() {
        boolean contains = false;
        for (Service s : mSelectedServices) {
            if (s.isAutoJournal()) {
                contains = true;
                break;
            }
        }

        if (contains) {
            mAutoJournalWarning.setVisibility(VISIBLE);
        } else {
            mAutoJournalWarning.setVisibility(GONE);
        }
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        mSelectionListener = listener;
    }

    public List<Service> getSelection() {
        return mSelectedServices;
    }

    /**
     * serviceLists and preSelectedActions must be non-null. Setting mFilterServices back to the
     * full list also drops any filter from an earlier search.
     */
    public void setServices(List<ServiceList> serviceLists, List<Action> preSelectedActions,
                            boolean expandFirst) {
        mOriginalServices = Precondition.checkNotNull(serviceLists, "service list");
        mFilterServices = mOriginalServices;
        // The selection is resolved before the adapter gets its data so the adapter receives the
        // preselected services; this also fires the listener once.
        selectPreSelected(Precondition.checkNotNull(preSelectedActions, "pre selected"));
        mCategoryServicesListAdapter.setServices(mFilterServices, mSelectedServices);

        if (expandFirst) {
            mList.expandGroup(0);
        }
    }

    private void notifySelectionChanged() {
        showAutoJournalWarning();
        if (mSelectionListener != null) {
            mSelectionListener.onSelectionChanged(mSelectedServices);
        }
    }

    /**
     * For each action, adds the first service in group order whose id equals the action's service
     * ID and stops searching; actions with no match are skipped, and two actions with the same
     * service ID add that service twice.
     */
    private void selectPreSelected(List<Action> action) {
        mSelectedServices.clear();
        for (Action a : action) {
            for (ServiceList list : mFilterServices) {
                boolean found = false;
                for (Service s : list.Services) {
                    if (s.getId().equals(a.getServiceID())) {
                        mSelectedServices.add(s);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }
        notifySelectionChanged();
    }

    private class SelectionListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {

            parent.deferNotifyDataSetChanged();

            // Positions refer to the groups currently shown, which may be filtered.
            Service service = mFilterServices.get(groupPosition).Services.get(childPosition);
            CheckedTextView check = (CheckedTextView) v.findViewById(R.id.check);
            // The row's checkbox state, not list membership, decides whether to add or remove;
            // remove matches by equals.
            if (check.isChecked()) {
                mSelectedServices.remove(service);
                check.setChecked(false);
            } else {
                mSelectedServices.add(service);
                check.setChecked(true);
            }

            notifySelectionChanged();

            return false;
        }
    }
}
