/*
 * Acts as the passive view of a visit screen. It inflates a layout, caches its widgets in
 * bindView, and forwards clicks, list taps and NFC scans to mPresenter. The presenter calls back
 * through the VisitView methods to show or hide buttons, times, actions, notes and dialogs.
 * Arguments come from an Intent through newInstance and convertIntentToBundle. handleBundle hands
 * them to the presenter's init when the view is created, and again when updateFragment brings a
 * new Intent. The NFC listener is set in onResume and removed in onDestroyView. Most show/hide
 * methods use fields assigned in bindView, so they rely on bindView having run first.
 */
package se.dravavia.tesapp.fragments.visit;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;
import se.dravavia.tesapp.mvp.presenters.VisitPresenter;
import se.dravavia.tesapp.mvp.views.VisitView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.utils.Vibration;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class VisitFragment extends PersonFragment<VisitPresenter, VisitView> implements VisitView, NFCListener {
    /**
     * Each key names both an Intent extra and the Bundle entry it is copied into by
     * convertIntentToBundle, so the same constant must be used on both sides.
     */
    public static final String ARG_VISIT_ID = "visit_id";
    public static final String ARG_AUTO_START_STOP = "auto_start_stop";
    public static final String ARG_LOCK_ADDRESS = "lock_address";
    public static final String ARG_LOCK_ACTION = "lock_action_perf";
    private TextView mTimeStarted;
    private TextView mTimeStopped;
    private TextView mColonTextView;
    private Button mMainButton;
    private ListView mServicesListView;
    private ServiceListAdapter mServiceListAdapter;
    private View mLayout;
    private TitleBar mTitleBar;
    private View mButtonBar;
    private ProgressDialog mProgressDialog;
    private ImageView mDeviations;
    private TextView mVisitName;
    private ImageView mRelay;
    private ImageView mNote;
    private ImageView mUndoImage;
    private View mRelayRecord;
    private View mAddNote;
    private Button mAddAction;
    private TextView mActionHeader;
    private View mVisitException;
    private TextView mVisitExceptionReason;
    private Button mEditVisitButton;

    /**
     * Reveals the co-worker section; first picks between the two icons. The call button's listener
     * is replaced on each call, and a tap only forwards to the presenter.
     */
    @Override
    public void showCoWorker(String personnel, boolean first) {
        mLayout.findViewById(R.id.coop).setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) mLayout.findViewById(R.id.coop_icon);
        icon.setImageResource(first ? R.drawable.ic_coop : R.drawable.ic_coop_alt);

        TextView coopName = (TextView) mLayout.findViewById(R.id.coop_name);
        coopName.setText(personnel);

        View callButton = mLayout.findViewById(R.id.call_button);
        callButton.setOnClickListener(v ->
                mPresenter.onCallCoopClick()
        );

    }

    /**
     * Formats the next visit's time as HH:mm and its date as d/M, both with Locale.US and the
     * device's default time zone. For example, 14:05 on 3 June gives "14:05" and "3/6". The
     * stop-time field is hidden because only a start is shown.
     */
    @Override
    public void showNextVisit(Date dateTime, String personnel, String visitName) {
        mLayout.findViewById(R.id.next_visit).setVisibility(View.VISIBLE);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat dateFormatDate = new SimpleDateFormat("d/M", Locale.US);

        TextView startTime = (TextView) mLayout.findViewById(R.id.next_visit_start);
        startTime.setText(dateFormat.format(dateTime));

        TextView stopTime = (TextView) mLayout.findViewById(R.id.next_visit_stop);
        stopTime.setVisibility(View.GONE);

        TextView date = (TextView) mLayout.findViewById(R.id.next_visit_date);
        date.setText(dateFormatDate.format(dateTime));

        TextView visitNameTxt = (TextView) mLayout.findViewById(R.id.next_visit_name);
        visitNameTxt.setText(visitName);

        TextView person = (TextView) mLayout.findViewById(R.id.next_visit_person);
        person.setText(personnel);
    }

    @Override
    public void showDescription(String description) {
        mLayout.findViewById(R.id.visit_desc).setVisibility(View.VISIBLE);

        TextView desc = (TextView) mLayout.findViewById(R.id.visit_desc_text);
        desc.setText(description);
    }

    /**
     * Shows the grouped-visit section. While the visit is not stopped, the add-person button is
     * wired to the presenter. Its background uses bottom-only rounded corners when the list below
     * has persons, and full rounded corners when the list is empty. Once stopped, the button is
     * hidden. Each row tap passes that row's person from the adapter to the presenter.
     */
    @Override
    public void showPersonSelection(RealmResults<se.dravavia.tesapp.data.models.Person> persons,
                                    boolean visitStopped, List<Person> inactives) {
        View groupedVisit = mLayout.findViewById(R.id.grouped_visit);
        groupedVisit.setVisibility(View.VISIBLE);

        Button addPerson = (Button) groupedVisit.findViewById(R.id.add_person);
        if (!visitStopped) {
            addPerson.setOnClickListener(v ->
                    mPresenter.onAddPersonClick()
            );

            if (persons.size() > 0) {
                addPerson.setBackgroundResource(R.drawable.rounded_corner_bottom_blue_bg);
            } else {
                addPerson.setBackgroundResource(R.drawable.rounded_corner_blue_bg_big);
            }
        } else {
            addPerson.setVisibility(View.GONE);
        }

        final ListView personsList = (ListView) groupedVisit.findViewById(R.id.persons_list);
        final PersonsSelectedAdapter personAdapter = new PersonsSelectedAdapter(getActivity(), persons, inactives);
        personsList.setAdapter(personAdapter);
        personsList.setOnItemClickListener((parent, view, position, id) ->
            mPresenter.onPersonClick(personAdapter.getItem(position))
        );

        // Drops the person-info click listener that bindView put on the title bar, so tapping the
        // title no longer reaches onPersonInfoClick on this screen.
        mTitleBar.setOnClickListener(null);
        // Runs after the adapter is attached, so it works on the new adapter's rows.
        Utility.setListViewHeightBasedOnChildren(personsList);
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_visit;
    }

    /**
     * Caches every widget and attaches the click listeners once per view. The services list starts
     * with an empty adapter here; showActions fills it later.
     */
    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mLayout = view;
        mEditVisitButton = (Button) mLayout.findViewById(R.id.edit_visit_button);
        mEditVisitButton.setOnClickListener(v -> mPresenter.onEditVisitClick());

        mServicesListView = (ListView) mLayout.findViewById(R.id.list);
        mServiceListAdapter = new ServiceListAdapter(getActivity());
        mServicesListView.setAdapter(mServiceListAdapter);
        // Row taps go through ActionClickListener, which reads the Action from mServiceListAdapter
        // by position.
        mServicesListView.setOnItemClickListener(new ActionClickListener());
        Utility.setListViewHeightBasedOnChildren(mServicesListView);
        mTitleBar = (TitleBar) mLayout.findViewById(R.id.titlebar);
        mTitleBar.setOnClickListener(v ->
            mPresenter.onPersonInfoClick()
        );

        mTimeStarted = (TextView) mLayout.findViewById(R.id.time_started);
        mTimeStopped = (TextView) mLayout.findViewById(R.id.time_stopped);
        mColonTextView = (TextView) mLayout.findViewById(R.id.time_colon);
        mVisitName = (TextView) mLayout.findViewById(R.id.visit_name);
        mVisitName.setOnClickListener((v) ->
                mPresenter.onVisitNameClick()
        );
        mRelay = (ImageView) mLayout.findViewById(R.id.relay);
        mNote = (ImageView) mLayout.findViewById(R.id.notes);
        mRelayRecord = mLayout.findViewById(R.id.record_relay);
        mRelayRecord.setOnClickListener((v) ->
                mPresenter.onRelayRecordClick()
        );
        mAddNote = mLayout.findViewById(R.id.add_note);
        mAddNote.setOnClickListener((v) ->
                mPresenter.onAddNoteClick()
        );

        mUndoImage = (ImageView) mLayout.findViewById(R.id.undo_button);
        mUndoImage.setOnClickListener((view1) ->
                mPresenter.onVisitUndo()
        );
        mDeviations = (ImageView) mLayout.findViewById(R.id.deviations);
        mDeviations.setOnClickListener((v) -> {
            mPresenter.onVisitExceptClick();
        });
        mActionHeader = (TextView) mLayout.findViewById(R.id.actions_header);

        mAddAction = (Button) mLayout.findViewById(R.id.add);

        mButtonBar = mLayout.findViewById(R.id.button_bar);
        mMainButton = (Button) mLayout.findViewById(R.id.start_visit);

        mVisitException = mLayout.findViewById(R.id.visit_exception);
        mVisitExceptionReason = (TextView) mLayout.findViewById(R.id.exception_reason);
    }

    @Override
    protected void showPersonName(String name) {
        mTitleBar.setTitle(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContract.removeNFCListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the fragment arguments to the presenter on every view creation. Because
        // handleBundle removes the one-shot keys from this same bundle, a later re-creation sees
        // false for both flags and null for the lock address, while keeping the visit id.
        handleBundle(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on each resume but removed only in onDestroyView, not on
        // pause.
        mContract.setNFCListener(this);
    }

    /**
     * Builds a fragment whose arguments are copied from the Intent extras. updateFragment relies
     * on those arguments being non-null.
     */
    public static VisitFragment newInstance(Intent intent) {
        VisitFragment fragment = new VisitFragment();
        fragment.setArguments(convertIntentToBundle(intent));
        return fragment;
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        mPresenter.onNfcTagScanned(tagId);
    }

    @Override
    public String viewName() {
        return "Visit";
    }

    /**
     * Copies the four extras into a new Bundle. A missing boolean extra becomes false and a
     * missing string extra becomes null.
     */
    private static Bundle convertIntentToBundle(Intent intent) {
        Bundle args = new Bundle();
        args.putString(ARG_VISIT_ID, intent.getStringExtra(ARG_VISIT_ID));
        args.putBoolean(ARG_AUTO_START_STOP, intent.getBooleanExtra(ARG_AUTO_START_STOP, false));
        args.putString(ARG_LOCK_ADDRESS, intent.getStringExtra(ARG_LOCK_ADDRESS));
        args.putBoolean(ARG_LOCK_ACTION, intent.getBooleanExtra(ARG_LOCK_ACTION, false));
        return args;
    }

    /**
     * Writes the new visit id into the stored arguments, so a later onViewCreated re-initializes
     * with it. The one-shot flags go only through a fresh bundle, so they are handled once and
     * never stored in the arguments.
     */
    public void updateFragment(Intent intent) {
        getArguments().putString(ARG_VISIT_ID, intent.getStringExtra(VisitFragment.ARG_VISIT_ID));
        Bundle bundle = convertIntentToBundle(intent);
        handleBundle(bundle);
    }

    /**
     * Calls init with the values before removing anything, so the presenter still receives the
     * flags and lock address. Removing them afterwards affects only the bundle passed in: the real
     * arguments when called from onViewCreated, or a throwaway copy when called from
     * updateFragment.
     */
    private void handleBundle(Bundle bundle) {
        mPresenter.init(bundle.getString(ARG_VISIT_ID), bundle.getBoolean(ARG_AUTO_START_STOP),
                bundle.getString(ARG_LOCK_ADDRESS), bundle.getBoolean(ARG_LOCK_ACTION));
        bundle.remove(ARG_AUTO_START_STOP);
        bundle.remove(ARG_LOCK_ADDRESS);
        bundle.remove(ARG_LOCK_ACTION);
    }

    @Override
    public void showAddAction() {
        mAddAction.setVisibility(View.VISIBLE);
        // The listener is reattached every time the button is shown; repeated calls just replace
        // it.
        mAddAction.setOnClickListener((v) -> mPresenter.onAddServiceClick());
    }

    @Override
    public void showVisitAlreadyFinished() {
        error(R.string.visit_already_finished);
    }

    @Override
    public void showNotEditableOnPlannedVisit() {
        error(R.string.cant_change_planned);
    }

    /**
     * Puts the edit icon at the right end only when editable, and clears all compound drawables
     * otherwise. The text is bold when the name is non-empty and normal when it is null or empty,
     * since TextUtils.isEmpty covers both.
     */
    @Override
    public void showVisitName(String name, boolean editable) {
        mVisitName.setText(name);
        if (editable) {
            mVisitName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_item_edit, 0);
        } else {
            mVisitName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (!TextUtils.isEmpty(name)) {
            mVisitName.setTypeface(null, Typeface.BOLD);
        } else {
            mVisitName.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * The bar is removed from layout with GONE, while the button itself is only INVISIBLE.
     */
    @Override
    public void hideStartStopButton() {
        mButtonBar.setVisibility(View.GONE);
        mMainButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStopButton() {
        mButtonBar.setVisibility(View.VISIBLE);
        mMainButton.setVisibility(View.VISIBLE);
        mMainButton.setBackgroundResource(R.drawable.selector_stop_visit);
        mMainButton.setOnClickListener((v) -> mPresenter.onStopButtonClicked());
    }

    /**
     * Same Button as showStopButton; whichever of the two is called last decides the background
     * and whether a tap reaches onStartButtonClicked or onStopButtonClicked.
     */
    @Override
    public void showStartButton() {
        mButtonBar.setVisibility(View.VISIBLE);
        mMainButton.setVisibility(View.VISIBLE);
        mMainButton.setBackgroundResource(R.drawable.selector_start_visit);
        mMainButton.setOnClickListener((v) -> mPresenter.onStartButtonClicked());
    }

    @Override
    public void hideExceptionButton() {
        mDeviations.setVisibility(View.INVISIBLE);
    }

    /**
     * Also forces the button bar visible, as showRelay and showNotes do, because
     * hideStartStopButton may have set it to GONE. hideExceptionButton leaves the bar as it is.
     */
    @Override
    public void showExceptionButton() {
        mButtonBar.setVisibility(View.VISIBLE);
        mDeviations.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUndoButton() {
        mUndoImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUndoButton() {
        mUndoImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVisitOngoing() {
        mTitleBar.setOngoing(true);
    }

    @Override
    public void hideVisitOngoing(boolean planned) {
        // A planned visit gets the active blue title colour; any other visit gets the patient-info
        // background colour.
        mTitleBar.setDefaultColor(planned ? R.color.button_blue_color_active : R.color.patient_info_bg);
        mTitleBar.setOngoing(false);
    }

    @Override
    public void showTimeStopped(Date endDate) {
        final String timeEnded = CalendarUtil.getFormattedTime(endDate);
        mTimeStopped.setText(timeEnded);
        mTimeStopped.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any earlier stop time and shows the start time and the colon. showPlannedTime depends
     * on this order: it calls this first and then showTimeStopped, which makes the stop time
     * visible again.
     */
    @Override
    public void showTimeStarted(Date startDate) {
        mTimeStopped.setVisibility(View.GONE);

        final String timeStarted = CalendarUtil.getFormattedTime(startDate);
        mTimeStarted.setText(timeStarted);

        mTimeStarted.setVisibility(View.VISIBLE);
        mColonTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActions(List<Action> actions, boolean planned) {
        // Clears the adapter before loading the new list, so repeated calls replace the rows
        // instead of adding to them. The height is then recomputed for the new row count.
        mServiceListAdapter.clear();
        mServiceListAdapter.setList(actions, planned);
        Utility.setListViewHeightBasedOnChildren(mServicesListView);
    }

    @Override
    public void showVisitStarted() {
        Vibration.vibrate(getActivity(), 100);
        info(R.string.visit_started);
    }

    /**
     * Offers two exception reasons: the secondary button reports a canceled visit, and the primary
     * button reports a missed one. The cancel button closes the dialog without telling the
     * presenter.
     */
    @Override
    public void showVisitExceptionSelection() {
        new TESDialog(getActivity())
                .setTitle(R.string.visit_exception)
                .setContent(R.string.visit_exception_reason)
                .showCancelButton()
                .setSecondaryButton(R.string.canceled,
                        (v) -> mPresenter.onSelectCanceledExceptionClicked())
                .setPrimaryButton(R.string.missed,
                        (v) -> mPresenter.onSelectMissedExceptionClicked()).show();
    }

    /**
     * Opens a dialog with an empty text field. Save passes whatever text the dialog holds at that
     * moment to onManualException.
     */
    private void showManualException() {
        final TESDialog dialog = new TESDialog(getActivity());
        dialog.setTitle(R.string.manual_exception)
                .showCancelButton()
                .setPrimaryButton(R.string.save, (v) -> mPresenter.onManualException(dialog.getTextValue()))
                .showEditText("").show();
    }

    @Override
    public void leaveView() {
        getActivity().onBackPressed();
    }

    @Override
    public void showVisitFinished() {
        // Uses the named VISIT_STOP vibration pattern, while showVisitStarted passes a plain 100.
        Vibration.vibrate(getActivity(), Vibration.VISIT_STOP);
        success(R.string.visit_done);
    }

    @Override
    public void showNoPersonSelectedError() {
        error(R.string.must_choose_person);
    }

    @Override
    public void onYubicoTagScanned(String yubico) {

    }

    @Override
    public void showNotMatchingTagError() {
        error(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void showRelay() {
        mButtonBar.setVisibility(View.VISIBLE);
        mRelay.setVisibility(View.VISIBLE);
        mRelay.setOnClickListener((v) -> {
            mPresenter.onRelayClick();
        });
    }

    @Override
    public void showRecordRelay() {
        mRelayRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddAction() {
        mAddAction.setVisibility(View.GONE);
    }

    @Override
    public void showNoActionsSelectedError() {
        error(R.string.no_actions_selected);
    }

    @Override
    public void hideRelay() {
        mRelay.setVisibility(View.GONE);
    }

    /**
     * Removes the action from the adapter, notifies it, then recomputes the list height so the
     * layout shrinks by that row.
     */
    @Override
    public void removeActionList(Action action) {
        mServiceListAdapter.remove(action);
        mServiceListAdapter.notifyDataSetChanged();
        Utility.setListViewHeightBasedOnChildren(mServicesListView);
    }

    @Override
    public void showEditActionDialog(Action action,
                                     EditActionDialog.EditActionDialogListener actionEditListener,
                                     boolean showRemove, boolean editAction) {
        new EditActionDialog((BaseActivity) getActivity(), action,
                actionEditListener, showRemove, editAction).show();
    }

    @Override
    public void showEditActionEditTimeDialog(Action action,
                                             EditActionEditTimeDialog.EditActionEditTimeDialogListener actionEditTimeListener) {
        new EditActionEditTimeDialog((BaseActivity) getActivity(), action, actionEditTimeListener).show();
    }

    @Override
    public void refreshActionList() {
        mServiceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotes() {
        mButtonBar.setVisibility(View.VISIBLE);
        mNote.setVisibility(View.VISIBLE);
        mNote.setOnClickListener((v) -> mPresenter.onNotesClick());
    }

    /**
     * Wraps each note in an ExpandableNoteListParent, in the order given, and shows them in a new
     * ExpandableListView with the default group indicator removed. An empty list still opens a
     * dialog with no entries, which has only a close button.
     */
    @Override
    public void showNotesDialog(List<Note> customerNotes) {
        ArrayList<ExpandableNoteListParent> list = new ArrayList<>();

        for (Note note : customerNotes) {
            list.add(new ExpandableNoteListParent(note));
        }

        ExpandableListAdapter adapter = new ExpandableListAdapter(getActivity(), list);
        ExpandableListView myList = new ExpandableListView(getActivity());
        myList.setGroupIndicator(null);
        myList.setAdapter(adapter);

        final TESDialog dialog = new TESDialog(getActivity());
        dialog.setTitle(R.string.notes_title);
        dialog.setContent(myList);
        dialog.setCancelButton(R.string.close);
        dialog.show();
    }

    @Override
    public void showAddNoteDialog(AddNoteDialog.AddNoteListener addNoteListener) {
        new AddNoteDialog((BaseActivity) getActivity(), addNoteListener).show();
    }

    @Override
    public void hideAddNote() {
        mAddNote.setVisibility(View.GONE);
    }

    @Override
    public void hideAddRelay() {
        mRelayRecord.setVisibility(View.GONE);
    }

    @Override
    public void hideVisitName() {
        mVisitName.setVisibility(View.GONE);
    }

    @Override
    public void showExceptionReason(String reason) {
        mVisitExceptionReason.setText(reason);
        mVisitException.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters: showTimeStarted hides the stop field, so showTimeStopped must run after
     * it for both times to show.
     */
    @Override
    public void showPlannedTime(Date startDateTime, Date end) {
        showTimeStarted(startDateTime);
        showTimeStopped(end);
    }

    @Override
    public void showAddNote() {
        mAddNote.setVisibility(View.VISIBLE);
    }

    /**
     * Guards against a null adapter, because the adapter is only created in bindView. The actions
     * header is shown only when at least one action is listed, and is never hidden here.
     */
    @Override
    public void showActionsNoEditMode() {
        if(mServiceListAdapter != null) {
            mServiceListAdapter.hideEditAction();
            if(mServiceListAdapter.getCount() > 0) {
                mActionHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideEditAction() {
        mServiceListAdapter.hideEditAction();
    }

    @Override
    public void hidePerformedIcon() {
        mServiceListAdapter.hidePerformedIcon();
    }

    @Override
    public void setVisitIsStopped() {
        mServiceListAdapter.setVisitIsStopped();
    }

    @Override
    public void showFindingLockDialog() {
        // Replaces any earlier dialog reference, so dismissFindingLockDialog only reaches the
        // latest one. The dialog cannot be cancelled by back or an outside tap; only its Cancel
        // button closes it, and that button also asks the presenter to stop scanning.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getActivity().getString(R.string.finding_lock));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel),
                (dialog, which) -> mPresenter.stopScan()
        );
        mProgressDialog.show();
    }

    @Override
    public void dismissFindingLockDialog() {
        // The null and isShowing checks let the presenter call this before any dialog was shown or
        // after it has already been dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLockNotFound() {
        new TESDialog(getActivity())
                .setContent(R.string.lock_missing)
                .showCancelButton()
                .show();
    }

    @Override
    public void showMissingPhoneNumber() {
        info(R.string.missing_phone_number);
    }

    @Override
    public void hideEditVisitButton() {
        mEditVisitButton.setVisibility(View.GONE);
    }

    @Override
    public void showEditVisitButton() {
        mEditVisitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTemporaryNote(String note) {
        mLayout.findViewById(R.id.temp_desc).setVisibility(View.VISIBLE);
        TextView desc = (TextView) mLayout.findViewById(R.id.visit_temp_desc_text);
        desc.setText(note);
    }

    /**
     * The presenter supplies the question text as a string resource. Yes and No go to the primary
     * and secondary presenter callbacks.
     */
    @Override
    public void showAskToStartOrStop(@StringRes int content) {
        new TESDialog(getActivity())
                .setTitle(R.string.visit)
                .setContent(content)
                .setPrimaryButton(R.string.yes, v -> mPresenter.onPrimaryStartOrStopDialogClick())
                .setSecondaryButton(R.string.no, v -> mPresenter.onSecondaryStartOrStopDialogClick())
                .show();
    }

    /**
     * Passes the tapped Action and the adapter's current row count to the presenter.
     */
    private class ActionClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Action action = mServiceListAdapter.getItem(position);
            mPresenter.onActionClick(action, mServiceListAdapter.getCount());
        }
    }


}
