/*
 * Declares realmGet$ and realmSet$ accessor pairs for the seven persisted fields of ChatMessage,
 * covering ids, sender and recipient, send time, body and seen state.
 */
package io.realm;

import java.util.Date;

public interface ChatMessageRealmProxyInterface {
    /**
     * Id and SequenceNumber are primitive ints, while sender and recipient ids are Strings.
     */
    public int realmGet$Id();
    public int realmGet$SequenceNumber();
    public String realmGet$FromPersonnelId();
    public String realmGet$ToPersonnelId();
    public Date realmGet$Time();
    public String realmGet$MessageBody();
    public boolean realmGet$Seen();
    public void realmSet$Id(int value);
    public void realmSet$SequenceNumber(int value);
    public void realmSet$FromPersonnelId(String value);
    public void realmSet$ToPersonnelId(String value);
    public void realmSet$Time(Date value);
    public void realmSet$MessageBody(String value);
    public void realmSet$Seen(boolean value);
}
