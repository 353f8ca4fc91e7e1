/*
 * Shows one alarm and passes the responder's taps to an AlarmPresenter. The presenter drives the
 * screen back through the AlarmView callbacks below, which show or hide buttons, enable the next
 * step, and open dialogs, toasts or progress. The alarm id and a finish-on-exit flag travel in the
 * fragment arguments: initPresenter hands the id to the presenter, and leaveView reads the flag.
 * NFC scans arrive through the listener registered in onResume and removed in onDestroyView. The
 * forward and tag-scan dialogs are held in mDialog, so dismissDialog can close them together with
 * any progress dialog.
 */
package se.dravavia.tesapp.fragments.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.VideoActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.mvp.presenters.AlarmPresenter;
import se.dravavia.tesapp.mvp.views.AlarmView;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Vibration;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.dialogs.ServiceSelectionDialog;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.ServiceList;

/**
 * Works one alarm through its steps: accept, presence (RFID scan), reason, actions and
 * acknowledge. Only the button of the next step is enabled. Forward, send back and assistance
 * are offered while the presenter allows them.
 */
public class AlarmFragment extends PersonFragment<AlarmPresenter, AlarmView> implements AlarmView, NFCListener {
    /**
     * Argument keys written by newInstance and read back in initPresenter and leaveView; both
     * sides must use the same string.
     */
    private static final String ARG_ALARM_ID = "alarm_id";
    private static final String ARG_FINISH_ON_EXIT = "finish_on_exit";

    /**
     * Filled by AlarmFragment_MembersInjector when inject runs. Its static setters assign the
     * field directly, so these fields cannot be private.
     */
    @Inject
    AlarmReceiverManager mAlarmReceiverManager;
    @Inject
    DeviceManager mDeviceManager;

    private TitleBar mTitleBar;
    private TextView mAlarmType;
    private TextView mPersonName;
    private TextView mPersonCode;
    private TextView mRoom;
    private TextView mSchedule;
    private TextView mPresenceIndicator;
    private TextView mForwarded;
    private Button mVideo;
    private Button mAccept;
    private Button mPresence;
    private Button mReason;
    private Button mAction;
    private Button mAcknowledge;
    private View mFloatingButtons;
    private Button mForward;
    private Button mSendBack;
    private Button mAssistance;

    /**
     * False until the presenter calls enablePersonInfoClick; the title bar listener checks it on
     * every click.
     */
    private boolean mPersonInfoClickable;
    /**
     * Set once by leaveView and never reset, so a second call neither finishes the activity nor
     * pops the back stack again.
     */
    private boolean mLeaving;
    /**
     * The open forward or tag-scan dialog, or null. Other dialogs in this class are shown without
     * being stored here.
     */
    private TESDialog mDialog;

    /**
     * With finishOnExit true, leaveView finishes the whole activity instead of popping only this
     * fragment.
     */
    public static AlarmFragment newInstance(String alarmId, boolean finishOnExit) {
        AlarmFragment fragment = new AlarmFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ALARM_ID, alarmId);
        args.putBoolean(ARG_FINISH_ON_EXIT, finishOnExit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_alarm;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mTitleBar = view.findViewById(R.id.titlebar);
        // The listener is always attached, but a click reaches the presenter only while
        // mPersonInfoClickable is true.
        mTitleBar.setOnClickListener(v -> {
            if (mPersonInfoClickable) {
                mPresenter.onPersonInfoClick();
            }
        });

        mAlarmType = view.findViewById(R.id.alarm_type_text);
        mPersonName = view.findViewById(R.id.alarm_person_name);
        mPersonCode = view.findViewById(R.id.alarm_person_code);
        mRoom = view.findViewById(R.id.alarm_room);
        mSchedule = view.findViewById(R.id.alarm_schedule);
        mPresenceIndicator = view.findViewById(R.id.alarm_presence_started);
        mForwarded = view.findViewById(R.id.alarm_forwarded);

        mVideo = view.findViewById(R.id.alarm_video);
        mVideo.setOnClickListener(v -> mPresenter.onStartVideoStreaming());

        mAccept = view.findViewById(R.id.alarm_accept);
        mAccept.setOnClickListener(v -> mPresenter.onAcceptClick());
        mPresence = view.findViewById(R.id.alarm_presence);
        mPresence.setOnClickListener(v -> mPresenter.onPresenceClick());
        mReason = view.findViewById(R.id.alarm_reason);
        mReason.setOnClickListener(v -> mPresenter.onReasonClick());
        mAction = view.findViewById(R.id.alarm_action);
        mAction.setOnClickListener(v -> mPresenter.onActionClick());
        mAcknowledge = view.findViewById(R.id.alarm_acknowledge);
        mAcknowledge.setOnClickListener(v -> mPresenter.onAcknowledgeClick());

        mFloatingButtons = view.findViewById(R.id.alarm_floating);
        mForward = view.findViewById(R.id.alarm_forward);
        mForward.setOnClickListener(v -> mPresenter.onForwardClick());
        mSendBack = view.findViewById(R.id.alarm_send_back);
        mSendBack.setOnClickListener(v -> mPresenter.onSendBackClick());
        mAssistance = view.findViewById(R.id.alarm_assistance);
        mAssistance.setOnClickListener(v -> mPresenter.onAssistanceClick());

        // The alarm screen wakes the phone when it opens.
        mDeviceManager.wakePhone();
    }

    @Override
    protected void initPresenter() {
        // Relies on the arguments bundle set by newInstance; a fragment built any other way has no
        // arguments here.
        mPresenter.init(getArguments().getString(ARG_ALARM_ID));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume; the matching removal is in onDestroyView.
        mContract.setNFCListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContract.removeNFCListener(this);
    }

    @Override
    public String viewName() {
        return "Alarm";
    }

    @Override
    protected void showPersonName(String name) {
        mTitleBar.setTitle(name);
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // Closing first removes the scan prompt opened by showScanRFID, and any progress, before
        // the presenter reacts to the tag.
        dismissDialog();
        mPresenter.onNfcTagScanned(tagId);
    }

    @Override
    public void onYubicoTagScanned(String yubico) {
        // Yubico keys are not used on alarms.
    }

    /**
     * Once at the customer's, the responder may call colleagues for assistance.
     */
    @Override
    public void indicatePresenceStart() {
        mPresenceIndicator.setVisibility(View.VISIBLE);
        showAssistanceButton(true);
        Vibration.vibrate(getActivity(), Vibration.ALARM_PRESENCE_START);
    }

    @Override
    public void indicatePresenceStop() {
        // Presence stop also hides the assistance button that indicatePresenceStart showed.
        mPresenceIndicator.setVisibility(View.GONE);
        showAssistanceButton(false);
    }

    @Override
    public void showRoom(String room) {
        mRoom.setText(room);
    }

    /**
     * Lists the customer's planned visits, one "time name" line each; nothing planned hides the
     * list.
     */
    @Override
    public void showHasSchedule(List<PatientScheduleDto> schedules) {
        if (schedules.isEmpty()) {
            mSchedule.setVisibility(View.GONE);
            return;
        }

        // The header string comes first, and each schedule starts on its own line. For example,
        // two visits give header, then "time name", then "time name", with the time as
        // CalendarUtil formats it.
        StringBuilder text = new StringBuilder(getString(R.string.visit_schedule));
        for (PatientScheduleDto schedule : schedules) {
            text.append('\n');
            // A missing start drops both the time and its space. A missing name leaves the time
            // with a trailing space. With neither, the line is empty.
            if (schedule.getPlannedStart() != null) {
                text.append(CalendarUtil.getFormatTime(schedule.getPlannedStart())).append(' ');
            }
            if (schedule.getName() != null) {
                text.append(schedule.getName());
            }
        }
        mSchedule.setText(text.toString());
        mSchedule.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlarmType(String alarmType) {
        mAlarmType.setText(alarmType);
    }

    @Override
    public void showPersonInfo(String name, String address) {
        mPersonName.setText(name);
        mPersonCode.setText(address);
    }

    @Override
    public void showDefaultAlarmType() {
        mAlarmType.setText(R.string.alarm_type_default);
    }

    @Override
    public void showForwardButton(boolean show) {
        mForward.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSendBackButton(boolean show) {
        mSendBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAcceptState() {
        // Only makes the button visible. Nothing here hides it again, and whether it can be
        // pressed is set separately by showAlarmState.
        mAccept.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReasonState() {
        mReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActionState() {
        mAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPresenceState() {
        mPresence.setVisibility(View.VISIBLE);
    }

    /**
     * The given state is the step to do next; its button is the only one enabled.
     */
    @Override
    public void showAlarmState(AlarmState alarmState) {
        // A state matching none of these five, or null, leaves all five buttons disabled.
        mAccept.setEnabled(alarmState == AlarmState.ACCEPT);
        mPresence.setEnabled(alarmState == AlarmState.PRESENCE);
        mReason.setEnabled(alarmState == AlarmState.REASON);
        mAction.setEnabled(alarmState == AlarmState.ACTION);
        mAcknowledge.setEnabled(alarmState == AlarmState.ACKNOWLEDGE);
    }

    @Override
    public void showSuccessToast(@StringRes int id) {
        success(id);
    }

    @Override
    public void showForwardDialog(List<ColleagueInfo> colleaguesInfo) {
        // Names are added in the same order as colleaguesInfo, so the clicked list position
        // indexes straight back into colleaguesInfo for doForward.
        List<String> names = new ArrayList<>();
        for (ColleagueInfo colleague : colleaguesInfo) {
            names.add(colleague.getName());
        }

        // Closes any earlier tracked dialog and progress, so mDialog holds only this one.
        dismissDialog();
        mDialog = new TESDialog(getActivity())
                .setTitle(R.string.forward_alarm)
                .setList(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names),
                        (parent, view, position, id) -> {
                            // The dialog is closed and mDialog cleared before the presenter starts
                            // the forward.
                            dismissDialog();
                            mPresenter.doForward(colleaguesInfo.get(position));
                        })
                .showCancelButton();
        mDialog.show();
    }

    @Override
    public void showActionSelection(List<ServiceList> services) {
        // Not stored in mDialog, so dismissDialog does not close it. The cast requires the hosting
        // activity to be a BaseActivity.
        new ServiceSelectionDialog((BaseActivity) getActivity(), services,
                new ServiceSelectionDialog.ServiceSelectionDialogCallback() {
                    @Override
                    public void onCancelServiceListClick() {
                        mPresenter.onCancelServiceListClick();
                    }

                    @Override
                    public void onSaveServiceListClick(List<Service> selection) {
                        // An empty selection ends here as an error toast, so the presenter only
                        // ever receives non-empty selections.
                        if (selection.isEmpty()) {
                            error(R.string.no_actions_selected_alarm);
                        } else {
                            mPresenter.onActionsSelected(selection);
                        }
                    }
                }).show();
    }

    @Override
    public void showMustSelectAlarmReason() {
        warning(R.string.choose_reason);
    }

    @Override
    public void showNoExtraPresenceCanStart() {
        error(R.string.cant_start_more_presence);
    }

    @Override
    public void showRequestedAlarmAssigned() {
        // Closes the progress opened by showWaitingForAlarmAccept.
        mContract.dismissProgress();
    }

    @Override
    public void showWaitingForAlarmAccept() {
        mContract.progressDialog(R.string.sending_alarm_request);
    }

    @Override
    public void showColleagueDownloadFail() {
        error(R.string.list_update_error);
    }

    @Override
    public void showAssignedToSomeoneElse(String name) {
        // Any waiting progress is closed before the outcome is shown.
        mContract.dismissProgress();

        // A null or empty name gives the response-time text; otherwise the name is formatted into
        // the assigned-to text.
        if (TextUtils.isEmpty(name)) {
            info(R.string.response_time_expired);
        } else {
            info(getString(R.string.assigned_to_someone_else, name));
        }
    }

    @Override
    public void showAlarmErrorDialog() {
        mContract.dismissProgress();
        // Shown without being stored in mDialog, so dismissDialog leaves it open.
        new TESDialog(getActivity())
                .setTitle(R.string.warning)
                .setContent(R.string.alarm_message)
                .setCancelButton(R.string.ok)
                .show();
    }

    @Override
    public void showForwarding(boolean forward) {
        mForwarded.setVisibility(forward ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFloatingListButton(boolean show) {
        mFloatingButtons.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showScanRFID() {
        dismissDialog();
        // Stored in mDialog, so a scanned tag arriving in onNfcTagScanned closes this prompt
        // before the presenter checks the tag.
        mDialog = new TESDialog(getActivity())
                .setTitle(R.string.scan_tag)
                .setContent(R.string.put_phn_against_tag)
                .showCancelButton();
        mDialog.show();
    }

    @Override
    public void showNotMatchingTagError() {
        error(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void showWaitingForCall() {
        mContract.progressDialog(R.string.waiting_for_call);
    }

    @Override
    public void enableVideoCameraView() {
        mVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableVideoCameraView() {
        mVideo.setVisibility(View.GONE);
    }

    @Override
    public void enablePersonInfoClick() {
        mPersonInfoClickable = true;
    }

    @Override
    public void disablePersonInfoClick() {
        mPersonInfoClickable = false;
    }

    @Override
    public void startVideoStream(String sessionId) {
        // The session id is passed to VideoActivity under its URI_PATH extra.
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra(VideoActivity.URI_PATH, sessionId);
        startActivity(intent);
    }

    @Override
    public void showAssistanceButton(boolean show) {
        mAssistance.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAssistanceFailedToast() {
        error(R.string.assistance_request_failed);
    }

    @Override
    public void revokeFromAlarmManager(String alarmId) {
        // Uses the application context of the current activity, so it needs the fragment to be
        // attached when called.
        mAlarmReceiverManager.cancelRevokeTimer(getActivity().getApplicationContext(), alarmId);
    }

    @Override
    public void dismissDialog() {
        // Both steps are null-checked, so a repeated call only repeats dismissProgress.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mContract != null) {
            mContract.dismissProgress();
        }
    }

    /**
     * Closes the alarm: the whole activity when it was opened for this alarm only, otherwise just
     * this screen. Later calls are ignored.
     */
    @Override
    public void leaveView() {
        // A call while detached returns before mLeaving is set, so a later call made while
        // attached still runs.
        if (mLeaving || getActivity() == null) {
            return;
        }
        mLeaving = true;

        // An empty back stack also finishes the activity, because there would be nothing to pop.
        // For example, with finishOnExit false and two back stack entries, only this fragment is
        // popped.
        if (getArguments().getBoolean(ARG_FINISH_ON_EXIT, false)
                || getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }
}
