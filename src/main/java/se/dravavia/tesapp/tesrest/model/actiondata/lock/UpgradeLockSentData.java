/*
 * Result of a lock firmware upgrade, set once through the constructor.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.lock;

import java.util.Date;

/**
 * Result of a firmware upgrade of a lock.
 */
public class UpgradeLockSentData {

    public String deviceAddress;
    public boolean status;
    public Date time;
    public String version;

    public UpgradeLockSentData(String deviceAddress, boolean status, Date time, String fwVersion) {
        this.deviceAddress = deviceAddress;
        this.status = status;
        this.time = time;
        // The fwVersion argument is stored under the shorter field name version.
        this.version = fwVersion;
    }
}
