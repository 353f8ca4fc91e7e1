package se.dravavia.android.acelock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import timber.log.Timber;

public class AceKey {
    private static final String TAG = AceKey.class.getSimpleName();

    private byte[] mKey;
    private Date mValidFrom;
    private Date mValidTo;
    private int mValidFromSec;
    private int mValidUntilSec;
    private String mAddress;
    private String mTimeZone;

    /**
     * A POJO containing everything needed to perform an authentication
     * @param key The base for the challenge/response calculation
     * @param address The lock address for this key
     */
    private AceKey(byte[] key, String address) {
        mKey = key;
        mAddress = address;
    }

    /**
     * This constructor leaves the second fields at 0, so validFrom and validTo fall back to the
     * Dates.
     */
    public AceKey(Date validFrom, Date validTo, byte[] key, String address, String timeZone) {
        this(key, address);
        mValidFrom = validFrom;
        mValidTo = validTo;
        mTimeZone = timeZone;    }

    /**
     * This constructor leaves the timezone null, so login applies no timezone diff.
     */
    public AceKey(int validFromSec, int validUntilSec, byte[] key, String address) {
        this(key, address);
        mValidFromSec = validFromSec;
        mValidUntilSec = validUntilSec;

    }

    /**
     * Get validFrom as seconds since Epoch
     */
    public int validFrom() {
        // A positive seconds value, or an unset Date, takes precedence. Otherwise the Date is
        // converted from ms to s, for example 1500000000000 becomes 1500000000.
        return mValidFromSec > 0 || mValidFrom == null ? mValidFromSec : (int) (mValidFrom.getTime() / 1000);
    }

    /**
     * Get validTo as seconds since Epoch
     */
    public int validTo() {
        // Follows the same precedence rule as validFrom, using the Date when it is set and the
        // seconds value is not positive.
        return mValidUntilSec > 0 || mValidTo == null ? mValidUntilSec : (int) (mValidTo.getTime() / 1000);
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Computes the response as the first 16 bytes of the SHA-256 hash of the key
     * followed by the challenge.
     * @param challenge byte array of arbitrary length
     * @return a 16 byte array containing the final response.
     */
    public byte[] challengeResponse(byte[] challenge) {
        byte response[] = new byte[16];
        // The key bytes come first and the challenge follows. Swapping the order changes the hash.
        byte code[] = new byte[mKey.length + challenge.length];

        System.arraycopy(mKey, 0, code, 0, mKey.length);
        System.arraycopy(challenge, 0, code, mKey.length, challenge.length);

        byte[] digest;
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.reset();
            digest = digester.digest(code);
        } catch (NoSuchAlgorithmException ex) {
            Timber.tag(TAG).e(ex, "getChallengeResponse: No SHA-256 algorithm available");
            // If SHA-256 is missing, the response falls back to the first 16 bytes of a 32-byte
            // zero array.
            digest = new byte[32];
        }

        // Only the first 16 of the 32 digest bytes form the response.
        System.arraycopy(digest, 0, response, 0, 16);
        return response;
    }

    public String getTimeZone() {
        return mTimeZone;
    }


}
