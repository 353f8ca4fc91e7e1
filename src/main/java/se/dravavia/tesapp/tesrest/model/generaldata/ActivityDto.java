package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A scheduled activity of the staff member.
 */
public class ActivityDto {
    public String id;
    public String instanceID;
    public String name;
    public String description;
    public Date startTime;
    public int duration;
    /**
     * Travel mode to the next stop: C, B, W or other.
     */
    public String travelMode;
    /**
     * info is a primitive and reads false when the server leaves it out.
     */
    public boolean info;
}
