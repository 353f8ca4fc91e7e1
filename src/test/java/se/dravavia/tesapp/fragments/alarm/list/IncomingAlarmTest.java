package se.dravavia.tesapp.fragments.alarm.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.Colleague;
import se.dravavia.tesapp.Push;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.DataManager;

/**
 * Job 31: the incoming alarms, on the alarm screen a push opens and on the tablet overview that
 * polls alarms/all. A tap takes an alarm and opens it unless a colleague took it first; a swiped
 * alarm is turned down with "busy".
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingAlarmTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    private final DataManager mData = SignedIn.component().dataManager();
    private RecyclerView mList;

    @Test
    public void tappedAlarmIsTakenAndOpenedUnlessAColleagueTookItFirst() {
        // The alarm screen as a push of new alarms opens it.
        Push.send(signedIn, "Alarms");
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        mList = activity.findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);
        new Colleague(signedIn.backEnd(), "eva", "eva123").post("alarms/a2/accepted", "{}");

        row("Greta Nyström").findViewById(R.id.card_include).performClick();
        SignedIn.idleUntil(() -> mData.getAlarm("a2").getStatus() == AlarmStatus.Revoked);
        assertEquals("Handled by Eva Ek", toast());

        row("Karin Lund").findViewById(R.id.card_include).performClick();
        SignedIn.idleUntil(() -> activity.findViewById(R.id.alarm_type_text) != null);
        assertEquals("Personlarm", ((TextView) activity.findViewById(R.id.alarm_type_text)).getText().toString());
        assertEquals(AlarmStatus.Monitored, mData.getAlarm("a1").getStatus());
    }

    @Test
    public void swipedAlarmIsTurnedDownWithBusy() {
        // The tablet overview, its alarms polled from alarms/all.
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        mList = activity.findViewById(R.id.list);
        SignedIn.idleUntil(() -> mList.getChildCount() == 2);

        View row = row("Greta Nyström");
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        mList.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, mList.getWidth() - 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            mList.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    mList.getWidth() * (1 - i / 10f), y, 0));
        }
        mList.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View undo = row.findViewById(R.id.undo);
        assertEquals(View.VISIBLE, undo.getVisibility());

        undo.findViewById(R.id.reject).performClick();
        // The server no longer offers it to this user.
        Colleague sameUser = new Colleague(signedIn.backEnd(), "bertil", "bertil123");
        SignedIn.idleUntil(() -> !sameUser.get("alarms/list").contains("\"a2\""));
    }

    private View row(String name) {
        for (int i = 0; i < mList.getChildCount(); i++) {
            if (((TextView) row(i).findViewById(R.id.name)).getText().toString().equals(name)) {
                return row(i);
            }
        }
        throw new AssertionError("no alarm of " + name);
    }

    private View row(int position) {
        return mList.getChildAt(position);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
