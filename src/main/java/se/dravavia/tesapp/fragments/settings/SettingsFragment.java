/*
 * Shows the user's settings as a list of rows held in mItems, with mCheckSettings marking which
 * rows are check settings and holding their state, both keyed by the row's string resource id.
 * bindView finds the info views, sets up the adapter and adds the fixed rows, and the
 * UserSettingsView methods let the presenter fill in the info views, add rows and update check
 * states. A click goes to onCheckSettingClicked or onActionClicked, depending on whether the id is
 * in mCheckSettings. Alarm sounds are edited in two nested dialogs and saved both locally and to
 * the server.
 */
package se.dravavia.tesapp.fragments.settings;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.managers.navigator.AlarmSoundAdapter;
import se.dravavia.tesapp.mvp.presenters.UserSettingsPresenter;
import se.dravavia.tesapp.mvp.views.UserSettingsView;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.SettingsListItem;

/**
 * User settings: the connection settings and version for reference, a sorting option, and the
 * actions read tag, change password and (with alarm rights) alarm sounds. Rows are told apart by
 * their string resource id, which is also what the presenter is given on a click.
 */
public class SettingsFragment extends SessionFragment<UserSettingsPresenter, UserSettingsView>
        implements UserSettingsView {

    /**
     * Sound and vibration flags of the four choices in the alarm type dialog, in list order.
     */
    private static final boolean[][] ALARM_TYPES = {{true, true}, {true, false}, {false, true}, {false, false}};

    private final List<SettingsListItem> mItems = new ArrayList<>();
    /**
     * Maps a row id to its checked state. A row is a check setting exactly when its id is a key
     * here, and action rows have no entry.
     */
    private final Map<Integer, Boolean> mCheckSettings = new HashMap<>();
    private SettingsAdapter mAdapter;
    private TextView mPhoneName;
    private TextView mPhoneNumber;
    private TextView mPrimaryServer;
    private TextView mSecondaryServer;
    private TextView mVersion;
    /**
     * Kept so that onAlarmSettingsChanged can refresh the open alarm dialog's list; it is null
     * until showAlarmSelection first runs.
     */
    private AlarmSoundAdapter mAlarmSoundAdapter;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mPhoneName = view.findViewById(R.id.settings_phone_name);
        mPhoneNumber = view.findViewById(R.id.settings_phone_number);
        mPrimaryServer = view.findViewById(R.id.settings_primary_server);
        mSecondaryServer = view.findViewById(R.id.settings_secondary_server);
        mVersion = view.findViewById(R.id.settings_version);

        ListView list = view.findViewById(R.id.settings_list);
        // The adapter must exist before the rows below are added, since addAction and
        // addCheckSetting call notifyDataSetChanged on it.
        mAdapter = new SettingsAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, v, position, id) -> {
            // Tapping the sort row sends R.string.sort_list_on_category to onCheckSettingClicked;
            // tapping change password sends R.string.change_password to onActionClicked.
            int text = mItems.get(position).getText();
            if (mCheckSettings.containsKey(text)) {
                mPresenter.onCheckSettingClicked(text);
            } else {
                mPresenter.onActionClicked(text);
            }
        });

        // The rows every user has; the presenter adds the alarm sounds when it takes the view.
        mItems.clear();
        // Both collections are emptied first so that binding the view again does not add the fixed
        // rows twice.
        mCheckSettings.clear();
        addCheckSetting(TESApp.staticComponent().applicationSettings().getSortBySubCategory(),
                R.string.sort_list_on_category);
        addAction(R.string.read_tag);
        addAction(R.string.change_password);
    }

    @Override
    public String viewName() {
        return "Settings";
    }

    @Override
    public void addAction(@StringRes int resId) {
        // With no entry in mCheckSettings, the adapter draws this row without a check box.
        mItems.add(new SettingsListItem(-1, resId));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCheckSetting(boolean checked, @StringRes int resId) {
        mItems.add(new SettingsListItem(-1, resId));
        // Adding the same id twice gives two rows but only one entry here, so both rows show the
        // same state.
        mCheckSettings.put(resId, checked);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPasswordChangeActivity() {
        ChangePasswordActivity.starter(getActivity());
    }

    @Override
    public void showVersion(String version) {
        mVersion.setText(version);
    }

    /**
     * The presenter passes the string resource id of the row, as it does for clicks.
     */
    @Override
    public void updateCheckSetting(int position, boolean setting) {
        // put replaces the stored state for that id, and the adapter then redraws the rows so the
        // check box follows.
        mCheckSettings.put(position, setting);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAlarmSettingsChanged() {
        if (mAlarmSoundAdapter != null) {
            mAlarmSoundAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One row per alarm priority; a row opens the choice of sound and vibration for it. The
     * secondary button switches the alarm signal on or off.
     */
    @Override
    public void showAlarmSelection(List<AlarmSound> alarmSounds, boolean defaultSound) {
        // Rebuilt on every call, so the field always points at the adapter of the latest dialog.
        mAlarmSoundAdapter = new AlarmSoundAdapter(getActivity(), alarmSounds);

        // The secondary button's label and the value it passes to setAlarmEnabled both come from
        // defaultSound; choosing a row opens the type dialog for that AlarmSound.
        new TESDialog(getActivity())
                .setTitle(R.string.alarm_settings)
                .setList(mAlarmSoundAdapter, (parent, view, position, id) ->
                        showAlarmTypeSelection(mAlarmSoundAdapter.getItem(position)))
                .setSecondaryButton(defaultSound ? R.string.alarm_signal_on : R.string.alarm_signal_off,
                        v -> mPresenter.setAlarmEnabled(defaultSound))
                .setCancelButton(R.string.close)
                .show();
    }

    private void showAlarmTypeSelection(AlarmSound alarmSound) {
        // The clicked position indexes ALARM_TYPES, so the alarm_types array must list its choices
        // in the same order and have no more than four, or a click past the fourth throws.
        String[] types = getResources().getStringArray(R.array.alarm_types);
        TESDialog dialog = new TESDialog(getActivity());

        dialog.setTitle(R.string.alarm_sound_priority, alarmSound.getPriority())
                .setList(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, types),
                        (parent, view, position, id) -> {
                            // The dialog is dismissed before saving; choosing position 1 saves
                            // sound on and vibration off.
                            dialog.dismiss();
                            saveAlarmType(alarmSound, ALARM_TYPES[position][0], ALARM_TYPES[position][1]);
                        })
                .showCancelButton()
                .show();
    }

    private void saveAlarmType(AlarmSound alarmSound, boolean sound, boolean vibration) {
        TESComponent component = TESApp.staticComponent();

        // Only sound and vibration change, and silent hours are written back with the sound's
        // current value. The local save comes first, then the server is told, then the open list
        // is refreshed.
        component.dataManager().saveAlarmSound(alarmSound, sound, alarmSound.isSilentHoursEnabled(), vibration);
        component.restDataPoster().saveAlarmSoundRemotely(alarmSound);
        onAlarmSettingsChanged();
    }

    @Override
    public void showLoginSettings(String username, String password, String server, String company) {
        mPhoneName.setText(getString(R.string.settings_phone_name, username));
        mPhoneNumber.setText(getString(R.string.settings_phone_number, password));
        mPrimaryServer.setText(getString(R.string.settings_primary_server, server));
        mSecondaryServer.setText(getString(R.string.settings_secondary_server, company));
    }

    /**
     * Check settings show a check box, actions none.
     */
    private class SettingsAdapter extends ViewHolderAdapter<SettingsListItem, CheckedTextView> {

        SettingsAdapter() {
            super(SettingsFragment.this.getActivity(), android.R.layout.simple_list_item_checked, mItems);
        }

        @Override
        protected void updateView(SettingsListItem item, CheckedTextView holder, int position) {
            holder.setText(item.getText());

            Boolean checked = mCheckSettings.get(item.getText());
            // No map entry means an action row, so the check mark is removed, which also clears
            // one left on a recycled row.
            if (checked == null) {
                holder.setCheckMarkDrawable(null);
            } else {
                holder.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
            }
        }

        @Override
        protected CheckedTextView createViewHolder(View view) {
            // android.R.layout.simple_list_item_checked has a CheckedTextView as its root, so the
            // row view itself serves as the holder.
            return (CheckedTextView) view;
        }
    }
}
