package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A service planned in a visit. itemCount is boxed and may be absent.
 */
public class ScheduledServiceDto {
    public String serviceID;
    public String serviceName;
    public String type;
    public String subType;
    public boolean autoJournal;
    /**
     * Unboxing an absent itemCount throws, so test it for null first.
     */
    public Integer itemCount;
}
