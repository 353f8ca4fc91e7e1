/*
 * Persists one received alarm as a Realm object, built from a server AlarmDto plus the matched
 * Person and then updated with local handling progress. The constructor copies the server-side
 * fields and starts every new alarm as Unhandled and AWAITING with no presence verification. The
 * setters then record acknowledgement and presence times, reason, actions and swipe state. Status
 * and State are stored as enum name strings and turned back into AlarmStatus and AlarmState on
 * each read. The in-app receive time, revoke timeout, Dm80Uuid and alarm text have no setters and
 * are written only by that constructor.
 */
package se.dravavia.tesapp.data.models;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.tesrest.model.generaldata.AdminAlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public class Alarm extends RealmObject {
    /**
     * Realm primary key, so no two stored alarms share an ID; the constructor takes it from
     * alarmDto.alarmId.
     */
    @PrimaryKey private String ID;
    private String Code;
    /**
     * Holds an AlarmStatus constant as text, written by setStatus and parsed back by getStatus.
     */
    private String Status;
    private String Type;
    private String TypeDescription;
    private Person person;
    /**
     * Copied from the person at construction, or set to the empty string when there is no person.
     */
    private String SSN;
    private String Address;
    private Date TimeReceived;
    private Date TimeAcknowledged;
    private Date TimePresence;
    @Required private String State;
    private String PersonName;
    private String ReasonId;
    private String ReasonName;
    private String Color;
    /**
     * Defaults to 99 when the DTO gives no priority.
     */
    private int Priority;
    private boolean IPACS;
    private boolean VoiceAlarm;
    private String CallbackNumber;
    private RealmList<Action> actions;
    /**
     * Starts as the text of VerificationMethod.None for every alarm built from a DTO.
     */
    private String PresenceVerification;
    private String ResponsePerson;
    private boolean RequiresPresence;
    private boolean RequiresAction;
    private boolean RequiresReason;
    private String AcknowledgeVerification;
    private boolean Swiped;
    /**
     * Comes from the constructor argument, not from the DTO.
     */
    private long TimeReceivedInApp;
    private String VideoURL;
    private long RevokeTimeout;
    private String Dm80Uuid;
    private String AlarmText;
    private int CurrentStep;
    private String DepartmentName;




    /**
     * Realm needs a public no-argument constructor; State stays null here, so setState must be
     * called before the object is stored.
     */
    public Alarm() {}

    /**
     * Builds a new, unhandled alarm from a server DTO. Only an AdminAlarmDto carries a department
     * name.
     */
    public Alarm(AlarmDto alarmDto, Person person, String dm80uuid, long timeReceivedInApp) {
        setID(alarmDto.alarmId);
        setCode(alarmDto.alarmCode);
        setType(alarmDto.alarmType);
        setTypeDescription(alarmDto.alarmTypeDescription);
        setPerson(person);
        // Every alarm built here begins as Unhandled and AWAITING, whatever state the server is
        // in.
        setStatus(AlarmStatus.Unhandled);
        setState(AlarmState.AWAITING);
        setTimeReceived(alarmDto.timestamp);
        // A null DTO priority becomes 99; any other value is unboxed into the int field.
        setPriority(alarmDto.priority == null ? 99 : alarmDto.priority);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the hex
        // color "#FF0000".
        setColor(TextUtils.isEmpty(alarmDto.color) ? "#FF0000" : alarmDto.color);
        setVoiceAlarm(alarmDto.voiceAlarm);
        setIPACS(alarmDto.ipacs);
        setPresenceVerification(VerificationMethod.None.toString());
        setRequiresReason(alarmDto.requiresReason);
        setRequiresPresence(alarmDto.requiresPresence);
        setRequiresAction(alarmDto.requiresAction);
        setVideoURL(alarmDto.videoURL);
        setResponsePerson(alarmDto.responsePerson);
        // These four fields have no setters and are assigned directly; nothing else in this class
        // changes them afterwards.
        TimeReceivedInApp = timeReceivedInApp;
        // alarmDto.revokeTimeout must not be null, since intValue is called on it.
        RevokeTimeout = alarmDto.revokeTimeout.intValue();
        Dm80Uuid = dm80uuid;
        AlarmText = alarmDto.alarmText;
        setCurrentStep(alarmDto.currentStep);

        // With a person, the SSN, display name and callback number all come from that person.
        if (person != null) {
            setSSN(person.getSSN());
            setPersonName(person.getName());
            setCallbackNumber(person.getCallbackNumber());
        }
        else {
            // Without a person, the display name falls back to the alarm code and CallbackNumber
            // stays null; String.format turns a null code into the text "null".
            setPersonName(String.format("%s", getCode()));
            setSSN("");
        }

        if (alarmDto instanceof AdminAlarmDto) {
            setDepartmentName(((AdminAlarmDto)alarmDto).getDepartmentName());
        }

    }

    public String getAlarmText() {
        return AlarmText;
    }

    /**
     * Joins code and type description with one space, e.g. code "A12" and description "Fall" give
     * "A12 Fall"; a null part appears as "null".
     */
    public String getCodeAndType() {
        return Code + " " + TypeDescription;
    }

    public String getDm80Uuid() {
        return Dm80Uuid;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }


    /**
     * Status must have been set; Enum.valueOf throws NullPointerException on null and
     * IllegalArgumentException on a name that is not an AlarmStatus constant.
     */
    public AlarmStatus getStatus() {
        return AlarmStatus.valueOf(Status);
    }

    /**
     * getStatus parses this text with valueOf, so toString must return the constant's name.
     */
    public void setStatus(AlarmStatus status) {
        Status = status.toString();
    }

    public String getTypeDescription() {
        return TypeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        TypeDescription = typeDescription;
    }


    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }


    public Date getTimeReceived() {
        return TimeReceived;
    }

    public void setTimeReceived(Date timeReceived) {
        TimeReceived = timeReceived;
    }

    public Date getTimeAcknowledged() {
        return TimeAcknowledged;
    }

    public void setTimeAcknowledged(Date timeAcknowledged) {
        TimeAcknowledged = timeAcknowledged;
    }


    /**
     * Same parsing rule as getStatus: an unknown name throws IllegalArgumentException.
     */
    public AlarmState getState() {
        return AlarmState.valueOf(State);
    }

    public void setState(AlarmState state) {
        State = state.toString();
    }

    public Date getTimePresence() {
        return TimePresence;
    }

    public void setTimePresence(Date timePresence) {
        TimePresence = timePresence;
    }


    public String getPersonName() {
        return PersonName;
    }

    /**
     * Falls back to the code when PersonName is null or empty, e.g. PersonName "" and code "A12"
     * give "A12".
     */
    public String getPersonNameOrCode() {
        return TextUtils.isEmpty(PersonName) ? Code : PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getReasonId() {
        return ReasonId;
    }

    public void setReasonId(String reasonId) {
        this.ReasonId = reasonId;
    }

    /**
     * Neither constructor here assigns this list; it is filled only through setActions.
     */
    public RealmList<Action> getActions() {
        return actions;
    }

    public void setActions(RealmList<Action> actions) {
        this.actions = actions;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public boolean isIPACS() {
        return IPACS;
    }

    public void setIPACS(boolean IPACS) {
        this.IPACS = IPACS;
    }

    public boolean isVoiceAlarm() {
        return VoiceAlarm;
    }

    public void setVoiceAlarm(boolean voiceAlarm) {
        this.VoiceAlarm = voiceAlarm;
    }

    public String getCallbackNumber() {
        return CallbackNumber;
    }

    public void setCallbackNumber(String callbackNumber) {
        CallbackNumber = callbackNumber;
    }

    public String getPresenceVerification() {
        return PresenceVerification;
    }

    public void setPresenceVerification(String presenceVerification) {
        this.PresenceVerification = presenceVerification;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public void setReasonName(String reasonName) {
        this.ReasonName = reasonName;
    }

    public boolean isRequiresPresence() {
        return RequiresPresence;
    }

    public void setRequiresPresence(boolean requiresPresence) {
        RequiresPresence = requiresPresence;
    }

    public boolean isRequiresAction() {
        return RequiresAction;
    }

    public void setRequiresAction(boolean requiresAction) {
        RequiresAction = requiresAction;
    }

    public boolean isRequiresReason() {
        return RequiresReason;
    }

    public void setRequiresReason(boolean requiresReason) {
        RequiresReason = requiresReason;
    }

    public void setAcknowledgeVerification(String acknowledgeVerification) {
        AcknowledgeVerification = acknowledgeVerification;
    }

    public String getAcknowledgeVerification() {
        return AcknowledgeVerification;
    }

    public boolean isSwiped() {
        return Swiped;
    }

    public void setSwiped(boolean is_swiped) {
        this.Swiped = is_swiped;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String url) {
        VideoURL = url;
    }

    public String getResponsePerson() {
        return ResponsePerson;
    }

    public void setResponsePerson(String responsePerson) {
        ResponsePerson = responsePerson;
    }

    /**
     * Lists every field except DepartmentName, quoting the strings and using the person's and the
     * action list's own toString.
     */
    @Override
    public String toString() {
        return "Alarm{" +
                "ID='" + ID + '\'' +
                ", Code='" + Code + '\'' +
                ", Status='" + Status + '\'' +
                ", Type='" + Type + '\'' +
                ", TypeDescription='" + TypeDescription + '\'' +
                ", person=" + person +
                ", SSN='" + SSN + '\'' +
                ", Address='" + Address + '\'' +
                ", TimeReceived=" + TimeReceived +
                ", TimeAcknowledged=" + TimeAcknowledged +
                ", TimePresence=" + TimePresence +
                ", State='" + State + '\'' +
                ", PersonName='" + PersonName + '\'' +
                ", ReasonId='" + ReasonId + '\'' +
                ", ReasonName='" + ReasonName + '\'' +
                ", Color='" + Color + '\'' +
                ", Priority=" + Priority +
                ", IPACS=" + IPACS +
                ", VoiceAlarm=" + VoiceAlarm +
                ", CallbackNumber='" + CallbackNumber + '\'' +
                ", actions=" + actions +
                ", PresenceVerification='" + PresenceVerification + '\'' +
                ", RequiresPresence=" + RequiresPresence +
                ", RequiresAction=" + RequiresAction +
                ", RequiresReason=" + RequiresReason +
                ", AcknowledgeVerification='" + AcknowledgeVerification + '\'' +
                ", Swiped=" + Swiped +
                ", VideoURL='" + VideoURL + '\'' +
                ", ResponsePerson='" + ResponsePerson + '\'' +
                ", TimeReceivedInApp=" + TimeReceivedInApp +
                ", RevokeTimeout=" + RevokeTimeout +
                ", Dm80Uuid='" + Dm80Uuid + '\'' +
                ", AlarmText='" + AlarmText + '\'' +
                ", CurrentStep='" + CurrentStep + '\'' +
                '}';
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public long getTimeReceivedInApp() {
        return TimeReceivedInApp;
    }

    /**
     * Set only by the constructor from alarmDto.revokeTimeout.
     */
    public long getRevokeTimeout() { return RevokeTimeout; }

    /**
     * Stays null unless the alarm came from an AdminAlarmDto or setDepartmentName is called.
     */
    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getCurrentStep() {
        return CurrentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.CurrentStep = currentStep;
    }
}
