/*
 * Screen for editing one visit, with the logic in EditVisitPresenter. bindView wires each control
 * to a presenter callback, and the presenter answers through the EditVisitView methods here to
 * show names, times, actions, buttons and dialogs. The visit id travels from the launching Intent
 * into the arguments through newInstance, and onViewCreated passes it to the presenter's init. A
 * flag set by the save and approve buttons decides, in onDetach, what rollbackVisit is told.
 */
package se.dravavia.tesapp.fragments.visit;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.fragments.lss.activity.SignDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;
import se.dravavia.tesapp.mvp.presenters.EditVisitPresenter;
import se.dravavia.tesapp.mvp.views.EditVisitView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class EditVisitFragment extends PersonFragment<EditVisitPresenter, EditVisitView> implements EditVisitView {

    /**
     * Serves as both the Intent extra key and the argument bundle key, so convertIntentToBundle
     * can copy the value across directly.
     */
    public static final String ARG_VISIT_ID = "visit_id";
    //Ui
    private View mLayout;
    private ServiceListAdapter mServiceListAdapter;
    private ListView mServicesListView;
    private TextView mTimeStopped;
    private TextView mTimeStarted;
    private Button mAddAction;
    private TitleBar mTitleBar;
    private TextView mVisitName;
    private SignDialog mSignDialog;
    private Button mApproveVisit;
    private TextView mExceptionName;
    private View mTimePanel;
    private Button mSaveVisit;

    /**
     * Becomes true once save or approve is pressed and is never reset here. onDetach passes its
     * negation to rollbackVisit.
     */
    private boolean mSave;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.edit_fragment_visit;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mLayout = view;
        mTitleBar = (TitleBar) mLayout.findViewById(R.id.titlebar);
        mVisitName = (TextView) mLayout.findViewById(R.id.visit_name);
        mVisitName.setOnClickListener(v -> mPresenter.onVisitNameClick());
        mServicesListView = (ListView) mLayout.findViewById(R.id.list);
        mServiceListAdapter = new ServiceListAdapter(getActivity());
        mServicesListView.setAdapter(mServiceListAdapter);
        // Each tap passes the tapped action and the current number of actions to the presenter.
        mServicesListView.setOnItemClickListener(new ActionClickListener());
        mAddAction = (Button) mLayout.findViewById(R.id.add);
        mAddAction.setOnClickListener(v -> mPresenter.onAddServiceClick());
        mTitleBar = (TitleBar) mLayout.findViewById(R.id.titlebar);
        mTitleBar.setOnClickListener(v -> mPresenter.onPersonInfoClick());
        mTimeStarted = (TextView) mLayout.findViewById(R.id.time_started);
        mTimeStopped = (TextView) mLayout.findViewById(R.id.time_stopped);
        mTimePanel = mLayout.findViewById(R.id.start_stop_time);
        mTimePanel.setOnClickListener(v -> mPresenter.onEditTimeClick());

        mExceptionName = (TextView) mLayout.findViewById(R.id.exception_name);
        mExceptionName.setOnClickListener(v -> showVisitExceptionSelection());

        mSaveVisit = (Button) mLayout.findViewById(R.id.save_visit);
        // The flag is set before the presenter handles the save. Once pressed, onDetach passes
        // false to rollbackVisit whatever the presenter then does.
        mSaveVisit.setOnClickListener(v -> {
            mSave = true;
            mPresenter.onSavePressed();
        });

        mApproveVisit = (Button) mLayout.findViewById(R.id.approve_visit);
        mApproveVisit.setOnClickListener(v -> {
            mSave = true;
            mPresenter.onApprovePressed();
        });
    }

    /**
     * Only the visit id extra is carried over. Any other extras on the Intent are dropped.
     */
    public static EditVisitFragment newInstance(Intent intent) {
        EditVisitFragment fragment = new EditVisitFragment();
        fragment.setArguments(convertIntentToBundle(intent));
        return fragment;
    }

    @Override
    public String viewName() {
        return "Visit";
    }

    /**
     * A missing extra stores a null string under ARG_VISIT_ID, and handleBundle passes that null
     * on to the presenter.
     */
    private static Bundle convertIntentToBundle(Intent intent) {
        Bundle args = new Bundle();
        args.putString(ARG_VISIT_ID, intent.getStringExtra(ARG_VISIT_ID));
        return args;
    }

    private void handleBundle(final Bundle bundle) {
        mPresenter.init(bundle.getString(ARG_VISIT_ID));
    }

    @Override
    protected void showPersonName(String name) {
        mTitleBar.setTitle(name);
    }

    /**
     * The edit icon is always set on the right side. The name is bold when it is non-empty and
     * normal when it is empty or null.
     */
    @Override
    public void showVisitName(String name) {
        mVisitName.setText(name);
        mVisitName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_item_edit, 0);
        if (!TextUtils.isEmpty(name)) {
            mVisitName.setTypeface(null, Typeface.BOLD);
        } else {
            mVisitName.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Casts the host activity to BaseActivity, so this screen must be hosted by a BaseActivity.
     * The same holds for the edit-time dialog below.
     */
    @Override
    public void showEditActionDialog(Action action, EditActionDialog.EditActionDialogListener actionEditListener, boolean showRemove, boolean editAction) {
        new EditActionDialog((BaseActivity) getActivity(), action, actionEditListener, showRemove, editAction).show();
    }

    @Override
    public void showEditActionEditTimeDialog(Action action, EditActionEditTimeDialog.EditActionEditTimeDialogListener actionEditTimeListener) {
        new EditActionEditTimeDialog((BaseActivity) getActivity(), action, actionEditTimeListener).show();
    }

    @Override
    public void refreshActionList() {
        mServiceListAdapter.notifyDataSetChanged();
    }

    /**
     * After removing the action, the list height helper is called, as showActions also does, so
     * the list is measured again for the changed items.
     */
    @Override
    public void removeActionList(Action action) {
        mServiceListAdapter.remove(action);
        mServiceListAdapter.notifyDataSetChanged();
        Utility.setListViewHeightBasedOnChildren(mServicesListView);
    }

    /**
     * Starts the presenter with the id stored by newInstance once the base view setup has run.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handleBundle(getArguments());
    }

    /**
     * The adapter is cleared before setList, so the rows show only the new actions.
     */
    @Override
    public void showActions(List<Action> actions, boolean planned) {
        mServiceListAdapter.clear();
        mServiceListAdapter.setList(actions, planned);
        Utility.setListViewHeightBasedOnChildren(mServicesListView);
    }

    @Override
    public void showTimeStopped(Date endDate) {
        String timeEnded = CalendarUtil.getFormattedTime(endDate);
        mTimeStopped.setText(timeEnded);
    }

    @Override
    public void showTimeStarted(Date startDate) {
        String timeStarted = CalendarUtil.getFormattedTime(startDate);
        mTimeStarted.setText(timeStarted);
    }

    /**
     * The dialog itself rejects a start after the end. Only valid start and stop times reach the
     * presenter's onSaveVisitTime.
     */
    @Override
    public void showEditTimeDialog(Visit visit) {
        new ChangeVisitTimeDialog(getActivity(), mToast, visit, (start, stop) -> mPresenter.onSaveVisitTime(start, stop)).show();
    }

    /**
     * Keeps a reference so dismissSignDialog can close it. A second call replaces the reference
     * with the new dialog.
     */
    @Override
    public void showSignVisitDialog(SignDialog.SignListener listener) {
        mSignDialog = new SignDialog(getActivity(), listener, R.string.sign_visits);
        mSignDialog.show();
    }

    /**
     * The null check plus clearing the field make repeated calls do nothing after the first.
     */
    @Override
    public void dismissSignDialog() {
        if (mSignDialog != null) {
            mSignDialog.dismiss();

            mSignDialog = null;
        }
    }

    @Override
    public void showApprovingToast() {
        info(R.string.approving_visits);
    }

    @Override
    public void showPasswordError() {
        error(R.string.inactivity_invalid_password);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the button's space from the layout.
     */
    @Override
    public void showApproveButton(boolean show) {
        if (show) {
            mApproveVisit.setVisibility(View.VISIBLE);
        } else {
            mApproveVisit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExceptionEdit(boolean show) {
        mExceptionName.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExceptionText(String text) {
        mExceptionName.setText(text);
    }

    /**
     * Offers the two exception kinds. The secondary button reports "canceled" and the primary
     * reports "missed" to the presenter, while cancel closes without a presenter call.
     */
    private void showVisitExceptionSelection() {
        new TESDialog(getActivity())
                .setTitle(R.string.visit_exception)
                .setContent(R.string.visit_exception_reason)
                .showCancelButton()
                .setSecondaryButton(R.string.canceled, v -> mPresenter.onSelectCanceledExceptionClicked())
                .setPrimaryButton(R.string.missed, v->mPresenter.onSelectMissedExceptionClicked())
                .show();
    }

    /**
     * Reports an empty entry using the missing-password message.
     */
    @Override
    public void showTextEmptyError() {
        error(R.string.missing_password);
    }

    /**
     * Runs on every detach. A visit left without pressing save or approve passes true to
     * rollbackVisit.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.rollbackVisit(!mSave);
    }

    /**
     * Looks up the tapped action by position in the adapter rather than reading it from the row
     * view.
     */
    private class ActionClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Action action = mServiceListAdapter.getItem(position);
            mPresenter.onActionClick(action, mServiceListAdapter.getCount());
        }
    }
}
