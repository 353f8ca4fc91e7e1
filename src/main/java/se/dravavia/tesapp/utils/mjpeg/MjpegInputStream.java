package se.dravavia.tesapp.utils.mjpeg;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the JPEG frames of an MJPEG stream (multipart/x-mixed-replace), one part at a time. A frame
 * starts at the JPEG start-of-image marker; its length is taken from the part's Content-Length header
 * when it has one, otherwise the frame runs to the end-of-image marker.
 */
public class MjpegInputStream extends DataInputStream {

    private static final Pattern CONTENT_LENGTH =
            Pattern.compile("Content-Length\\s*:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

    public MjpegInputStream(InputStream in) {
        super(in);
    }

    /**
     * @return the bytes of the next JPEG frame, or null at the end of the stream
     */
    public byte[] readFrame() throws IOException {
        // Boundary and part headers, up to the start-of-image marker FF D8.
        ByteArrayOutputStream headers = new ByteArrayOutputStream();
        // -1 means no byte has been held yet. A byte is written only once the next byte shows it
        // is not the FF of the marker, so FF D8 never reaches the headers.
        int previous = -1;
        int b;
        while ((b = read()) != -1) {
            if (previous == 0xFF && b == 0xD8) {
                break;
            }
            if (previous != -1) {
                headers.write(previous);
            }
            previous = b;
        }
        // The stream ended before any marker, and the partial headers are dropped.
        if (b == -1) {
            return null;
        }

        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0xFF);
        frame.write(0xD8);
        // ISO-8859-1 maps each byte to one char, so any header bytes decode.
        int length = contentLength(headers.toString("ISO-8859-1"));
        // The length covers the whole JPEG, including the two marker bytes already written. For
        // example, Content-Length 5000 leaves 4998 bytes to read. A missing length (-1) or a
        // length of 2 or less falls back to scanning.
        if (length > 2) {
            byte[] rest = new byte[length - 2];
            // readFully throws EOFException if the stream ends before the full length.
            readFully(rest);
            frame.write(rest);
        } else {
            // No length given: read up to and including the end-of-image marker FF D9.
            previous = 0;
            while ((b = read()) != -1) {
                frame.write(b);
                if (previous == 0xFF && b == 0xD9) {
                    return frame.toByteArray();
                }
                previous = b;
            }
            // The stream ended before the end marker, and the partial frame is dropped.
            return null;
        }
        return frame.toByteArray();
    }

    private static int contentLength(String headers) {
        int length = -1;
        Matcher matcher = CONTENT_LENGTH.matcher(headers);
        // When there are several headers, the last Content-Length wins. A number too big for an
        // int throws NumberFormatException, which is not an IOException.
        while (matcher.find()) {
            length = Integer.parseInt(matcher.group(1));
        }
        return length;
    }
}
