/*
 * Person record from the server with contact, access and care details. Nested DTOs carry the
 * person's relatives, planned assistance shifts and locks.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A person (customer). firstName and lastName are always sent; the lists may be absent.
 */
public class PersonDto {
    public String id;
    public String ssn;
    public String firstName;
    public String lastName;
    public String phoneNo;
    public String mobilePhone;
    public String callbackNumber;
    public String healthInformation;
    public String address;
    public String zipCode;
    public String city;
    public String doorCode;
    public String keyInfo;
    public String routeDescription;
    public String rfid;
    public String rfid2;
    /**
     * The four flags are primitives, so each reads false unless the response sets it.
     */
    public boolean hasNotes;
    public boolean hasRelay;
    public boolean isInactive;
    public boolean showAllServices;
    public List<RelativeDto> relatives;
    public List<String> grantedServices;
    public List<String> alarmCodes;
    public List<ShiftTypeDto> lssSchedule;
    public List<LockDto> locks;
}
