/*
 * Logs in to a lock by challenge and response, optionally bundling one follow-up command into the
 * same request. The request holds the key's validity window, the current time and a flag byte, and
 * writeToStream appends the bundled command right after the login frame. The lock replies with a
 * challenge and its own clock. handleResponse checks the current time and the lock's clock against
 * the key's window, then either answers the challenge or fetches a temporary key over REST.
 * Outcomes reach the caller through BtLoginCommandCallback as well as through exceptions.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;
import se.dravavia.tesapp.managers.bt.util.StreamUtil;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.configuration.BtLoginCommandCallback;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.utils.CalendarUtil;

import timber.log.Timber;

/**
 * Logging in requires a challenge response from the lock. The challenge code is encrypted
 * with the key and sent back to the lock for verification.
 *
 */
public class LoginCommand extends BaseCommand {
    /**
     * mKey feeds the request parameters and the REST lookup, while handleResponse uses the key
     * passed to it for the date checks and the encryption.
     */
    private BtKey mKey;
    /**
     * Lets login go ahead even when the current time is outside the key's validity window.
     */
    private boolean mIsTemporaryKey;
    /**
     * Optional command sent along with the login; when set, its handler reads the lock's reply to
     * the challenge answer.
     */
    private BaseCommand mAdditionalCommand;
    private BtLoginCommandCallback mLoginCommandCallback;
    private RestDataDownloader mRestDataDownloader;


    public LoginCommand(BtKey key, boolean isTemporaryKey, BaseCommand cmd,
                        RestDataDownloader restDataDownloader,
                        BtLoginCommandCallback loginCommandCallback) {
        mKey = key;
        mIsTemporaryKey = isTemporaryKey;
        mAdditionalCommand = cmd;
        mLoginCommandCallback = loginCommandCallback;
        mRestDataDownloader = restDataDownloader;
    }

    public class LoginChallenge extends CommandResponse {
        public static final int CHALLENGE_FAILED = 0;
        private byte[] challengeCode;

        /**
         * A length that is negative or larger than the bytes already buffered throws an
         * IOException, which handleResponse reports as lock code 120.
         */
        public LoginChallenge(DataInputStream dis) throws IOException {
            super(dis);
            int length = dataLength();
            if (length < 0 || length > dis.available()) {
                throw new IOException("Invalid challenge length: " + length);
            }
            challengeCode = new byte[length];
            dis.read(challengeCode);
        }

        public byte[] getChallengeCode() {
            return challengeCode;
        }
    }

    /**
     * Answers the challenge as command 11; the hashed code becomes the length-prefixed parameter
     * block.
     */
    public class ChallengeReply extends BaseCommand {
        byte[] mHashedCode;

        public ChallengeReply(byte[] hashedCode) {
            mHashedCode = hashedCode;
        }
        public int cmdId() {
            return 11;
        }

        @Override
        protected byte[] getParamData() {
            return mHashedCode;
        }
    }

    @Override
    public void handleResponse(BtKey key, LockConnection lockConnection) throws IOException {
        try {
            LoginChallenge challenge = new LoginChallenge(lockConnection.inputStream());
            final Date lockDate = challenge.getLockDate();

            // If both dates are inside the window, the challenge is answered. If only the current
            // time is inside, a temporary key is fetched. If the current time is outside, the
            // challenge is answered only for a temporary key; otherwise login fails with code 71.
            boolean tbdnHasValidDate = CalendarUtil.isDateWithinPeriod(CalendarUtil.getTime(), key.validFrom(), key.validTo());
            boolean lockHasValidDate = CalendarUtil.isDateWithinPeriod(challenge.getLockDate(), key.validFrom(), key.validTo());

            if (tbdnHasValidDate) {
                if (!lockHasValidDate) {
                    // onIgnoreResult is called before the fetch, and handleResponse then returns
                    // without an exception; the outcome is reported only through onTBDNReceived or
                    // onFail.
                    mLoginCommandCallback.onIgnoreResult();
                    Timber.i( "Lock doesn't have valid date. Fetching temporary TBDN from DM80.");

                    fetchTemporaryTbdnFromDm80(lockDate, lockConnection);
                } else {
                    Timber.i( "Sending challenge to lock.");
                    sendChallengeToLock(key, lockConnection, challenge);
                }
            } else {
                if (!mIsTemporaryKey) {
                    throw new LockException(71);
                }

                Timber.i("Using temporary tbdn to send login challenge.");
                sendChallengeToLock(key, lockConnection, challenge);
            }
        } catch (TimedOutException ex) {
            Timber.e(ex, "");
            throw new LockException(135);
        } catch(LockException e) {
            Timber.e(e, "");
            throw e;
        } catch (IOException e) {
            Timber.e(e, "Status code: %s", 120);
            throw new LockException(120);
        }
    }

    private void fetchTemporaryTbdnFromDm80(Date lockDate,
                                            final LockConnection lockConnection) throws IOException {

        // The address is sent with its colons stripped, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
        // singleOrError turns an empty or multi-item result into onError.
        mRestDataDownloader.getTemporaryTbdn(mKey.getAddress().replace(":",""), lockDate)
                // Map received TbdnDto to TBDN & call onTBDNReceived to proceed with login command
                .singleOrError()
                .subscribe(new SingleObserver<TBDNDto>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onSuccess(TBDNDto data) {
                                   // The connection is closed before the mapped key is passed on;
                                   // an exception from closing or mapping is reported as
                                   // CONNECTION_FAILED.
                                   try {
                                       Timber.i("Successfully fetched temporary TBDN from DM80, proceeding with the login command.");
                                       lockConnection.close();
                                       mLoginCommandCallback.onTBDNReceived(RestMapper.toRealmObject(data));
                                   } catch (Exception e) {
                                       Timber.e(e, "Failed to fetch temporary TBDN from DM80 with exception.");
                                       mLoginCommandCallback.onFail(LockActionFailCode.CONNECTION_FAILED);
                                   }
                               }

                               // Any error from the REST request, including an empty result, is
                               // reported as INVALID_KEYS.
                               @Override
                               public void onError(Throwable error) {
                                   Timber.w("Failed to fetch temporary TBDN from DM80.");
                                   mLoginCommandCallback.onFail(LockActionFailCode.INVALID_KEYS);
                               }
                           }
                );
    }

    private void sendChallengeToLock(BtKey key, LockConnection lockConnection,
                                     LoginChallenge challenge) throws IOException {
        // An error status in the challenge reply throws here, before anything is encrypted or
        // sent.
        challenge.throwLockExceptionIfStatusCodeWithError();
        byte[] challengeAnswerCode = key.encryptTbdn(challenge.getChallengeCode(), key.getKey());
        ChallengeReply cr = new ChallengeReply(challengeAnswerCode);
        lockConnection.writeRequest(cr);
        // Only one reply is read after the answer: the bundled command's handler parses it when
        // present, otherwise the plain reply is checked. onSuccess runs only if this returns
        // without an exception.
        if(mAdditionalCommand == null) {
            cr.handleResponse(key, lockConnection);
        } else {
            mAdditionalCommand.handleResponse(key, lockConnection);
        }

        Timber.i("BT LoginCommand succeeded.");
        mLoginCommandCallback.onSuccess();
    }

    /**
     * The bundled command's frame follows the login frame in the same stream, matching the
     * indicator byte 1 from additionalCommandsIndicator.
     */
    public void writeToStream(DataOutputStream dos) throws IOException {
        super.writeToStream(dos);
        if(mAdditionalCommand!=null) {
            mAdditionalCommand.writeToStream(dos);
        }
    }

    public int cmdId() {
        return 10;
    }

    /**
     * The parameters are valid-from, valid-to and the current time, each written by
     * StreamUtil.writeDate, followed by a single byte 1; writeParamData puts the length in front.
     */
    protected byte[] getParamData() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeDateTime(mKey.validFrom(), bos);
        writeDateTime(mKey.validTo(), bos);
        writeDateTime(CalendarUtil.getTime(), bos);
        int synchronizedWithServer = 1;
        bos.write(synchronizedWithServer);

        return bos.toByteArray();
    }

    @Override
    protected int additionalCommandsIndicator() {
        return mAdditionalCommand==null ? 0 : 1;
    }

    private void writeDateTime(Date dateTime, OutputStream os) throws IOException {
        StreamUtil.writeDate(dateTime, os);
    }
}
