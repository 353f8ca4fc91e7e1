package se.dravavia.tesapp;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.fragments.main.ViewPagerFragment;

/**
 * Test helper for the performer's screens with a signed-in user (see SignedIn): the main screen,
 * whose timeline downloads the user's schedule, a visit opened as VisitNavigationDelegate opens it,
 * the dialog on top, a scanned NFC tag, and changes to the stand-in's seed.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The main screen; its timeline downloads the user's data again (the schedule and, alongside it,
     * the visit history, whose save soft-deletes the visits not started). Returns once that download
     * has ended, when the timeline lets a pull refresh it, and the condition holds.
     */
    public static MainActivity main(BooleanSupplier downloaded) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.idleUntil(() -> {
            // The pager is looked up through the framework fragment manager, under
            // R.id.fragment_container.
            ViewPagerFragment pager = (ViewPagerFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
            View timeline = pager == null ? null : pager.getFragmentToShow().getView();
            // The swipe container being enabled marks the download as ended. The caller's
            // condition must hold as well.
            return timeline != null && timeline.findViewById(R.id.swipe_container).isEnabled() && downloaded.getAsBoolean();
        });
        return main;
    }

    /** The main screen, once the user's planned visits are downloaded. */
    public static MainActivity main() {
        return main(() -> scheduled("v1") != null);
    }

    /** The visit screen with the extras VisitNavigationDelegate.showVisit gives it. */
    public static VisitActivity visit(String visitId) {
        Intent intent = new Intent(SignedIn.app(), VisitActivity.class);
        // The same extra key VisitNavigationDelegate.showVisit uses.
        intent.putExtra("visit_id", visitId);
        VisitActivity activity = Robolectric.buildActivity(VisitActivity.class, intent).setup().get();
        // A condition that always holds, so the wait only lets queued main-looper work run.
        SignedIn.idleUntil(() -> true);
        return activity;
    }

    /** The planned visit as the last schedule download saved it, or null. */
    public static ScheduleVisit scheduled(String visitId) {
        // Null when the session realm holds no visit with that VisitID.
        return SignedIn.component().realmFactory().getSessionRealm().where(ScheduleVisit.class)
                .equalTo("VisitID", visitId).findFirst();
    }

    /** The dialog shown last, once the main looper is idle. */
    public static Dialog dialog() {
        SignedIn.idleUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Clicks a view of the dialog shown last (R.id.primary is yes, R.id.secondary no). */
    public static void click(int id) {
        // Throws NullPointerException when the dialog has no view with that id.
        dialog().findViewById(id).performClick();
        SignedIn.idleUntil(() -> true);
    }

    /** The text of a view, e.g. a TESDialog's R.id.title. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of a type under root, depth first. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Checks for a ViewGroup on each pass, so a leaf view that does not match returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the NFC service delivers to the foreground activity when a tag with this id is held to it. */
    public static Intent tagScanned(String hexId) {
        // The "01" prefix keeps leading zero bytes, which BigInteger would drop, and copyOfRange
        // strips it again. E.g. "00A1" gives 0x0100A1, i.e. {1, 0, 0xA1}, then {0x00, 0xA1}.
        byte[] id = new BigInteger("01" + hexId, 16).toByteArray();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, java.util.Arrays.copyOfRange(id, 1, id.length)),
                ClassParameter.from(int[].class, new int[0]),
                ClassParameter.from(Bundle[].class, new Bundle[0]),
                ClassParameter.from(long.class, 0L));
        // Unlike NfcHost.scan, this intent carries no EXTRA_ID.
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** The seed entry of a user or customer (persons of the first department) by its id field. */
    public static JsonObject seedEntry(JsonObject seed, String list, String key, String value) {
        // Users sit at the top level of the seed; other lists are read from the first department
        // only.
        JsonElement entries = list.equals("users") ? seed.get("users")
                : seed.getAsJsonArray("departments").get(0).getAsJsonObject().get(list);
        for (JsonElement entry : entries.getAsJsonArray()) {
            // Compares as strings. An entry lacking the key throws here.
            if (entry.getAsJsonObject().get(key).getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + value + " in the seed");
    }
}
