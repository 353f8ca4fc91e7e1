/*
 * Persists one alarm sound profile per priority in Realm. It holds whether sound and vibration are
 * on, which sound to play (by name, identifier and URI) and at what volume, plus a silent-hours
 * window given by two dates and an on/off flag. Every field is read and written through plain
 * accessors with no checks, so ranges and consistency, such as start before end, are left to
 * callers.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Stores information about alarm sound settings.
 */
public class AlarmSound extends RealmObject {

    //alarm signal types
    public static final int TYPE_SOUND_VIBRATON = 0;
    public static final int TYPE_SOUND_ONLY = 1;
    public static final int TYPE_VIBRATION_ONLY = 2;

    /**
     * Priority is the primary key, so Realm keeps at most one profile per priority value;
     * copyToRealm fails on a repeated value, while copyToRealmOrUpdate replaces the stored row.
     */
    @PrimaryKey
    private int priority;
    private String whichSound;
    private Date startOff;
    private Date endOff;
    private boolean sound;
    private boolean vibration;
    private String uri;
    private String soundName;
    /**
     * Volume is stored as given; no range is enforced here.
     */
    private int volume;
    private boolean silentHoursEnabled;

    /**
     * Realm needs a public no-argument constructor to create instances; an object made this way
     * starts with priority 0, null strings and dates, and false flags.
     */
    public AlarmSound() {
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getWhichSound() {
        return whichSound;
    }

    public void setWhichSound(String whichSound) {
        this.whichSound = whichSound;
    }

    public Date getStartOff() {
        return startOff;
    }

    public void setStartOff(Date startOff) {
        this.startOff = startOff;
    }

    public Date getEndOff() {
        return endOff;
    }

    public void setEndOff(Date endOff) {
        this.endOff = endOff;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public boolean isSilentHoursEnabled() {
        return silentHoursEnabled;
    }

    public void setSilentHoursEnabled(boolean silentHoursEnabled) {
        this.silentHoursEnabled = silentHoursEnabled;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AlarmSound{" +
                "priority=" + priority +
                ", whichSound='" + whichSound + '\'' +
                ", startOff=" + startOff +
                ", endOff=" + endOff +
                ", sound=" + sound +
                ", vibration=" + vibration +
                ", uri='" + uri + '\'' +
                ", soundName='" + soundName + '\'' +
                ", volume=" + volume +
                ", silentHoursEnabled=" + silentHoursEnabled +
                '}';
    }
}
