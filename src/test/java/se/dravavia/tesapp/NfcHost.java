package se.dravavia.tesapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: a device with an NFC reader, and tags held to it. Android hands a tag to the
 * activity in front (foreground dispatch) as an ACTION_TAG_DISCOVERED intent to its onNewIntent.
 */
public final class NfcHost {
    private NfcHost() {
    }

    /** Call before the first activity starts: the adapter's presence is read once. */
    public static void enable() {
        // Sets both the system feature and the shadow's hardware flag. The app may check either.
        shadowOf(SignedIn.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
    }

    /** Holds a tag with the given id (hex) to the device while the activity is in front. */
    public static void scan(ActivityController<?> activity, String hexId) {
        // Two hex digits per byte, e.g. "04A1" gives two bytes. An odd trailing digit is dropped.
        byte[] id = new byte[hexId.length() / 2];
        for (int i = 0; i < id.length; i++) {
            // The cast wraps values above 0x7F, e.g. "A1" becomes -95.
            id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
        }
        // A tag with no technologies and no extras, only the id.
        Tag tag = Tag.createMockTag(id, new int[0], new android.os.Bundle[0], 0L);
        activity.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
    }

    /** The text of the app's last toast (TESToast shows its own view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown. A toast whose view lacks R.id.text fails here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }
}
