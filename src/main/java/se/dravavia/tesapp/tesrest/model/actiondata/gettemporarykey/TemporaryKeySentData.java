package se.dravavia.tesapp.tesrest.model.actiondata.gettemporarykey;

import java.util.Date;

/**
 * Which lock a temporary key is asked for and at what time; both go in the request path.
 */
public class TemporaryKeySentData {
    /**
     * No constructor, so the caller must set both fields before the path is built.
     */
    public String deviceAddress;
    public Date lockTime;
}
