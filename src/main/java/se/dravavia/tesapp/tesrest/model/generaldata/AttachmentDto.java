package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * An attachment of a message; data is base64.
 */
public class AttachmentDto {
    public String contentType;
    public String data;
    public String md5;
    /**
     * length is a primitive and reads 0 when not sent.
     */
    public int length;
}
