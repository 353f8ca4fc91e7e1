/*
 * Holds a lock's extended motor and current limits and converts them to and from a binary record
 * of big-endian 16-bit values. readFromStream fills the fields, clears the change flag and keeps a
 * snapshot copy. Setters raise the flag, and revertChanges restores the snapshot. writeToStream
 * sends the fields back in the same order readFromStream takes them. The two trailing fields,
 * hardCurrentBoostTime and holdTimeUnlock, are optional and hold -2 until the lock reports them;
 * at -2, writeToStream and toString leave them out.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BtExtendedLockConfiguration {

  private int minTimeLock;
  private int minTimeUnlock;
  private int maxTimeLock;
  private int maxTimeUnlock;
  private int bumpLimitLock;
  private int slopeLimitLock;
  private int bumpLengthLock;
  private int bumpLimitUnlock;
  private int slopeLimitUnlock;
  private int bumpLengthUnlock;
  private int hardDropLimit;
  private int hardCurrentLimit;
  private int hardCurrentDerivateLimit;
  /**
   * -2 marks a value the lock did not send; readFromStream only ever stores an unsigned byte here,
   * so -2 cannot come from a real reading.
   */
  private int hardCurrentBoostTime = -2;
  /**
   * -2 marks that no hold time was received, so writeToStream omits it and toString skips it.
   */
  private int holdTimeUnlock = -2;
  /**
   * Snapshot taken at the end of readFromStream; it stays null until the first read.
   */
  private BtExtendedLockConfiguration backupConfig;
  /**
   * Raised by every setter, and cleared by readFromStream and by revertChanges.
   */
  private boolean isChangedSinceLoaded;

  public BtExtendedLockConfiguration() {
  }

  /**
   * Used only to build the snapshot; copy carries neither backupConfig nor the change flag, so the
   * snapshot has no snapshot of its own.
   */
  private BtExtendedLockConfiguration(BtExtendedLockConfiguration config) {
    copy(config);
  }

  /**
   * @return the maximum unlock time.
   */
  public int getmaxTimeUnlock() {
    return maxTimeUnlock;
  }

  /**
   * @return the hard current boost time, or -2 if the lock did not report it.
   */
  public int getHardCurrentBoostTime() {
    return hardCurrentBoostTime;
  }

  /**
   * Sets the maximum unlock time.
   *
   * @param time the new maximum unlock time
   */
  public void setmaxTimeUnlock(int time) {
    maxTimeUnlock = time;
    setChanged();
  }

  /**
   * Sets the maximum lock time.
   *
   * @param time the new maximum lock time
   */
  public void setmaxTimelock(int time) {
    maxTimeLock = time;
    setChanged();
  }

  public void setHardCurrentBoostTime(int time) {
    hardCurrentBoostTime = time;
    setChanged();
  }

  /**
   * @param time - Set the time the lock needs to remain in the unlocked position before shutdown
   */
  public void setHoldTimeUnlock(int time) {
    holdTimeUnlock = time;
    setChanged();
  }

  /**
   * @return - Get the time the lock needs to remain in the unlocked position before shutdown
   */
  public int getHoldTimeUnlock() {
    return holdTimeUnlock;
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
   * Resets the hard current limit and the min/max lock and unlock times to fixed safe values.
   */
  public void setSafeCurrentAndLockTimeLimits() {
    // writeShort keeps the low 16 bits, and 50000 fits in the unsigned range that readFromStream
    // produces, so it reads back as 50000.
    hardCurrentLimit = 50000;
    minTimeUnlock = 50;
    minTimeLock = 50;
    maxTimeUnlock = 1500;
    maxTimeLock = 1500;

    setChanged();
  }

  /**
   * Writes 13 shorts (26 bytes), then one byte for the boost time and two for the hold time, each
   * only when it is not -2; the boost time goes out through write, so only its low 8 bits are
   * sent.
   */
  public void writeToStream(final DataOutputStream dos) throws IOException {
    dos.writeShort(minTimeLock);
    dos.writeShort(minTimeUnlock);
    dos.writeShort(maxTimeLock);
    dos.writeShort(maxTimeUnlock);
    dos.writeShort(bumpLimitLock);
    dos.writeShort(slopeLimitLock);
    dos.writeShort(bumpLengthLock);
    dos.writeShort(bumpLimitUnlock);
    dos.writeShort(slopeLimitUnlock);
    dos.writeShort(bumpLengthUnlock);
    // Written in place of hardDropLimit
    dos.writeShort(65535);
    dos.writeShort(hardCurrentLimit);
    dos.writeShort(hardCurrentDerivateLimit);
    // Errors on the optional fields are logged and swallowed, so the 26 fixed bytes may already be
    // written when one of them fails.
    try {
      if (hardCurrentBoostTime != -2) {
        dos.write(hardCurrentBoostTime);
      }
      if (holdTimeUnlock != -2) {
        dos.writeShort(holdTimeUnlock);
      }
    } catch (Exception e) {
      Timber.e(e, "********hardCurrentBoostTime writeShort = ");
    }
  }

  public void readFromStream(final DataInputStream dis) throws IOException {
    // Masking with 0xFFFF turns each signed short into 0..65535; for example, 0xFFFF first reads
    // as -1 and becomes 65535.
    minTimeLock = dis.readShort() & 0xFFFF;
    minTimeUnlock = dis.readShort() & 0xFFFF;
    maxTimeLock = dis.readShort() & 0xFFFF;
    maxTimeUnlock = dis.readShort() & 0xFFFF;
    bumpLimitLock = dis.readShort() & 0xFFFF;
    slopeLimitLock = dis.readShort() & 0xFFFF;
    bumpLengthLock = dis.readShort() & 0xFFFF;
    bumpLimitUnlock = dis.readShort() & 0xFFFF;
    slopeLimitUnlock = dis.readShort() & 0xFFFF;
    bumpLengthUnlock = dis.readShort() & 0xFFFF;
    hardDropLimit = dis.readShort() & 0xFFFF;
    hardCurrentLimit = dis.readShort() & 0xFFFF;
    hardCurrentDerivateLimit = dis.readShort() & 0xFFFF;
    try {
      // The tail is chosen by how many bytes remain: 3 gives the boost byte and then leaves 2 for
      // the hold time; any other count leaves the boost time unread, and the next block then skips
      // those bytes. For example, 1 remaining byte is read and dropped.
      if (dis.available() > 0) {//hardCurrentBoostTime is read
        Timber.i("Read hardCurrentBoostTime: %s", dis.available());
        if (dis.available() == 3) {
          hardCurrentBoostTime = dis.read();
        }
        Timber.i("Read hardCurrentBoostTime: %s", hardCurrentBoostTime);
      }
    } catch (Exception e) {
      Timber.e(e, "********hardCurrentBoostTime read = ");
    }
    try {
      if (dis.available() > 0) {//holdTimeUnlock is read
        int availablebytes = dis.available();
        Timber.i("Read holdTimeUnlock: %s", availablebytes);
        // The hold time is taken only with exactly 2 bytes left after a boost time; with a boost
        // time and any other count nothing is read.
        if (hardCurrentBoostTime != -2) {
          if (availablebytes == 2) {
            // Read as a signed short without the 0xFFFF mask used on the fixed fields, so values
            // above 32767 come out negative.
            holdTimeUnlock = dis.readShort();
          }
        } else {
          // Drains every remaining byte so nothing of this record is left in the stream.
          for (int i = 0; i < availablebytes; i++) {
            dis.read();
          }
        }
        Timber.i("Read holdTimeUnlock: %s", holdTimeUnlock);
      }
    } catch (Exception e) {
      Timber.e(e, "********holdTimeUnlock read = ");
    }
    // Clearing the flag and taking the snapshot last makes the values just read the state that
    // revertChanges returns to.
    resetChangeStatus();
    backupConfig = new BtExtendedLockConfiguration(this);
  }

  /**
   * Copies all 15 values, but not backupConfig or isChangedSinceLoaded.
   */
  private void copy(BtExtendedLockConfiguration config) {
    minTimeLock = config.minTimeLock;
    minTimeUnlock = config.minTimeUnlock;
    maxTimeLock = config.maxTimeLock;
    maxTimeUnlock = config.maxTimeUnlock;
    bumpLimitLock = config.bumpLimitLock;
    slopeLimitLock = config.slopeLimitLock;
    bumpLengthLock = config.bumpLengthLock;
    bumpLimitUnlock = config.bumpLimitUnlock;
    slopeLimitUnlock = config.slopeLimitUnlock;
    bumpLengthUnlock = config.bumpLengthUnlock;
    hardDropLimit = config.hardDropLimit;
    hardCurrentLimit = config.hardCurrentLimit;
    hardCurrentDerivateLimit = config.hardCurrentDerivateLimit;
    hardCurrentBoostTime = config.hardCurrentBoostTime;
    holdTimeUnlock = config.holdTimeUnlock;
  }

  /**
   * Prints one "name: value" line per field, each ending in CRLF; hardDropLimit shows the value
   * read, although writeToStream sends 65535 in its place.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("minTimeLock: ").append(String.valueOf(minTimeLock)).append("\r\n");
    sb.append("minTimeUnlock: ").append(String.valueOf(minTimeUnlock)).append("\r\n");
    sb.append("maxTimeLock: ").append(String.valueOf(maxTimeLock)).append("\r\n");
    sb.append("maxTimeUnlock: ").append(String.valueOf(maxTimeUnlock)).append("\r\n");
    sb.append("bumpLimitLock: ").append(String.valueOf(bumpLimitLock)).append("\r\n");
    sb.append("slopeLimitLock: ").append(String.valueOf(slopeLimitLock)).append("\r\n");
    sb.append("bumpLengthLock: ").append(String.valueOf(bumpLengthLock)).append("\r\n");
    sb.append("bumpLimitUnlock: ").append(String.valueOf(bumpLimitUnlock)).append("\r\n");
    sb.append("slopeLimitUnlock: ").append(String.valueOf(slopeLimitUnlock)).append("\r\n");
    sb.append("bumpLengthUnlock: ").append(String.valueOf(bumpLengthUnlock)).append("\r\n");
    sb.append("hardDropLimit: ").append(String.valueOf(hardDropLimit)).append("\r\n");
    sb.append("hardCurrentLimit: ").append(String.valueOf(hardCurrentLimit)).append("\r\n");
    sb.append("hardCurrentDerivateLimit: ").append(String.valueOf(hardCurrentDerivateLimit)).append("\r\n");
    if (hardCurrentBoostTime != -2) {
      sb.append("hardCurrentBoostTime: ").append(String.valueOf(hardCurrentBoostTime)).append("\r\n");
    }
    if (holdTimeUnlock != -2) {
      sb.append("holdTimeUnlock: ").append(String.valueOf(holdTimeUnlock)).append("\r\n");
    }

    return sb.toString();
  }

  /**
   * Needs an earlier readFromStream, because backupConfig is null until then.
   */
  public void revertChanges() {
    copy(backupConfig);
    isChangedSinceLoaded = false;
  }
}
