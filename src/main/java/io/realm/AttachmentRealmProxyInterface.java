/*
 * Declares realmGet$ and realmSet$ accessor pairs for the six persisted fields of Attachment: an
 * id, its data and content type, an MD5 string, an int length and a download Date.
 */
package io.realm;

import java.util.Date;

public interface AttachmentRealmProxyInterface {
    public String realmGet$AttachmentID();
    public String realmGet$Data();
    public String realmGet$ContentType();
    public String realmGet$MD5();
    public int realmGet$Length();
    public Date realmGet$DownloadedDate();
    public void realmSet$AttachmentID(String value);
    public void realmSet$Data(String value);
    public void realmSet$ContentType(String value);
    public void realmSet$MD5(String value);
    public void realmSet$Length(int value);
    public void realmSet$DownloadedDate(Date value);
}
