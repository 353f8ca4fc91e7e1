/*
 * Drives the visit screen through starting, ending and service editing against the back end. The
 * rule signs in with a set of feature names, adds the lock module to the user's first department,
 * and gives customer c2 a tag. Each test reads local values from the data manager right after the
 * UI step. It then passes a condition to Screens.main so the main screen reloads until the
 * server's status matches.
 */
package se.dravavia.tesapp.fragments.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static se.dravavia.tesapp.Screens.click;
import static se.dravavia.tesapp.Screens.dialog;
import static se.dravavia.tesapp.Screens.scheduled;
import static se.dravavia.tesapp.Screens.text;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * Jobs 19-26 on the visit screen of the performer anna, as VisitNavigationDelegate opens it,
 * against the back-end stand-in: what the next download from it says, or what it accepted.
 * Anna has the lock module here, so Karin Lund's door lock is offered; Olof Berg's door has an
 * RFID tag.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitFragmentTest {
    /**
     * The tag seeded on customer c2, scanned to start and then end visit v2.
     */
    private static final String TAG = "04A1B2C3";

    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123",
            "NotesModule", "BatonModule", "AppVisitEditing", "VisitApproval", "EditActionTime")
            .seed(seed -> {
                // Only the first department gets the module, which is enough for the lock to be
                // offered.
                Screens.seedEntry(seed, "users", "username", "anna").getAsJsonArray("departments")
                        .get(0).getAsJsonObject().getAsJsonArray("modules").add("Lock");
                Screens.seedEntry(seed, "persons", "id", "c2").addProperty("rfid", TAG);
            });

    @Test
    public void startOffersTheCustomersDoorLockAndStartsWithoutItWhenDeclined() {
        Screens.main();
        VisitActivity screen = Screens.visit("v1");

        screen.findViewById(R.id.start_visit).performClick();
        // Starting a visit for a customer with a door lock first offers to unlock it.
        assertEquals("Unlock", text(dialog().getWindow().getDecorView(), R.id.title));
        // Declining the unlock still starts the visit.
        click(R.id.secondary);

        // Without a lock or tag the start verification is recorded as "None".
        assertEquals("None", SignedIn.component().dataManager().getVisit("v1").getStartVerification());
        // The start reaches the server, whose status for v1 becomes Started.
        Screens.main(() -> scheduled("v1").getStatus() == VisitStatusType.Started);
    }

    @Test
    public void customersTagStartsTheVisitAndEndsItAfterTheShortVisitIsConfirmed() {
        Screens.main();
        // A controller built from v2's intent lets newIntent deliver scans to that same screen.
        ActivityController<VisitActivity> screen = Robolectric.buildActivity(VisitActivity.class,
                Screens.visit("v2").getIntent()).setup();
        Visit visit = SignedIn.component().dataManager().getVisit("v2");

        // A tag that is not the customer's leaves the visit unstarted.
        screen.newIntent(Screens.tagScanned("0BADCAFE"));
        assertFalse(visit.isVisitStarted());
        screen.newIntent(Screens.tagScanned(TAG));
        assertEquals("RFID", visit.getStartVerification());

        // Scanning the same tag on a started visit ends it. For this short visit a confirmation
        // dialog comes first.
        screen.newIntent(Screens.tagScanned(TAG));
        assertEquals("Short visit", text(dialog().getWindow().getDecorView(), R.id.title));
        click(R.id.primary);

        assertEquals("RFID", visit.getEndVerification());
        // The stopped time is shown once the visit has ended.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.time_stopped).getVisibility());
        Screens.main(() -> scheduled("v2").getStatus() == VisitStatusType.Done);
    }

    @Test
    public void servicesNameAndActionTimeChosenOnTheScreenReachTheServer() {
        Screens.main();
        DataManager dataManager = SignedIn.component().dataManager();
        // A visit created on the device for customer c3, which is unknown to the server until it
        // is sent.
        Visit visit = dataManager.createVisit("c3");
        VisitActivity screen = Screens.visit(visit.getID());

        screen.findViewById(R.id.add).performClick();
        SignedIn.idleUntil(() -> true);
        ExpandableListView services = screen.findViewById(R.id.list_exp);
        // The label of row 1 is checked before that row is picked.
        assertEquals("Personlig hygien", ((TextView) services.getChildAt(1).findViewById(R.id.check)).getText().toString());
        services.performItemClick(services.getChildAt(1), 1, 0);
        screen.findViewById(R.id.done).performClick();
        SignedIn.idleUntil(() -> true);

        screen.findViewById(R.id.visit_name).performClick();
        ListView names = dialog().findViewById(R.id.list);
        // The second name in the list, which the server later reports as Lunchbesök.
        names.performItemClick(names.getChildAt(1), 1, 0);
        click(R.id.primary);

        screen.findViewById(R.id.start_visit).performClick();
        SignedIn.idleUntil(() -> true);
        ListView actions = screen.findViewById(R.id.list);
        // Opens the first action for editing; the dialog's confirm and the time dialog's plus step
        // follow.
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        click(R.id.primary);
        // Raises the action's time by one step; the server later reports 16.
        dialog().findViewById(R.id.plus_button).performClick();
        click(R.id.primary);
        // The same button ends the started visit, and the confirm below closes the screen.
        screen.findViewById(R.id.start_visit).performClick();
        click(R.id.primary);
        assertTrue(screen.isFinishing());

        // The new visit appears in the server schedule only after the upload, so the test waits
        // for it.
        Screens.main(() -> scheduled(visit.getID()) != null);
        assertEquals("Lunchbesök", scheduled(visit.getID()).getVisitName());
        // The action time comes from a later download, so the test polls until it reads 16.
        SignedIn.idleUntil(() -> dataManager.getVisit(visit.getID()).getActions().get(0).getTime() == 16);
        assertEquals("s1", dataManager.getVisit(visit.getID()).getActions().get(0).getServiceID());
    }
}
