/*
 * Checks the lock's byte protocol from both ends, with no lock attached. A GetStatusCommand is
 * written through LockDataOutputStream and its framed bytes are compared. A lock answer written
 * through the same stream is read back by LockDataInputStream into a CommandResponse. A frame
 * whose checksum byte is off must fail on the first read. BtKey's challenge answer is compared
 * with a known MD2 digest. The helpers bytes and hex build the expected arrays.
 */
package se.dravavia.tesapp.managers.bt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

import se.dravavia.tesapp.managers.bt.commonlock.LockDataInputStream;
import se.dravavia.tesapp.managers.bt.commonlock.LockDataOutputStream;
import se.dravavia.tesapp.managers.bt.lock.commands.CommandResponse;
import se.dravavia.tesapp.managers.bt.lock.commands.GetStatusCommand;

/**
 * The Bluetooth lock's wire protocol: framed requests, framed responses and the login answer.
 */
public class BtLockProtocolTest {

    @Test
    public void requestIsFramedWithChecksum() throws IOException {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // DataOutputStream turns values into big-endian bytes, and LockDataOutputStream wraps them
        // in the frame that lands in wire.
        DataOutputStream dos = new DataOutputStream(new LockDataOutputStream(wire));

        new GetStatusCommand().writeToStream(dos);
        // The wire is compared only after flush, so every buffered byte must have reached it by
        // then.
        dos.flush();

        // Start, command 12, zero length, no additional command, checksum 12, end.
        assertArrayEquals(bytes(0xC0, 0x00, 0x0C, 0, 0, 0, 0, 0, 0x0C, 0xC1), wire.toByteArray());
    }

    @Test
    public void responseWithEscapedBytesIsParsed() throws IOException {
        // What the lock sends: command 12, status 1, battery word 0xC005 (low, bad, level 5),
        // 2023-05-17 12:30:00, data length 2 and two data bytes, one of them a control character.
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // The answer goes through the same framing stream that requests use, so any escaping
        // applied on the way out must be undone on the way in.
        DataOutputStream lock = new DataOutputStream(new LockDataOutputStream(wire));
        lock.writeShort(12);
        lock.writeShort(1);
        // 0xC005 has its two top bits set and a low byte of 5, which the three battery asserts
        // below read back.
        lock.writeShort(0xC005);
        // Six date bytes: year 23 reads as 2023, and month 5 reads as Calendar.MAY, which is 4 in
        // Calendar's zero-based months.
        lock.write(bytes(23, 5, 17, 12, 30, 0));
        // The data length is a four-byte int after the header.
        lock.writeInt(2);
        lock.write(bytes(0x7D, 0x01));
        lock.flush();

        DataInputStream dis = new DataInputStream(
                new LockDataInputStream(new ByteArrayInputStream(wire.toByteArray()), 5000));
        // CommandResponse consumes only the header; the two data bytes stay on dis and are read
        // directly at the end.
        CommandResponse response = new CommandResponse(dis);

        assertEquals(12, response.cmdId());
        assertTrue(response.getBatteryLow());
        assertTrue(response.getBatteryBad());
        assertEquals(5, response.getBatteryLevel());
        Calendar date = Calendar.getInstance();
        date.setTime(response.getLockDate());
        assertEquals(2023, date.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, date.get(Calendar.MONTH));
        assertEquals(17, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(2, response.dataLength());
        assertEquals(0x7D, dis.read());
        assertEquals(0x01, dis.read());
    }

    @Test
    public void responseWithBadChecksumIsRejected() throws IOException {
        // Start byte, command 0x000C, a checksum of 0x0D where 0x0C would match, and the end byte.
        byte[] frame = bytes(0xC0, 0x00, 0x0C, 0x0D, 0xC1);
        LockDataInputStream in = new LockDataInputStream(new ByteArrayInputStream(frame), 5000);
        try {
            // One read must already check the whole frame, so the error comes before any payload
            // byte is handed out.
            in.read();
            fail("a frame with a wrong checksum must not be read");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("checksum"));
        }
    }

    @Test
    public void challengeAnswerIsMd2OfKeyThenChallenge() {
        // The key is stored as Base64 of "a", so hashing the key and then the challenge "bc"
        // hashes "abc".
        BtKey key = new BtKey(null, null, Base64.encodeToString("a".getBytes(), Base64.NO_WRAP), "00:11:22:33:44:55");

        byte[] answer = key.encryptTbdn("bc".getBytes(), key.getKey());

        // RFC 1319: MD2("abc")
        assertArrayEquals(hex("da853b0d3f88d99b30283a69e6ded6bb"), answer);
    }

    /**
     * The cast keeps the low eight bits, so values above 0x7F such as 0xC0 (which becomes -64) can
     * be written without casts at each call.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static byte[] hex(String s) {
        // Two hex digits make one byte; with an odd length the last digit is dropped because the
        // division rounds down.
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }
}
