package se.dravavia.tesapp.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.barcodereader.BarcodeActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Job 2: on an unconfigured device the welcome screen leads to the connection settings, a scanned
 * settings code fills the form and saving stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsBarcodeTest {

    @Test
    public void scannedSettingsCodeFillsTheFormThatIsSaved() {
        // A device without managed configuration has empty restrictions (Robolectric's are null).
        shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();

        login.findViewById(R.id.button_start).performClick();
        idle();
        ShadowActivity shadowLogin = shadowOf(login);
        shadowLogin.clickMenuItem(R.id.qrscan);

        ShadowActivity.IntentForResult scan = shadowLogin.getNextStartedActivityForResult();
        assertEquals(BarcodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        BarcodeActivity reader = Robolectric.buildActivity(BarcodeActivity.class, scan.intent).setup().get();
        ((EditText) reader.findViewById(R.id.barcode_text)).setText(
                "address=tes.example.org\nport=8443\nphoneNbr=0701234567\nphoneName=Tablet 1\nserverBearer=wifi");
        reader.findViewById(R.id.barcode_done).performClick();
        assertTrue(reader.isFinishing());

        shadowLogin.receiveResult(scan.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        idle();
        login.findViewById(R.id.done).performClick();
        idle();

        ApplicationSettings settings = ((TESApp) login.getApplication()).component().applicationSettings();
        assertTrue(settings.isConfigured());
        assertEquals("tes.example.org", settings.getPrimaryAddress());
        assertEquals(8443, settings.getPrimaryPort());
        assertEquals("0701234567", settings.getPhoneNumber());
        assertEquals("Tablet 1", settings.getPhoneName());
        assertEquals(Connection.Transport.WIFI, settings.getPrimaryTransport());
        assertEquals("", settings.getSecondaryAddress());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
