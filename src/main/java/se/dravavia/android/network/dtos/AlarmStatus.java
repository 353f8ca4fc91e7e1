package se.dravavia.android.network.dtos;

/**
 * Local handling state of an alarm. The constant name is what is stored with the alarm, and
 * valueOf reads it back.
 */
public enum AlarmStatus {
    /**
     * Renaming a constant stops valueOf reading alarms stored under the old name.
     */
    Unhandled,
    Accepted,
    Assigned,
    Monitored,
    Rejected,
    Revoked,
    Completed
}
