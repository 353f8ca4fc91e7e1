package se.dravavia.tesapp.fragments.alarm.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.DataManager;

/**
 * Job 31: the incoming alarms, on the alarm screen a push opens and on the tablet overview that
 * polls alarms/all. A tap takes an alarm and opens it unless a colleague took it first; a swiped
 * alarm is turned down with "busy"; the alarms' received times are kept current.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingAlarmTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    private final DataManager mData = SignedIn.component().dataManager();
    /**
     * Each test assigns this to its screen's list before row() searches it.
     */
    private RecyclerView mList;

    @Test
    public void tappedAlarmIsTakenAndOpenedUnlessAColleagueTookItFirst() {
        // The alarm screen as a push of new alarms opens it.
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        // The push is handled on the service's own thread, so the list may still be empty here;
        // the wait below covers that.
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        mList = activity.findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);
        // Eva takes a2 after the row is on screen, so the row still shows Greta Nyström while the
        // server already has her alarm handled.
        new OtherDevice(signedIn.backEnd(), "eva", "eva123").post("alarms/a2/accepted", new JsonObject());

        // Tapping the taken alarm makes the app try to take it: it ends up Revoked, and the toast
        // names the colleague who took it.
        Screen.click(mList, "Greta Nyström");
        SignedIn.idleUntil(() -> mData.getAlarm("a2").getStatus() == AlarmStatus.Revoked);
        assertEquals("Handled by Eva Ek", Screen.toast().get(0));

        // a1 is still free, so this tap takes it (Monitored) and opens its detail view, whose type
        // text only exists once it is shown.
        Screen.click(mList, "Karin Lund");
        SignedIn.idleUntil(() -> activity.findViewById(R.id.alarm_type_text) != null);
        assertEquals("Personlarm", ((TextView) activity.findViewById(R.id.alarm_type_text)).getText().toString());
        assertEquals(AlarmStatus.Monitored, mData.getAlarm("a1").getStatus());
    }

    @Test
    public void listGoesOnFollowingTheAlarmsAfterAColleagueTookOne() {
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        mList = Robolectric.buildActivity(AlarmActivity.class).setup().get().findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);
        OtherDevice eva = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        eva.post("alarms/a2/accepted", new JsonObject());
        Screen.click(mList, "Greta Nyström");
        SignedIn.idleUntil(() -> mData.getAlarm("a2").getStatus() == AlarmStatus.Revoked);

        // The next download leaves out the alarm Eva took too, and the list empties.
        eva.post("alarms/a1/accepted", new JsonObject());
        // The list is only expected to change after this download.
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> mList.getChildCount() == 0);
    }

    @Test
    public void listKeepsTheReceivedTimesCurrent() {
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        mList = Robolectric.buildActivity(AlarmActivity.class).setup().get().findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);

        // Ten minutes pass for Karin Lund's alarm; nothing but the list's own timer redraws it.
        mData.getAlarm("a1").setTimeReceived(new Date(System.currentTimeMillis() - 10 * 60_000));
        // Nothing else is touched: the row's "10 min" can come only from the list's own periodic
        // redraw running within these 31 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(Screen.shows(row("Karin Lund"), "10 min"));
    }

    @Test
    public void swipedAlarmIsTurnedDownWithBusy() {
        // The tablet overview, its alarms polled from alarms/all.
        ActivityController<MainTabletActivity> tablet = Robolectric.buildActivity(MainTabletActivity.class).setup();
        mList = tablet.get().findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);

        View row = row("Greta Nyström");
        // Every event uses the row's vertical centre, so the whole gesture stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // A right-to-left swipe: down at the right edge, then ten moves 10 ms apart, each stepping
        // x by a tenth of the width (i = 5 gives half the width, i = 10 gives 0), then up at x =
        // 0.
        mList.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, mList.getWidth() - 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            mList.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    mList.getWidth() * (1 - i / 10f), y, 0));
        }
        mList.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, y, 0));
        // A second of looper time lets the swipe finish, so the row's undo view is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View undo = row.findViewById(R.id.undo);
        assertEquals(View.VISIBLE, undo.getVisibility());

        undo.findViewById(R.id.reject).performClick();
        // The server no longer offers it to this user.
        OtherDevice sameUser = new OtherDevice(signedIn.backEnd(), "bertil", "bertil123");
        // A separate session for the same user asks the server directly; a search for the quoted
        // id "a2" in the JSON text is enough.
        SignedIn.idleUntil(() -> !sameUser.get("alarms/list", JsonElement.class).toString().contains("\"a2\""));
        // The tablet screen is taken through its full lifecycle to destroy before the rule's
        // after() ends the process.
        tablet.pause().stop().destroy();
    }

    /**
     * Only the rows the list has laid out are searched, and the first one showing the name wins;
     * if none shows it, the test fails.
     */
    private View row(String name) {
        for (int i = 0; i < mList.getChildCount(); i++) {
            if (Screen.shows(mList.getChildAt(i), name)) {
                return mList.getChildAt(i);
            }
        }
        throw new AssertionError("no alarm of " + name);
    }
}
