package se.dravavia.tesapp.fragments.lock.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.stubs.lock.AceLock;
import se.dravavia.stubs.lock.BtLock;
import se.dravavia.tesapp.NearbyLocks;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;

/**
 * Job 41: on a customer's lock list, a lock in range opens with the key the back end gave; the
 * door opens, the event is kept in the lock history and reported to the back end. One Bluetooth
 * classic lock and one ACE lock, as each talks its own protocol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyLocks.LockSocket.class)
public class LockListFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("cecilia", "cecilia123");

    @Test
    public void bluetoothLockInRangeIsUnlocked() {
        // The back end keys locks by the Bluetooth address without colons: 18:E2:88:DA:71:11
        // becomes 18E288DA7111.
        BtLock lock = new BtLock("18:E2:88:DA:71:11", "BT-1001", signedIn.backEnd().lockSecret("18E288DA7111"));
        ListView list = lockList("c1");
        NearbyLocks.discover(lock);

        press(list, R.id.unlock_regular);

        SignedIn.idleUntil(() -> !lock.isLocked());
        assertReported("18E288DA7111", "Karin Lund");
    }

    @Test
    public void aceGateInRangeIsUnlocked() {
        AceLock lock = new AceLock("18:E2:88:DA:71:22", "ACE-2002", "3.0.0", signedIn.backEnd().lockSecret("18E288DA7122"));
        ListView list = lockList("c2");
        // The ACE lock is found through its advertising, unlike the classic lock, which is found
        // by discovery.
        NearbyLocks.advertise(lock);

        press(list, R.id.unlock_gate);

        SignedIn.idleUntil(() -> !lock.isLocked());
        assertReported("18E288DA7122", "Olof Berg");
    }

    private static ListView lockList(String personId) {
        Intent intent = new Intent(SignedIn.app(), LockActivity.class).putExtra(BaseActivity.PERSON_ID, personId);
        return Robolectric.buildActivity(LockActivity.class, intent).setup().get().findViewById(R.id.list);
    }

    /** Waits until the scan shows the lock in range, then presses the button. */
    private static void press(ListView list, int button) {
        SignedIn.idleUntil(() -> list.getChildAt(0).findViewById(button).isClickable());
        View view = list.getChildAt(0).findViewById(button);
        view.performClick();
    }

    /**
     * Expects event 0 with result 0 on the back end and exactly one history entry, so a test may
     * unlock only once.
     */
    private void assertReported(String address, String person) {
        SignedIn.idleUntil(() -> !signedIn.backEnd().lockEvents(address).isEmpty());
        LockEventSentData event = signedIn.backEnd().lockEvents(address).get(0);
        assertEquals(0, event.event);
        assertEquals(0, event.result);
        // Reads the session's Realm directly, where the app keeps the lock history.
        List<LockHistory> history = SignedIn.component().realmFactory().getSessionRealm().where(LockHistory.class).findAll();
        assertEquals(1, history.size());
        assertEquals(person, history.get(0).getPerson().getName());
        assertEquals(0, history.get(0).getResult());
    }
}
