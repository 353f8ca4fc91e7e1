/*
 * Holds nine single-byte firmware fields read from a lock and turns them into a version string or
 * a readable dump. readFromStream() fills the fields in a fixed order, clears the change flag and
 * stores a copy as backupConfig. getFirmwareVersion() then combines the program and bc4 fields
 * into an underscore-separated string.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Firmware version information as read from a lock.
 */
public class LockFirmwareVersion {

    private int programversion;
    private int programsubversion;
    private int programbuild;
    private int bc4major;
    private int bc4minor;
    private int programtypecode_h;
    private int programtypecode_l;
    private int hardware_type_h;
    private int hardware_type_l;


    /**
     * Snapshot taken through the private copy constructor at the end of each readFromStream().
     */
    private LockFirmwareVersion backupConfig;
    private boolean isChangedSinceLoaded;

    private LockFirmwareVersion(LockFirmwareVersion config) {
    	copy(config);
    }

    public LockFirmwareVersion() {
    }

    private void copy(LockFirmwareVersion config) {
    	programversion =config.programversion;
    	programsubversion = config.programsubversion;
    	programbuild = config.programbuild;
    	bc4major = config.bc4major;
    	bc4minor = config.bc4minor;
    	programtypecode_h = config.programtypecode_h;
    	programtypecode_l = config.programtypecode_l;

    	hardware_type_h = config.hardware_type_h;
    	hardware_type_l = config.hardware_type_l;

    }
    /**
     * Reads the values of the object from <code>stream</code>.
     * @param stream the stream as you get it from the minimumARM lock
     * @throws IOException if a problem occurs, such as a
     * {@link se.dravavia.tesapp.managers.bt.commonlock.TimedOutException}
     */
    public void readFromStream(DataInputStream stream) throws IOException {
    	// Nine one-byte reads in exactly this order define the wire layout; a read that hits end
    	// of stream stores -1.
    	programversion = stream.read();
    	programsubversion = stream.read();
    	programbuild = stream.read();
    	bc4major = stream.read();
    	bc4minor = stream.read();
    	programtypecode_h = stream.read();
    	programtypecode_l = stream.read();
    	hardware_type_h = stream.read();
    	hardware_type_l = stream.read();

        resetChangeStatus();
        backupConfig = new LockFirmwareVersion(this);
    }

    public boolean isChanged() {
        return isChangedSinceLoaded;
    }

    private void setChanged() {
        isChangedSinceLoaded = true;
    }

    private void resetChangeStatus() {
    	isChangedSinceLoaded = false;
    }

    /**
     * Builds the layout that FirmwareVersion.parseMultiple() splits into an NEC entry and a BC
     * entry, with fixed hardware and software type numbers rather than the hardware_type bytes
     * read. For program 2.1.5 and bc4 3.4 it gives "H1793_S1793_NEC2.1.5_BC3.4.0", whose NEC part
     * parses to (2<<16)|(1<<8)|5 = 131333.
     */
    public String getFirmwareVersion(){
    	StringBuffer sb = new StringBuffer();
    	try{
			sb.append("H");
			sb.append(String.valueOf(1793));
			sb.append("_");
			sb.append("S");
			sb.append(String.valueOf(1793));
			sb.append("_");
			sb.append("NEC");
			sb.append(String.valueOf(programversion));
			sb.append(".");
			sb.append(String.valueOf(programsubversion));
			sb.append(".");
			sb.append(String.valueOf(programbuild));
			sb.append("_");
			sb.append("BC");
			sb.append(String.valueOf(bc4major));
			sb.append(".");
			sb.append(String.valueOf(bc4minor));
			sb.append(".");
			sb.append(String.valueOf(0));
    	} catch (Exception ex){
    	}
		return sb.toString();
    }

    /**
     * Lists every field on its own "name: value" line ending in CRLF, for logging.
     */
    public String toString(){

		StringBuffer sb = new StringBuffer();

		sb.append("programversion: " + String.valueOf(programversion)).append("\r\n");
		sb.append("programsubversion: " + String.valueOf(programsubversion)).append("\r\n");
		sb.append("programbuild: " + String.valueOf(programbuild)).append("\r\n");
		sb.append("bc4major: " + String.valueOf(bc4major)).append("\r\n");
		sb.append("bc4minor: " + String.valueOf(bc4minor)).append("\r\n");
		sb.append("programtypecode_h: " + String.valueOf(programtypecode_h)).append("\r\n");
		sb.append("programtypecode_l: " + String.valueOf(programtypecode_l)).append("\r\n");
		sb.append("hardware_type_h: " + String.valueOf(hardware_type_h)).append("\r\n");
		sb.append("hardware_type_l: " + String.valueOf(hardware_type_l)).append("\r\n");

		return sb.toString();
    }
}
