package se.dravavia.tesapp.background.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.ShadowedObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

import se.dravavia.tesapp.ProcessEndRunner;

/**
 * Job 59: the wipe SMS from the PNC sms server, delivered as the telephony service broadcasts it,
 * clears the app's data, answers the sender with the status and ends the process; from any other
 * number it does nothing. The receiver ends the process with
 * System.exit(0); here that call, in the receiver only, is turned into a
 * SecurityException, so the test JVM lives on and sees where the process would have ended.
 */
@RunWith(ProcessEndRunner.class)
@Config(instrumentedPackages = "se.dravavia.tesapp.background.receivers.SMSReceiver")
public class SMSReceiverTest {
    private static final String SENDER = se.dravavia.tesapp.Config.PNC_SMS_SERVER;

    @Test
    public void wipeSmsClearsTheAppDataAnswersTheSenderAndEndsTheProcess() {
        // Never the real exit: the receiver's code is rewritten, as the runner asked for.
        assertTrue(ShadowedObject.class.isAssignableFrom(SMSReceiver.class));
        Context app = RuntimeEnvironment.getApplication();
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {deliverPdu(SENDER, "sttdeletepersoninfo")})
                .putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        try {
            ShadowLooper.idleMainLooper();
            fail("the process lives on");
        } catch (SecurityException ended) {
            assertEquals("System.exit(0)", ended.getMessage());
        }

        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
        ShadowSmsManager.TextSmsParams reply = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(SENDER, reply.getDestinationAddress());
        assertEquals("Request handled. Status: OK \n\nActions successfully performed:\n\n - All data cleared \n", reply.getText());
    }

    @Test
    public void wipeSmsFromAnotherNumberDoesNothing() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {deliverPdu("+46701234567", "sttdeletepersoninfo")})
                .putExtra("format", "3gpp"));
        ShadowLooper.idleMainLooper();

        assertFalse(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /** A GSM SMS-DELIVER as the network hands it over: an international (+) or unknown-type sender, UCS-2 text. */
    private static byte[] deliverPdu(String sender, String text) {
        boolean international = sender.startsWith("+");
        String number = international ? sender.substring(1) : sender;
        String digits = number + (number.length() % 2 == 1 ? "F" : "");
        StringBuilder hex = new StringBuilder("0004").append(String.format("%02X%s", number.length(), international ? "91" : "81"));
        for (int i = 0; i < digits.length(); i += 2) {
            hex.append(digits.charAt(i + 1)).append(digits.charAt(i));
        }
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        hex.append("0008").append("52214171030000").append(String.format("%02X", body.length));
        for (byte b : body) {
            hex.append(String.format("%02X", b));
        }
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return pdu;
    }
}
