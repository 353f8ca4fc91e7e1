package se.dravavia.tesapp.data.models;

import android.support.annotation.Nullable;

/**
 * An alarm taken back by the server, from the "RevokeAlarm" push; takenBy names the colleague who
 * took it, when the push says.
 */
public class AlarmRevoke {
    /**
     * The fields never change after construction.
     */
    private String alarmId;
    @Nullable
    private String takenBy;

    /**
     * takenBy is null when the push names nobody.
     */
    public AlarmRevoke(String alarmId, @Nullable String takenBy) {
        this.alarmId = alarmId;
        this.takenBy = takenBy;
    }

    public String getAlarmId() {
        return alarmId;
    }

    @Nullable
    public String getTakenBy() {
        return takenBy;
    }
}
