/*
 * Fetches the current Firebase token, stores it in the session, hands it to the server handler,
 * and reports the registration together with the IDs of every logged-in connection. Dependencies
 * are injected in onCreate, before any intent is handled. onHandleIntent runs each request on the
 * IntentService worker thread.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;
import se.dravavia.tesapp.utils.mmp.MmpEvent;
import se.dravavia.tesapp.utils.mmp.MmpReporter;

import timber.log.Timber;

public class AppRegistrationIntentService extends IntentService
{
    public static final String APP_SENDER_ID = "YOUR_SENDER_ID";

    @Inject
    Session mSession;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    ServerHandler mServerHandler;

    public AppRegistrationIntentService() {
        super("AppRegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleIntent, which uses mSession and mServerHandler; IntentService
        // calls onCreate first.
        TESApp.injector().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();

            // A null token means none is available yet, and then nothing is saved, sent or
            // reported.
            if (token != null) {
                Timber.d("GOT token %s", token);
                // The token is saved before sending, so the session holds it even if the server
                // call that follows throws.
                mSession.saveFcmToken(token);
                Timber.d("Send Registration");
                sendRegistrationToServer(token);
                // Log token retrieval report to MMP;
                MmpReporter.sendReport(getApplicationContext(), MmpEvent.REGISTERING, getdm80List());
            }
        } catch (Exception e) {
            // Any exception from the token fetch, the server handler or the report is only logged,
            // and a token already saved stays saved.
            Timber.w(e, "Get token failed");
        }

    }

    private void sendRegistrationToServer(String token) {
        mServerHandler.setFcmToken(token);
    }

    /**
     * Collects the DM80 UUID of each connection in the LoggedIn state, in list order, and skips
     * other states. With no logged-in connection the result is an empty array. Example: states
     * [LoggedIn A, other, LoggedIn B] give [A's UUID, B's UUID].
     */
    private String[] getdm80List() {
        List<String> dm80List = new ArrayList<>();
        List<ConnectionState> connectionStateList = mServerHandler.getDataForAllConnections();
        for (ConnectionState connectionState : connectionStateList) {
            if (connectionState instanceof LoggedIn) {
                dm80List.add(((LoggedIn) connectionState).getDM80Uuid());
            }
        }

        String[] dm80Uuid = new String[dm80List.size()];
        dm80List.toArray(dm80Uuid);
        return dm80Uuid;
    }
}
