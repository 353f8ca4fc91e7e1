/*
 * Tests Session on the Robolectric application. newLogin stores a password hash that validate
 * compares with each later guess, and updatePassword replaces it. setSession takes a login parsed
 * by the app's wire Gson, gathers the modules of every department and keeps the authorization as
 * the REST token.
 */
package se.dravavia.tesapp.managers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Session mSession;

    @Before
    public void setUp() {
        // A new Session per test, so no stored login carries over between the two tests.
        mSession = new Session(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedPasswordHashValidatesOnlyThatPassword() {
        mSession.newLogin("anna", "secret");
        // The MD5 of "secret", as 32 lower-case hex digits.
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", mSession.getPasswordMd5());
        assertTrue(mSession.validate("secret"));
        // The comparison is case-sensitive: "Secret" is rejected.
        assertFalse(mSession.validate("Secret"));

        mSession.updatePassword("n3w");
        assertTrue(mSession.validate("n3w"));
        // After updatePassword only the new password validates.
        assertFalse(mSession.validate("secret"));
    }

    @Test
    public void modulesTheServerSendsMatchTheAppsModules() {
        LoginReceivedData login = TesServiceHandler.getGson().fromJson("{\"status\":\"OK\",\"authorization\":\"tok\","
                + "\"personnelID\":\"p1\",\"departments\":[{\"guid\":\"d1\",\"name\":\"Home care\",\"roles\":[\"Performer\"],"
                + "\"modules\":[\"Planning\",\"Alarm\",\"Bogus\"]},{\"guid\":\"d2\",\"name\":\"Night\",\"modules\":[\"LSS\"]}]}",
                LoginReceivedData.class);
        // Modules come from both departments: Planning and Alarm from d1, LSS from d2; the unknown
        // "Bogus" adds nothing and raises no error.
        mSession.setSession(login);

        assertTrue(mSession.hasModule(Module.Planning));
        assertTrue(mSession.hasModule(Module.Alarm));
        assertTrue(mSession.hasModule(Module.LSS));
        assertFalse(mSession.hasModule(Module.Lock));
        // The login's authorization value becomes the REST authentication token.
        assertEquals("tok", mSession.getRestAuthenticationToken());
    }
}
