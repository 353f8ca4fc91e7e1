/*
 * Holds one chat message between personnel, or to a person's phone number, with a sequence number,
 * timestamp and seen flag.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

public class ChatMessageDto {

    public int id;
    public int sequenceNumber;
    public String fromPersonnelId;
    public String toPersonnelId;
    public String toPersonPhoneNumber;
    public Date time;
    public String messageBody;
    public boolean seen;

    @Override
    public String toString() {
        // Builds a debug string of every field. String fields and seen are wrapped in single
        // quotes while id, sequenceNumber and time are not, and null values print as null.
        return "ChatMessageDto{"
                + "id="
                + id
                + ", sequenceNumber="
                + sequenceNumber
                + ", fromPersonnelId='"
                + fromPersonnelId
                + '\''
                + ", toPersonnelId='"
                + toPersonnelId
                + '\''
                + ", toPersonPhoneNumber='"
                + toPersonPhoneNumber
                + '\''
                + ", time="
                + time
                + ", messageBody='"
                + messageBody
                + '\''
                + ", seen='"
                + seen
                + '\''
                + '}';
    }
}
