package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * An action of a visit or alarm. count and time are boxed so that they are left out when not set.
 */
public class ActionDto {
    public String serviceTypeID;
    /**
     * done is a primitive, so it is always sent, false if unset.
     */
    public boolean done;
    public String exceptionID;
    public Integer count;
    public Integer time;
}
