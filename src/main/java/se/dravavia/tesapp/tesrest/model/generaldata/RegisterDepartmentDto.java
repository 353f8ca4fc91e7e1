package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * Answer to a department registration: how many beeps voice and technical alarms give. Boxed, so
 * null when not sent.
 */
public class RegisterDepartmentDto {
    /**
     * Test for null before unboxing, or reading one into an int throws.
     */
    public Integer beepVoiceAlarm;
    public Integer beepTechAlarm;
}
