package se.dravavia.tesapp.utils;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;

public class NFCUtil {

    /**
     * The URL a YubiKey writes over NFC, ending in its one-time password (modhex letters).
     */
    private static final Pattern YUBICO_OTP = Pattern.compile("^https://my\\.yubico\\.com/(?:neo/|yk/#)([cbdefghijklnrtuv]{32,64})$");

    /**
     * The one-time password of a scanned YubiKey, or null when the tag is something else.
     */
    @Nullable
    public static String getYubicoData(Intent intent) {
        // Null when the intent carries no NDEF messages.
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null) {
            return null;
        }

        for (Parcelable message : messages) {
            // The first matching record in the first matching message wins.
            for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                // toUri gives null for records that hold no URI; those are skipped.
                Uri uri = record.toUri();
                if (uri != null) {
                    Matcher matcher = YUBICO_OTP.matcher(uri.toString());
                    if (matcher.matches()) {
                        return matcher.group(1);
                    }
                }
            }
        }
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X formats a negative byte as unsigned, so {0x0A, (byte) 0xFF} gives "0AFF". An
            // empty array gives "".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * True when the tag is one of the person's two registered tags, compared the way
     * DataManager finds a person by tag: ignoring case, also with the care app's suffix.
     */
    public static boolean isMatchingTag(Person person, String tagId) {
        // A null person or tag id never matches.
        return person != null && tagId != null
                && (matches(person.getRFID(), tagId) || matches(person.getRFIDSecond(), tagId));
    }

    private static boolean matches(String registered, String tagId) {
        // equalsIgnoreCase on a null registered tag is false, so an unset tag never matches.
        return tagId.equalsIgnoreCase(registered)
                || (tagId + DataManager.CARE_APP_RFID_SUFFIX).equalsIgnoreCase(registered);
    }
}
