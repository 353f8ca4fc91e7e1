package se.dravavia.tesapp.fragments.lock.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.stubs.lock.BtLock;
import se.dravavia.stubs.lock.GearLock;
import se.dravavia.tesapp.NearbyLocks;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Visit;

/**
 * Job 41 from the toolbar keychain, and the visit start it leads to (job 19): a performer opens the
 * keychain, unlocks the customer's own door in range, and the customer's visit opens to be started
 * as verified by the lock. The keychain still lists the door of a customer with an open alarm after
 * the alarms are downloaded, here a GearLock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyLocks.LockSocket.class)
public class KeychainDialogTest {
    @Rule
    public SignedIn signedIn = new SignedIn("gustav", "gustav123");

    @Test
    public void unlockingACustomersDoorStartsTheVisitVerifiedByTheLock() {
        BtLock lock = new BtLock("18:E2:88:DA:71:11", "BT-1001", signedIn.backEnd().lockSecret("18E288DA7111"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The keychain is the options item with id Menu.FIRST, and it is visible for this user.
        assertTrue(shadowOf(main).getOptionsMenu().findItem(Menu.FIRST).isVisible());
        shadowOf(main).clickMenuItem(Menu.FIRST);
        NearbyLocks.discover(lock);
        // keychain() is null until a dialog has been shown.
        SignedIn.idleUntil(() -> Screen.shows(keychain(), "Karin Lund"));

        keychain().findViewById(R.id.unlock).performClick();

        SignedIn.idleUntil(() -> !lock.isLocked());
        Intent[] visit = new Intent[1];
        // Each getNextStartedActivity call takes an intent off the queue. Started activities other
        // than VisitActivity, and intents with no component, are passed over until the visit's
        // intent comes.
        SignedIn.idleUntil(() -> (visit[0] = shadowOf(main).getNextStartedActivity()) != null
                && visit[0].getComponent() != null
                && visit[0].getComponent().getClassName().equals(VisitActivity.class.getName()));
        // The shadow only records started activities, so the visit screen has to be built from its
        // intent here.
        Robolectric.buildActivity(VisitActivity.class, visit[0]).setup();
        SignedIn.idleUntil(() -> Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Start the visit?"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // The visit is found by the id the intent carries under "visit_id".
        Visit started = SignedIn.component().dataManager().getVisit(visit[0].getStringExtra("visit_id"));
        SignedIn.idleUntil(() -> started.getStartDate() != null);
        // The visit was opened by the unlock, so its start is verified by the lock.
        assertEquals("Lock", started.getStartVerification());
    }

    @Test
    public void gearLockOfACustomerWithAnAlarmOpensAfterTheAlarmPoll() {
        // The back end key is the address without colons: 00:1E:C0:DA:71:44 becomes 001EC0DA7144.
        GearLock lock = new GearLock("00:1E:C0:DA:71:44", signedIn.backEnd().lockSecret("001EC0DA7144"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The alarms download that an alarm push starts (the overview's poll saves them alike).
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        // The keychain is opened only after a1 is saved, since the door of a customer with an
        // alarm should still be listed once alarms are in.
        SignedIn.idleUntil(() -> SignedIn.component().dataManager().getAlarm("a1") != null);
        shadowOf(main).clickMenuItem(Menu.FIRST);
        NearbyLocks.discover(lock);
        SignedIn.idleUntil(() -> Screen.shows(keychain(), "Karin Lund"));

        keychain().findViewById(R.id.unlock).performClick();

        // The app has no lock command for a GearLock: it opens, and locks again after its open time.
        SignedIn.idleUntil(() -> !lock.isLocked());
        SignedIn.idleUntil(lock::isLocked);
        // The event is checked only after the lock has closed again.
        SignedIn.idleUntil(() -> !signedIn.backEnd().lockEvents("001EC0DA7144").isEmpty());
        // Result 0, as for the unlocks in LockListFragmentTest.
        assertEquals(0, signedIn.backEnd().lockEvents("001EC0DA7144").get(0).result);
    }

    private static View keychain() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /**
     * Depth-first, it clicks the first TextView whose whole text equals the given one.
     * performClick returns false when no click listener ran, so the search then goes on to later
     * views.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
