/*
 * Two Robolectric tests drive the visit screen as the signed-in performer and use a second device,
 * signed in as eva on the same back end, to see what the app stored there. The app's network and
 * UI updates finish later than the click that starts them, so each check polls with
 * SignedIn.idleUntil rather than asserting at once. The first test writes a note; the second
 * records, uploads, plays and acknowledges a relay.
 */
package se.dravavia.tesapp.fragments.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static se.dravavia.tesapp.Screens.click;
import static se.dravavia.tesapp.Screens.dialog;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;

/**
 * Jobs 25 and 26 on the visit screen of the performer anna, against the back-end stand-in: a note
 * written about the customer, and a voice relay recorded for the next performer there, which that
 * performer plays and acknowledges; a relay recorded and then cancelled is not kept.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesAndRelayTest {
    /**
     * Every test starts signed in as anna with the two named modules, and signedIn.backEnd() is
     * the server the colleague devices share.
     */
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123", "NotesModule", "BatonModule");

    @Test
    public void customersNotesAreShownAndANoteWrittenDuringTheVisitReachesTheServer() {
        OtherDevice colleague = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        // Eva's note exists before the visit opens, so the customer already has one note and the
        // expected count after anna writes hers is two.
        colleague.post("persons/c1/notes", new PostNoteSentData("Ring dottern vid behov", new Date()));
        Screens.main();
        VisitActivity screen = Screens.visit("v1");
        View notes = screen.findViewById(R.id.notes);
        // Waits for the notes control to show, after the visit has loaded the customer's data.
        SignedIn.idleUntil(notes::isShown);

        screen.findViewById(R.id.add_note).performClick();
        ((EditText) dialog().findViewById(R.id.note_message)).setText("Nyckeln hänger i hallen");
        click(R.id.primary);
        // Polls the server until both notes are stored; the assertions then expect anna's new note
        // at index 0, ahead of eva's older one.
        SignedIn.idleUntil(() -> colleague.get("persons/c1/notes", JsonArray.class).size() == 2);
        JsonArray stored = colleague.get("persons/c1/notes", JsonArray.class);
        assertEquals("Nyckeln hänger i hallen", stored.get(0).getAsJsonObject().get("text").getAsString());
        // The author is stored as the user's full name, not the login name.
        assertEquals("Anna Andersson", stored.get(0).getAsJsonObject().get("personnel").getAsString());

        // The local copy must also hold both notes before the dialog opens, or the list could show
        // only one of them.
        SignedIn.idleUntil(() -> SignedIn.component().dataManager().getNotes("c1").size() == 2);
        notes.performClick();
        View list = dialog().getWindow().getDecorView();
        ExpandableListView notesList = Screens.first(list, ExpandableListView.class);
        // Both groups are expanded so that the texts of their notes are in the view tree that
        // Screen.texts reads.
        notesList.expandGroup(0);
        notesList.expandGroup(1);
        SignedIn.idleUntil(() -> Screen.texts(list).containsAll(
                Arrays.asList("Nyckeln hänger i hallen", "Ring dottern vid behov")));
    }

    @Test
    public void relayRecordedAtAVisitIsPlayedAndAcknowledgedAtTheNextVisitThere() throws Exception {
        Screens.main();
        VisitActivity screen = Screens.visit("v1");
        // What the microphone recorded: the host's recorder writes no file.
        byte[] audio = "#!AMR\n recorded voice".getBytes("UTF-8");
        // The recording is expected at this path, so the test writes the bytes there itself
        // between the start and stop taps.
        File recording = new File(Environment.getExternalStorageDirectory(), "relay_record.3gp");

        // A take recorded and then cancelled is not kept.
        screen.findViewById(R.id.record_relay).performClick();
        dialog().findViewById(R.id.record_button).performClick();
        Files.write(recording.toPath(), audio);
        dialog().findViewById(R.id.record_button).performClick();
        click(R.id.cancel);
        // Cancelling must delete the file that the take left behind.
        assertFalse(recording.exists());

        screen.findViewById(R.id.record_relay).performClick();
        Dialog record = dialog();
        record.findViewById(R.id.record_button).performClick();
        // While it records, the record control's word names what a tap does now.
        TextView recordWord = record.findViewById(R.id.record_word);
        assertEquals("Stop", recordWord.getText().toString());
        Files.write(recording.toPath(), audio);
        record.findViewById(R.id.record_button).performClick();
        assertEquals("Record relay", recordWord.getText().toString());
        click(R.id.primary);

        OtherDevice colleague = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        // Polls until the relay names an attachment, which means the upload has finished.
        SignedIn.idleUntil(() -> colleague.get("persons/c1/relay", JsonObject.class).has("attachmentId"));
        JsonObject relay = colleague.get("persons/c1/relay", JsonObject.class);
        assertEquals("Anna Andersson", relay.get("from").getAsString());
        JsonObject attachment = colleague.get("attachments/" + relay.get("attachmentId").getAsString(), JsonObject.class);
        // The stored attachment is the Base64 of the exact bytes written, so the file went up
        // unchanged.
        assertEquals(Base64.getEncoder().encodeToString(audio), attachment.get("data").getAsString());

        // Visit v3 must be at customer c1, because its relay control has to show the relay just
        // stored.
        VisitActivity next = Screens.visit("v3");
        View relayButton = next.findViewById(R.id.relay);
        SignedIn.idleUntil(relayButton::isShown);
        relayButton.performClick();
        Dialog playback = dialog();
        View play = playback.findViewById(R.id.play_button);
        SignedIn.idleUntil(play::isShown);
        play.performClick();
        // The host plays the clip to its end.
        SignedIn.idleUntil(() -> {
            // Each poll moves the main looper on by 500 ms, so playback time passes until the
            // acknowledge control appears.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return playback.findViewById(R.id.ack_button).isShown();
        });
        playback.findViewById(R.id.ack_button).performClick();
        SignedIn.idleUntil(() -> !relayButton.isShown());
        SignedIn.idleUntil(() -> colleague.get("persons/c1/relay", JsonObject.class).has("statusCode"));
        // Once acknowledged, the customer's relay resource holds a status named NoRelay instead of
        // a relay.
        assertEquals("NoRelay", colleague.get("persons/c1/relay", JsonObject.class).get("name").getAsString());
    }
}
