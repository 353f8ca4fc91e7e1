package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * The basic lock settings as read from the lock, with a snapshot taken at load time so edits can
 * be reverted.
 */
public class BtLockConfiguration {

  public static final int GATE = 0x02;
  public static final int NORMAL = 0x00;
  public static final int LATCH = 0x01;

  private boolean isChangedSinceLoaded;
  private int sessionMaxTime;
  private int minimumWakeTime;
  private boolean isMountedRight;
  private boolean isSoundEnabled;
  private int batteryGoodLevelThreshold;
  private int batteryBadLevelThreshold;
  private boolean motorOption;
  private int lockType;
  private byte[] serialNumber = new byte[10];
  /**
   * -2 means the lock did not report a low battery level; while it stays -2, writeToStream leaves
   * the field out.
   */
  private int batteryLowlevel = -2;
  public static final int BATTERY_LEVEL_GOOD = 0x1d4c, BATTERY_LEVEL_LOW = 0x1b58, BATTERY_LEVEL_BAD = 0x1900;

  private BtLockConfiguration backupConfig;

  public BtLockConfiguration() {
  }

  private BtLockConfiguration(BtLockConfiguration config) {
    copy(config);
  }

  public boolean isChanged() {
    return isChangedSinceLoaded;
  }

  public int getLockType() {
    return lockType;
  }

  /**
   * Unlike the other setters, this one and setUseBump do not mark the configuration as changed.
   */
  public void setLockType(int lockType) {
    this.lockType = lockType;
  }

  private void setChanged() {
    isChangedSinceLoaded = true;
  }

  private void resetChangeStatus() {
    isChangedSinceLoaded = false;
  }

  public String serialNumber() {
    return new String(serialNumber);
  }

  public int getSessionMaxTime() {
    return sessionMaxTime;
  }

  /**
   * How long time (ms) the lock will wait before locking the door when a lock is opened (commanded from
   * app, remote control).
   */
  public void setSessionMaxTime(int sessionMaxTime) {
    this.sessionMaxTime = sessionMaxTime;
    setChanged();
  }

  public boolean isMountedRight() {
    return isMountedRight;
  }

  public boolean motorOption() {
    return motorOption;
  }

  public int getBatteryGoodLevelThreshold() {
    return batteryGoodLevelThreshold;
  }

  public int getBatteryBadLevelThreshold() {
    return batteryBadLevelThreshold;
  }

  /**
   * How long time (ms) the lock will be awake after it has left the locked mode.
   */
  public int getMinimumWakeTime() {
    return minimumWakeTime;
  }

  public boolean isSoundEnabled() {
    return isSoundEnabled;
  }

  public void setMountedRight(boolean isMountedRight) {
    this.isMountedRight = isMountedRight;
    setChanged();
  }

  public void setUseBump(boolean value) {
    motorOption = value;
  }

  /**
   * If battery voltage is above this level,  the battery status will be set to "Good"
   */
  public void setBatteryGoodLevelThreshold(int batteryGoodLevelThreshold) {
    this.batteryGoodLevelThreshold = batteryGoodLevelThreshold;
    setChanged();
  }

  /**
   * If battery voltage is below this level,  the battery status will be set to "Bad"
   */
  public void setBatteryBadLevelThreshold(int batteryBadLevelThreshold) {
    this.batteryBadLevelThreshold = batteryBadLevelThreshold;
    setChanged();
  }

  public void setMinimumWakeTime(int minimumWakeTime) {
    this.minimumWakeTime = minimumWakeTime;
    setChanged();
  }

  public void setSoundEnabled(boolean isSoundEnabled) {
    this.isSoundEnabled = isSoundEnabled;
    setChanged();
  }

  /**
   * Overwrites both thresholds in this object before writing, so any values set through the
   * setters are never sent.
   */
  public void writeToStream(final DataOutputStream dos) throws IOException {

    // Hard coded thresholds for battery good and bad.
    batteryGoodLevelThreshold = 7500;
    batteryBadLevelThreshold = 6400;

    dos.writeByte(isMountedRight ? 1 : 0);
    dos.writeByte(motorOption ? 1 : 0);
    dos.writeShort(batteryGoodLevelThreshold);
    dos.writeShort(batteryBadLevelThreshold);
    // The order and widths here must match readFromStream. The serial number is read but never
    // written back.
    dos.writeShort(sessionMaxTime);
    dos.writeShort(minimumWakeTime);
    dos.writeByte(!isSoundEnabled ? 0 : 1); // 1 means sound enabled, 0 means it is disabled
    dos.writeByte(lockType);

    // The low battery level is only written back when the lock reported one.
    try {
      if (batteryLowlevel != -2) {//add new battery limit
        // When the lock reported a low level, the fixed BATTERY_LEVEL_LOW is sent in place of the
        // value that was read.
        batteryLowlevel = BATTERY_LEVEL_LOW;//new Low battery limit
        dos.writeShort(batteryLowlevel);
      }
    } catch (Exception e) {
      Timber.e(e, "********exception write = ");
    }

  }

  public void readFromStream(final DataInputStream dis) throws IOException {
    isMountedRight = dis.read() == 1;
    motorOption = dis.read() == 1;
    // These shorts are not masked, so any raw value above 32767 comes back negative.
    batteryGoodLevelThreshold = dis.readShort();
    batteryBadLevelThreshold = dis.readShort();
    sessionMaxTime = dis.readShort();
    minimumWakeTime = dis.readShort();
    isSoundEnabled = dis.read() == 1; // 1 means sound enabled, 0 means it is disabled
    lockType = dis.readByte();
    // Fills at most 10 bytes, and a short read leaves the rest as zero bytes.
    dis.read(serialNumber);

    // The low battery level is optional and only read if more bytes are available.
    try {
      if (dis.available() > 0) {
        batteryLowlevel = dis.readShort();
      }
    } catch (Exception e) {
      Timber.e(e, "********exception read = ");
    }

    resetChangeStatus();

    backupConfig = new BtLockConfiguration(this);
  }

  private void copy(BtLockConfiguration config) {
    batteryBadLevelThreshold = config.batteryBadLevelThreshold;
    batteryGoodLevelThreshold = config.batteryGoodLevelThreshold;
    isMountedRight = config.isMountedRight;
    isSoundEnabled = config.isSoundEnabled;
    lockType = config.lockType;
    minimumWakeTime = config.minimumWakeTime;
    motorOption = config.motorOption;
    // Shares the serial number array instead of copying it, so the snapshot and the live object
    // refer to the same bytes.
    serialNumber = config.serialNumber;
    sessionMaxTime = config.sessionMaxTime;
    batteryLowlevel = config.batteryLowlevel;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("IsMountedRight: ").append(String.valueOf(isMountedRight)).append("\r\n");
    sb.append("motorOption: ").append(String.valueOf(motorOption)).append("\r\n");
    sb.append("batteryGoodLevelThreshold: ").append(String.valueOf(batteryGoodLevelThreshold)).append("\r\n");
    sb.append("batteryBadLevelThreshold: ").append(String.valueOf(batteryBadLevelThreshold)).append("\r\n");
    sb.append("sessionMaxTime: ").append(String.valueOf(sessionMaxTime)).append("\r\n");
    sb.append("minimumWakeTime: ").append(String.valueOf(minimumWakeTime)).append("\r\n");
    sb.append("lockType: ").append(String.valueOf(lockType)).append("\r\n");
    sb.append("isSoundEnabled: ").append(String.valueOf(isSoundEnabled)).append("\r\n");
    sb.append("serialNumber: ").append(new String(serialNumber)).append("\r\n");
    if (batteryLowlevel != -2) {
      sb.append("batteryLowlevel: ").append(batteryLowlevel).append("\r\n");
    }

    return sb.toString();
  }

  public void revertChanges() {
    copy(backupConfig);
    isChangedSinceLoaded = false;
  }
}
