/*
 * Answers connectivity questions from the active network and keeps the device awake for short
 * timed windows with two wake locks, a full lock that turns the screen on and a partial lock that
 * keeps only the CPU running. Each wake call acquires its lock if none is held and then restarts a
 * delayed release message on a private Handler, so repeated calls extend the window instead of
 * stacking locks. When a release message fires, the handler reaches back through a weak reference
 * to the matching clear method, which releases the lock and nulls its field so the next wake call
 * builds a new one.
 */
package se.dravavia.tesapp.managers.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import se.dravavia.tesapp.di.app.ApplicationScope;

import timber.log.Timber;

@ApplicationScope
public final class DeviceManager {

    /**
     * Separate what codes let one handler tell the two releases apart and let removeMessages
     * cancel one pending release without touching the other.
     */
    private static final int MSG_RELEASE_WAKE_LOCK = 400;
    private static final int MSG_RELEASE_WAKE_LOCK_PARTIAL = 500;

    @Inject
    public DeviceManager(Context context, PowerManager powerManager) {
        mContext = context;
        mPowerManager = powerManager;
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // release messages run on that thread, and construction must happen on a thread that has a
        // Looper.
        mWakeLockHandler = new WakeLockHandler(this);
    }

    private Context mContext;
    private PowerManager mPowerManager;
    private WakeLockHandler mWakeLockHandler;
    /**
     * Non-null from the first wakePhone call until its release message runs; the null check in
     * wakePhone relies on this to avoid acquiring twice.
     */
    PowerManager.WakeLock mWakeLock;
    PowerManager.WakeLock mWakeLockPartial;

    /**
     * When false, the matching wake method does nothing at all, including not extending an
     * existing window.
     */
    private boolean mWakePhone = true;
    private boolean mWakePhonePartial = true;

    @SuppressWarnings("deprecation")
    public boolean hasInternetConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which makes the result false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());
    }

    @SuppressWarnings("deprecation")
    public boolean hasInternetConnection(int type) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        return (networkInfo != null && networkInfo.getType() == type && networkInfo.isConnected());
    }

    /**
     * Sets a wakelock that lasts about 15s
     */
    public void wakePhone() {
        if (mWakePhone) {
            // Only the first call in a window creates and acquires the lock, so it is acquired
            // once and needs exactly one release.
            if (mWakeLock == null) {
                Timber.d("-------------Wake up------------");
                mWakeLock = mPowerManager
                        .newWakeLock(PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP, "DEVICE_MANAGER_PHONE_WAKEUP");
                mWakeLock.acquire();
            }
            // Dropping the pending release before posting a new one moves the deadline: calls at 0
            // s and 10 s release the lock at 25 s, not 15 s.
            mWakeLockHandler.removeMessages(MSG_RELEASE_WAKE_LOCK);
            Message msg = mWakeLockHandler.obtainMessage(MSG_RELEASE_WAKE_LOCK);
            mWakeLockHandler.sendMessageDelayed(msg, 15000);
        }
    }

    /**
     * Sets a wakelock that lasts about 30s
     */
    public void wakePhonePartial() {
        if (mWakePhonePartial) {
            if (mWakeLockPartial == null) {
                Timber.d("-------------Wake up------------");
                mWakeLockPartial = mPowerManager
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                                "DEVICE_MANAGER_PHONE_WAKEUP_PARTIAL");
                mWakeLockPartial.acquire();
            }
            // Same restart rule as the full lock with a 30 s delay: calls at 0 s and 20 s release
            // at 50 s.
            mWakeLockHandler.removeMessages(MSG_RELEASE_WAKE_LOCK_PARTIAL);
            Message msg = mWakeLockHandler.obtainMessage(MSG_RELEASE_WAKE_LOCK_PARTIAL);
            mWakeLockHandler.sendMessageDelayed(msg, 30000);
        }
    }

    private void clearWakeLock() {
        if (mWakeLock != null) {
            Timber.d("MSG_RELEASE_WAKE_LOCK");
            try {
                // Releasing a reference-counted wake lock that is not held throws, so the isHeld
                // check guards against a lock the system already dropped.
                if (mWakeLock.isHeld()) {
                    mWakeLock.release();
                }
            } catch (Exception e) {
                Timber.e(e, "Release wakelock failed");
            }
            // The field is cleared even when release threw, so the next wakePhone builds a fresh
            // lock rather than reusing the failed one.
            mWakeLock = null;
        }
    }

    private void clearWakeLockPartial() {
        if (mWakeLockPartial != null) {
            Timber.d("MSG_RELEASE_PARTIAL_WAKE_LOCK");
            try {
                if (mWakeLockPartial.isHeld()) {
                    mWakeLockPartial.release();
                }
            } catch (Exception e) {
                Timber.e(e, "Release wakelock failed");
            }
            mWakeLockPartial = null;
        }
    }

    private static class WakeLockHandler extends Handler {

        /**
         * Pending delayed messages hold the handler; the weak reference keeps them from also
         * holding the manager.
         */
        private WeakReference<DeviceManager> deviceManagerWeakReference;

        private WakeLockHandler(DeviceManager deviceManager) {
            deviceManagerWeakReference = new WeakReference<>(deviceManager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RELEASE_WAKE_LOCK:
                    deviceManagerWeakReference.get().clearWakeLock();
                    break;
                case MSG_RELEASE_WAKE_LOCK_PARTIAL:
                    deviceManagerWeakReference.get().clearWakeLockPartial();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
