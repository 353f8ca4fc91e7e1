/*
 * Checks that MjpegInputStream.readFrame splits a multipart camera stream into JPEG frames,
 * whether or not a part declares Content-Length, and returns null once the closing boundary is
 * reached.
 */
package se.dravavia.tesapp.utils.mjpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Frames of a multipart/x-mixed-replace camera stream, with and without Content-Length.
 */
public class MjpegInputStreamTest {

    @Test
    public void framesAreCutByContentLengthOrEndMarker() throws IOException {
        // The first frame holds an end-of-image marker inside its data; its length decides.
        byte[] first = {(byte) 0xFF, (byte) 0xD8, 1, (byte) 0xFF, (byte) 0xD9, 2, (byte) 0xFF, (byte) 0xD9};
        // This part has no Content-Length, so its frame must end at its own FF D9 pair, giving all
        // 6 bytes.
        byte[] second = {(byte) 0xFF, (byte) 0xD8, 3, 4, (byte) 0xFF, (byte) 0xD9};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Content-Length is 8 here, so the whole first array is expected; cutting at its first FF
        // D9 would give only 5 bytes and fail the first assertion.
        stream.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + first.length + "\r\n\r\n").getBytes());
        stream.write(first);
        stream.write("\r\n--frame\r\nContent-Type: image/jpeg\r\n\r\n".getBytes());
        stream.write(second);
        stream.write("\r\n--frame--\r\n".getBytes());

        MjpegInputStream in = new MjpegInputStream(new ByteArrayInputStream(stream.toByteArray()));

        assertArrayEquals(first, in.readFrame());
        assertArrayEquals(second, in.readFrame());
        // After the closing "--frame--" boundary no frame remains, so a third read yields null.
        assertNull(in.readFrame());
    }
}
