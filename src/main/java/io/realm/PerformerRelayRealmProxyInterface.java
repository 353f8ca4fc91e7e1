/*
 * Declares get/set pairs for a relayed message: a long id, sender and text strings, an attachment
 * id and type, a created string and a person id.
 */
package io.realm;

public interface PerformerRelayRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$From();
    public void realmSet$From(String value);
    public String realmGet$Text();
    public void realmSet$Text(String value);
    public int realmGet$AttachmentId();
    public void realmSet$AttachmentId(int value);
    public String realmGet$AttachmentType();
    public void realmSet$AttachmentType(String value);
    /**
     * Created is a String, not a Date, so sorting by it follows the order of its text.
     */
    public String realmGet$Created();
    public void realmSet$Created(String value);
    public String realmGet$personId();
    public void realmSet$personId(String value);
}
