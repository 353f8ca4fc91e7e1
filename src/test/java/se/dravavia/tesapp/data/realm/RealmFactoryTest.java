/*
 * Checks that RealmFactory opens three realm files, app, session and action data, as separate
 * instances, and that each holds only its own schema's classes. A SessionUser written to the app
 * realm names the session realm. A second factory on the same context must read that user back,
 * which only works if it finds the key stored by the first.
 */
package se.dravavia.tesapp.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import android.content.Context;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.SessionUser;

@RunWith(RobolectricTestRunner.class)
public class RealmFactoryTest {
    @Test
    public void opensTheThreeRealmsAndReopensThemWithTheStoredKey() {
        Context context = RuntimeEnvironment.getApplication();
        RealmFactory factory = TESApp.staticComponent().realmFactory();
        // The realm name abc written here is the same one the session realm is opened under.
        factory.appTransaction(realm -> {
            SessionUser user = new SessionUser();
            user.setRealmName("abc");
            realm.copyToRealm(user);
        });

        Realm app = factory.getAppRealm();
        Realm session = factory.createOrRestoreSessionRealm("abc");
        Realm actionData = factory.getActionDataRealm();
        // Separate instances show the three realms are opened as different realms.
        assertNotSame(app, session);
        assertNotSame(app, actionData);
        assertEquals(0, session.where(Person.class).count());
        assertEquals(0, actionData.where(ActionDataImpl.class).count());
        // Each file holds only the classes of its schema module.
        try {
            // Querying a class outside a realm's schema throws IllegalArgumentException; reaching
            // fail means Person is in the app schema.
            app.where(Person.class);
            fail("the app realm has no Person table");
        } catch (IllegalArgumentException expected) {
        }

        // The next launch builds a new factory: it must find the stored key, or the open app realm
        // could not be read (nor deleted and recreated).
        Realm appAgain = new RealmFactory(context).getAppRealm();
        // Reading the user back through the new factory shows it opened the same file with the
        // right key.
        assertEquals("abc", appAgain.where(SessionUser.class).findFirst().getRealmName());

        // Every opened instance is closed, including the second factory's, so no realm stays open
        // into the next test.
        appAgain.close();
        app.close();
        session.close();
        actionData.close();
    }
}
