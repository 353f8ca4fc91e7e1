/*
 * Opens a Bluetooth RFCOMM socket to a lock at a fixed address and wraps its streams so commands
 * can be written and replies read with a timeout. Each open variant starts a worker thread that
 * tries to create and connect the socket until half the connection timeout has passed, then
 * notifies the caller. The caller waits on this object for up to the full timeout. After that it
 * rethrows any stored error, turns a still-null socket into TimedOutException, or builds the data
 * streams. The socket is kept in a static field, so all instances share it, and every open first
 * closes any socket that already exists.
 */
package se.dravavia.tesapp.managers.bt.lock.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockDataInputStream;
import se.dravavia.tesapp.managers.bt.commonlock.LockDataOutputStream;
import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;
import se.dravavia.tesapp.managers.bt.lock.commands.Command;

import timber.log.Timber;

@SuppressLint("NewApi")
public class AndroidBluetoothLockConnection extends LockConnection {

    /**
     * Written by the worker thread: it holds the last connect failure and is cleared on success.
     * The opening thread reads it after its wait to decide whether to rethrow.
     */
    public IOException connectionEx;
    /**
     * Given in milliseconds: 45 * 1000 = 45000, passed to LockDataInputStream for reads.
     */
    public final static int DEFAULT_READ_TIMEOUT = 45 * 1000;
    /**
     * 60000 ms: the opener waits this long, while the worker retries for only half of it, 30000
     * ms.
     */
    private final static int DEFAULT_CONNECTION_TIMEOUT = 60 * 1000;

    private String address;
    private DataInputStream is;
    private DataOutputStream os;
    private int readTimeout;
    private int connectionTimeout;
    private Thread connectionThread;

    /**
     * Static, so one socket exists across all instances, and close on any instance closes and
     * clears it.
     */
    private static BluetoothSocket connection;

    public AndroidBluetoothLockConnection(String address, boolean upgrade) throws IOException {
        this(address, DEFAULT_READ_TIMEOUT, upgrade);
    }

    public AndroidBluetoothLockConnection(String address, int readTimeout, boolean upgrade) throws IOException {
        this(address, readTimeout, DEFAULT_CONNECTION_TIMEOUT, upgrade);
    }

    /**
     * Opens at once, so a constructed object is already connected; otherwise the constructor
     * throws an IOException or a TimedOutException. The upgrade flag selects openUpgrade instead
     * of open.
     */
    public AndroidBluetoothLockConnection(String address, int readTimeout, int connectionTimeout, boolean upgrade) throws IOException {
        this.address = address;
        this.readTimeout = readTimeout;
        this.connectionTimeout = connectionTimeout;
        if (upgrade) {
            openUpgrade();
        } else {
            open();
        }
    }

    @Override
    public void writeRequest(Command request) throws IOException {
        // Needs a successful open, since os is null before it and after close; the flush sends the
        // command's buffered bytes to the socket.
        request.writeToStream(os);
        os.flush();
    }

    @Override
    public DataInputStream inputStream() {
        return is;
    }

    /**
     * Each resource is closed in its own try, so a failure on one still lets the rest close.
     * Because connection is static, this also closes a socket that another instance is using.
     */
    @Override
    public void close() {
        try {
            if (os != null)
                os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (is != null)
                is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (connection != null)
                connection.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Interrupting the worker wakes it from the one-second retry sleeps.
        if (connectionThread != null) {
            try {
                connectionThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nulling the socket lets the next open, or the next retry pass in open, create a fresh
        // one.
        connection = null;
        is = null;
        os = null;
        connectionThread = null;
        Timber.i("Closed Bluetooth connection.");
    }

    /**
     * Reconnects with the address and timeouts given at construction.
     */
    @Override
    public void reopen() throws IOException {
        open();
    }

    @Override
    public void reopenUpgrade() throws IOException {
        openUpgrade();
    }

    /**
     * Throws the last connect IOException, or a TimedOutException when no socket exists after the
     * wait.
     */
    private void open() throws IOException {
        if (connection != null) {
            Timber.i("Connection already exists, closing this first.");
            close();
        }
        connectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // Retry deadline is half the connection timeout, e.g. 60000 / 2 = 30000 ms from
                // now, so the worker stops well before the caller's 60000 ms wait ends.
                final long connectionTime = System.currentTimeMillis() + connectionTimeout / 2;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                int i = 0;
                while (connectionTime > System.currentTimeMillis()) {
                    try {
                        Timber.i("Opening BT connection... %s", address);
                        BluetoothDevice device = adapter.getRemoteDevice(address);
                        // An existing socket is reused; after a failed pass close has nulled it,
                        // so the next pass creates a new one.
                        if (connection == null){
                            Timber.i("enter here open conncetion");
                            // Below SDK 10 the factory builds the socket; otherwise an insecure
                            // RFCOMM socket is made for the fixed service UUID.
                            if(Build.VERSION.SDK_INT < 10){
                                connection = BluetoothConnectionFactory.createBluetoothSocket(1, -1, false, false, device, 1, null);
                            }else {
                                connection = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                            }
                        }

                        if (connection == null){
                            throw new IOException("Socket is null!");
                        }

                        Timber.i("try to Opened BT-connection.");
                        // Discovery is cancelled before connecting because an ongoing discovery
                        // slows down connection attempts.
                        adapter.cancelDiscovery();
                        connection.connect();
                        Timber.i("Opened BT-connection.");
                        connectionEx = null;
                        break;

                    } catch (IOException e) {
                        // Trace: on the first failure close interrupts this worker and clears
                        // connectionThread, so sleep throws at once and the loop retries
                        // immediately. On a second failure close no longer interrupts, so the full
                        // second passes and break ends the loop with connectionEx still set.
                        connectionEx = e;
                        Timber.i(e,"enter here this is a test");
                        try {
                            close();
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            // close() interrupts this thread, so retry
                            continue;
                        }
                        break;
                    }
                    catch (NullPointerException e) {
                        Timber.i("nullpointer exception");
                        try {
                            if (i == 2){
                                throw new IOException("Socket is null!");
                            }

                            close();
                            Thread.sleep(1000);
                        } catch (Exception e1) {
                        }
                    }
                }
                // The opener holds this monitor from thread start until wait releases it, so this
                // notify cannot arrive before the wait begins and be lost.
                synchronized (AndroidBluetoothLockConnection.this) {
                    AndroidBluetoothLockConnection.this.notify();
                }

            }
        });
        synchronized (this) {
            connectionThread.start();
            try {
                // Returns on notify or after connectionTimeout; an interrupt is ignored and the
                // checks below still run.
                this.wait(connectionTimeout);
            } catch (InterruptedException e) {

            }
        }
        // A stored error takes priority over a missing socket, so a failed connect is reported as
        // that IOException and not as a timeout.
        if (connectionEx != null){
            Timber.i("connectionEx... %s", connectionEx.getMessage());
            throw connectionEx;

        } else if (connection == null) {
            // A null socket with no error means the worker produced nothing in time; interrupting
            // it stops further retries.
            Timber.i("connection...null");
            if (connectionThread != null) {
                connectionThread.interrupt();
            }
            throw new TimedOutException();
        }
        is = new DataInputStream(new LockDataInputStream(connection.getInputStream(), readTimeout));
        os = new DataOutputStream(new LockDataOutputStream(connection.getOutputStream()));
        Timber.i("Finished opening lock connection.");
    }

    /**
     * Unlike open, this creates a new socket on every pass and makes only one connect attempt.
     * Only failures in creating the socket are retried.
     */
    private void openUpgrade() throws IOException {
        if (connection != null) {
            Timber.i("Connection already exists, closing this first.");
            close();
        }
        connectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                final long connectionTime = System.currentTimeMillis() + connectionTimeout / 2;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                while (connectionTime > System.currentTimeMillis()) {
                    try {
                        Timber.i("Opening BT connection... %s", address);
                        BluetoothDevice device = adapter.getRemoteDevice(address);
                        if(Build.VERSION.SDK_INT < 10){
                            connection = BluetoothConnectionFactory.createBluetoothSocket(1, -1, false, false, device, 1, null);
                        }else {
                            connection = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

                        }
                        if (connection == null){
                            throw new IOException("Socket is null!");
                        }
                        try {
                            Timber.i("connection.connect().");
                            adapter.cancelDiscovery();
                            connection.connect();
                            Timber.i("Opened BT-connection.");
                            connectionEx = null;
                        } catch (Exception e) {
                            // Any non-IO failure from connect is wrapped, so the opener always
                            // rethrows an IOException.
                            connectionEx = e instanceof IOException ? (IOException) e : new IOException(e);
                        }
                        // Leaves the loop after the single connect attempt, whether or not it
                        // succeeded.
                        break;

                    } catch (IOException e) {
                        // Reached only when getting or creating the socket fails; the loop retries
                        // after a one-second pause until the deadline.
                        connectionEx = e;
                        Timber.i(e.getMessage());
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            //Already interrupted.
                        }
                    }
                }

                synchronized (AndroidBluetoothLockConnection.this) {
                    AndroidBluetoothLockConnection.this.notify();
                }
            }
        });
        synchronized (this) {
            connectionThread.start();
            try {
                this.wait(connectionTimeout);
            } catch (InterruptedException e) {

            }
        }
        // Same outcome rules as open: a stored error first, then a null socket as a timeout,
        // otherwise the streams are built.
        if (connectionEx != null){
            throw connectionEx;
        } else if (connection == null) {
            connectionThread.interrupt();
            throw new TimedOutException();
        }
        is = new DataInputStream(new LockDataInputStream(connection.getInputStream(), readTimeout));
        os = new DataOutputStream(new LockDataOutputStream(connection.getOutputStream()));
        Timber.i("Finished opening lock connection.");
    }

    /**
     * Turns the adapter off and on before the retry loop. The two 5000 ms pauses come out of the
     * same deadline, so a 30000 ms deadline leaves about 20000 ms for connect attempts.
     */
    private void openUpgradeAfterFail() throws IOException {
        if (connection != null) {
            Timber.i("Connection already exists, closing this first.");
            close();
        }
        connectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                final long connectionTime = System.currentTimeMillis() + connectionTimeout / 2;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                try {
                    // An interrupt during these pauses is swallowed, so the loop below starts at
                    // once.
                    adapter.disable();
                    Thread.sleep(5000);
                    adapter.enable();
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    //Already interrupted.
                }
                while (connectionTime > System.currentTimeMillis()) {
                    try {
                        Timber.i("Opening BT connection... %s", address);
                        BluetoothDevice device = adapter.getRemoteDevice(address);
                        if(Build.VERSION.SDK_INT < 10){
                            connection = BluetoothConnectionFactory.createBluetoothSocket(1, -1, false, false, device, 1, null);
                        }else {
                            connection = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

                        }

                        if (connection == null){
                            throw new IOException("Socket is null!");
                        }
                        Timber.i("set up connection.");
                        adapter.cancelDiscovery();
                        connection.connect();
                        Timber.i("Opened BT-connection.");
                        connectionEx = null;
                        break;
                    } catch (IOException e) {
                        // The error is recorded, and after a one-second pause the next pass
                        // creates a new socket; a later success clears the error.
                        connectionEx = e;
                        Timber.i(e.getMessage());
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            //Already interrupted.
                        }
                    }
                }

                synchronized (AndroidBluetoothLockConnection.this) {
                    AndroidBluetoothLockConnection.this.notify();
                }
            }
        });
        synchronized (this) {
            connectionThread.start();
            try {
                this.wait(connectionTimeout);
            } catch (InterruptedException e) {

            }
        }
        if (connectionEx != null){
            throw connectionEx;
        } else if (connection == null) {
            // Interrupting stops a worker that may still be toggling the adapter or retrying.
            connectionThread.interrupt();
            throw new TimedOutException();
        }


        is = new DataInputStream(new LockDataInputStream(connection.getInputStream(), readTimeout));
        os = new DataOutputStream(new LockDataOutputStream(connection.getOutputStream()));
        Timber.i("Finished opening lock connection.");
    }

    /**
     * The public entry point for the reconnect that turns the adapter off and on first.
     */
    @Override
    public void reopenUpgradeAfterFail() throws IOException {
        openUpgradeAfterFail();
    }

}
