/*
 * Holds a lock key with its validity window and target address, keeping the key both as Base64
 * text and as decoded bytes. It also answers a challenge by taking an MD2 digest over a lock key
 * code followed by a challenge code.
 */
package se.dravavia.tesapp.managers.bt;

import android.util.Base64;

import java.util.Date;

import se.dravavia.tesapp.managers.bt.util.MD2Digest;

public class BtKey {

    private final Date mValidFrom;
    private final Date mValidTo;
    private final byte[] mKey;
    private final String mKeyAsString;
    private final String mAddress;

    public BtKey(Date validFrom, Date validTo, String key, String address) {
        this.mValidFrom = validFrom;
        this.mValidTo = validTo;
        // NO_WRAP decoding; malformed Base64 makes Base64.decode throw IllegalArgumentException
        // out of the constructor.
        this.mKey = Base64.decode(key, Base64.NO_WRAP);
        this.mKeyAsString = key;
        this.mAddress = address;
    }

    public byte[] getKey() {
        return mKey;
    }

    public String getKeyAsString() {
        return mKeyAsString;
    }

    public Date validFrom() {
        return mValidFrom;
    }

    public Date validTo() {
        return mValidTo;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * The result depends only on the two arguments, not on this key's fields. Hashing order is
     * lockKeyCode then challengeCode, and the output length equals the digest size.
     */
    public byte[] encryptTbdn(byte[] challengeCode, byte[] lockKeyCode) {
        MD2Digest digest = new MD2Digest();
        byte[] result = new byte[digest.getDigestSize()];
        digest.update(lockKeyCode, 0, lockKeyCode.length);
        digest.update(challengeCode, 0, challengeCode.length);
        digest.doFinal(result, 0);
        return result;
    }


}
