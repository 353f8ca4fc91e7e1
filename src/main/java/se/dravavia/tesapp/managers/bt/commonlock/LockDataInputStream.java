/*
 * Turns the raw byte stream from a lock into a sequence of decoded, checksum-verified message
 * payloads and hands them out one byte at a time. When the current payload is used up, read()
 * calls readEntireMsg(). That method waits for input, drops frame and escape bytes, unescapes the
 * rest, checks the trailing checksum and wraps the payload without it. A watchdog thread started
 * for each message shares readTimeLimit and isReadFinished with the reading loop and closes the
 * underlying stream once the limit passes, so a blocked read cannot hang forever.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import se.dravavia.tesapp.managers.bt.util.FilterInputStream;

import timber.log.Timber;

/**
 * Implementation of {@link java.io.InputStream}  which has a read method that only returns
 * full messages. It uses a timer to avoid reading forever if the message never is sent.
 *
 */
public class LockDataInputStream extends FilterInputStream {

    /**
     * Set when the reading loop leaves by any path, so the watchdog thread for that message stops
     * polling.
     */
    private boolean isReadFinished;
    /**
     * Absolute deadline in epoch milliseconds for the current message, recomputed from readTimeout
     * at the start of each readEntireMsg().
     */
    private long readTimeLimit;
    private int readTimeout;
    private InputStream msgStream;
    private static final int END_OF_FILE = -1;

    private long resendTime = System.currentTimeMillis() + 10000;

    /**
     * Create a new LockDataInputStream reading framed messages from the given stream.
     *
     * @param connectorStream         The raw InputStream from the Bluetooth
     * @param readTimeout             Timeout in milliseconds to use when waiting for a whole message
     * @throws java.io.IOException
     */
    public LockDataInputStream(InputStream connectorStream,
                               int readTimeout) throws IOException {
        super(connectorStream);
        this.readTimeout = readTimeout;
    }

    /**
     * Waits for a whole new frame only when no payload bytes remain, so a caller reading byte by
     * byte crosses frame boundaries without noticing.
     */
    public int read() throws IOException {
        if (msgStream == null || msgStream.available() == 0) {
            msgStream = readEntireMsg();
        }
        return msgStream.read();
    }

    /**
     * Fills buf one byte at a time through read() and returns the number of bytes stored, or -1
     * when the very first read reports end of stream.
     */
    public int read(byte[] buf, int offset, int count) throws IOException {
        int i = offset;
        while (i < offset + count) {
            int data = read();
            if (data != END_OF_FILE) {
                buf[i] = (byte) (data & 0xFF);
                i++;
            } else {
                if (i == offset) {
                    count = END_OF_FILE;
                } else {
                    count = i - offset;
                }
                break;
            }
        }
        return count;
    }

    private boolean isReadTimedOut() {
        return System.currentTimeMillis() > readTimeLimit;
    }

    private boolean resendTimedOut() {
        return System.currentTimeMillis() > resendTime;
    }

    /**
     * Exits with a LockException carrying COMMUNICATION_ERROR_TIME_OUT if nothing arrives in the
     * first wait, EOFException when the underlying stream ends or is closed by the watchdog,
     * IOException on a bad checksum, or TimedOutException when the deadline passes between bytes.
     */
    private InputStream readEntireMsg() throws IOException {
        final int COMMUNICATION_ERROR_TIME_OUT = 232;
        int b = END_OF_FILE;
        boolean runChekstream = false;
        int previousByte = END_OF_FILE;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Timber.i("Reading entire msg...");
        readTimeLimit = System.currentTimeMillis() + readTimeout;

        isReadFinished = false;
        // Watchdog closing the underlying stream once the read time limit has passed
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (! isReadFinished) {
                    if (isReadTimedOut()) {
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (IOException e) {
                        }

                        return;
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }
        });
        t.start();

        try {
            while (! isReadTimedOut()) {

                // Runs only before the first byte of a message: it polls available() up to 150
                // times with 50 ms sleeps, about 7.5 seconds.
                if (! runChekstream) {
                    int noUseCounter = 0;
                    int maxTimeOut = 150;
                    while (in.available() == 0 && noUseCounter < maxTimeOut) {
                        noUseCounter++;
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                    }

                    if (noUseCounter == maxTimeOut ) {
                        Timber.e("---------------varning LockException --------------");
                        throw new LockException(COMMUNICATION_ERROR_TIME_OUT);
                    }
                    runChekstream = true;
                }

                b = in.read();

                // Start markers and escape bytes carry no payload; an escape only changes how the
                // next byte is decoded, through previousByte.
                if (b == END_OF_FILE) {
                    throw new EOFException("Unexpected EOF.");
                } else if (b == LockConstants.START_OF_FRAME || b == LockConstants.ESCAPE_CHAR) {
                    // Just skip this.
                } else if (b == LockConstants.END_OF_FRAME) {
                    Timber.i("---");
                    byte[] data = baos.toByteArray();
                    // The last collected byte is the checksum, so the returned stream covers only
                    // the bytes before it.
                    assertCorrectChecksum(data);
                    return new ByteArrayInputStream(data, 0, baos.size() - 1);
                } else {
                    int dataByte = b;
                    if (previousByte == LockConstants.ESCAPE_CHAR) {
                        // Flips bit 5 back, so 0x7D followed by 0xE0 yields 0xC0, a payload byte
                        // equal to the start marker.
                        dataByte = b ^ (1 << 5);
                    }

                    baos.write(dataByte);
                }

                previousByte = b;
            }
        } finally {
            // Runs on every exit path, so the watchdog also ends when an exception is thrown.
            isReadFinished = true;
        }

        throw new TimedOutException();

    }

    /**
     * The last byte must equal the sum of the preceding bytes modulo 256; for the payload 0x01
     * 0x02 the expected checksum is 0x03.
     */
    private void assertCorrectChecksum(byte[] data) throws IOException {
        int expectedCs = data[data.length - 1] & 0xFF;
        int csum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            csum += data[i] & 0xFF;
        }
        if (csum % 256 != expectedCs) throw new IOException("Bad checksum. Summed " + (csum % 256) + " expected " + expectedCs);
    }

    /**
     * Reads and discards byteCount bytes through read(), so it may wait for further frames, and
     * returns byteCount.
     */
    public long skip(int byteCount) throws IOException {
        int i = 0;
        for (; i < byteCount; i++) read();
        return i;
    }

    /**
     * Counts only the bytes left in the current decoded payload, not the bytes waiting on the
     * underlying stream.
     */
    public int available() throws IOException {
        return msgStream == null ? 0 : msgStream.available();
    }

}
