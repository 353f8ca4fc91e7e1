/*
 * Signed in as anna, sends a chat message while the back end is unreachable and waits until its
 * stored action is flagged failed. Then the back end is made reachable and logout is clicked. The
 * logout dialog must report all messages sent, 1 of 1, and a second device must find the message
 * in the chat list.
 */
package se.dravavia.tesapp.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

/**
 * Job 57: what the user sends while the server cannot be reached is kept and, once its retries
 * have failed, sent again when the user logs out with the server back; the dialog shows it go.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsentActivitiesDialogTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void actionKeptOfflineIsSentAtLogout() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        // With the server unreachable the send fails, so the action stays in the action-data
        // realm.
        signedIn.backEnd().setReachable(false);
        ChatMessageDto message = new ChatMessageDto();
        message.fromPersonnelId = "p1";
        message.toPersonnelId = "p5";
        message.messageBody = "Skickat utan nät";
        message.time = new Date();
        SignedIn.component().restDataPoster().sendChatsMessage(message);
        Realm actions = SignedIn.component().realmFactory().getActionDataRealm();
        // Waits, with the limit of 90 passed to idleUntil, until exactly one stored action for p1
        // has mFailed set, which happens only after its retries have run out.
        SignedIn.idleUntil(() -> RealmActionPersister.getActionDataQuery(actions, "p1").equalTo("mFailed", true).count() == 1, 90);

        signedIn.backEnd().setReachable(true);
        // Logout with the server back opens the dialog that sends the failed actions again.
        activity.onLogoutClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView status = dialog.findViewById(R.id.unsent_messages);
        SignedIn.idleUntil(() -> status.getText().toString().equals("All messages have been sent"));
        // One action was resent out of one failed.
        assertEquals("1 of 1", ((TextView) dialog.findViewById(R.id.send_count)).getText().toString());
        OtherDevice eva = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        // Reading the chat list from another account shows that the server stored the message, not
        // just that the dialog reported it.
        assertEquals("Skickat utan nät", eva.get("chat/messagesList", ChatMessageDto[].class)[0].messageBody);
    }
}
