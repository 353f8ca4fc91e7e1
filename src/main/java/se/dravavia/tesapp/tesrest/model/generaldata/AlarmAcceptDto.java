package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * Answer to an accept: status is true when this user got the alarm, else takenBy names who has it.
 */
public class AlarmAcceptDto {
    /**
     * A missing status reads as false, the same as losing the alarm.
     */
    public boolean status;
    public String takenBy;
}
