package se.dravavia.tesapp.managers.bt.lock.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates Bluetooth sockets through BluetoothSocket's hidden constructor, for platforms older than
 * SDK 10 that have no createInsecureRfcommSocketToServiceRecord.
 */
public class BluetoothConnectionFactory {

    /**
     * @param type    socket type, 1 for RFCOMM
     * @param fd      an existing file descriptor, or -1 to open a new one
     * @param auth    require an authenticated link
     * @param encrypt require an encrypted link
     * @param device  the remote device
     * @param port    the RFCOMM channel
     * @param uuid    the service record to look up, or null to use the port
     */
    public static BluetoothSocket createBluetoothSocket(int type, int fd, boolean auth, boolean encrypt,
                                                        BluetoothDevice device, int port, ParcelUuid uuid) throws IOException {
        try {
            // The parameter types must match the hidden constructor exactly, or the lookup fails
            // and the caller gets an IOException.
            Constructor<BluetoothSocket> constructor = BluetoothSocket.class.getDeclaredConstructor(
                    int.class, int.class, boolean.class, boolean.class, BluetoothDevice.class, int.class, ParcelUuid.class);
            // Needed to call a constructor that is not public.
            constructor.setAccessible(true);
            return constructor.newInstance(type, fd, auth, encrypt, device, port, uuid);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            throw new IOException("Could not create Bluetooth socket", cause);
        } catch (ReflectiveOperationException e) {
            throw new IOException("Could not create Bluetooth socket", e);
        }
    }
}
