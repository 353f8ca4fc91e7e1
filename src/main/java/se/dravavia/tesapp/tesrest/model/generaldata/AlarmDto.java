package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

public class AlarmDto {

    /**
     * Compared against priority; it is a boxed Integer, so a null priority needs a check before
     * unboxing.
     */
    public final static int EMERGENCY_PRIORITY = 0;
    /**
     * Compared against the alarm type, which is held as a String in alarmType, so a comparison
     * must convert one side.
     */
    public final static int ASSISTANCE_ALARM_TYPE = 34;

    public String alarmId;
    public String alarmText;
    public Date timestamp;
    public String alarmType;
    public String alarmCode;
    public PersonDto personInfo;

    public String alarmTypeDescription;
    public String color;
    public String responsePerson;
    /**
     * These Boolean and Integer fields stay null when a value is absent, unlike the primitive
     * currentStep.
     */
    public Integer priority;
    public Boolean requiresAction;
    public Boolean requiresReason;
    public Boolean requiresPresence;
    public Boolean voiceAlarm;

    public Boolean ipacs;

    /**
     * Specifies the time that the alarm may be revoked
     */
    public Integer revokeTimeout;

    /**
     * Specifies the URL to a visual request
     */
    public String videoURL;

    /**
     * The current step of an ongoing assistance alarm
     */
    public int currentStep;
}
