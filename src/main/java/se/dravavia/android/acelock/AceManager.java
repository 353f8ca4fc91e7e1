package se.dravavia.android.acelock;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import se.dravavia.android.acelock.types.AceAction;
import se.dravavia.android.acelock.types.AceActionResult;
import se.dravavia.android.acelock.types.AceBatteryState;
import se.dravavia.android.acelock.types.AceConfiguration;
import se.dravavia.android.acelock.types.AceError;
import se.dravavia.android.acelock.types.AceInformation;
import se.dravavia.android.acelock.types.AceLockResult;
import se.dravavia.android.acelock.types.AceParameter;
import se.dravavia.android.acelock.types.AceStatus;

import timber.log.Timber;

/**
 * Manages a BLE connection to an ACE Lock.
 * <p/>
 * An {@link AceManagerCallback} must be provided to receive events from the lock.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AceManager {
    /**
     * Used as the Timber tag for manager-level messages; the connection-retry log and the callback
     * base class log without it.
     */
    private static final String TAG = AceManager.class.getSimpleName();

    /**
     * Passed to connectGatt on every connect; the manager holds it for its whole lifetime.
     */
    private final Context mContext;
    /**
     * Every characteristic and descriptor write goes through this queue, and each is completed
     * from onCharacteristicWrite or onDescriptorWrite.
     */
    private final GattQueue mGattQueue;

    private AceManagerCallback mCallback;

    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it makes the lock send notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID ACE_SERVICE_UUID = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    /**
     * Carries the authentication exchange: a 16-byte challenge in, the key's response out, then a
     * 1-byte result.
     */
    private static final UUID AUTH_AND_STREAM_CHAR_UUID = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    /**
     * All commands are written here, and every response comes back as a notification whose first
     * byte selects the handler.
     */
    private static final UUID DATA_AND_COMMAND_CHAR_UUID = UUID.fromString("00003002-1212-efde-1523-785feabcd124");

    /**
     * The lock reports an invalid secret as AUTH_INVALID_KEY and an invalid key as
     * AUTH_EXPIRED_KEY; the names do not map one to one.
     */
    private static final int AUTH_RESULT_OK = 0;
    private static final int AUTH_RESULT_INVALID_KEY = 1;
    private static final int AUTH_RESULT_INVALID_SECRET = 2;

    /** GATT status on which a single reconnect attempt is made. */
    public static final int GATT_ERROR = 0x85;

    /**
     * Allows a single reconnect after a GATT_ERROR disconnect. It is cleared after the retry and
     * set again by each connect call.
     */
    public boolean mRetryConnect = true;
    public boolean mConnectAceSplit = false;
    /**
     * Both flags must be true before login starts. They are reset after every service discovery so
     * that a reconnect waits for both descriptor writes again.
     */
    private boolean mAuthNotificationActive;
    private boolean mDataNotificationActive;
    private BluetoothGattCharacteristic mAuthAndStreamChar;
    private BluetoothGattCharacteristic mDataAndCommandChar;

    private BluetoothGatt mBluetoothGatt;
    private AceKey mAceKey;
    private AceInformation mInformation;
    /**
     * Shared counters for the multi-response requests (configuration, parameter, info). Starting a
     * new request resets them, so only one such request may be outstanding at a time.
     */
    private int mNumRequests;
    private int mNumResponses;
    /**
     * Filled by get-parameter responses. It is created only by getConfiguration and getParameter,
     * so a get-parameter response arriving before either of those would hit a null list.
     */
    private List<AceParameter> mParameterList;
    /**
     * Created on each log prepare response and appended to as 12-byte entries arrive.
     */
    private ByteArrayOutputStream mLogData;

    /**
     * A log data packet is 2 header bytes plus this size, so 14 bytes. A packet of any other
     * length ends the log.
     */
    private static final int LOG_ENTRY_SIZE = 12;

    private static final int PRODUCT_ID_ACE = 0x05;
    private static final int PRODUCT_ID_ACE_S = 0x06;
    private static final int PRODUCT_ID_ACE_GATE_S = 0x07;
    private static final int PRODUCT_ID_ACE_MED = 0x08;
    private static final int PRODUCT_ID_ACE_GATE = 0x09;
    private static final int PRODUCT_ID_ACE_SPLIT = 0x0A;
    /**
     * The info handler treats this as a plain ACE.
     */
    private static final int PRODUCT_ID_NOT_SET = 0xFF;


    /**
     * Creates a AceManager instance without a callback.
     *
     * @param context The application context.
     */
    public AceManager(final Context context) {
        // Logged at construction because a callback has to be set with setCallback before any
        // event arrives.
        Timber.tag(TAG).w("initialize: null callback");
        mContext = context;
        mGattQueue = new GattQueue();
    }

    /**
     * Sets the callback to use for receiving all Ace Manager events.
     *
     * @param callback The callback.
     */
    public void setCallback(final AceManagerCallback callback) {
        if (callback == null) {
            Timber.tag(TAG).w("initialize: null callback");
        }
        mCallback = callback;
    }

    /**
     * Connect to an ACE lock.
     *
     * @param bleDevice The BLE device to connect to.
     * @param aceKey    The authentication key for the lock.
     */
    public void connect(final BluetoothDevice bleDevice, final AceKey aceKey) {
        mAceKey = aceKey;
        mRetryConnect = true;
        mConnectAceSplit = false;
        // autoConnect is false, so this is a direct connection attempt. The stored gatt is
        // non-null from here on, which means isConnected reports true before authentication has
        // finished.
        mBluetoothGatt = bleDevice.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * Connect to an ACEsplit sub lock.
     * <p/>
     * Service discovery is delayed by one second after the connection is established.
     *
     * @param bleDevice The sub lock device to connect to.
     * @param aceKey    The authentication key for the sub lock.
     */
    public void connectAceSplit(final BluetoothDevice bleDevice, final AceKey aceKey) {
        mAceKey = aceKey;
        mRetryConnect = true;
        // Makes onConnectionStateChange sleep one second before starting service discovery.
        mConnectAceSplit = true;
        mBluetoothGatt = bleDevice.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * Disconnect from the ACE lock.
     * <p>
     * The result is reported through the {@code onDisconnected} method.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Returns true if a connection to an ACE lock is established, false otherwise.
     *
     * @return If a connection is established.
     */
    public boolean isConnected() {
        // True from the connect call until disconnection, whether or not authentication has
        // completed.
        return mBluetoothGatt != null;
    }

    /**
     * Perform an action with the ACE lock.
     *
     * @param action  The lock action to perform.
     * @param silent  Set to true to perform the action silently.
     * @param saveLog Set to true to save the action in the lock log.
     */
    public void performAction(final AceAction action, final boolean silent, final boolean saveLog) {
        // This and the other command methods need service discovery to have set
        // mDataAndCommandChar; until then they pass a null characteristic.
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeActionCommand(action, silent, saveLog, false));
    }

    /**
     * Write a configuration to the ACE lock.
     *
     * @param configuration The configuration to write.
     */
    public void setConfiguration(final AceConfiguration configuration) {
        final List<AceParameter> parameterList = configuration.toParameterList();

        // Success is reported only once this many set-parameter responses have arrived. With one
        // parameter the result goes to onSetParameterResult instead.
        mNumRequests = parameterList.size();
        mNumResponses = 0;

        for (final AceParameter param : parameterList) {
            mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigSetParameter(param.address, param.value));
        }
    }

    /**
     * Read the configuration from the ACE lock.
     */
    public void getConfiguration() {
        final int[] addressList = AceConfiguration.addressList();

        // An address list with exactly one entry is reported through onGetParameterResponse, not
        // as a configuration.
        mNumRequests = addressList.length;
        mNumResponses = 0;
        mParameterList = new ArrayList<>();

        for (final int addr : addressList) {
            mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigGetParameter(addr));
        }
    }

    /**
     * Read the information from the ACE lock.
     */
    public void getInfo() {
        mInformation = new AceInformation();

        mNumResponses = 0;
        // Must equal the number of info requests below; onInfoResponse fires when the count of
        // responses reaches it.
        mNumRequests = 4;

        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeInfoRequest(2)); // Serial number
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeInfoRequest(4)); // Firmware version
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeInfoRequest(6)); // Product id
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeInfoRequest(1)); // Model
    }

    /**
     * Read the status from the ACE lock.
     */
    public void getStatus() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeInfoRequest(0));
    }

    /**
     * Write the current time to the ACE lock.
     *
     * @param time The current time.
     */
    public void setTime(final Date time) {
        // Sent as Unix seconds truncated to int. For example, 1700000000123 ms becomes 1700000000.
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigSetTime((int) (time.getTime() / 1000)));
    }

    /**
     * Read the current time from the ACE lock.
     */
    public void getTime() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigGetTime());
    }

    /**
     * Write a single parameter to the lock.
     *
     * @param addr  The parameter address.
     * @param value The parameter value.
     */
    public void setParameter(final int addr, final int value) {
        // The count must be exactly 1 so that the response is reported through
        // onSetParameterResult(true).
        mNumResponses = 0;
        mNumRequests = 1;
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigSetParameter(addr, value));
    }

    /**
     * Read a single parameter from the lock.
     *
     * @param addr The parameter address.
     */
    public void getParameter(final int addr) {
        mNumResponses = 0;
        mNumRequests = 1;
        // A fresh list ensures the single response is reported as a value. An empty list, meaning
        // a malformed response, yields -1.
        mParameterList = new ArrayList<>();
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeConfigGetParameter(addr));
    }

    /**
     * Read the system log from the ACE lock.
     */
    public void getSystemLog() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeLogPrepareFull());
    }

    /**
     * Read the lock log from the ACE lock.
     */
    public void getLockLog() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeLogPrepareLock());
    }

    /**
     * Clear the BLE address blacklist on the ACE lock.
     */
    public void clearBlacklist() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeBlacklistClear());
    }

    /**
     * Add a BLE address to the blacklist on the ACE lock.
     *
     * @param address The MAC address to blacklist, in the form "AA:bb:cc:DD:11:22" or "AA.bb.cc.DD.11.22"
     */
    public void addToBlacklist(final String address) {
        byte[] addrBytes = new byte[6];

        // Both separator styles are removed, so "AA:bb:cc:DD:11:22" becomes "AAbbccDD1122".
        String mac = address.replace(":", "").replace(".", "");

        if (mac.matches("^[0-9A-Fa-f]{12}$")) {
            // Bytes are stored in reverse order: the first pair "AA" goes to index 5 and the last
            // pair "22" to index 0.
            addrBytes[5] = (byte) ((Character.digit(mac.charAt(0), 16) << 4) + Character.digit(mac.charAt(1), 16));
            addrBytes[4] = (byte) ((Character.digit(mac.charAt(2), 16) << 4) + Character.digit(mac.charAt(3), 16));
            addrBytes[3] = (byte) ((Character.digit(mac.charAt(4), 16) << 4) + Character.digit(mac.charAt(5), 16));
            addrBytes[2] = (byte) ((Character.digit(mac.charAt(6), 16) << 4) + Character.digit(mac.charAt(7), 16));
            addrBytes[1] = (byte) ((Character.digit(mac.charAt(8), 16) << 4) + Character.digit(mac.charAt(9), 16));
            addrBytes[0] = (byte) ((Character.digit(mac.charAt(10), 16) << 4) + Character.digit(mac.charAt(11), 16));

            mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeBlacklistAdd(addrBytes));
        } else {
            // An invalid address is reported at once without contacting the lock, so a callback
            // must be set.
            mCallback.onAddToBlacklistResult(false);
        }
    }

    /**
     * Reboot the ACE lock.
     */
    public void reboot() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeUpgradeReboot(0));
    }

    /**
     * Enter DFU mode on the ACE lock.
     */
    public void rebootDFU() {
        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeUpgradeReboot(1));
    }

    /**
     * Handle BLE events from the ACE lock.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        /** {@inheritDoc} */
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            // Connect and disconnect events are handled here. A disconnect with GATT_ERROR
            // triggers one background reconnect before the failure is reported.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mBluetoothGatt = gatt;
                if (mConnectAceSplit) {
                    try {
                        // This blocks the binder callback thread for one second, and only for
                        // ACEsplit connections.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (status == GATT_ERROR && mRetryConnect) {
                    Timber.e("Got status 133 GATT_ERROR, trying background connect");
                    // The gatt is kept open for the retry, so onDisconnected is not reported this
                    // time.
                    gatt.connect();
                    mRetryConnect = false;
                } else {
                    // State is cleared before close and the callback, so isConnected already
                    // returns false inside onDisconnected.
                    mAuthAndStreamChar = null;
                    mDataAndCommandChar = null;
                    mBluetoothGatt = null;
                    // Drop any pending GATT operations on disconnect.
                    mGattQueue.clear();

                    gatt.close();
                    mCallback.onDisconnected(status);
                }
            }
        }

        /** {@inheritDoc} */
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> serviceList = gatt.getServices();

                // Only the first service matching ACE_SERVICE_UUID is used. If either
                // characteristic is missing, the connection is dropped.
                for (final BluetoothGattService s : serviceList) {
                    if (s.getUuid().equals(ACE_SERVICE_UUID)) {
                        mAuthAndStreamChar = s.getCharacteristic(AUTH_AND_STREAM_CHAR_UUID);
                        mDataAndCommandChar = s.getCharacteristic(DATA_AND_COMMAND_CHAR_UUID);
                        break;
                    }
                }

                if (mAuthAndStreamChar != null && mDataAndCommandChar != null) {
                    /* Both characteristics found, enable notifications on both */
                    gatt.setCharacteristicNotification(mAuthAndStreamChar, true);
                    gatt.setCharacteristicNotification(mDataAndCommandChar, true);
                    mAuthNotificationActive = false;
                    mDataNotificationActive = false;

                    BluetoothGattDescriptor desc = mAuthAndStreamChar.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
                    // Both descriptor writes are queued so that only one GATT operation is in
                    // flight; the second starts when onDescriptorWrite completes the first.
                    mGattQueue.writeDescriptor(gatt, desc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                    desc = mDataAndCommandChar.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
                    mGattQueue.writeDescriptor(gatt, desc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    Timber.tag(TAG).e("Characteristics not found");
                    gatt.disconnect();
                }
            } else {
                Timber.tag(TAG).e("onServicesDiscovered FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        /** {@inheritDoc} */
        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Advances the queue to the next write. Any failed write drops the connection
                // rather than retrying.
                mGattQueue.onWriteComplete(gatt);
            } else {
                Timber.tag(TAG).e("onCharacteristicWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        /** {@inheritDoc} */
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final byte[] data = characteristic.getValue();

            if (characteristic.getUuid().equals(AUTH_AND_STREAM_CHAR_UUID)) {
                // A packet of any other length is ignored, as is an unknown one-byte result code.
                if (data.length == 16) { // Authentication challenge received.
                    mGattQueue.writeCharacteristic(gatt, mAuthAndStreamChar, mAceKey.challengeResponse(data));
                } else if (data.length == 1) { // Authentication result received.
                    if (data[0] == AUTH_RESULT_OK) {
                        // Authentication successful.
                        mCallback.onConnected();
                    } else if (data[0] == AUTH_RESULT_INVALID_SECRET) {
                        mCallback.onConnectionFailed(AceError.AUTH_INVALID_KEY);
                        gatt.disconnect();
                    } else if (data[0] == AUTH_RESULT_INVALID_KEY) {
                        mCallback.onConnectionFailed(AceError.AUTH_EXPIRED_KEY);
                        gatt.disconnect();
                    }
                }
            } else if (characteristic.getUuid().equals(DATA_AND_COMMAND_CHAR_UUID)) {
                // An empty packet is logged and dropped. Packet types 4 and above 5 are also only
                // logged.
                if(data.length >= 1) {
                    switch (data[0]) {
                        case 0: // Action
                            onActionData(data);
                            break;
                        case 1: // Configuration
                            onConfigData(data);
                            break;
                        case 2: // Information
                            onInfoData(data);
                            break;
                        case 3: // Log
                            onLogData(data);
                            break;
                        case 5: // Blacklist
                            onBlacklistData(data);
                            break;
                        default:
                            Timber.tag(TAG).e("Unknown header for data packet: %s", data[0]);
                            break;
                    }
                } else {
                    Timber.tag(TAG).e("Invalid data length (1) from lock with data: %s", Arrays.toString(data));
                }
            } else {
                // A notification from any other characteristic ends the connection.
                gatt.disconnect();
            }
        }

        /** {@inheritDoc} */
        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The queue is advanced before checking state, so a login write queued below is
                // sent after any remaining descriptor write.
                mGattQueue.onWriteComplete(gatt);

                // Check if all descriptors are written
                if (descriptor.getCharacteristic().getUuid().equals(AUTH_AND_STREAM_CHAR_UUID)) {
                    mAuthNotificationActive = true;
                } else if (descriptor.getCharacteristic().getUuid().equals(DATA_AND_COMMAND_CHAR_UUID)) {
                    mDataNotificationActive = true;
                }

                if (mAuthNotificationActive && mDataNotificationActive) {
                    // With no key, the lock is reported as connected as soon as notifications are
                    // enabled, and no authentication takes place.
                    if (mAceKey != null) {
                        // Request authentication and wait for response.
                        mGattQueue.writeCharacteristic(gatt, mAuthAndStreamChar, AceCommand.makeLoginCommand(mAceKey, null, true));
                    } else {
                        // Notifications enabled and no key given, report as connected.
                        mCallback.onConnected();
                    }
                }
            } else {
                Timber.tag(TAG).e("onDescriptorWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        /**
         * Handle responses to action commands from the lock.
         *
         * @param data The data received from the lock.
         */
        private void onActionData(final byte[] data) {
            // Only 10-byte packets with subtype 3 are handled. The first two indexes are
            // range-checked because byte values map directly to enum ordinals.
            if (data.length == 10) {
                if (data[1] == 3) { // Action response
                    final AceLockResult[] lockResults = AceLockResult.values();
                    final AceBatteryState[] batteryStates = AceBatteryState.values();
                    if (data[2] < 0 || data[2] >= lockResults.length
                            || data[3] < 0 || data[3] >= batteryStates.length) {
                        Timber.tag(TAG).e("Invalid action response from lock with data: %s", Arrays.toString(data));
                        return;
                    }

                    AceActionResult result = new AceActionResult();

                    result.result = lockResults[data[2]];
                    result.batteryState = batteryStates[data[3]];
                    // Temperature and warnings are raw signed bytes.
                    result.temperature = data[4];
                    result.warnings = data[5];
                    // Little-endian unsigned 16-bit values. For example, bytes 0x10 0x0E give
                    // 0x0E10 = 3600 mV.
                    result.batteryVoltage_mV = ((data[7] & 0xFF) << 8) + (data[6] & 0xFF);
                    result.energy_usage_uAh = ((data[9] & 0xFF) << 8) + (data[8] & 0xFF);

                    mCallback.onActionResponse(result);
                }
            }
        }

        /**
         * Handle responses to configuration commands from the lock.
         *
         * @param data The data received from the lock.
         */
        private void onConfigData(final byte[] data) {
            if (data.length == 6 && data[1] == 2) { // Get time.
                // Little-endian 32-bit seconds. Because the shift is done in int, a top byte of
                // 0x80 or above gives a negative value before it is widened to long.
                long time = ((data[5] & 0xFF) << 24);
                time += ((data[4] & 0xFF) << 16);
                time += ((data[3] & 0xFF) << 8);
                time += (data[2] & 0xFF);

                mCallback.onGetTimeResponse(new Date(time * 1000));
            } else if (data.length >= 2 && data[1] == 3) { // Set time result.
                // Only a 6-byte reply counts as success.
                if (data.length == 6) {
                    mCallback.onSetTimeResult(true);
                } else {
                    mCallback.onSetTimeResult(false);
                }
            } else if (data.length >= 2 && data[1] == 0) { // Get parameter response.
                // Malformed responses are counted but not added, so completion still fires once
                // every request has been answered.
                mNumResponses++;

                if (data.length == 6) {
                    int address = ((data[3] & 0xFF) << 8) + (data[2] & 0xFF);
                    int value = ((data[5] & 0xFF) << 8) + (data[4] & 0xFF);
                    mParameterList.add(new AceParameter(address, value));
                }

                if (mNumResponses == mNumRequests) {
                    if (mParameterList.isEmpty()) {
                        mCallback.onGetParameterResponse(-1);
                    } else if (mParameterList.size() == 1) {
                        mCallback.onGetParameterResponse(mParameterList.get(0).value);
                    } else {
                        AceConfiguration configuration = new AceConfiguration(mParameterList);
                        mCallback.onGetConfigurationResponse(configuration);
                    }
                }
            } else if (data.length >= 2 && data[1] == 1) { // Set parameter response.
                mNumResponses++;
                if (mNumResponses == mNumRequests) {
                    // This branch is unreachable after the increment, because the count is always
                    // at least 1.
                    if(mNumResponses == 0){
                        mCallback.onSetParameterResult(false);
                    } else if(mNumResponses == 1) {
                        mCallback.onSetParameterResult(true);
                    } else{
                        mCallback.onSetConfigurationResult(true);
                    }
                }
            }
        }

        /**
         * Handle responses to info commands from the lock.
         *
         * @param data The data received from the lock.
         */
        private void onInfoData(final byte[] data) {
            // Only the status response is checked by length; any other packet of two or more bytes
            // is counted as one of the info replies.
            if (data.length == 6 && data[1] == 0) { // STATUS
                final AceBatteryState[] batteryStates = AceBatteryState.values();
                if (data[2] < 0 || data[2] >= batteryStates.length) {
                    Timber.tag(TAG).e("Invalid status response from lock with data: %s", Arrays.toString(data));
                    return;
                }
                AceStatus status = new AceStatus();
                status.batteryState = batteryStates[data[2]];
                status.temperature = data[3];
                status.batteryVoltage_mV = ((data[5] & 0xFF) << 8) + (data[4] & 0xFF);
                mCallback.onStatusResponse(status);
            } else if (data.length >= 2) { // One of the four INFO messages
                // Every reply with an unknown subtype is counted as well, so completion can fire
                // before all four expected fields have arrived.
                mNumResponses++;
                if (data[1] == 2) { // Serial number
                    // Decoded with the platform default charset from byte 2 onward; a 2-byte
                    // packet gives an empty string.
                    mInformation.serialNumber = new String(data, 2, data.length - 2);
                } else if (data[1] == 4) { // Firmware version
                    mInformation.fwVersion = new String(data, 2, data.length - 2);
                } else if (data[1] == 1) { // Model
                    mInformation.model = new String(data, 2, data.length - 2);
                } else if (data[1] == 6) { // Product id
                    // A product-id packet without a value byte leaves productId unset.
                    if(data.length >= 3) {
                        // The value is masked to 0–255 so that it can match 0xFF.
                        switch (data[2] & 0xFF) {
                            case PRODUCT_ID_ACE:
                            case PRODUCT_ID_NOT_SET: {
                                mInformation.productId = AceInformation.ProductId.ACE;
                                break;
                            }

                            case PRODUCT_ID_ACE_S: {
                                mInformation.productId = AceInformation.ProductId.ACE_S;
                                break;
                            }

                            case PRODUCT_ID_ACE_GATE_S: {
                                mInformation.productId = AceInformation.ProductId.ACE_GATE_S;
                                break;
                            }

                            case PRODUCT_ID_ACE_MED: {
                                mInformation.productId = AceInformation.ProductId.ACE_MED;
                                break;
                            }

                            case PRODUCT_ID_ACE_GATE: {
                                mInformation.productId = AceInformation.ProductId.ACE_GATE;
                                break;
                            }

                            case PRODUCT_ID_ACE_SPLIT: {
                                mInformation.productId = AceInformation.ProductId.ACE_SPLIT;
                                break;
                            }

                            default: {
                                mInformation.productId = AceInformation.ProductId.UNKNOWN;
                                break;
                            }
                        }
                    }
                } else {
                    Timber.tag(TAG).e("Unknown info response");
                }

                // Invoke callback once all requested info has been received
                if (mNumResponses == mNumRequests) {
                    mCallback.onInfoResponse(mInformation);
                }
            }
        }

        /**
         * Handle log data from the lock.
         *
         * @param data The data received from the lock.
         */
        private void onLogData(final byte[] data) {
            if (data.length == 3 && data[1] == 0) { // Log prepare response
                // The buffer is reset even when the prepare status is neither 1 nor 2, and in that
                // case no fetch is queued.
                mLogData = new ByteArrayOutputStream();
                if (data[2] == 1) {
                    // Log prepare OK, prepare next message to fetch data
                    mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeLogGetAllEntries());
                } else if (data[2] == 2) {
                    // Log prepare OK, prepare next message to fetch data
                    mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, AceCommand.makeLogGetAllLockEntries());
                }
            } else if (data.length >= 2 && (data[1] == 1 || data[1] == 2)) { // System log or lock log data
                // A 14-byte packet is one entry. Any other length is treated as the end marker,
                // and its payload is discarded.
                if (data.length == (2 + LOG_ENTRY_SIZE)) {
                    // This is a log data packet, just add the data to the buffer
                    mLogData.write(data, 2, (data.length - 2));
                    // The progress value is the cumulative number of bytes received, a multiple of
                    // 12.
                    mCallback.onLogProgress(mLogData.size());
                } else {
                    if (data[1] == 1) {
                        // This is the end of the system log
                        mCallback.onSystemLogResponse(mLogData.toByteArray());
                    } else if (data[1] == 2) {
                        // This is the end of the lock log
                        mCallback.onLockLogResponse(mLogData.toByteArray());
                    }
                }
            }
        }

        /**
         * Handle blacklist data from the lock
         *
         * @param data The data received from the lock.
         */
        private void onBlacklistData(final byte[] data) {
            if (data.length >= 2) {
                if (data[1] == 0) { // Clear blacklist response
                    // Success requires exactly 3 bytes with a status of 0.
                    if (data.length == 3 && data[2] == 0) {
                        mCallback.onClearBlacklistResult(true);
                    } else {
                        mCallback.onClearBlacklistResult(false);
                    }
                } else if (data[1] == 1) { // Add to blacklist response
                    if (data.length == 3 && data[2] == 0) {
                        mCallback.onAddToBlacklistResult(true);
                    } else {
                        mCallback.onAddToBlacklistResult(false);
                    }
                }
            }
        }
    };
}
