/*
 * Stores which colleague an alarm was forwarded to, keyed by alarm ID, so there is at most one
 * stored forward record per alarm.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Records that an alarm is forwarded to a colleague.
 */
public class AlarmForward extends RealmObject {
    @PrimaryKey private String AlarmId;
    private String ColleagueId;

    public AlarmForward() {
    }

    public AlarmForward(String alarmId, String colleagueId) {
        AlarmId = alarmId;
        ColleagueId = colleagueId;
    }

    public String getAlarmId() {
        return AlarmId;
    }

    public String getColleagueId() {
        return ColleagueId;
    }
}
