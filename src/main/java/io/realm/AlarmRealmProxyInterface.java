/*
 * Declares realmGet$ and realmSet$ accessor pairs for the thirty-five persisted fields of Alarm,
 * one getter and one setter of the same type per field. Most fields are Strings, Dates, ints,
 * longs or primitive booleans; two are links to other model classes: person points to one Person
 * object and actions to a list of Action objects. Realm reads and writes every stored alarm value
 * through these methods.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;

public interface AlarmRealmProxyInterface {
    public String realmGet$ID();
    public String realmGet$Type();
    public String realmGet$TypeDescription();
    public boolean realmGet$RequiresAction();
    public String realmGet$Status();
    /**
     * TimeReceived and TimePresence are Dates, while TimeReceivedInApp below is a primitive long,
     * so the two reception times are held in different types and are not interchangeable without
     * conversion.
     */
    public Date realmGet$TimeReceived();
    public Date realmGet$TimePresence();
    public long realmGet$TimeReceivedInApp();
    public String realmGet$Code();
    public String realmGet$DepartmentName();
    public String realmGet$PersonName();
    public String realmGet$Address();
    public String realmGet$SSN();
    public boolean realmGet$Swiped();
    /**
     * A single link to a Person model object, kept alongside the flat PersonName, Address and SSN
     * strings stored on the alarm itself.
     */
    public Person realmGet$person();
    public Date realmGet$TimeAcknowledged();
    public String realmGet$ResponsePerson();
    public String realmGet$ReasonId();
    public String realmGet$ReasonName();
    public boolean realmGet$IPACS();
    public String realmGet$CallbackNumber();
    public String realmGet$AlarmText();
    public String realmGet$PresenceVerification();
    public String realmGet$AcknowledgeVerification();
    public String realmGet$Dm80Uuid();
    /**
     * CurrentStep and Priority are primitive ints; the interface enforces no range on either.
     */
    public int realmGet$CurrentStep();
    public int realmGet$Priority();
    public String realmGet$Color();
    public String realmGet$VideoURL();
    public boolean realmGet$RequiresPresence();
    public boolean realmGet$RequiresReason();
    public String realmGet$State();
    /**
     * RevokeTimeout is a primitive long, so it always holds a number and cannot be null.
     */
    public long realmGet$RevokeTimeout();
    /**
     * Returns a RealmList, a to-many link to Action objects, whereas person above is a one-to-one
     * link.
     */
    public RealmList<Action> realmGet$actions();
    public boolean realmGet$VoiceAlarm();
    public void realmSet$ID(String value);
    public void realmSet$Type(String value);
    public void realmSet$TypeDescription(String value);
    public void realmSet$RequiresAction(boolean value);
    public void realmSet$Status(String value);
    public void realmSet$TimeReceived(Date value);
    public void realmSet$TimePresence(Date value);
    public void realmSet$TimeReceivedInApp(long value);
    public void realmSet$Code(String value);
    public void realmSet$DepartmentName(String value);
    public void realmSet$PersonName(String value);
    public void realmSet$Address(String value);
    public void realmSet$SSN(String value);
    public void realmSet$Swiped(boolean value);
    public void realmSet$person(Person value);
    public void realmSet$TimeAcknowledged(Date value);
    public void realmSet$ResponsePerson(String value);
    public void realmSet$ReasonId(String value);
    public void realmSet$ReasonName(String value);
    public void realmSet$IPACS(boolean value);
    public void realmSet$CallbackNumber(String value);
    public void realmSet$AlarmText(String value);
    public void realmSet$PresenceVerification(String value);
    public void realmSet$AcknowledgeVerification(String value);
    public void realmSet$Dm80Uuid(String value);
    public void realmSet$CurrentStep(int value);
    public void realmSet$Priority(int value);
    public void realmSet$Color(String value);
    public void realmSet$VideoURL(String value);
    public void realmSet$RequiresPresence(boolean value);
    public void realmSet$RequiresReason(boolean value);
    public void realmSet$State(String value);
    public void realmSet$RevokeTimeout(long value);
    /**
     * The setter takes a whole RealmList of Action rather than single elements.
     */
    public void realmSet$actions(RealmList<Action> value);
    public void realmSet$VoiceAlarm(boolean value);
}
