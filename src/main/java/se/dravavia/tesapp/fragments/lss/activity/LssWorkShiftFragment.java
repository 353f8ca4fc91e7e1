/*
 * MVP view for one LSS work shift. It builds a list whose header holds the start and stop timers
 * and times, whose rows come from LssShiftAdapter and whose footer holds the add button, with a
 * finish button below. Clicks on any of these go to LssWorkShiftPresenter, and the presenter
 * drives the screen back through the show, hide, enable and disable methods. The work shift id and
 * an auto start-stop flag arrive in the arguments built by newInstance and are handed to the
 * presenter in initPresenter. While registered with mContract, NFC tag scans are forwarded to the
 * presenter.
 */
package se.dravavia.tesapp.fragments.lss.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.mvp.presenters.LssWorkShiftPresenter;
import se.dravavia.tesapp.mvp.views.LssWorkShiftView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.TitleBar;

public class LssWorkShiftFragment extends PersonFragment<LssWorkShiftPresenter, LssWorkShiftView> implements LssWorkShiftView, NFCListener {

    public static final String TAG = "LssWorkShiftFragment";
    private static final String ARG_SHIFT_ID = "shift_id";
    private static final String ARG_AUTO_START_STOP = "auto_start_stop";

    private View mLssStartStopTimeContainer;
    private TextView mStartTime;
    private TextView mStartTimeLabel;
    private TextView mStopTime;
    private TextView mStopTimeLabel;
    private View mStartStopContainer;
    private TextView mStart;
    private TextView mStop;
    private ListView mListView;
    private LssShiftAdapter mAdapter;
    private TitleBar mTitleBar;
    private Button mAddButton;
    private View mShiftHeader;
    private View mBottomBar;
    private Button mFinishBtn;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lss_workshift;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mListView = (ListView) view.findViewById(R.id.list);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_header, mListView, false);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_footer, mListView, false);

        // Header and footer are added as non-selectable, so clicks only reach shift rows. The
        // header takes list position 0, which shifts every adapter index by one.
        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(footerView, null, false);
        mAdapter = new LssShiftAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            //Minus one since we have a header
            if (position > 0) {
                // Position 1 maps to adapter item 0.
                LssShift shift = mAdapter.getItem(position - 1);
                ((LssWorkShiftPresenter) mPresenter).onLssShiftClick(shift, false);
            }
        });

        mTitleBar = (TitleBar) view.findViewById(R.id.titlebar);
        mTitleBar.setOnClickListener((v) -> {
            ((LssWorkShiftPresenter) mPresenter).onPersonInfoClick();
        });

        mLssStartStopTimeContainer = headerView.findViewById(R.id.start_stop_time_container);
        mStartTime = (TextView) headerView.findViewById(R.id.start_time);
        mStartTimeLabel = (TextView) headerView.findViewById(R.id.start_time_label);
        mStopTime = (TextView) headerView.findViewById(R.id.stop_time);
        mStopTimeLabel = (TextView) headerView.findViewById(R.id.stop_time_label);

        mStart = (TextView) headerView.findViewById(R.id.start);
        mStop = (TextView) headerView.findViewById(R.id.stop);

        mStop.setClickable(false);

        mStart.setOnClickListener((v) -> {
            ((LssWorkShiftPresenter) mPresenter).onStartClick();
        });
        mStop.setOnClickListener((v) -> {
            ((LssWorkShiftPresenter) mPresenter).onStopClick();
        });

        mStartStopContainer = headerView.findViewById(R.id.start_stop_container);
        mShiftHeader = headerView.findViewById(R.id.add_header);
        mAddButton = (Button) footerView.findViewById(R.id.add);
        mAddButton.setOnClickListener(v -> {
            ((LssWorkShiftPresenter) mPresenter).onAddShift();
        });

        mBottomBar = view.findViewById(R.id.button_bar);
        mFinishBtn = (Button) view.findViewById(R.id.finish_shift);
        mFinishBtn.setOnClickListener(v -> {
            ((LssWorkShiftPresenter) mPresenter).onFinishShift();
        });
    }

    @Override
    protected void initPresenter() {
        // Expects the arguments from newInstance. After the auto flag is read it is removed from
        // the bundle, so a later initPresenter on the same arguments reads the default false.
        Bundle args = getArguments();
        mPresenter.init(args.getString(ARG_SHIFT_ID), args.getBoolean(ARG_AUTO_START_STOP, false));
        getArguments().remove(ARG_AUTO_START_STOP);
    }

    @Override
    public void showOngoing() {
        mTitleBar.setOngoing(true);
    }

    @Override
    public void hideOngoing() {
        mTitleBar.setOngoing(false);
    }

    @Override
    public void showTimeStarted(Date start) {
        mLssStartStopTimeContainer.setVisibility(View.VISIBLE);
        mStartTimeLabel.setVisibility(View.VISIBLE);
        mStartTime.setVisibility(View.VISIBLE);
        // Builds a new formatter on each call with a weekday and 24-hour time, such as a Tuesday
        // 07:30 start shown as the short weekday followed by 07:30.
        mStartTime.setText(CalendarUtil.sdf("EEE HH:mm", getActivity()).format(start));
    }

    @Override
    public void disableStart() {
        mStart.setClickable(false);
        mStart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void disableStop() {
        mStop.setClickable(false);
        mStop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void enableStop() {
        mStop.setClickable(true);
        mStop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    @Override
    public void showTimeStopped(Date stop) {
        mStopTime.setVisibility(View.VISIBLE);
        mStopTimeLabel.setVisibility(View.VISIBLE);
        mStopTime.setText(CalendarUtil.sdf("EEE HH:mm", getActivity()).format(stop));
    }

    @Override
    public void hideStartStop() {
        mStartStopContainer.setVisibility(View.GONE);
    }

    @Override
    public void showFinishButton() {
        mBottomBar.setVisibility(View.VISIBLE);
        mFinishBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFinishButton() {
        mBottomBar.setVisibility(View.GONE);
        mFinishBtn.setVisibility(View.GONE);
    }

    @Override
    public void showFinished() {
        // The cast requires the fragment to be hosted by LssActivity, and any other host throws
        // ClassCastException here.
        success(R.string.done);
        ((LssActivity)getActivity()).onLssFinished();
    }

    @Override
    public void showAddShift() {
        mAddButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the whole list instead of merging it. The adapter rechecks overlaps among exactly
     * these shifts when it binds rows.
     */
    @Override
    public void showShifts(List<LssShift> shifts) {
        mShiftHeader.setVisibility(View.VISIBLE);
        mAdapter.clear();
        mAdapter.addAll(shifts);
    }

    /**
     * newShift is captured for the callback and passed through to onSaveShift. It also makes
     * Remove a no-op for a shift that is new.
     */
    @Override
    public void showEditLssShift(final LssWorkShift workShift, LssShift shift, List<Parameter> workTypes,
                                 final boolean newShift) {
        new LssShiftDialog(getActivity(), workShift, mToast, shift, workTypes,
                new LssShiftDialog.EditLssShiftCallback() {
            @Override
            public void onSave(LssShift shift, String typeId, String type, Date from, Date to) {
                ((LssWorkShiftPresenter) mPresenter).onSaveShift(shift, typeId, type, from, to, newShift);
            }

            @Override
            public void onRemove(LssShift shift) {
                if (!newShift) {
                    ((LssWorkShiftPresenter) mPresenter).onRemoveShift(shift);
                }
            }
        }).show();
    }

    @Override
    public void showDeleteShiftNotPossible() {
        error(R.string.workshift_delete_not_possible);
    }

    @Override
    public void workShiftStopped() {
        error(R.string.workshift_already_stopped);
    }

    @Override
    public void showTimeMeasuringStarted() {
        success(R.string.time_started);
    }

    @Override
    public void showTimeMeasuringStopped() {
        success(R.string.time_stopped);
    }

    @Override
    public void showAlreadyStopped() {
        warning(R.string.time_already_stopped);
    }

    @Override
    public void showNfcTagNotMatching() {
        error(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void hideEditIcon() {
        // The adapter exists only after bindView, so a call made earlier is dropped and the hide
        // state is not kept for later.
        if (mAdapter != null) {
            mAdapter.hideEditImage();
        }
    }

    @Override
    public void showShiftOverlapError() {
        error(R.string.shift_overlap);
    }

    @Override
    public void showNegativeTimeError() {
        error(R.string.cannot_stop_before_start);
    }

    @Override
    public String viewName() {
        return "LSS Work Shift";
    }

    @Override
    protected void showPersonName(String name) {
        mTitleBar.setTitle(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume but is undone only in onDestroyView, so the
        // fragment still receives scans while paused.
        mContract.setNFCListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContract.removeNFCListener(this);
    }

    /**
     * Stores the work shift id and the auto start-stop flag that initPresenter later reads.
     */
    public static Fragment newInstance(String workShiftId, boolean autoStartStop) {
        LssWorkShiftFragment fragment = new LssWorkShiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHIFT_ID, workShiftId);
        args.putBoolean(ARG_AUTO_START_STOP, autoStartStop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        mPresenter.onNfcTagScanned(tagId);
    }

    /**
     * Yubico scans are deliberately dropped; only NFC tag ids reach the presenter.
     */
    @Override
    public void onYubicoTagScanned(String yubico) {
        //Ignore
    }
}
