package se.dravavia.tesapp.fragments.lock.history;

import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;

/**
 * Job 42: a lock user without the timeline sees, on the main screen's second tab, the lock events
 * recorded on this device: who, what, and why a failed one failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LockHistoryFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("cecilia", "cecilia123");

    @Test
    public void mainScreenListsRecordedLockEvents() {
        DataManager data = SignedIn.component().dataManager();
        // The locks are saved just after the customers that the rule waits for.
        SignedIn.idleUntil(() -> data.getAllLocks().size() == 3);
        // As LockCommunicator records a lock operation's outcome.
        data.saveLockHistory("18E288DA7111", data.getPerson("c1"), (short) 0, (short) 0, null, null);
        // An event with no person that failed with INVALID_KEYS. It should show as "Lock failed"
        // and "Invalid keys".
        data.saveLockHistory("18E288DA7122", null, (short) 1, (short) 1, LockActionFailCode.INVALID_KEYS, null);

        // The events are saved before the main screen is built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        SignedIn.idleUntil(() -> Screen.shows(history(main), "Unlock succeeded"));

        // The list is the assertion message, so a failure shows what the tab did show.
        List<String> texts = Screen.texts(history(main));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Karin Lund", "Unlock succeeded", "Grind", "Lock failed", "Invalid keys")));
    }

    /**
     * Returns null while no LockHistoryFragment is among the pager's child fragments yet.
     */
    private static View history(MainActivity main) {
        Fragment pager = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment tab : pager.getChildFragmentManager().getFragments()) {
            if (tab instanceof LockHistoryFragment) {
                return tab.getView();
            }
        }
        return null;
    }
}
