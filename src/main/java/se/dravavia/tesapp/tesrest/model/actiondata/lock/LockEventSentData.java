/*
 * Report of one lock event, built only through the constructor that sets all ten fields; boxed
 * types mark the values that may be missing, while primitives always carry a number.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.lock;

import java.util.Date;

/**
 * A lock event report. The boxed fields are null for devices that do not report them.
 */
public class LockEventSentData {

    /**
     * batteryStatus, event and result are primitives and cannot be null, so a device that gives no
     * value still sends zero.
     */
    public Short batteryCode;
    public int batteryStatus;
    public Integer currentDraw;
    public String deviceAddress;
    public short event;
    public Date lockTime;
    public String personId;
    public short result;
    public Short resultCode;
    public Integer temperature;

    /**
     * Parameters follow the fields' alphabetical order; event and result are both short, so
     * callers must keep their places straight.
     */
    public LockEventSentData(Short batteryCode, int batteryStatus, Integer currentDraw,
            String deviceAddress, short event, Date lockTime, String personId, short result,
            Short resultCode, Integer temperature) {
        this.batteryCode = batteryCode;
        this.batteryStatus = batteryStatus;
        this.currentDraw = currentDraw;
        this.deviceAddress = deviceAddress;
        this.event = event;
        this.lockTime = lockTime;
        this.personId = personId;
        this.result = result;
        this.resultCode = resultCode;
        this.temperature = temperature;
    }
}
