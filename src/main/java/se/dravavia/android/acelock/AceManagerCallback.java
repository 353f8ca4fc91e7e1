package se.dravavia.android.acelock;

import java.util.Date;

import se.dravavia.android.acelock.types.AceActionResult;
import se.dravavia.android.acelock.types.AceConfiguration;
import se.dravavia.android.acelock.types.AceError;
import se.dravavia.android.acelock.types.AceInformation;
import se.dravavia.android.acelock.types.AceStatus;

import timber.log.Timber;

/**
 * Callback when the lock manager changes state or a command is executed.
 */
public abstract class AceManagerCallback {
    /** Called after the lock manager finishes connecting. */
    public void onConnected() {
        // All the hooks in this class default to verbose logging only; override the ones you need.
        Timber.v("onConnected called.");
    }

    /** Called after the lock manager fails to connect. */
    public void onConnectionFailed(final AceError error) {
        Timber.v("onConnectionFailed called.");
    }

    /**
     * Called after the lock manager disconnects from the ACE lock.
     *
     * @param status The GATT status code.
     */
    public void onDisconnected(final int status) {
        Timber.v("onDisconnected called.");
    }

    /**
     * Called in response to a {@link AceManager#performAction(AceAction, boolean, boolean) performAction}
     * command.
     *
     * @param result The callback action parameters.
     */
    public void onActionResponse(final AceActionResult result) {
        Timber.v("onActionResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#setConfiguration(AceConfiguration) setConfiguration}
     * command and contains the result of the operation.
     *
     * @param response True if the set operation was successful, otherwise false.
     */
    public void onSetConfigurationResult(final boolean response) {
        Timber.v("onSetConfigurationResult called.");
    }

    /**
     * Called in response to a {@link AceManager#getConfiguration() getConfiguration}
     * command and contains the current configuration.
     *
     * @param response The configuration.
     */
    public void onGetConfigurationResponse(final AceConfiguration response) {
        Timber.v("onGetConfigurationResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#getInfo() getInfo}
     * command and contains the information read from the lock.
     *
     * @param response The lock info.
     */
    public void onInfoResponse(final AceInformation response) {
        Timber.v("onInfoResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#getStatus() getStatus}
     * command and contains the status information read from the lock.
     *
     * @param response The lock status.
     */
    public void onStatusResponse(final AceStatus response) {
        Timber.v("onStatusResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#setTime(Date) setTime}
     * command and contains the result of the operation.
     *
     * @param response True if the set time was successful, otherwise false.
     */
    public void onSetTimeResult(final boolean response) {
        Timber.v("onSetTimeResult called.");
    }
    /**
     * Called in response to a {@link AceManager#getTime() getTime}
     * command and contains the time read from the lock.
     *
     * @param time The Date object containing the lock time.
     */
    public void onGetTimeResponse(final Date time) {
        Timber.v("onGetTimeResponse called.");
    }
    /**
     * Called in response to a {@link AceManager#setParameter(int, int) setParameter}
     * command and contains the result of the operation.
     *
     * @param response True if the set parameter operation was successful, otherwise false.
     */
    public void onSetParameterResult(final boolean response) {
        Timber.v("onSetParameterResult called.");
    }

    /**
     * Called in response to a {@link AceManager#getParameter(int) getParameter}
     * command and contains the parameter value.
     *
     * @param value The parameter value.
     */
    public void onGetParameterResponse(final int value) {
        Timber.v("onGetParameterResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#getSystemLog() getSystemLog}
     * command and contains the system log data.
     *
     * @param log The system log data.
     */
    public void onSystemLogResponse(final byte[] log) {
        Timber.v("onSystemLogResponse called.");
    }

    /**
     * Called in response to a {@link AceManager#getLockLog() getLockLog}
     * command and contains the lock log data.
     *
     * @param log The lock log data.
     */
    public void onLockLogResponse(final byte[] log) {
        Timber.v("onLockLogResponse called.");
    }

    /**
     * Called after each 12 bytes log data is received.
     *
     * @param totalSize The total number of bytes of log data that has been received so far.
     */
    public void onLogProgress(final int totalSize) {
        Timber.v("onLogProgress called.");
    }

    /**
     * Called in response to a {@link AceManager#clearBlacklist clearBlacklist}
     * command and contains the result of the blacklist clear.
     *
     * @param result True if the clear blacklist operation was successful, otherwise false.
     */
    public void onClearBlacklistResult(final boolean result) {
        Timber.v("onClearBlacklistResult called.");
    }

    /**
     * Called in response to a {@link AceManager#addToBlacklist(String) addToBlacklist}
     * command and contains the result of the add single address to blacklist operation.
     *
     * @param result True if the add to blacklist operation was successful, otherwise false.
     */
    public void onAddToBlacklistResult(final boolean result) {
        Timber.v("onAddToBlacklistResult called.");
    }
}
