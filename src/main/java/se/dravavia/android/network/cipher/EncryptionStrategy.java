package se.dravavia.android.network.cipher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface describing the expected behaviour of an encryption strategy
 */
public interface EncryptionStrategy {


    /**
     * Encode a whole message for sending; the result may be longer than msg.
     */
    byte[] encodeMessage(byte[] msg);

    /**
     * Create transparent decrypting wrapper for an InputStream
     * @param plainStream original InputStream
     * @return InputStream wrapper
     */
    InputStream decodeStream(InputStream plainStream) throws IOException;

}
