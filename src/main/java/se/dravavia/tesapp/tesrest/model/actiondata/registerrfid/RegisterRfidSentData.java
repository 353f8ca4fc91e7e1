package se.dravavia.tesapp.tesrest.model.actiondata.registerrfid;

/**
 * Registers an RFID tag as a person's first or second tag.
 */
public class RegisterRfidSentData {

    /**
     * PRIMARY is the person's first tag and SECONDARY the second.
     */
    public enum RfidTagType {
        PRIMARY,
        SECONDARY
    }

    public String personId;
    public String tagId;
    /**
     * Sent by constant name.
     */
    public RfidTagType tagType;

    public RegisterRfidSentData(String personId, String tagId, RfidTagType tagType) {
        this.personId = personId;
        this.tagId = tagId;
        this.tagType = tagType;
    }
}
