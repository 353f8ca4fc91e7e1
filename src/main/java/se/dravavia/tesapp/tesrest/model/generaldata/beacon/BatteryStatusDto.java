/*
 * Reports one beacon's battery level by beacon id.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

/**
 * DTO for sending beacon battery status
 */
public class BatteryStatusDto {
    public String id;
    public int level;


    @Override
    public String toString() {
        // Formats the id in quotes and the level without quotes, for logging.
        return "BatteryStatusDto{" +
                "id='" + id + '\'' +
                ", level=" + level +
                '}';
    }
}
