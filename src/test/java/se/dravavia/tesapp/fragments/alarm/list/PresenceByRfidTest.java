/*
 * Follows a presence on the tablet overview from start to finish. An NFC tag scan posts a start
 * naming a customer, and the ongoing counter reflects it. Acknowledging the presence in the
 * ongoing dialog opens a reason dialog, and the picked reason is posted as the stop. Finally the
 * local store must hold no current presence and one history entry.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.views.models.ReasonListItem;

/**
 * Job 38: on the tablet overview a customer's RFID tag starts a presence at that customer
 * (posted to the server); the ongoing list finishes it with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenceByRfidTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void tagStartsPresenceAndOngoingListFinishesItWithReason() {
        // NFC is enabled before the activity is built, so the scan below can reach it through the
        // controller.
        NfcHost.enable();
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        MainTabletActivity activity = controller.get();
        SignedIn.idleUntil(() -> true);

        NfcHost.scan(controller, "04A1B2C3D4");
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST presence/start").size() == 1);
        // The start body must name the tag's customer id, matched with its JSON quotes.
        assertTrue(signedIn.backEnd().received("POST presence/start").get(0).contains("\"c2\""));
        TextView presences = activity.findViewById(R.id.presences);
        // The counter text changes only after the start is stored locally, so the ongoing dialog
        // opened next has a row to act on.
        SignedIn.idleUntil(() -> "1 ongoing presence".equals(presences.getText().toString()));

        activity.findViewById(R.id.layout_ongoing).performClick();
        SignedIn.idleUntil(() -> true);
        RecyclerView ongoing = ShadowDialog.getLatestDialog().findViewById(R.id.ongoing_actions_recyclerview);
        // The acknowledge button of the second visible row opens the reason dialog.
        ongoing.getChildAt(1).findViewById(R.id.acknowledge_button).performClick();
        SignedIn.idleUntil(() -> true);

        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.list);
        // The first reason is read before it is picked, so the stop body can be checked against
        // its ID.
        ReasonListItem reason = (ReasonListItem) list.getAdapter().getItem(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Picking a reason alone posts nothing; the primary button confirms it.
        reasons.findViewById(R.id.primary).performClick();
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST presence/stop").size() == 1);
        assertTrue(signedIn.backEnd().received("POST presence/stop").get(0).contains("\"reason\":\"" + reason.ID + "\""));
        // Index 0 returns null once the only presence has moved to history.
        assertNull(SignedIn.component().dataManager().getPresence(0));
        assertEquals(1, SignedIn.component().dataManager().getPresenceHistory().size());
    }
}
