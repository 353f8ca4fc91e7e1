package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

/**
 * Type of assistance to be performed from a {@link PersonalAlarmWithBeaconDto}
 */
public enum AssitanceType {
    /**
     * Its order defines ordinal values, so keep the order if ordinals are stored.
     */
    DEPARTMENT_ASSISTANCE,
    ALARM_ASSISTANCE
}
