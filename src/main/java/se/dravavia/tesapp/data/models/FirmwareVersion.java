/*
 * Keeps one firmware image as a Realm record, keyed by its version string, with the data, two
 * lengths and a checksum.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FirmwareVersion extends RealmObject {

    @PrimaryKey
    private String Version;
    /**
     * The encoded and decoded lengths are held as strings, so callers must parse them before use.
     */
    private String DataLength;
    private String DecodedDataLength;
    private String Data;
    /**
     * A primitive int, so a record whose checksum was never set reads back as 0.
     */
    private int Checksum;

    public FirmwareVersion() {

    }

    public String getVersion() {return Version;}

    public void setVersion(String version) {this.Version = version;}

    public String getDataLength() {
        return DataLength;
    }

    public void setDataLength(String dataLength) {
        this.DataLength = dataLength;
    }

    public String getDecodedDataLength() {
        return DecodedDataLength;
    }

    public void setDecodedDataLength(String decodedDataLength) {this.DecodedDataLength = decodedDataLength;}

    public String getData() {
        return Data;
    }

    public void setData(String data) {this.Data = data;}

    public int getChecksum() {
        return Checksum;
    }

    public void setChecksum(int checksum) {this.Checksum = checksum;}

}
