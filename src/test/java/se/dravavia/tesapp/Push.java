package se.dravavia.tesapp;

import android.content.Intent;

import org.robolectric.Robolectric;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

/**
 * Test helper: a push message of the back-end stand-in, handed to the app's push service as the
 * host delivers it. Pushes about alarms carry the server's dm80uuid.
 */
public final class Push {
    private Push() {
    }

    public static void send(SignedIn signedIn, String message) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("message", message);
        push.putExtra("dm80uuid", signedIn.backEnd().getDm80Uuid());
        Robolectric.buildService(AppGcmListenerService.class, push).create().startCommand(0, 1);
    }
}
