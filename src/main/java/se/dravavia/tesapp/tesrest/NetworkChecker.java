/*
 * Probes the network once server pushes have stopped arriving. Each restartPushTimeout call stops
 * any running check and arms a timer of twice the keep-alive interval. If the timer fires, a
 * repeating check switches the server handler to WiFi, waits two seconds and pings, trying mobile
 * when that fails. Every method synchronizes on the instance, and after dispose no new timer,
 * check or switch starts.
 */
package se.dravavia.tesapp.tesrest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import timber.log.Timber;

public class NetworkChecker {
    private final ServerHandler mServerHandler;
    /**
     * Repeating probe, started only after a push timeout fires.
     */
    private Disposable mWifiCheckSubscription;
    /**
     * Pending push-timeout timer, replaced on every restart.
     */
    private Disposable mPingSubscription;
    /**
     * Once true it stays true, and start, restart and switchAndPing then do nothing new.
     */
    private boolean mDisposed = false;

    private static final long INITIAL_DELAY_SECONDS = 0L;
    private static final long NETWORK_SWITCH_DELAY_SECONDS = 2L;

    public NetworkChecker(ServerHandler serverHandler) {
        mServerHandler = serverHandler;
    }

    private synchronized void startNetworkChecker() {
        if (!mDisposed) {
            Timber.d("Starting network checker");
            // Ticks at once and then every keep-alive interval in seconds: with 30, probes run at
            // 0 s, 30 s and 60 s. The interval is read once here, so a change applies only on the
            // next start.
            mWifiCheckSubscription = Observable.interval(INITIAL_DELAY_SECONDS, mServerHandler.getKeepAliveInterval(), TimeUnit.SECONDS)
                    .retry().subscribe( number -> {
                        Timber.d("Switching network on interval");
                        // Each tick's probe subscription is not kept in a field. The mobile
                        // attempt runs only when the WiFi probe errors, and its own errors are
                        // ignored.
                        switchAndPing(Connection.Transport.WIFI).subscribe(
                                data -> {},
                                wifiPingError -> {
                                    Timber.d("Network check failed");
                                    switchAndPing(Connection.Transport.MOBILE).subscribe(data -> {}, mobilePingError -> {});
                                });
                    });
        }
    }

    private synchronized Observable switchAndPing(Connection.Transport transport) {
        // mDisposed is checked when the chain is built, not when it runs. After dispose the result
        // is empty and completes without switching.
        return ! mDisposed ? Observable.just(0)
                .doOnNext(data -> mServerHandler.switchNetwork(transport))
                .delay(NETWORK_SWITCH_DELAY_SECONDS, TimeUnit.SECONDS)
                .flatMap(data -> mServerHandler.pingFromScheduleDm80().toObservable()
                        .doOnError(error -> Timber.e("Schecule Ping failed"))
                ) : Observable.empty();
    }

    private synchronized void stopNetworkChecker() {
        Timber.d("Stopping network checker");
        if (mWifiCheckSubscription != null) {
            mWifiCheckSubscription.dispose();
            mWifiCheckSubscription = null;
        }
        if (mPingSubscription != null) {
            mPingSubscription.dispose();
            mPingSubscription = null;
        }
    }

    public synchronized void restartPushTimeout() {
        if (! mDisposed) {
            Timber.d("Restarting timeout");
            stopNetworkChecker();
            // Twice the keep-alive interval: 30 s gives a 60 s window. Calling this again before
            // it fires cancels the old timer and starts a new window.
            mPingSubscription = Observable.timer(
                    mServerHandler.getKeepAliveInterval() * 2,
                    TimeUnit.SECONDS
            ).subscribe( next -> {
                        Timber.d("Network check push timeout!");
                        startNetworkChecker();
                }, err -> {}
            );
        }
    }

    public synchronized void dispose() {
        // Set before stopping; because the timer callback's startNetworkChecker is synchronized
        // and checks this flag, it starts nothing afterwards.
        mDisposed = true;
        stopNetworkChecker();
    }
}
