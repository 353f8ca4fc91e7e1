/*
 * Binds a scanned NFC tag to a customer from the info card. It then checks that the id was posted
 * to the server and also stored on the local person. NFC support is enabled before the activity is
 * built. The card is shown directly on the tablet activity, and each UI step is followed by a
 * wait, so the dialogs and callbacks it raises exist before the next step.
 */
package se.dravavia.tesapp.fragments.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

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

/**
 * Job 45: on a customer's info card the RFID action binds a scanned tag to the customer, in the
 * app and at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidRegistrationTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void scannedTagIsRegisteredToTheCustomer() {
        // Must run before the activity is built, so that the activity finds NFC available when it
        // sets up.
        NfcHost.enable();
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        // As NavigatorImpl.navigateToPersonInfo opens the card.
        controller.get().showFragment(PersonInfoFragment.newInstance("c3"));
        SignedIn.idleUntil(() -> true);

        // Starts registration; the card then waits for a tag.
        controller.get().findViewById(R.id.register_nfc_tag).performClick();
        SignedIn.idleUntil(() -> true);
        // Delivers a tag with this id to the activity, as a tag discovery would.
        NfcHost.scan(controller, "04C0FFEE11");
        SignedIn.idleUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the binding in the dialog raised by the scan. Nothing reaches the server before
        // this click.
        dialog.findViewById(R.id.primary).performClick();

        // Exactly one POST is expected, so the same registration sent twice would fail here.
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST persons/c3/rfid").size() == 1);
        assertTrue(signedIn.backEnd().received("POST persons/c3/rfid").get(0).contains("04C0FFEE11"));
        // The local person record carries the same id, so the app does not depend on a later
        // download to show it.
        assertEquals("04C0FFEE11", SignedIn.component().dataManager().getPerson("c3").getRFID());
    }
}
