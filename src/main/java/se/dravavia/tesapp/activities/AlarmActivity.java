package se.dravavia.tesapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment;
import se.dravavia.tesapp.fragments.alarm.history.AlarmHistoryViewPagerFragment;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListFragment;
import se.dravavia.tesapp.fragments.presence.PresenceHistoryFragment;
import se.dravavia.tesapp.views.dialogs.EmergencyDialog;

/**
 * Alarm screen: the incoming and ongoing alarms, with the alarm given in the "alarm_ids" extra
 * opened on top. With "emergency" set, each of those alarms is shown full screen to be confirmed.
 * The screen lights up and shows over the keyguard while it is in front.
 */
public class AlarmActivity extends DrawerActivity implements AlarmListFragment.FragmentListener {
    public static final String ALARM_IDS = "alarm_ids";
    public static final String FINISH_ACTIVITY = "finish_activity";
    public static final String EMERGENCY = "emergency";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlarmListFragment alarmListFragment = new AlarmListFragment();
        alarmListFragment.setFragmentListener(this);
        setDefaultFragment(alarmListFragment);

        // A launch intent without alarm ids just shows the list.
        showAlarms(getIntent());
    }

    @Override
    public void resolveIntent(Intent intent) {
        super.resolveIntent(intent);

        // An intent delivered to the running screen opens its alarms just as a fresh launch does.
        showAlarms(intent);
    }

    private void showAlarms(Intent intent) {
        String[] alarmIds = intent.getStringArrayExtra(ALARM_IDS);

        // Missing or empty ids leave nothing to open.
        if (alarmIds == null || alarmIds.length == 0) {
            return;
        }

        if (intent.getBooleanExtra(EMERGENCY, false)) {
            for (String alarmId : alarmIds) {
                Alarm alarm = mComponent.alarmInteractor().getAlarm(alarmId);
                // Each alarm gets its own dialog; an id with no stored alarm is skipped without
                // notice.
                if (alarm != null) {
                    new EmergencyDialog(alarm, this, mAlarmSoundManager, mComponent.restDataPoster(),
                            mComponent.alarmInteractor(), mFeature).show();
                }
            }
        } else {
            // Outside emergency mode, only the first id is opened and any others are ignored.
            showFragment(AlarmFragment.newInstance(alarmIds[0],
                    intent.getBooleanExtra(FINISH_ACTIVITY, false)));
        }
    }

    @Override
    protected void onResumeWithSession() {
        super.onResumeWithSession();

        // The flags are set on every resume with a session and cleared at the matching pause, so
        // they never outlast the screen being in front.
        overrideKeyguardAndLightUpScreen();
    }

    @Override
    public void onPauseIfOnResumeWithSessionWasExecuted() {
        super.onPauseIfOnResumeWithSessionWasExecuted();

        clearAllFlags();
    }

    @Override
    public void onAlarmListInteraction() {
        // Once the user works with the list the screen may lock again; it stays lit.
        clearKeyguard();
    }

    @Override
    public void onAlarmListFragmentResume() {
        // Nothing to do, the flags follow the activity's own resume and pause.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_alarm_history, Menu.NONE, R.string.my_alarm);
        menu.add(Menu.NONE, R.id.menu_presence_history, Menu.NONE, R.string.presence_history);
        // Super is not called, so only these two items are added here; returning true shows the
        // menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_alarm_history) {
            showFragment(new AlarmHistoryViewPagerFragment());
            return true;
        } else if (item.getItemId() == R.id.menu_presence_history) {
            showFragment(new PresenceHistoryFragment());
            return true;
        }

        // Other items go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String toString() {
        return "AlarmActivity";
    }
}
