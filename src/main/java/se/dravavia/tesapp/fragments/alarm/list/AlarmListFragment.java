/*
 * Shows incoming alarms in a list and a summary bar that counts ongoing alarms and presences.
 * Every user action and NFC scan goes to the injected presenter, which updates the screen through
 * the view methods. bindView builds the list and adapter, registers the presence broadcast
 * receiver and wires the click handlers, and onDestroyView undoes the receiver and NFC
 * registration. Between onResume and onPause a 30-second timer rebinds the list again and again.
 * NFC scanning is attached only when the Presence feature is on, and a broadcast can switch it on
 * or off while the fragment runs.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.AlarmListPresenter;
import se.dravavia.tesapp.mvp.views.AlarmListView;
import se.dravavia.tesapp.utils.Vibration;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class AlarmListFragment extends SessionFragment<AlarmListPresenter, AlarmListView>
        implements AlarmListView, NFCListener,
        AlarmPresenceOngoingAdapter.OnItemClickListener {

    RecyclerView mListView;

    /**
     * Injected in inject() and used both to build the list adapter and to decide whether NFC
     * listening depends on the Presence feature.
     */
    @Inject
    public CheckFeature mFeature;

    /**
     * Created in bindView, and every list update below goes through it, so those methods assume
     * bindView has already run.
     */
    private AlarmListAdapter mAdapter;

    private View mOngoingView;

    private TextView mOngoingAlarms;
    private TextView mOngoingPresences;
    private TextView mEmptyView;

    /**
     * Optional host callback set through setFragmentListener, and both places that use it check
     * for null first.
     */
    private FragmentListener mFragmentListener;

    /**
     * A single receiver instance, so the same object that bindView registers can be unregistered
     * in onDestroyView.
     */
    private PresenceUpDateReceiver mPresenceUpDateReceiver = new PresenceUpDateReceiver();
    /**
     * Holds the ongoing-selection dialog while it is open and is null otherwise, so a repeated
     * dismissDialog call does nothing.
     */
    private TESDialog mListDialog;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mOngoingView = view.findViewById(R.id.layout_ongoing);
        mOngoingAlarms = (TextView) view.findViewById(R.id.alarms);
        mOngoingPresences = (TextView) view.findViewById(R.id.presences);
        mEmptyView = (TextView) view.findViewById(R.id.empty_list);
        mListView = (RecyclerView) view.findViewById(R.id.list);

        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is stored in the field inside this call, so refreshList and the callbacks
        // reach the same instance the list displays.
        mListView.setAdapter(mAdapter = new AlarmListAdapter(getActivity(), mFeature, mSession));

        // Register receiver to get informed when presences are changed.
        getActivity().registerReceiver(mPresenceUpDateReceiver,
                new IntentFilter(PresenceUpDateReceiver.UPDATE_PRESENCE));

        mAdapter.setOnItemClickListener(new AlarmListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Alarm alarm) {
                mPresenter.onIncomingAlarmItemClick(alarm, getActivity());
                // Only AlarmActivity listens; the tablet overview hosts the list without one.
                if (mFragmentListener != null) {
                    mFragmentListener.onAlarmListInteraction();
                }
            }

            @Override
            public void onAlarmRejected(Alarm alarm) {
                mPresenter.onAlarmRejected(alarm, getActivity());
                // Posted to the list's queue, so the full rebind runs after the current rejection
                // handling returns instead of in the middle of it.
                mListView.post(() -> mAdapter.notifyDataSetChanged());
            }

            @Override
            public void onAlarmSwiped(Alarm alarm, boolean active) {
                mPresenter.onAlarmSwiped(alarm, active);
            }
        });
        mOngoingView.setOnClickListener(v
                -> mPresenter.onOngoingViewClick(getActivity()));
        // Only onChanged is overridden, so the empty label is checked again after whole-set
        // notifications such as refreshList, but not after notifications for a range of items.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterIsEmpty();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // NFC tags reach this fragment only when the Presence feature is on, and the broadcast
        // receiver below can later add or remove the listener regardless of this check.
        if (mFeature.hasFeature(Dm80Feature.Presence)) {
            mContract.setNFCListener(this);
        }
        if (mFragmentListener != null) {
            mFragmentListener.onAlarmListFragmentResume();
        }
        // Rebinds the rows every 30 seconds, so each alarm's received time ("Now", "3 min") stays current.
        subscribe = Observable.interval(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSubscriptionTick);
    }

    /**
     * Holds the timer started in each onResume, and a new subscription replaces it after onPause
     * has disposed the old one.
     */
    private Disposable subscribe;

    /**
     * The tick value counts emissions and is ignored, since each tick just triggers a full rebind.
     * The first tick comes 30 seconds after onResume, not right away.
     */
    private void onSubscriptionTick(Long x) throws Exception {
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only if onPause runs before any onResume, and disposing stops the main-thread ticks
        // so the list is not rebound while the fragment is paused.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors onResume and bindView by removing the NFC listener under the same feature check
        // and unregistering the receiver from bindView. These must stay paired, because Android
        // throws when unregistering a receiver that was never registered.
        if (mFeature.hasFeature(Dm80Feature.Presence)) {
            mContract.removeNFCListener(this);
        }

        // Unregister receiver that listen changes of presence.
        getActivity().unregisterReceiver(mPresenceUpDateReceiver);
    }

    @Override
    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOngoingAlarmsAndPresences(int ongoingAlarms, int ongoingPresences) {
        mOngoingView.setVisibility(View.VISIBLE);

        // Text is set only for positive counts, and a zero count keeps the old text while the view
        // is hidden below. For example, 1 alarm and 0 presences gives the count 1 with the
        // singular alarm word, and the presences line becomes GONE.
        if (ongoingAlarms > 0) {
            mOngoingAlarms.setText(
                    getString(R.string.ongoing_with_count,
                            ongoingAlarms,
                            ongoingAlarms == 1 ? getString(R.string.alarm) :
                                    getString(R.string.alarms)));
        }

        if (ongoingPresences > 0) {
            mOngoingPresences.setText(
                    getString(R.string.ongoing_with_count,
                            ongoingPresences,
                            ongoingPresences == 1 ? getString(R.string.presence) :
                                    getString(R.string.presences)));
        }

        mOngoingAlarms.setVisibility(ongoingAlarms > 0 ? View.VISIBLE : View.GONE);
        mOngoingPresences.setVisibility(ongoingPresences > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIncomingAlarms(List<Alarm> alarms) {
        // Clearing first means the list shows exactly the given alarms and keeps none of the
        // earlier ones.
        mAdapter.clear();
        mAdapter.setList(alarms);
    }

    @Override
    public void hideOngoingAlarms() {
        mOngoingView.setVisibility(View.GONE);
    }

    @Override
    public void showRequestingAlarm() {
        mContract.progressDialog(R.string.sending_alarm_request);
    }

    @Override
    public void showAssignedToSomeoneElse(String responsePerson) {
        dismissProgressDialog();

        // A null or empty name is shown as the response-time-expired message instead of naming who
        // got the assignment.
        if (TextUtils.isEmpty(responsePerson)) {
            info(R.string.response_time_expired);
        } else {
            info(getString(R.string.assigned_to_someone_else, responsePerson));
        }
    }

    @Override
    public void showRequestedAlarmAssigned() {
        dismissProgressDialog();
    }

    private void checkAdapterIsEmpty() {
        // The label is visible exactly when the adapter reports 0 rows.
        if (mAdapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAlarmErrorDialog() {
        dismissProgressDialog();
        new TESDialog(getActivity())
                .setTitle(R.string.warning)
                .setContent(R.string.alarm_message)
                .setCancelButton(R.string.ok)
                .show();
    }

    @Override
    public void dismissProgressDialog() {
        mContract.dismissProgress();
    }

    @Override
    public void showMissingServerConnectionDialog() {
        mContract.showAlertDialog(R.string.warning, R.string.server_missing_connection);
    }

    @Override
    public void showPresenceStarted(String customer) {
        info(getString(R.string.presence_scanned, customer));
        // Starting vibrates for 600 ms, while finishing in showPresenceFinished vibrates for 300
        // ms.
        Vibration.vibrate(getActivity(), 600);
    }

    @Override
    public void showPresenceAlreadyStarted(String customer, String otherCustomer) {
        error(getString(R.string.presence_already_started, customer, otherCustomer));
    }

    @Override
    public void showNoExtraPresenceCanStart() {
        error(getString(R.string.cant_start_more_presence));
    }

    @Override
    public void showPresenceFinished(String customer) {
        info(getString(R.string.presence_finished_at, customer));
        Vibration.vibrate(getActivity(), 300);
        // Closes the ongoing-selection dialog if one is open and does nothing otherwise.
        dismissDialog();
    }

    @Override
    public String viewName() {
        return "Alarm List";
    }

    /**
     * Called when we scan a nfc tag; the tag is passed on to the presenter.
     *
     * @param tagId id of the tag we scanned.
     */
    @Override
    public void onNfcTagScanned(String tagId) {
        mPresenter.onNfcTagScanned(tagId);
    }

    @Override
    public void showNoAlarmCodeAssociatedWithThisUser() {
        error(R.string.cant_start_presence);
    }

    @Override
    public void onYubicoTagScanned(String tagId) {
        // Yubico tags are not used here.
    }

    @Override
    public void onPresenceClicked(Presence presence) {
        // A presence picked from the dialog is finished with no verification step, and the dialog
        // closes afterwards.
        mPresenter.finishPresence(presence, VerificationMethod.None);
        dismissDialog();
    }

    @Override
    public void onAlarmClicked(Alarm alarm) {
        mPresenter.onOngoingAlarmItemClick(alarm);
        dismissDialog();
    }

    @Override
    public void showOngoingSelection(List<Object> ongoingList) {
        // A local adapter used only by the dialog, which shadows the list adapter field. Its row
        // clicks come back to onPresenceClicked and onAlarmClicked.
        AlarmPresenceOngoingAdapter mAdapter = new AlarmPresenceOngoingAdapter();
        mAdapter.setListObject(ongoingList);
        mAdapter.setOnItemClickListener(this);

        View layoutView = View.inflate(getActivity(), R.layout.ongoing_actions_list, null);
        RecyclerView recyclerView = (RecyclerView) layoutView.findViewById(R.id.ongoing_actions_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // Each call stores a new dialog in the field, so dismissDialog closes only the most recent
        // one.
        mListDialog = new TESDialog(getActivity());
        mListDialog.showCancelButton()
                .setContent(layoutView)
                .show();
    }

    private void dismissDialog() {
        if (mListDialog != null) {
            mListDialog.dismiss();
            // Clearing the reference makes a second call a no-op and drops the closed dialog.
            mListDialog = null;
        }
    }

    @Override
    public void showStartAlarmPresenceInfo() {
        warning(R.string.start_presence_in_alarm_view);
    }

    @Override
    public void showEndPresenceInAlarm() {
        warning(R.string.end_presence_in_alarm);
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        mFragmentListener = fragmentListener;
    }

    /**
     * Receives the presence-update broadcast registered in bindView, and its boolean extra
     * switches NFC listening for this fragment.
     */
    public class PresenceUpDateReceiver extends BroadcastReceiver {
        public static final String PRESENCE_ENABLED = "presence_enabled";
        public static final String UPDATE_PRESENCE = "com.dravavia.tesapp.update.presence";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so a broadcast without the flag removes the NFC
            // listener.
            boolean enabled = intent.getBooleanExtra(PRESENCE_ENABLED, false);

            // Set or remove the NFC listener depending on whether presence is enabled.
            if (enabled) {
                mContract.setNFCListener(AlarmListFragment.this);
            } else {
                mContract.removeNFCListener(AlarmListFragment.this);
            }
        }
    }

    /**
     * The fragment calls onAlarmListInteraction after an incoming row is clicked and
     * onAlarmListFragmentResume from every onResume.
     */
    public interface FragmentListener {
        /**
         * Used to inform fragment parent/host activity that the alarm list interaction occured, the parent has to decide what to do here.
         */
        void onAlarmListInteraction();

        /**
         * Used to inform fragment parent/host activity that the AlarmListFragment has been resumed/visible, the parent has to decide what to do here.
         */
        void onAlarmListFragmentResume();
    }
}
