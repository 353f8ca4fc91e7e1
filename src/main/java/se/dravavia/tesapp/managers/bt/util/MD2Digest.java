package se.dravavia.tesapp.managers.bt.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD2 message digest (RFC 1319), 16 bytes. Bytes are added with update and the digest is written
 * out with doFinal, which also resets it for the next message.
 */
public class MD2Digest {

    private static final int DIGEST_LENGTH = 16;

    private final MessageDigest digest;

    public MD2Digest() {
        try {
            // Construction fails with IllegalStateException when no installed provider offers MD2.
            digest = MessageDigest.getInstance("MD2");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD2 not available", e);
        }
    }

    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    /**
     * Writes the digest into out at outOff and resets.
     *
     * @return the number of bytes written
     */
    public int doFinal(byte[] out, int outOff) {
        // digest() also resets the MessageDigest, so the next update starts a new message.
        byte[] result = digest.digest();
        // out needs room for 16 bytes from outOff, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(result, 0, out, outOff, result.length);
        return result.length;
    }
}
