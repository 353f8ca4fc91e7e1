/*
 * Produces SHA-1 digests as 40-character lowercase hex, and signs text as "(input;digest)", where
 * the digest covers the input followed by the secret.
 */
package se.dravavia.tesapp.managers.gearlock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Signature {

    public static String sign(String input, String secret) {
        String digest = countSHA(input + secret);
        return "(" + input + ";" + digest + ")";
    }

    public static String countSHA(byte[] input) {
        String ret = null;
        MessageDigest sha;

        // Compute unsalted hash
        try {
            sha = MessageDigest.getInstance("SHA-1");
            sha.update(input);
        } catch (NoSuchAlgorithmException e) {
            // Returns null when the runtime has no SHA-1.
            return ret;
        }

        ret = digout(sha.digest());
        return ret;
    }

    public static String countSHA(String input) {
        // Encodes with the platform default charset.
        return countSHA(input.getBytes());
    }

    private static String digout(byte[] in) {
        String hex = new String("0123456789abcdef");
        int i;
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < 20; i++) {
            // The byte widens with sign extension, so the mask keeps only the high nibble; e.g.
            // 0xAB gives 0xA, printed as 'a'.
            sb.append(hex.charAt((in[i] >>> 4) & 0xf));
            sb.append(hex.charAt(in[i] & 0xf));
        }
        return sb.toString();
    }
}
