package se.dravavia.tesapp.tesrest.model.actiondata.phone;

/**
 * Registers the phone number of the device.
 */
public class RegisterPhoneSentData {
    /**
     * The body carries only the phone number.
     */
    public String phoneNumber;

    public RegisterPhoneSentData(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
