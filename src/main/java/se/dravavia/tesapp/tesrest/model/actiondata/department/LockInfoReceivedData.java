package se.dravavia.tesapp.tesrest.model.actiondata.department;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;

/**
 * The department's locks with the firmware versions recommended per lock type.
 */
public class LockInfoReceivedData {
    public List<LockDto> locks;
    /**
     * Compare these with the firmwareVersion of the matching ACE or BT locks.
     */
    public String recommendedAce;
    public String recommendedBt;
}
