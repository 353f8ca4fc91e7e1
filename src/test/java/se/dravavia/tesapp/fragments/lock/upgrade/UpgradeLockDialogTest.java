/*
 * Seeds the back end so that the department recommends RECOMMENDED, its second lock reports
 * INSTALLED, and a firmware image exists for RECOMMENDED. The test then unlocks the gate of an
 * AceLock stub through LockActivity and answers the upgrade dialog. One test accepts and follows
 * the image to the lock, the result to the back end and the new version into the local store. The
 * other cancels before the lock is found and checks that nothing was installed.
 */
package se.dravavia.tesapp.fragments.lock.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.stubs.lock.AceLock;
import se.dravavia.tesapp.NearbyLocks;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Job 44: after the gate of a customer opens (job 41), the lock's firmware is older than the
 * recommended one that the app fetched at the department download; the user takes the offered
 * upgrade, the lock gets the image over the air and the result reaches the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeLockDialogTest {
    private static final String INSTALLED = "H3_S11_NEC2.9.0_BC0.0.0";
    private static final String RECOMMENDED = "H3_S11_NEC3.0.0_BC0.0.0";
    /**
     * Filled once in the static block; the same bytes feed the seed and the final comparison.
     */
    private static final byte[] IMAGE = new byte[1234];

    static {
        for (int i = 0; i < IMAGE.length; i++) {
            // Each byte depends on its index, so a dropped, repeated or reordered chunk changes
            // the image the lock receives.
            IMAGE[i] = (byte) (i * 31 + (i >> 7));
        }
    }

    @Rule
    public SignedIn signedIn = new SignedIn("cecilia", "cecilia123").seed(seed -> {
        JsonObject department = seed.getAsJsonArray("departments").get(0).getAsJsonObject();
        department.addProperty("recommendedAce", RECOMMENDED);
        // The second lock of the first department gets the older firmware, which is what makes the
        // app offer an upgrade.
        department.getAsJsonArray("locks").get(1).getAsJsonObject().addProperty("firmwareVersion", INSTALLED);
        JsonObject firmware = new JsonObject();
        firmware.addProperty("data", Base64.getEncoder().encodeToString(IMAGE));
        int sum = 0;
        for (byte b : IMAGE) {
            // Bytes are summed as unsigned values, so a byte of -1 adds 255. The total goes into
            // the seed as a decimal string.
            sum += b & 0xFF;
        }
        firmware.addProperty("checksum", String.valueOf(sum));
        // Keyed by the same version string the department recommends.
        seed.getAsJsonObject("firmware").add(RECOMMENDED, firmware);
    });

    private AceLock lock;

    @Test
    public void olderLockIsUpgradedAfterUnlocking() {
        BaseActivity activity = unlockAndAcceptTheOfferedUpgrade();
        // The lock is advertised again after the dialog so the upgrade can reach it.
        NearbyLocks.advertise(lock);

        SignedIn.idleUntil(() -> lock.installedFirmware() != null);
        // Must equal the seeded image byte for byte after its trip through base64.
        assertArrayEquals(IMAGE, lock.installedFirmware());
        SignedIn.idleUntil(() -> !signedIn.backEnd().received("POST locks/18E288DA7122/upgrade").isEmpty());
        // Parsed with the app's own Gson, so field names map the way the app writes them.
        UpgradeLockSentData sent = TesServiceHandler.getGson().fromJson(
                signedIn.backEnd().received("POST locks/18E288DA7122/upgrade").get(0), UpgradeLockSentData.class);
        assertTrue(sent.status);
        assertEquals(RECOMMENDED, sent.version);
        // The local lock record must end up showing the recommended version.
        SignedIn.idleUntil(() -> RECOMMENDED.equals(SignedIn.component().dataManager().getLock("18E288DA7122").getInstalledFirmwareVersion()));
    }

    @Test
    public void upgradeCancelledBeforeTheLockIsFoundIsNotStarted() {
        BaseActivity activity = unlockAndAcceptTheOfferedUpgrade();
        SignedIn.idleUntil(() -> Screen.shows(dialog(), activity.getString(R.string.upgrade_title)));
        // Cancel is pressed on the upgrade dialog before the lock is advertised again.
        Screen.click(dialog(), activity.getString(R.string.cancel));
        NearbyLocks.advertise(lock);

        // Longer than an upgrade takes to begin (the whole one above takes about a second).
        long end = System.currentTimeMillis() + 5_000;
        SignedIn.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(lock.installedFirmware());
    }

    private BaseActivity unlockAndAcceptTheOfferedUpgrade() {
        // The MAC with colons; the id used everywhere else is the same hex without them, and the
        // lock secret is fetched for that id.
        lock = new AceLock("18:E2:88:DA:71:22", "ACE-2002", "2.9.0", signedIn.backEnd().lockSecret("18E288DA7122"));
        // Opens the lock screen for person c2.
        Intent intent = new Intent(SignedIn.app(), LockActivity.class).putExtra(BaseActivity.PERSON_ID, "c2");
        BaseActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        NearbyLocks.advertise(lock);
        // Waits until the gate button is clickable before clicking it.
        SignedIn.idleUntil(() -> list.getChildAt(0).findViewById(R.id.unlock_gate).isClickable());
        list.getChildAt(0).findViewById(R.id.unlock_gate).performClick();
        // Both must hold before going on: the stub reports unlocked, and the latest dialog shows
        // the upgrade offer.
        SignedIn.idleUntil(() -> !lock.isLocked() && Screen.shows(dialog(), activity.getString(R.string.upgrade_message)));

        Screen.click(dialog(), activity.getString(R.string.update_lock));
        return activity;
    }

    private static View dialog() {
        // Null until some dialog has been shown; after that, the decor view of the latest one,
        // which Screen searches for text.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
