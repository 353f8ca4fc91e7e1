package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

import se.dravavia.tesapp.background.services.NetworkInfoService;

/**
 * Broad cast receiver of connectivity change
 * So it can update the current network status.
 */
public class ConnectivityChange extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        String action = intent.getAction();

        // The action match ignores case. Any other action starts nothing.
        if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Every connectivity change sends a new start request to NetworkInfoService.
            Intent service = new Intent(context, NetworkInfoService.class);

            // Start the service
            context.startService(service);
        }
    }
}
