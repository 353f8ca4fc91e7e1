package se.dravavia.tesapp;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;

import se.dravavia.stubs.lock.AceLock;
import se.dravavia.stubs.lock.BtLock;
import se.dravavia.stubs.lock.GearLock;

/**
 * Test helper: door locks near the device, played by the stand-ins in stubs/se/dravavia/stubs/lock
 * with Robolectric's Bluetooth shadows as the host. A Bluetooth classic lock (CareLock or GearLock)
 * is found by the discovery the app runs and answers on the RFCOMM socket the app connects; tests
 * using one run with {@code @Config(shadows = NearbyLocks.LockSocket.class)}. An ACE lock is seen
 * by the app's BLE scan and answers on the GATT connection the app opens.
 */
public final class NearbyLocks {
    /**
     * Read by LockSocket.connect, possibly off the test thread. A later discover at the same
     * address replaces the lock registered there.
     */
    private static final Map<String, Peer> sBtLocks = new ConcurrentHashMap<>();

    private NearbyLocks() {
    }

    /** The lock is in range: the app's discovery finds it and the app may connect to it. */
    public static BluetoothDevice discover(BtLock lock) {
        return discover(lock.address(), 0x1F00, lock::serve);
    }

    /** The GearLock is in range, its device class that of a GearLock: as {@link #discover(BtLock)}. */
    public static BluetoothDevice discover(GearLock lock) {
        return discover(lock.address(), 0x1E00, lock::serve);
    }

    private static BluetoothDevice discover(String address, int deviceClass, Peer lock) {
        // The lock is registered before ACTION_FOUND goes out, so a connect the app makes on that
        // broadcast already finds it.
        sBtLocks.put(address, lock);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // ACTION_FOUND is sent only once the adapter reports discovery running, as a real adapter
        // would deliver it.
        SignedIn.idleUntil(adapter::isDiscovering);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // BluetoothClass is read back from a parcel holding just its int.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        // Rewinds the parcel so createFromParcel reads the int that was just written.
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        SignedIn.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        return device;
    }

    /** The lock is in range: the app's BLE scan sees its advertisement and the app may connect to it. */
    public static BluetoothDevice advertise(AceLock lock) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(lock.address());
        // Runs when the app opens GATT. The lock's service becomes discoverable, and the lock's
        // callback wraps the app's. The connect then runs on the main looper after this returns.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt host = shadowOf(gatt);
            host.addDiscoverableService(lock.service());
            host.setGattCallback(lock.answering(gatt, host.getGattCallback()));
            new Handler(Looper.getMainLooper()).post(gatt::connect);
        });
        // Scan results reach only registered callbacks, so this waits until the app has started an
        // LE scan.
        SignedIn.idleUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // Walks a copy, so a callback that stops the scan inside onLeScan does not change the list
        // being iterated.
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, lock.scanRecord());
        }
        return device;
    }

    /** A Bluetooth classic lock's end of the socket. */
    private interface Peer {
        void serve(InputStream fromApp, OutputStream toApp) throws IOException;
    }

    /** The RFCOMM socket: connecting reaches the lock in range at that address, which answers on the streams. */
    @Implements(BluetoothSocket.class)
    public static class LockSocket extends ShadowBluetoothSocket {
        @RealObject
        private BluetoothSocket mSocket;

        @Implementation
        @Override
        protected void connect() throws IOException {
            String address = mSocket.getRemoteDevice().getAddress();
            Peer lock = sBtLocks.get(address);
            if (lock == null) {
                // Nothing is in range at that address, so the connect fails like a real RFCOMM
                // connect would.
                throw new IOException("No lock answers at " + address);
            }
            super.connect();
            Thread peer = new Thread(() -> {
                try {
                    // The names are from the socket's side. The lock reads what the app writes
                    // (the sink) and writes what the app reads (the feeder).
                    lock.serve(getOutputStreamSink(), getInputStreamFeeder());
                } catch (IOException ignored) {
                    // The app went away mid-frame.
                } finally {
                    try {
                        // Closing the feeder ends the app's input, so its reads stop waiting for
                        // more.
                        getInputStreamFeeder().close();
                    } catch (IOException ignored) {
                    }
                }
            }, "Lock " + address);
            // Daemon, so a lock still blocked reading does not keep the test JVM alive.
            peer.setDaemon(true);
            peer.start();
        }
    }
}
