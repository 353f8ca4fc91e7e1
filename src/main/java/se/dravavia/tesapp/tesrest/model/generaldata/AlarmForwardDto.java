/*
 * Carries who forwards an alarm and, optionally, the personnel it is forwarded to.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

public class AlarmForwardDto {

    public String alarmSenderUserName;
    public String alarmReceiverPersonalId;

    private String alarmReceiverPersonalName;

    /**
     * The receiver id and name stay null with this constructor; only the sender is set.
     */
    public AlarmForwardDto(String alarmSenderUserName) {
        this.alarmSenderUserName = alarmSenderUserName;
    }

    public AlarmForwardDto(String alarmSenderUserName, String alarmReceiverPersonalId, String alarmReceiverPersonalName) {
        this.alarmSenderUserName = alarmSenderUserName;
        this.alarmReceiverPersonalId = alarmReceiverPersonalId;
        this.alarmReceiverPersonalName = alarmReceiverPersonalName;
    }
}
