package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A message to the user, with an optional attachment.
 */
public class MessageDto {
    public String guid;
    public boolean read;
    public Date date;
    public String from;
    public String subject;
    public String body;
    /**
     * Both attachment fields are null for a message without an attachment.
     */
    public String attachmentId;
    public String attachmentType;
}
