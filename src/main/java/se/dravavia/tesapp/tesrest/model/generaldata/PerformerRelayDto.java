package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A recorded relay (voice) message about a person. created is kept as the text the server sent.
 */
public class PerformerRelayDto {
    /**
     * A long, the same type as relayId in RelayAckSentData.
     */
    public long id;
    public String created;
    public String text;
    public String from;
    public int attachmentId;
    public String attachmentType;
}
