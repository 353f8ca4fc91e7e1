/*
 * Parses the header the lock sends back for every command and turns its status code into a
 * LockException. The constructor reads, in order, the command id, the status code, a battery word,
 * a six-byte date and, if bytes remain, a payload length. Subclasses read the payload after super
 * returns. A reply with command id 2 is skipped and the next reply is parsed in its place. The
 * retry flag lets a caller accept an error status as success.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

import timber.log.Timber;

/**
 * A default command response. All command responses must be a subclass of this.
 *
 */
public class CommandResponse {
    private int cmdId;
    /**
     * badBatt and lowBatt hold 0 or 1 after parsing and -1 only before it; the getters treat any
     * value other than 1 as false.
     */
    private int statusCode, badBatt = -1, lowBatt = -1, batteryLevel, dataLength;
    private Date date;
    private boolean retry = false;

    public CommandResponse(DataInputStream dis) throws IOException {
        parseCommonData(dis);
    }

    /**
     * The command id of the response as reported by the lock.
     */
    public int cmdId() {
        return cmdId;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean getBatteryLow() {
        boolean result = false;
        if (lowBatt == 1)
            result=true;
        return result ;
    }
    public boolean getBatteryBad() {
        boolean result = false;
        if(badBatt ==1)
            result=true;
        return result ;
    }

    public Date getLockDate() {
        return date;
    }

    public int dataLength() {
        return dataLength;
    }

    protected void parseCommonData(DataInputStream dis) throws IOException {
        cmdId = dis.readShort();
        Timber.i("cmdId= %s", cmdId);
        statusCode = dis.readShort();
        Timber.i("statusCode= %s", statusCode);
        int level = dis.readShort();
        Timber.i("level= %s", level);
        // Bit 14 is the bad flag, bit 15 the low flag and the low 14 bits the level, so a word of
        // 0x4064 gives badBatt 1, lowBatt 0 and batteryLevel 100.
        badBatt = (level >>> 14) & 1;
        lowBatt = (level >>> 15) & 1;
        batteryLevel = (level & 0x3FFF);
        Timber.i("batteryLevel= %s", batteryLevel);
        Timber.i("badBatt= %s", badBatt);
        Timber.i("lowBatt= %s", lowBatt);
        date = readDate(dis);
        // dataLength is read only when bytes are already buffered; otherwise it keeps its current
        // value, which is 0 for a new response.
        if(dis.available() > 0) {
            dataLength = dis.readInt();
            if (dataLength < 0) {
                throw new IOException("Invalid data length: " + dataLength);
            }
        }

        // The recursive call overwrites every field with the following message, so each id-2
        // message in a run is skipped in turn.
        if(cmdId == 2) { // Skip this message and parse the next one.
            Timber.i("Skipping bad message.");
            dis.skipBytes(dataLength);
            parseCommonData(dis);
        }
    }

    protected Date readDate(DataInputStream dis) throws IOException {
        // The year byte counts from 2000 and the month byte runs from 1 to 12, so one is
        // subtracted to fit Calendar's 0-based months.
        int year = dis.read() + 2000;
        int month = dis.read();
        int day = dis.read();
        int hour = dis.read();
        int min = dis.read();
        int sec = dis.read();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);

        return calendar.getTime();
    }

    /**
     * Status 1 is the only success value. With retry set, any other status is overwritten with 1
     * and nothing is thrown, so later checks on this response also pass.
     */
    public void throwLockExceptionIfStatusCodeWithError() throws LockException {
        if (retry) {
            if (statusCode != 1) {
                statusCode = 1;
            }
        } else {
            if (statusCode != 1) {
                throw new LockException(statusCode);
            }
        }
    }

    /**
     * This is used to throw a {@link LockException} irregardless of the status code.
     *
     * @throws LockException always!
     */
    public void throwLockExeption() throws LockException {
        throw new LockException(statusCode);
    }

    public void setRetry(boolean done){
        retry = true;
    }
}
