/*
 * Signs in through the SignedIn rule with a third argument, "VisitApproval", which turns visit
 * approval on. The test first records a started and finished visit through an OtherDevice client,
 * then waits until MainActivity holds it locally as done. The logout click must bring up the
 * approve-visits dialog; accepting it opens the approve timeline. There the test ticks the visit's
 * row, presses approve and signs with the password. Finally it checks the local visit is approved,
 * exactly one approval request naming v1 reached the back end, and the server's visits for the
 * customer report approved true.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;

/**
 * Job 15: with visit approval on, logging out offers to approve the day's finished visits; the
 * performer picks one on the approve timeline and signs with her password, the back end approves
 * it and the app keeps it approved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class ApproveVisitsTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123", "VisitApproval");

    @Test
    public void logoutOffersApprovalAndTheSignedVisitIsApproved() {
        // The morning visit was done earlier on her phone.
        OtherDevice phone = new OtherDevice(signedIn.backEnd(), "anna", "anna123");
        // The visit starts 3,600,000 ms (one hour) ago, and the done call below ends it at the
        // current time.
        Date start = new Date(System.currentTimeMillis() - 3600_000);
        phone.post("visits/v1/start", new StartVisitSentData("v1", "Morgonbesök",
                Collections.singletonList("c1"), Collections.emptyList(), start, null));
        // The done call repeats the start's fields and adds the end time, so the server holds a
        // finished one-hour visit.
        phone.post("visits/v1/done", new EndVisitSentData("v1", "Morgonbesök",
                Collections.singletonList("c1"), Collections.emptyList(), start, null, new Date(), null, false));
        // The main screen is used only once the synced visit v1 is stored locally and done, so the
        // approval offer has a visit to list.
        MainActivity main = Screens.main(() -> visit() != null && visit().isDone());

        main.findViewById(R.id.drawer_footer_logout).performClick();
        // With approval on, logging out first shows the approve-visits dialog, whose title is
        // checked before it is accepted.
        assertEquals(main.getString(R.string.approve_visits), Screens.text(Screens.dialog().getWindow().getDecorView(), R.id.title));
        Screens.click(R.id.primary);

        // Accepting the dialog puts the approve timeline into the fragment container, and its view
        // is searched for the row.
        View approve = main.getFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The timeline's rows are bound asynchronously, so the test waits for the visit's row to
        // appear.
        SignedIn.idleUntil(() -> row(approve, "Morgonbesök") != null);
        row(approve, "Morgonbesök").findViewById(R.id.approve_checkbox).performClick();
        approve.findViewById(R.id.approveButton).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.note_message)).setText("anna123");
        Screens.click(R.id.primary);

        // Approval travels to the server and back, so the test waits on the local copy before
        // counting requests.
        SignedIn.idleUntil(() -> visit().isApproved());
        assertEquals(1, signedIn.backEnd().received("POST visits/approve").size());
        assertTrue(signedIn.backEnd().received("POST visits/approve").get(0).contains("\"v1\""));
        // A fresh client reads the customer's visits from the server, checking that the approval
        // was stored on the back end as well as in the app.
        assertTrue(new OtherDevice(signedIn.backEnd(), "anna", "anna123")
                .get("visits/person/c1", com.google.gson.JsonElement.class).toString().contains("\"approved\":true"));
    }

    private static Visit visit() {
        // findFirst returns null until the visit has synced, which is why the wait at the main
        // screen checks for null first.
        return SignedIn.component().realmFactory().getSessionRealm().where(Visit.class).equalTo("ID", "v1").findFirst();
    }

    /** The visible row of the approve timeline that shows the text. */
    private static View row(View screen, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found. Rows
        // whose approval checkbox is not visible are skipped, and null means no matching row yet.
        RecyclerView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screen.shows(row, text) && row.findViewById(R.id.approve_checkbox).getVisibility() == View.VISIBLE) {
                return row;
            }
        }
        return null;
    }
}
