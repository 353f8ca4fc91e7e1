/*
 * Describes an assistance alarm sent with beacon data. It adds an alarm code and an assistance
 * type to the personal alarm fields it inherits.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

/**
 * DTO for sending Assistance alarms
 */
public class AssistanceAlarmWithBeaconDto extends PersonalAlarmWithBeaconDto {

    public int assistanceType;

    public String alarmCode;

    @Override
    public String toString() {
        // Leaves out the beacons list.
        return "AssistanceAlarmWithBeaconDto{" +
                "username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", personnelId='" + personnelId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", alarmCode=" + alarmCode +
                ", assistanceType=" + assistanceType +
                '}';
    }

    public AssistanceAlarmWithBeaconDto(String alarmCode, int assistanceType) {
        this.alarmCode = alarmCode;
        this.assistanceType = assistanceType;
    }

    /**
     * Copies the sender and beacon fields from an existing personal alarm. The beacons list is
     * shared, not copied, and alarmCode and assistanceType keep their defaults of null and 0.
     */
    public AssistanceAlarmWithBeaconDto(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.username = personalAlarmWithBeaconDto.username;
        this.name = personalAlarmWithBeaconDto.name;
        this.personnelId = personalAlarmWithBeaconDto.personnelId;
        this.phoneNumber = personalAlarmWithBeaconDto.phoneNumber;
        this.beacons = personalAlarmWithBeaconDto.beacons;
    }
}
