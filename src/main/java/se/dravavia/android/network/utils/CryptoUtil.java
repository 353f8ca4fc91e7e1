package se.dravavia.android.network.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Digest and key helpers.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits.
     */
    public static String md5Sum(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask gives a value from 0 to 255, so each byte is exactly two digits; 0x0a
                // gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A TBDN key is NO_WRAP Base64 (as BtKey reads it); the decoded bytes are cut or zero-padded
     * to the 16 bytes of an ACE key.
     */
    public static byte[] decodeTbdnKeyAs16ByteArray(String tbdnKey) {
        // Invalid Base64 makes decode throw IllegalArgumentException. Example: 12 decoded bytes
        // get four zero bytes appended, and 20 lose their last four.
        return Arrays.copyOf(Base64.decode(tbdnKey, Base64.NO_WRAP), 16);
    }
}
