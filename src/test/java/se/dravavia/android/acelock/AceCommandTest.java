/*
 * Checks the exact bytes AceCommand builds for action, login and blacklist-add commands against
 * literal arrays.
 */
package se.dravavia.android.acelock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import se.dravavia.android.acelock.types.AceAction;

public class AceCommandTest {

    @Test
    public void actionCommandCarriesActionAndFlagBits() {
        // UNLOCK with the first two flags set gives 0xC0 in the third byte, and CALIBRATE with
        // only the third flag gives 0x20, so the three flags take the top three bits in order.
        assertArrayEquals(new byte[]{0x00, 0x01, (byte) 0xC0},
                AceCommand.makeActionCommand(AceAction.UNLOCK, true, true, false));
        assertArrayEquals(new byte[]{0x00, 0x02, 0x20},
                AceCommand.makeActionCommand(AceAction.CALIBRATE, false, false, true));
    }

    @Test
    public void loginCommandIsLittleEndianStruct() {
        AceKey key = new AceKey(0x01020304, 0x0A0B0C0D, new byte[16], "AA:BB:CC:DD:EE:FF");
        byte[] id = {1, 2, 3, 4, 5, 6};
        byte[] command = AceCommand.makeLoginCommand(key, id, true);

        // The command is 20 bytes. The two ints are stored low byte first in bytes 0 to 7, bytes 8
        // to 11 are not checked, the id fills 12 to 17, and true becomes 01 00.
        assertEquals(20, command.length);
        assertArrayEquals(new byte[]{0x04, 0x03, 0x02, 0x01, 0x0D, 0x0C, 0x0B, 0x0A},
                java.util.Arrays.copyOfRange(command, 0, 8));
        assertArrayEquals(id, java.util.Arrays.copyOfRange(command, 12, 18));
        assertArrayEquals(new byte[]{0x01, 0x00}, java.util.Arrays.copyOfRange(command, 18, 20));
    }

    @Test
    public void blacklistAddTakesOnlySixByteAddresses() {
        // A five-byte address gives null instead of a command.
        assertNull(AceCommand.makeBlacklistAdd(new byte[5]));
        assertArrayEquals(new byte[]{0x05, 0x01, 1, 2, 3, 4, 5, 6},
                AceCommand.makeBlacklistAdd(new byte[]{1, 2, 3, 4, 5, 6}));
    }
}
