package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class wraps an OutputStream and frames the written bytes for the minimumARMlock.
 * Control characters are escaped, and when the stream is flushed a checksum and an end of
 * frame marker are appended before the buffered content is sent.<br>
 *
 */
public class LockDataOutputStream extends OutputStream {

    private ByteArrayOutputStream bos = new ByteArrayOutputStream();
    private OutputStream os;
    boolean escapeNextChar;
    boolean isStartOfFrameSent;
    int checkSum;

    public LockDataOutputStream(OutputStream os) {
        this.os = os;
    }

    public void write(int b) throws IOException {
        // The start byte goes out before the first payload byte of each frame and resets the
        // checksum.
        b = b & 0xFF;

        if (! isStartOfFrameSent) {
            writeByte(LockConstants.START_OF_FRAME);
            isStartOfFrameSent = true;
            checkSum = 0;
        }
        // The checksum covers unescaped bytes, matching how LockDataInputStream verifies it.
        checkSum += b;
        // Escape control chars
        if (b == LockConstants.ESCAPE_CHAR || b == LockConstants.START_OF_FRAME || b == LockConstants.END_OF_FRAME) {
            writeByte(LockConstants.ESCAPE_CHAR);
            b ^= (1 << 5);
        }
        writeByte(b);
    }

    public void flush() throws IOException {
        if (isStartOfFrameSent) {
            // The checksum goes through write() so it is escaped too, and adds itself to checkSum,
            // which is harmless because checkSum resets on the next frame.
            write(checkSum % 256);
            writeByte(LockConstants.END_OF_FRAME);
            isStartOfFrameSent = false;
        }
        // Nothing reaches the underlying stream until flush, so one flush sends one whole frame.
        os.write(bos.toByteArray());
        bos.reset();
        os.flush();
    }

    private void writeByte(int b) throws IOException {
        bos.write(b);
    }

    public void close() throws IOException {
        os.close();
    }
}
