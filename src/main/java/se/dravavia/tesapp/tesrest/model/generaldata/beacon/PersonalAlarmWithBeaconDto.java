/*
 * Records who pressed an alarm button and which beacons were nearby, each beacon with its
 * distance. Subclasses add assistance details.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO for sending/receiving data of alarm button pressed close to a beacon controller
 */
public class PersonalAlarmWithBeaconDto {
    public String username;
    public String name;
    public String personnelId;
    public String phoneNumber;
    /**
     * Starts as an empty list, so a new instance has non-null beacons until the field is
     * reassigned.
     */
    public List<Beacon> beacons = new ArrayList<>();

    @Override
    public String toString() {
        // Beacons print through each Beacon's own toString, inside the list's formatting.
        return "PersonalAlarmWithBeaconDto{" +
                "username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", personnelId='" + personnelId + '\'' +
                ", toPersonPhoneNumber='" + phoneNumber + '\'' +
                ", beacons=" + beacons +
                '}';
    }

    /**
     * One beacon reading; the serial id passed in is stored as id.
     */
    public static class Beacon {
        public String id;
        public double distance;

        public Beacon(String serialId, double distance) {
            this.id = serialId;
            this.distance = distance;
        }

        @Override
        public String toString() {
            return "Beacon{" +
                    "id='" + id + '\'' +
                    ", distance=" + distance +
                    '}';
        }
    }
}
