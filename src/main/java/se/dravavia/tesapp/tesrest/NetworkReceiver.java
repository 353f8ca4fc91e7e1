/*
 * Broadcast receiver that turns a connectivity-change intent into a connected or disconnected
 * callback, based on the no-connectivity extra.
 */
package se.dravavia.tesapp.tesrest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkReceiver extends BroadcastReceiver {
    private final NetworkConnectedListener mNetworkConnectedListener;

    public NetworkReceiver(NetworkConnectedListener networkConnectedListener) {
        mNetworkConnectedListener = networkConnectedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so a broadcast without it is reported as connected.
        // Only an explicit true reports disconnected.
        mNetworkConnectedListener.onNetworkConnected(
                intent.getBooleanExtra(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) != true );
    }

    public interface NetworkConnectedListener {
        void onNetworkConnected(boolean connected);
    }
}
