/*
 * Supplies lock firmware to the common lock layer from Base64 text, holding the decoded image,
 * signature, checksum and version. The size is worked out once, at construction, by reading a
 * stream over the decoded bytes. firmware() wraps this reader with those values into a Firmware.
 */
package se.dravavia.tesapp.managers.bt;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import se.dravavia.tesapp.managers.bt.commonlock.BtFirmwareVersion;
import se.dravavia.tesapp.managers.bt.commonlock.Firmware;
import se.dravavia.tesapp.managers.bt.commonlock.FirmwareReader;

public class BtLockFirmwareReader implements FirmwareReader {

    private byte[] firmware;
    private byte[] signature;
    private int checksum;
    private BtFirmwareVersion version;
    /**
     * Replaced in the constructor by the counted size. The initial -1 is never returned once
     * construction finishes.
     */
    private int firmwareSize = -1;

    public BtLockFirmwareReader(BtFirmwareVersion version, String signature, String firmware,
                                int checksum) throws IOException {
        this.version = version;
        this.signature = Base64.decode(signature, Base64.DEFAULT);
        // Must be decoded before getFirmwareSize runs, because openStream reads this field.
        this.firmware = Base64.decode(firmware, Base64.DEFAULT);
        this.firmwareSize = getFirmwareSize();
        this.checksum = checksum;
    }

    private int getFirmwareSize() {
        int byteCount = 0;
        InputStream is = null;
        try {
            is = openStream();
            // Reading a ByteArrayInputStream to the end counts exactly the array length. An
            // IOException is only printed, and the bytes counted so far are returned.
            while (is.read() != -1) {
                byteCount++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return byteCount;
    }

    @Override
    public InputStream openStream() throws IOException {
        // Returns a new stream each call, starting at byte 0, so callers can read the image more
        // than once.
        InputStream is = new ByteArrayInputStream(firmware);
        return is;
    }

    @Override
    public int size() {
        return firmwareSize;
    }

    @Override
    public Firmware firmware() throws IOException {
        return new Firmware(this, version, signature, checksum, 128);
    }
}
