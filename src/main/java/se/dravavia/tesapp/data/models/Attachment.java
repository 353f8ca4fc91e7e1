/*
 * Persists an attachment in Realm, keyed by its ID, with its content type, length, MD5 text,
 * content held as a string and a download date.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Stores an attachment and its content.
 */
public class Attachment extends RealmObject {

    /**
     * Realm uses the Java field names as column names, so queries on this class must spell them
     * exactly as declared, capitals included, for example AttachmentID.
     */
    @PrimaryKey
    private String AttachmentID;
    private String ContentType;
    /**
     * Length is kept separately from Data and is not derived from it here.
     */
    private int Length;
    private String MD5;
    private String Data;
    private Date DownloadedDate;

    public Attachment() {
    }

    public String getAttachmentID() {
        return AttachmentID;
    }

    public void setAttachmentID(String attachmentID) {
        AttachmentID = attachmentID;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public int getLength() {
        return Length;
    }

    public void setLength(int length) {
        Length = length;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public Date getDownloadedDate() {
        return DownloadedDate;
    }

    public void setDownloadedDate(Date downloadedDate) {
        DownloadedDate = downloadedDate;
    }
}
