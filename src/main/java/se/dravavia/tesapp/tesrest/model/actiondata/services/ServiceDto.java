package se.dravavia.tesapp.tesrest.model.actiondata.services;

/**
 * A service that can be performed in a visit. itemCount is boxed and may be absent.
 */
public class ServiceDto {
    public String id;
    public String name;
    public String type;
    public String subType;
    public boolean autoJournal;
    public boolean fixedTime;
    public Integer itemCount;
    /**
     * defaultTime is text, not a number, so parse it before use.
     */
    public String defaultTime;
}
