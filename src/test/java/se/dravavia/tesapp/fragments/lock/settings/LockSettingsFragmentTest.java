package se.dravavia.tesapp.fragments.lock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.stubs.lock.AceLock;
import se.dravavia.stubs.lock.BtLock;
import se.dravavia.stubs.lock.GearLock;
import se.dravavia.tesapp.NearbyLocks;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Job 43: an installer opens the lock screen of a customer without locks, adds a lock, finds it in
 * admin mode, reads its configuration, writes a new lock type to it and registers it with the
 * back end; or, from a customer's lock list and its settings, unregisters a lock the customer has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyLocks.LockSocket.class)
public class LockSettingsFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("cecilia", "cecilia123");

    @Test
    public void firstLockOfACustomerIsConfiguredAndRegistered() {
        AceLock lock = new AceLock("18:E2:88:DA:71:33", "ACE-3003", "3.0.0", signedIn.backEnd().lockSecret("18E288DA7133"));
        Activity activity = settingsOf(lock).get();

        ((Spinner) activity.findViewById(R.id.lock_settings_type)).setSelection(LockConfiguration.LockType.LATCH.ordinal());
        activity.findViewById(R.id.lock_settings_register).performClick();

        SignedIn.idleUntil(() -> lock.parameter(8) == LockConfiguration.LockType.LATCH.ordinal());
        SignedIn.idleUntil(() -> !signedIn.backEnd().received("POST locks/18E288DA7133/register").isEmpty());
        RegisterLockSentData sent = TesServiceHandler.getGson().fromJson(
                signedIn.backEnd().received("POST locks/18E288DA7133/register").get(0), RegisterLockSentData.class);
        assertEquals("ACE-3003", sent.serialNumber);
        assertEquals("c3", sent.person);
        LockInfo stored = SignedIn.component().dataManager().getLock("18E288DA7133");
        SignedIn.idleUntil(() -> !stored.getOnGoingInstallation());
        assertEquals("Altandörr", stored.getDescription());
    }

    @Test
    public void lockIsUnregistered() {
        Activity activity = installer("c2");
        SignedIn.idleUntil(() -> Screen.shows(activity.findViewById(R.id.list), "Grind"));

        activity.findViewById(R.id.list).findViewById(R.id.unregister).performClick();
        Screen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.unregister_lock));

        SignedIn.idleUntil(() -> !signedIn.backEnd().received("POST locks/18E288DA7122/unregister").isEmpty());
        assertTrue(SignedIn.component().dataManager().getPerson("c2").getLocks().isEmpty());
    }

    @Test
    @Config(qualifiers = "port")
    public void unlockAnsweredAfterTheTabletIsTurnedIsNotShownOnTheOldScreen() {
        AceLock lock = new AceLock("18:E2:88:DA:71:33", "ACE-3003", "3.0.0", signedIn.backEnd().lockSecret("18E288DA7133"));
        ActivityController<LockActivity> screen = settingsOf(lock);
        Activity activity = screen.get();

        // The installer tests the lock and turns the tablet before the lock answers; the lock
        // screen is made anew, with the customer's list.
        activity.findViewById(R.id.lock_settings_unlock).performClick();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(turned);

        SignedIn.idleUntil(() -> !lock.isLocked() && screen.get().findViewById(R.id.add_when_no_locks) != null);
    }

    @Test
    public void blacklistAnswerAfterTheInstallerLeftIsNotShown() {
        AceLock lock = new AceLock("18:E2:88:DA:71:33", "ACE-3003", "3.0.0", signedIn.backEnd().lockSecret("18E288DA7133"));
        Activity activity = settingsOf(lock).get();

        // The installer blocks a lost key's address and goes back before the lock answers.
        ((EditText) activity.findViewById(R.id.lock_settings_blacklist)).setText("C4:7C:8D:6A:11:22");
        activity.findViewById(R.id.lock_settings_blacklist_add).performClick();
        activity.onBackPressed();

        SignedIn.idleUntil(() -> lock.blacklist().contains("C4:7C:8D:6A:11:22")
                && activity.findViewById(R.id.add_when_no_locks) != null);
    }

    @Test
    public void pickedLockNotInAdminModeIsReported() {
        // Two Bluetooth classic locks in range, one a GearLock; the other is not in admin mode,
        // which the scan cannot tell, so the installer picks from the list of both.
        BtLock lock = new BtLock("18:E2:88:DA:71:55", "BT-1005", signedIn.backEnd().lockSecret("18E288DA7155"));
        Activity activity = newLock("Entré").get();
        NearbyLocks.discover(lock);
        NearbyLocks.discover(new GearLock("00:1E:C0:DA:71:66", null));
        SignedIn.idleUntil(() -> Screen.shows(dialog(), "18E288DA7155"));

        Screen.click(dialog(), "18E288DA7155");

        SignedIn.idleUntil(() -> Screen.toast().contains(activity.getString(R.string.lock_settings_failed_admin)));
        SignedIn.idleUntil(() -> activity.findViewById(R.id.add_when_no_locks) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The ACE lock, in admin mode, added to the customer without locks and found: its settings are shown. */
    private static ActivityController<LockActivity> settingsOf(AceLock lock) {
        lock.setAdmin(true);
        ActivityController<LockActivity> screen = newLock("Altandörr");
        NearbyLocks.advertise(lock);
        SignedIn.idleUntil(() -> screen.get().findViewById(R.id.lock_settings_config).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The lock screen of a customer without locks, as the customer list opens it; a lock of that name is added. */
    private static ActivityController<LockActivity> newLock(String name) {
        Intent intent = new Intent(SignedIn.app(), LockActivity.class).putExtra(BaseActivity.PERSON_ID, "c3");
        ActivityController<LockActivity> screen = Robolectric.buildActivity(LockActivity.class, intent).setup();
        Activity activity = screen.get();
        SignedIn.idleUntil(() -> activity.findViewById(R.id.add_when_no_locks) != null);
        activity.findViewById(R.id.add_when_no_locks).performClick();
        ((EditText) dialog().findViewById(R.id.edit_lock_name)).setText(name);
        Screen.click(dialog(), activity.getString(R.string.create));
        return screen;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The customer's lock list, then its settings button: the installer's list of the customer's locks. */
    private static Activity installer(String personId) {
        Intent intent = new Intent(SignedIn.app(), LockActivity.class).putExtra(BaseActivity.PERSON_ID, personId);
        Activity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        SignedIn.idleUntil(() -> activity.findViewById(R.id.settings).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.settings).performClick();
        SignedIn.idleUntil(() -> activity.findViewById(R.id.add) != null);
        return activity;
    }
}
