package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

/**
 * The user's alarm sound settings: the alarm signal switch and one sound per priority, named as
 * {@link PriorityType}.
 */
public class AlarmSoundSettingsDto {

    /**
     * A primitive, so it reads false when not sent.
     */
    public boolean alarmSignal;

    public AlarmSoundDtoV2 priority1;
    public AlarmSoundDtoV2 priority2;
    public AlarmSoundDtoV2 priority3;
    public AlarmSoundDtoV2 priority4;

    /**
     * The sound of priority 1 to 4; any other priority has none.
     */
    public AlarmSoundDtoV2 getAlarmSound(int priority) {
        // Example: priority 2 gives priority2, while 0, 5 or a negative number gives null. Any of
        // the four fields may also be null.
        switch (priority) {
            case 1:
                return priority1;
            case 2:
                return priority2;
            case 3:
                return priority3;
            case 4:
                return priority4;
            default:
                return null;
        }
    }
}
