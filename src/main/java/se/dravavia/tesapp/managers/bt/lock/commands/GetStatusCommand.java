/*
 * Asks the lock for the state of a running operation with command 12 and keeps the result in
 * fields that LongRunningCommand polls: whether the operation is still in progress, whether it
 * succeeded, and an optional status text. The StatusResponse constructor does the parsing and
 * writes those fields on the enclosing command. counter rises with each parsed reply and is set
 * back to 0 inside the constructor when a reply carries status bytes. Once counter reaches 4, the
 * next reply is turned into a LockException.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;

import timber.log.Timber;

public class GetStatusCommand extends BaseCommand {

    private int counter = 0;
    /**
     * Every StatusResponse constructor clears this field; handleResponse counts absorbed 232
     * errors in it.
     */
    private int retryAfterException = 0;
    private boolean isOperationInProgress;
    private boolean operationSucceeded;
    private String statusString;

    public GetStatusCommand() {
    }

    public int cmdId() {
        return 12;
    }

    // On error code 232 the operation is reported as still in progress, up to five times in a row.
    @Override
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {

        CommandResponse response = null;
        try {
            response = new StatusResponse(connection.inputStream());
            response.throwLockExceptionIfStatusCodeWithError();

            // This line is reached only after a parse that did not throw. After a reply with
            // status bytes it yields 1, because the constructor has just zeroed counter.
            counter++;

        } catch (LockException e) {
            if (retryAfterException < 5) {
                Timber.i("----------------before LockException exception ----------------");
                // Code 232 is reported as still in progress with status text "1", so the polling
                // loop keeps going; any other code is rethrown.
                if(e.getCode()==232) {
                    Timber.i("----------------run LockException exception ----------------");

                    isOperationInProgress = true;
                    operationSucceeded = false;
                    statusString = "1";

                    if (response != null) {
                        response.setRetry(true);
                        response.throwLockExceptionIfStatusCodeWithError();
                    }
                    retryAfterException++;

                    Timber.i("retry after exception: %s", retryAfterException);
                } else {
                    throw e;
                }
            } else {

                // Once the limit is reached, the operation is marked as not succeeded before the
                // error is handled below.
                operationSucceeded = false;

                // The lock error is rethrown as is if the constructor threw, because the response is
                // then null.
                if (response == null) {
                    throw e;
                }
                response.setRetry(false);
                response.throwLockExceptionIfStatusCodeWithError();

                retryAfterException = 0;
            }
        }
    }

    public boolean isOperationInProgress() {
        return isOperationInProgress;
    }

    public boolean operationSucceeded() {
        return operationSucceeded;
    }

    public String statusString() {
        return statusString;
    }

    public class StatusResponse extends CommandResponse {

        public StatusResponse(DataInputStream dis) throws IOException {
            super(dis);

            retryAfterException = 0;
            // While counter is below 4, the retry flag makes this reply's status count as success.
            // At 4, the constructor throws a LockException carrying the reply's status code, which
            // handleResponse absorbs only if the code is 232.
            if(counter < 4) {
                setRetry(true);
            } else{
                setRetry(false);
                throwLockExeption();
            }


            // With fewer than two payload bytes there is nothing to read, so the operation is
            // taken as still running with status text "1".
            if(dataLength() < 2 && counter < 4) {
                isOperationInProgress = true;
                operationSucceeded = false;
                statusString = "1";
                Timber.i("Empty status response!");
            } else {
                counter = 0;
                // The first payload byte is 1 while the operation runs and the second is 1 on
                // success. A payload longer than 2 also carries eight bytes of status text,
                // decoded with the platform charset.
                isOperationInProgress = dis.read()==1;
                operationSucceeded = dis.read()==1;
                Timber.i("operationSucceeded: %s", operationSucceeded);
                if(dataLength()>2) {
                    Timber.i("Status response > 2, %s", dataLength());
                    byte[] statusCharData = new byte[8];
                    dis.read(statusCharData);
                    statusString = new String(statusCharData);
                } else {
                    statusString = null;
                }
            }
        }
    }
}
