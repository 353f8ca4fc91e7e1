package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A lock key (tbdnk) for the lock at address, valid between the two times in seconds.
 */
public class TBDNDto {
    public String address;
    public String tbdnk;
    /**
     * Seconds: multiply by 1000 before comparing with milliseconds, so 60 becomes 60000.
     */
    public int validFromSeconds;
    public int validUntilSeconds;
}
