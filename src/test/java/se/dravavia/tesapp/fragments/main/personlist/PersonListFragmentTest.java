/*
 * Runs MainActivity at a large-screen configuration (w1280dp-h1600dp) for a signed-in lock
 * installer. It waits until the customer list shows a customer and the critical battery warning is
 * visible. Then it deletes that customer, every lock and every firmware version straight from the
 * Realm databases, and checks the screen loses them. A pull to refresh on the list's swipe
 * container must bring everything back. Afterwards the customer and the warning reappear, a single
 * "Persons updated" toast is shown, three locks are stored and firmware 2.1.0 is again
 * recommended.
 */
package se.dravavia.tesapp.fragments.main.personlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

/**
 * Job 13: pulling the customer list of a lock installer downloads the department's customers,
 * locks and missing lock firmware again; what the device had lost comes back on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class PersonListFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("cecilia", "cecilia123");

    @Test
    public void pullToRefreshDownloadsCustomersAndLocks() {
        DataManager dataManager = SignedIn.component().dataManager();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        View batteryWarning = activity.findViewById(R.id.critical_warning);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Olof Berg") && batteryWarning.isShown());
        // The firmware check is the baseline: before any deletion, firmware 2.1.0 is known as
        // recommended for the lock type.
        assertTrue(dataManager.hasRecommendedFirmwareForBt("2.1.0"));

        // The customer and the locks live in the session realm and the firmware versions in the
        // app realm, so they are deleted in two separate transactions.
        SignedIn.component().realmFactory().getSessionRealm().executeTransaction(r -> {
            r.where(Person.class).equalTo("ID", "c2").findAll().deleteAllFromRealm();
            r.where(LockInfo.class).findAll().deleteAllFromRealm();
        });
        SignedIn.component().realmFactory().getAppRealm().executeTransaction(r ->
                r.where(FirmwareVersion.class).findAll().deleteAllFromRealm());
        // Waiting until the name disappears proves the deletion reached the screen, so its return
        // afterwards can only come from the refresh.
        SignedIn.idleUntil(() -> !Screen.shows(screen, "Olof Berg"));
        assertFalse(batteryWarning.isShown());

        // The swipe container is found from the search field's grandparent, which scopes the
        // lookup to the customer list's part of the screen.
        View list = ((View) activity.findViewById(R.id.search).getParent().getParent()).findViewById(R.id.swipe_container);
        Screen.pullToRefresh((SwipeRefreshLayout) list);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Olof Berg") && batteryWarning.isShown());
        // Screen.toast() must hold exactly one toast, so a refresh that reported twice or not at
        // all would fail here.
        assertEquals(Collections.singletonList("Persons updated"), Screen.toast());
        assertEquals(3, dataManager.getAllLocks().size());
        // The firmware is polled separately because its download can finish after the customers
        // and locks are on screen.
        SignedIn.idleUntil(() -> dataManager.hasRecommendedFirmwareForBt("2.1.0"));
    }
}
