package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataOutputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;

/**
 * The starting point for all commands.
 *
 */
public abstract class BaseCommand implements Command {
    public static final int CMD_UNLOCK = 40;
    public static final int CMD_LOCK = 41;
    protected static final int MAX_RESPONSE_TIME = 10000;
    protected CommandResponse lastResponse;

    /**
     * Each command must return a unique integer.
     * @return the command id.
     */
    public abstract int cmdId();

    /**
     * Each command defines what parameter data should be added to the data stream.
     *
     * @return the bytes to write
     */
    protected byte[] getParamData() throws IOException {
        return null;
    }

    /**
     * A null parameter array is written as a zero length, so the lock always gets a length field.
     */
    protected void writeParamData(DataOutputStream dos) throws IOException {
        byte[] paramData = getParamData();
        if(paramData!=null) {
            dos.writeInt(paramData.length);
            dos.write(paramData);
        } else {
            dos.writeInt(0);
        }
    }

    /**
     * Each command can append additional commands that should be executed right
     * after the command.
     *
     * @return 0 if no further actions should be executed. 1 if additional commands should be executed.
     */
    protected int additionalCommandsIndicator() {
        return 0;
    }

    /**
     * Request layout: a 2-byte command id, then a 4-byte length and the parameter bytes, then one
     * indicator byte. LoginCommand appends the additional command right after this byte.
     */
    public void writeToStream(DataOutputStream dos) throws IOException {
        dos.writeShort(cmdId());
        writeParamData(dos);
        dos.write(additionalCommandsIndicator());
    }

    @Override
    public void execute(BtKey key, LockConnection lockConnection) throws IOException {
        lockConnection.writeRequest(this);
        handleResponse(key, lockConnection);
    }

    /**
     * Reads a plain response; commands whose responses carry extra data override this.
     */
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {
        handleResponse(new CommandResponse(connection.inputStream()));
    }

    /**
     * Stores the response before checking the status, so the battery getters still reflect a
     * response that failed with a LockException.
     */
    final private void handleResponse(CommandResponse response) throws IOException {
        lastResponse = response;
        response.throwLockExceptionIfStatusCodeWithError();
    }

    /**
     * Gives -1 until a response has been read; the battery flags read false until then.
     */
    public int lastBatteryStatus() {
        return lastResponse!=null ? lastResponse.getBatteryLevel() : -1;
    }

    public boolean isBadBattery() {
        return lastResponse!=null ? lastResponse.getBatteryBad() : false;
    }

    public boolean islowBattery() {
        return lastResponse!=null ? lastResponse.getBatteryLow() : false;
    }
}
