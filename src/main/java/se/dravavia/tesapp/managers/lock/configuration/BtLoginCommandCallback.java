package se.dravavia.tesapp.managers.lock.configuration;

import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;

/**
 * Interface to give success or fail callback to the user when communicating with the Common lock
 */
public interface BtLoginCommandCallback {
    /**
     * Callback function called from the Common lock when a command was a success.
     */
    void onSuccess();

    /**
     * Alternative onSuccess callback that is called from the Common lock when a command was a
     * success. Gets the response or the sending command.
     *
     * @param tbdn Response from the Lock after sending command.
     */
    void onTBDNReceived(TBDN tbdn);

    /**
     * Callback function called from the Common lock when a command was in vain.
     *
     * @param failCode Code representing what fail occurred
     */
    void onFail(LockActionFailCode failCode);

    /**
     * Callback function called from the Common lock when a command result is ignored.
     */
    void onIgnoreResult();
}
