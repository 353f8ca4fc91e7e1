/*
 * Obscures messages by XOR-ing each byte with a keystream from an 8-bit shift register whose
 * starting seed is random. EncryptMessage writes the seed as two header bytes (high nibble, then
 * low nibble) ahead of the ciphertext. DecryptMessage, DecryptMessageInPlace and the nested
 * InputStream rebuild the seed from that header and advance the register once per byte. Decoding
 * therefore stays in step with encoding only if bytes are processed in order from the start. The
 * class is exposed as an EncryptionStrategy through encodeMessage and decodeStream.
 */
package se.dravavia.android.network.cipher;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

public final class SttCipher implements EncryptionStrategy {

	public static class InputStream extends FilterInputStream {

        private int key;

        /**
         * Consumes the two header bytes at once, so the wrapped stream must be positioned at the
         * start of an encrypted message.
         */
        public InputStream(java.io.InputStream in) throws IOException {
            super(in);
            key = (in.read() << 4) + in.read();
        }

        /**
         * Decodes byte by byte through read(). It returns -1 when the stream ends before any byte,
         * otherwise the count actually stored, which may be short.
         */
        @Override
        public int read(@NonNull byte[] bytes, int offset, int byteCount) throws IOException {
            int i;
            for (i = offset ; i < offset + byteCount ; i++ ) {
                int val = read();
                if (val == -1) {
                    if (i == offset) {
                        byteCount = -1;
                    } else {
                        byteCount = i - offset;
                    }
                    break;
                }
                bytes[i] = (byte)(val & 0xFF);
            }
            return byteCount;
        }

        @Override
        public int read() throws IOException {
            int byteVal = in.read();
            if (byteVal != -1) {
                // The register advances before the XOR, in the same order as EncryptMessage, so
                // the first payload byte uses the first derived value, not the seed.
                key = GetNewRandom(key);
                byteVal = byteVal ^ key;
                byteVal = byteVal & 0xFF;
            }
            return byteVal;
        }
    }

	private final static int lfsrCellCount = 8;
	final static int lfsrRandomMask = 0x8e;
	
	static int GetNewRandom(int inSeed) {
		int outSeed, filter, taps;
		int shiftCount;
		outSeed = inSeed;
		
		// Eight single-bit shifts per call replace every bit of the 8-bit state.
		for (shiftCount=0 ; shiftCount < (lfsrCellCount); shiftCount++) {
			taps = outSeed & lfsrRandomMask;
			filter = 1 << (lfsrCellCount - 1);
			outSeed = outSeed << 1;
			// feedback bit is the parity of the tapped bits 7..1
			for (int bit = 1 ; bit < lfsrCellCount ; bit++) {
				if ((taps & filter) != 0) {
					outSeed ^= 1;
				}
				filter = filter >> 1;
   			}
		}
		// The left shifts carry bits above bit 7, so the result is masked back to 8 bits.
		outSeed &= 0xff;
		return outSeed;
	}
	
	static int GetSystemRandom() {
		// Yields 0 to 254, which always fits the two-nibble header.
		return new Random(System.currentTimeMillis()).nextInt(255);
	}

	static public byte[] EncryptMessage(byte[] msgBuffer) {
		int msgLen = msgBuffer.length;
		
		int seed = GetSystemRandom();

        byte[] outBuffer = new byte[msgLen + 2];
		// For example, seed 200 becomes header bytes 12 and 8; the decoders rebuild it as (12 <<
		// 4) + 8 = 200.
		outBuffer[0] = (byte)(seed >> 4);
		outBuffer[1] = (byte)(seed & 0x0f);
		
		for (int i = 0 ; i < msgLen ; i++) {
			seed = GetNewRandom(seed);
			int val = msgBuffer[i];
			val = val ^ seed;
			val = val & 0xFF;
			outBuffer[i+2] = (byte)val;
		}
		return outBuffer;
	}

	static public byte[] DecryptMessage(byte[] msgBuffer) {
		int seed = (msgBuffer[0] << 4) + msgBuffer[1];

        int j = 0;
        for (int i = 2 ; i < msgBuffer.length ; i++, j++) {
			seed = GetNewRandom(seed);
			int val = msgBuffer[i];
			val = val ^ seed;
			val = val & 0xFF;
            // Plaintext is written from index 0 over the header. Each write trails the read index
            // by two, so no unread byte is overwritten, and the copy then trims the result to
            // length - 2.
            msgBuffer[j] = (byte) val;
		}
		return Arrays.copyOf(msgBuffer, j);
	}

    static public int DecryptMessageInPlace(byte[] msgBuffer) {
        int seed = (msgBuffer[0] << 4) + msgBuffer[1];

        // Plaintext stays at the same positions starting at index 2, so the caller reads the
        // returned count of bytes from offset 2.
        int j = 2;
        for (int i = 2 ; i < msgBuffer.length ; i++, j++) {
            seed = GetNewRandom(seed);
            int val = msgBuffer[i];
            val = val ^ seed;
            val = val & 0xFF;
            msgBuffer[j] = (byte) val;
        }
        return msgBuffer.length-2;
    }

    @Override
    public byte[] encodeMessage(byte[] msgBuffer) {
        return EncryptMessage(msgBuffer);
    }

    @Override
    public java.io.InputStream decodeStream(java.io.InputStream plainStream) throws IOException {
        return new InputStream(plainStream);
    }
}
