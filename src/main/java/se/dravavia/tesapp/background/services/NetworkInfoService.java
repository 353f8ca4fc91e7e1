/*
 * Handles each incoming intent by inspecting the currently active network. When there is one, it
 * asks the REST server handler to resend the connection state, sends a connectivity-change report,
 * and then logs either mobile-operator or Wi-Fi details depending on the network type. When there
 * is no active network, nothing is sent or logged. Each intent is handled on the IntentService
 * worker thread, so the blocking helper calls stay off the main thread.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.utils.NetworkHelper;
import se.dravavia.tesapp.utils.mmp.MmpEvent;
import se.dravavia.tesapp.utils.mmp.MmpReporter;

import timber.log.Timber;

public class NetworkInfoService extends IntentService {

    public NetworkInfoService() {
        super("NetworkInfoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NetworkHelper networkHelper = new NetworkHelper(this);
        NetworkInfo networkInfo = networkHelper.getActiveNetworkInfo();
        if (networkInfo != null) {
            final MmpEvent mmpEvent;

            // The resend and the report run for any active network, before the network type is
            // checked, so they also happen for types that reach the default branch.
            TESApp.getRestComponent().getServerHandler().resendConnectionState();
            mmpEvent = MmpEvent.NETWORK_CONNECTIVITY_CHANGE;
            MmpReporter.sendReport(getApplicationContext(), mmpEvent);

            // This text survives only for types other than mobile and Wi-Fi, so in that case the
            // default branch logs its own line and then this one as well.
            String logMessage = "Active network is NOT CONNECTED";
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    // Locale.US fixes how the %d values are formatted, so the log reads the same
                    // whatever the device locale is.
                    logMessage = String.format(Locale.US,
                            "Mobile operator name is %s, data activity is %s, data state is " +
                                    "%s, GSM signal strength is %d",
                            networkHelper.getOperatorName(),
                            networkHelper.getMobileDataActivity(),
                            networkHelper.getMobileDataState(),
                            networkHelper.getMobileSignalStrength()
                    );
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    logMessage = String.format(Locale.US,
                            "WIFI SSID is %s and RSSI is %d",
                            networkHelper.getWiFiSSID(),
                            networkHelper.getWiFiSignalStrength()
                    );
                    break;
                default:
                    Timber.d("None of the preferred network types are selected");
                    break;
            }
            Timber.d(logMessage);
        }
    }
}
