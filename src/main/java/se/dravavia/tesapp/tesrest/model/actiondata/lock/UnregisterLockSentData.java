/*
 * Request to unregister a lock for a person. The constructor's personGuid is stored in the field
 * named person.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.lock;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

public class UnregisterLockSentData {

    @PersistOnly
    public String deviceAddress;
    public String person;

    public UnregisterLockSentData(String deviceAddress, String personGuid) {
        this.deviceAddress = deviceAddress;
        this.person = personGuid;
    }

}
