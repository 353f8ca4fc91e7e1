/*
 * Covers the ways a visit ends other than done, and the editing and approval of a finished visit.
 * The rule enables editing and approval. Each test acts on the visit screen and reads the local
 * visit at once. It then checks what the back end received or accepted, and uses Screens.main with
 * a condition for the status the server reports later.
 */
package se.dravavia.tesapp.fragments.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static se.dravavia.tesapp.Screens.click;
import static se.dravavia.tesapp.Screens.dialog;
import static se.dravavia.tesapp.Screens.scheduled;
import static se.dravavia.tesapp.Screens.text;

import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * Jobs 22-24 on the visit screen of the performer anna, as VisitNavigationDelegate opens it:
 * how a visit ends other than done (rejected, cancelled, undone) and how a finished one is edited
 * and approved; what the stand-in back end received and what the app then keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitOutcomeTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123", "AppVisitEditing", "VisitApproval");

    @Test
    public void missedVisitIsRejectedWithTheChosenReason() {
        Screens.main();
        VisitActivity screen = Screens.visit("v1");

        screen.findViewById(R.id.deviations).performClick();
        // Confirms the first deviation dialog, which then opens the list of reasons.
        click(R.id.primary);
        ListView reasons = dialog().findViewById(R.id.list);
        Screen.click(reasons, "Kunden nekade insats");
        SignedIn.idleUntil(() -> true);

        assertTrue(screen.isFinishing());
        Visit visit = SignedIn.component().dataManager().getVisit("v1");
        // The chosen reason is stored by its id, rr2.
        assertEquals("rr2", visit.getExceptionId());
        // Locally a rejected visit counts as done, although the server status becomes Skipped.
        assertTrue(visit.isDone());
        SignedIn.idleUntil(() -> !signedIn.backEnd().received("POST visits/v1/reject").isEmpty());
        // The reason id travels in the JSON body of the reject call.
        assertTrue(signedIn.backEnd().received("POST visits/v1/reject").get(0).contains("\"exceptionId\":\"rr2\""));
        Screens.main(() -> scheduled("v1").getStatus() == VisitStatusType.Skipped);
    }

    @Test
    public void startedPlannedVisitIsUndoneToPlanned() {
        Screens.main();
        // The login's test call found the server's reset endpoint; only then is undo offered.
        SignedIn.idleUntil(SignedIn.component().session()::isUndoVisitEndPointImplemented);
        VisitActivity screen = Screens.visit("v1");
        screen.findViewById(R.id.start_visit).performClick();
        // The start must be accepted by the server before there is anything to undo.
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST visits/v1/start"));

        assertTrue(screen.findViewById(R.id.undo_button).isShown());
        screen.findViewById(R.id.undo_button).performClick();
        assertEquals("Undo", text(dialog().getWindow().getDecorView(), R.id.title));
        click(R.id.primary);

        assertTrue(screen.isFinishing());
        Visit visit = SignedIn.component().dataManager().getVisit("v1");
        // Undo clears the start date and puts the status back to Planned, both locally and, after
        // the reset call, at the server.
        assertNull(visit.getStartDate());
        assertEquals(VisitStatusType.Planned, visit.getStatus());
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST visits/v1/reset"));
        Screens.main(() -> scheduled("v1").getStatus() == VisitStatusType.Planned);
    }

    @Test
    public void finishedVisitIsRenamedAndApprovedWithThePassword() {
        Screens.main();
        VisitActivity screen = Screens.visit("v2");
        screen.findViewById(R.id.start_visit).performClick();
        SignedIn.idleUntil(() -> true);
        // A second press on the started visit ends it, and the primary click confirms.
        screen.findViewById(R.id.start_visit).performClick();
        click(R.id.primary);
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST visits/v2/done"));

        // The screen is reopened after the server accepted done, so the edit button applies to the
        // finished visit.
        screen = Screens.visit("v2");
        screen.findViewById(R.id.edit_visit_button).performClick();
        SignedIn.idleUntil(() -> true);
        screen.findViewById(R.id.visit_name).performClick();
        ListView names = dialog().findViewById(R.id.list);
        Screen.click(names, "Kvällsbesök");
        click(R.id.primary);
        screen.findViewById(R.id.approve_visit).performClick();
        ((EditText) dialog().findViewById(R.id.note_message)).setText("anna123");
        click(R.id.primary);

        Visit visit = SignedIn.component().dataManager().getVisit("v2");
        // Approval completes asynchronously, so the test waits for the flag before it reads the
        // name.
        SignedIn.idleUntil(visit::isApproved);
        assertEquals("Kvällsbesök", visit.getName());
        assertTrue(signedIn.backEnd().received("POST visits/v2/edit").get(0).contains("\"name\":\"Kvällsbesök\""));
        // The approve call carries the visit id in its body, not in its path.
        assertTrue(signedIn.backEnd().received("POST visits/approve").get(0).contains("\"v2\""));
        // The server holds the edited visit before it approves it.
        List<String> calls = signedIn.backEnd().requests();
        // Both calls were asserted as received above, so neither indexOf returns -1 and the order
        // comparison holds.
        assertTrue(calls.indexOf("POST visits/v2/edit") < calls.indexOf("POST visits/approve"));
    }
}
