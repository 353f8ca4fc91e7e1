/*
 * Covers first-time setup of the connection settings from the login activity's welcome screen.
 * Both tests give the RestrictionsManager an empty bundle before building the activity, so the app
 * finds no managed configuration. They then press the start button to reach the settings form. One
 * test types the fields, verifies the address against a live TesStandIn and saves. The other opens
 * the barcode reader from the menu and feeds its camera an NV21 frame holding a QR code of
 * key=value lines. It then hands the reader's result back to the login activity and saves. Both
 * tests read ApplicationSettings from the app component to check what was stored.
 */
package se.dravavia.tesapp.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.RestrictionsManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.barcodereader.BarcodeActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Job 2: on an unconfigured device the welcome screen leads to the connection settings; the form,
 * typed or filled from a scanned settings code, is verified against the server and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsFragmentTest {

    @Test
    public void typedServerIsVerifiedAndSavedAndTheLoginFormFollows() throws Exception {
        TesStandIn backEnd = TesStandIn.start();
        try {
            // The empty restrictions must be in place before the activity is built, because it
            // reads them as it starts.
            shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.button_start).performClick();
            // The click only queues the switch to the settings form; idling the main looper
            // carries it out before the fields are looked up.
            idle();

            ((EditText) login.findViewById(R.id.phone_nbr)).setText("0701234567");
            ((EditText) login.findViewById(R.id.phone_name)).setText("Tablet 1");
            ((EditText) login.findViewById(R.id.primary_address)).setText("127.0.0.1");
            ((EditText) login.findViewById(R.id.primary_port)).setText(String.valueOf(backEnd.getPort()));
            login.findViewById(R.id.verify).performClick();
            CheckedTextView verified = login.findViewById(R.id.check_first_adress);
            // Verification runs in the background. A visible check mark alone is not enough, so
            // the test also waits until the verify button is enabled again, which marks the end of
            // the run; only then is the checked state meaningful.
            SignedIn.idleUntil(() -> verified.isShown() && login.findViewById(R.id.verify).isEnabled());
            assertTrue(verified.isChecked());

            // Done saves the settings and replaces the form with the login form, which the visible
            // username field confirms.
            login.findViewById(R.id.done).performClick();
            idle();
            assertTrue(login.findViewById(R.id.username).isShown());
            ApplicationSettings settings = ((TESApp) login.getApplication()).component().applicationSettings();
            assertEquals(backEnd.getPort(), settings.getPrimaryPort());
            // No transport was chosen on the form, so the saved transport is the default.
            assertEquals(Connection.Transport.DEFAULT, settings.getPrimaryTransport());
        } finally {
            SignedIn.endProcess();
            backEnd.shutdown();
        }
    }

    @Test
    public void scannedSettingsCodeFillsTheFormThatIsSaved() throws Exception {
        // A device without managed configuration has empty restrictions (Robolectric's are null).
        shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();

        login.findViewById(R.id.button_start).performClick();
        idle();
        ShadowActivity shadowLogin = shadowOf(login);
        // The menu item starts the barcode reader for a result, which is picked up as the next
        // started-for-result intent.
        shadowLogin.clickMenuItem(R.id.qrscan);

        ShadowActivity.IntentForResult scan = shadowLogin.getNextStartedActivityForResult();
        assertEquals(BarcodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The reader is built from the same intent the login sent, so it starts as the real launch
        // would.
        BarcodeActivity reader = Robolectric.buildActivity(BarcodeActivity.class, scan.intent).setup().get();
        // The host makes the preview's surface, and its camera then sees the settings code.
        SurfaceView preview = reader.findViewById(R.id.barcode_preview);
        // Calling every registered surfaceCreated callback runs the reader's surface-ready code,
        // which is what leaves a camera in mCamera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // mCamera is private, so the camera that receives the preview frame is read by reflection.
        Camera camera = ReflectionHelpers.getField(reader, "mCamera");
        // The frame is sized to the camera's own preview size so the reader can decode it. The
        // serverBearer=wifi line is what must end up as the WIFI transport asserted below.
        shadowOf(camera).invokePreviewCallback(nv21Frame(
                "address=tes.example.org\nport=8443\nphoneNbr=0701234567\nphoneName=Tablet 1\nserverBearer=wifi",
                camera.getParameters().getPreviewSize()));
        // Decoding a settings code ends the reader at once, with a result for the login activity.
        assertTrue(reader.isFinishing());

        // The reader's result code and intent are passed back as onActivityResult would receive
        // them, filling the form that Done then saves.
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
        // The code has no secondary address, so an empty string is stored.
        assertEquals("", settings.getSecondaryAddress());
    }

    /** A preview frame (NV21: luminance, then neutral chroma) filled by a QR code of the text. */
    private static byte[] nv21Frame(String text, Camera.Size size) throws WriterException {
        // QRCodeWriter scales the code to the requested width and height, so every luminance pixel
        // has a module value.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 stores a full-size luminance plane followed by an interleaved chroma plane of half
        // that size. A 640x480 preview, for example, gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, which leaves the image grey-scale; the luminance part is
        // overwritten in the loop below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The luminance plane is row-major, so pixel (x, y) sits at y * width + x. A set
                // (dark) module becomes 0 and a light one 255.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static void idle() {
        // Runs every task queued on the main looper now, such as the fragment changes that clicks
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
