package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * Lock firmware; data is base64 and checksum a decimal number as text.
 */
public class FirmwareVersionDto {
    public String version;
    public String data;
    /**
     * The lengths and the checksum are text. Parse them before checking the decoded bytes.
     */
    public String dataLength;
    public String decodedDataLength;
    public String checksum;
}
