/*
 * Simulates a push token refresh. The listener service is started with the instance-ID intent; the
 * test then runs by hand the registration service that the listener starts. The back end's request
 * log must then show one token registration and one more department post than before. count counts
 * exact matches of a request string in that log.
 */
package se.dravavia.tesapp.background.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.SignedIn;

/**
 * Job 56: when the push token changes, the app fetches it and registers it, with its department,
 * at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstanceIDListenerServiceTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void refreshedTokenIsRegisteredWithTheDepartment() {
        // Clearing earlier services makes the next started service the one the listener starts.
        shadowOf(SignedIn.app()).clearStartedServices();
        // Sign-in may already have posted the department, so the test counts the posts made from
        // here on.
        int departments = count("POST v2/colleagues/department");

        Robolectric.buildService(AppInstanceIDListenerService.class,
                new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)).create().startCommand(0, 1);
        Intent registration = shadowOf(SignedIn.app()).getNextStartedService();
        assertEquals(AppRegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // Robolectric only records started services, so the registration service is created and
        // run here.
        Robolectric.buildService(AppRegistrationIntentService.class, registration).create().startCommand(0, 2);

        // The department and the token are registered by separate requests; either may arrive first.
        SignedIn.idleUntil(() -> count("POST registertoken") == 1 && count("POST v2/colleagues/department") == departments + 1);
        // The token the app fetched must also be kept in the session.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), SignedIn.component().session().getFcmToken());
    }

    private int count(String call) {
        List<String> requests = signedIn.backEnd().requests();
        return Collections.frequency(requests, call);
    }
}
