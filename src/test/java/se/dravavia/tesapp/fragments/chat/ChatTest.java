/*
 * Exercises chat between the signed-in user and a colleague device over the test back end. The
 * chat is opened from the colleague list, a message is sent, and it is read back from the
 * colleague's message list. The colleague's reply is posted and then announced by push; it must
 * show in the open chat without a notification. After the activity is paused and stopped, a second
 * reply and push must raise a notification titled with the colleague's name. The helpers build a
 * message body for the colleague to post and collect notification titles.
 */
package se.dravavia.tesapp.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

/**
 * Job 51: a message written in the chat with a colleague reaches the colleague, and the
 * colleague's answer, announced by push, shows in the open chat; with the chat closed, an answer
 * raises a notification naming the colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void sentMessageReachesTheColleagueAndTheAnswerShows() {
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        MainTabletActivity activity = controller.get();
        // A one-element array lets the lambda store the view it finds.
        RecyclerView[] colleagues = new RecyclerView[1];
        SignedIn.idleUntil(() -> (colleagues[0] = activity.findViewById(R.id.list_colleagues)) != null
                && colleagues[0].getAdapter().getItemCount() > 0);
        // Robolectric does not lay out the list on its own. Measuring and laying it out creates
        // the row views that getChildAt reads.
        colleagues[0].measure(0, 0);
        colleagues[0].layout(0, 0, 800, 1200);
        // Child 1 is the colleague's row; child 0 is the department heading, as the colleague list
        // test shows.
        colleagues[0].getChildAt(1).findViewById(R.id.chat_icon).performClick();
        SignedIn.idleUntil(() -> activity.findViewById(R.id.edit_chat) != null);

        // The notification shadow is taken before anything is sent, so both replies' notifications
        // can be read from it later.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        ((EditText) activity.findViewById(R.id.edit_chat)).setText("Kan du ta larmet?");
        activity.findViewById(R.id.iv_send_chat).performClick();
        OtherDevice eva = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        SignedIn.idleUntil(() -> eva.get("chat/messagesList", ChatMessageDto[].class).length == 1);
        assertEquals("Kan du ta larmet?", eva.get("chat/messagesList", ChatMessageDto[].class)[0].messageBody);

        // The reply only reaches the server. The push that follows is what makes the app pick it
        // up.
        eva.post("chat/message", message("p1", "Ja, jag tar det"));
        SignedIn.push("message", "ChatMassage", "extraData", "p5");
        RecyclerView chat = activity.findViewById(R.id.rv_chat);
        // Two items: the message sent and the reply.
        SignedIn.idleUntil(() -> chat.getAdapter().getItemCount() == 2);
        assertFalse(titles(notifications).contains("New messages from Eva Ek"));
        // The open chat sends a receipt for the answer, which marks seen all that Eva has sent when
        // it reaches the server: her next message waits for it, lest it be marked seen too.
        SignedIn.idleUntil(() -> eva.get("chat/messagesList", ChatMessageDto[].class)[1].seen);

        // Pausing and stopping the activity closes the chat on screen, so the next reply is
        // expected as a notification.
        controller.pause().stop();
        eva.post("chat/message", message("p1", "Ring mig"));
        SignedIn.push("message", "ChatMassage", "extraData", "p5");
        SignedIn.idleUntil(() -> titles(notifications).contains("New messages from Eva Ek"));
    }

    private static ChatMessageDto message(String to, String text) {
        ChatMessageDto message = new ChatMessageDto();
        message.toPersonnelId = to;
        message.messageBody = text;
        return message;
    }

    /**
     * A notification without a title adds null to the list.
     */
    private static List<String> titles(ShadowNotificationManager notifications) {
        List<String> titles = new ArrayList<>();
        for (Notification notification : notifications.getAllNotifications()) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }
}
