package se.dravavia.tesapp.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * Job 3: logging in through the login form against the back-end stand-in, from the typed
 * username and password to the main screen of the user's modules and roles, and the server's
 * refusals as the form shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Set only by loginForm and read by tearDown, so every test obtains its back end through
     * loginForm.
     */
    private TesStandIn mBackEnd;

    @After
    public void tearDown() throws Exception {
        // The app's process state is ended before the back end stops, so the app is no longer
        // using a server that disappears.
        SignedIn.endProcess();
        mBackEnd.shutdown();
    }

    @Test
    public void usersLandOnTheMainScreenOfTheirModulesAndRoles() throws Exception {
        // TesStandIn.start() with no seed gives the default users, whose passwords are the
        // username plus "123".
        LoginActivity login = loginForm(TesStandIn.start());
        logIn(login, "anna", "anna123");

        // landed waits for the started screen; the login activity must also be finishing so that
        // Back does not return to the form.
        assertEquals(MainActivity.class.getName(), landed(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // After a plain login the sticky notification's title is the nothing-new text; the test
        // waits because it is posted asynchronously.
        SignedIn.idleUntil(() -> login.getString(R.string.notification_nothing_new).equals(stickyNotification()));

        // An LSS assistant lands on the LSS screen, an alarm user on the overview.
        String[][] users = {{"david", LssActivity.class.getName()}, {"bertil", MainTabletActivity.class.getName()}};
        for (String[] user : users) {
            // The logout ends the session, then closes its connections.
            SignedIn.component().loginManager().logout();
            // Waiting until the old connections are closed keeps the next login from running
            // against the previous session's connections.
            SignedIn.idleUntil(SignedIn::connectionsClosed);
            // A fresh LoginActivity is needed because the first one finished when the user landed.
            LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
            logIn(next, user[0], user[0] + "123");
            assertEquals(user[1], landed(next).getComponent().getClassName());
        }
    }

    @Test
    public void severalDepartmentsAreOfferedAndTheChosenOneIsUsed() throws Exception {
        LoginActivity login = loginForm(TesStandIn.start());
        logIn(login, "frida", "frida123");
        // A user with several departments gets a choice dialog before landing; the test waits
        // until its list is visible.
        SignedIn.idleUntil(() -> departmentList() != null);

        ListView departments = departmentList();
        assertEquals(2, departments.getCount());
        assertEquals("Hemtjänst Söder", departments.getItemAtPosition(0));
        // Position 1 is the second department. Choosing it must store guid d3 in the session and
        // land on MainTabletActivity.
        departments.performItemClick(null, 1, 1);

        assertEquals(MainTabletActivity.class.getName(), landed(login).getComponent().getClassName());
        assertEquals("d3", SignedIn.component().session().getDepartmentGuid());
    }

    @Test
    public void refusedLoginsStayOnTheFormWithTheirError() throws Exception {
        LoginActivity login = loginForm(TesStandIn.start());

        // The form's own check: nothing is sent without a username.
        logIn(login, "", "anna123");
        // The toast appears without any waiting for the server because the form rejects the empty
        // username itself.
        assertEquals(login.getString(R.string.no_username), toast());
        assertNull(ShadowDialog.getLatestDialog());

        logIn(login, "anna", "wrong");
        // A wrong password reaches the server, so the test waits for the refusal toast; afterwards
        // no screen was started and no session exists.
        SignedIn.idleUntil(() -> login.getString(R.string.login_bad_credentials).equals(toast()));
        assertNull(SignedIn.startedScreen(login));
        assertFalse(SignedIn.component().session().hasSession());
    }

    @Test
    public void twoFactorLoginAsksForTheTagAndLogsInWithIt() throws Exception {
        // The seed gives the user an RFID second factor, so the password alone is not enough to
        // log in.
        LoginActivity login = loginForm(SignedIn.backEnd(seed -> {
            SignedIn.user(seed, "anna").addProperty("twoFactorType", "Rfid");
            SignedIn.user(seed, "anna").addProperty("twoFactor", "04A1B2C3");
        }));
        logIn(login, "anna", "anna123");
        TextView prompt = login.findViewById(R.id.twofac_label);
        SignedIn.idleUntil(prompt::isShown);
        // The prompt is two_factor_required formatted with the RFID tag's display name.
        assertEquals(login.getString(R.string.two_factor_required, login.getString(R.string.rfid_tag)), prompt.getText().toString());

        // Tag.createMockTag is a hidden static factory, so it is called by reflection. The id
        // bytes are the same hex digits as the seeded twoFactor value, with no technologies, no
        // extras and a handle of 0.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}),
                ClassParameter.from(int[].class, new int[0]), ClassParameter.from(Bundle[].class, new Bundle[0]),
                ClassParameter.from(long.class, 0L));
        // The tag is delivered the way NFC dispatch would deliver it, as an ACTION_TAG_DISCOVERED
        // intent to onNewIntent; the prompt then switches to the RFID login text.
        login.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals(login.getString(R.string.login_rfid), prompt.getText().toString());
        // The second click sends the login together with the read tag, and this time the user
        // lands on the main screen.
        login.findViewById(R.id.login).performClick();

        assertEquals(MainActivity.class.getName(), landed(login).getComponent().getClassName());
    }

    /** The launcher on a device whose connection settings point at the back end. */
    private LoginActivity loginForm(TesStandIn backEnd) {
        mBackEnd = backEnd;
        SignedIn.connectTo(backEnd);
        // setup() takes the activity through create, start and resume so its views can be found
        // and clicked.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void logIn(LoginActivity login, String username, String password) {
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // No condition is awaited here; callers do their own waiting for the result they expect.
        SignedIn.idleUntil(() -> true);
    }

    private static Intent landed(LoginActivity login) {
        // The array holds the intent the condition found, so the value that ended the wait is the
        // one returned.
        Intent[] started = new Intent[1];
        SignedIn.idleUntil(() -> (started[0] = SignedIn.startedScreen(login)) != null);
        return started[0];
    }

    private static ListView departmentList() {
        // As with other dialog lookups, closed dialogs stay in the shown list, so the list view
        // must be both in a showing dialog and visible; null means no department choice is on
        // screen yet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = dialog.isShowing() ? dialog.findViewById(R.id.list) : null;
            if (list != null && list.isShown()) {
                return list;
            }
        }
        return null;
    }

    private static String toast() {
        // Returns null when no toast has been shown. Otherwise it reads R.id.text from the toast's
        // custom view, so it only works for toasts built with that view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static String stickyNotification() {
        NotificationManager manager = (NotificationManager) SignedIn.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's own NotificationManager is named in full to avoid clashing with the platform
        // class imported above; its STICKY_NOTIFICATION_ID selects the posted notification, and
        // null is returned if none is posted.
        Notification sticky = shadowOf(manager).getNotification(se.dravavia.tesapp.managers.NotificationManager.STICKY_NOTIFICATION_ID);
        return sticky == null ? null : sticky.extras.getString(Notification.EXTRA_TITLE);
    }
}
