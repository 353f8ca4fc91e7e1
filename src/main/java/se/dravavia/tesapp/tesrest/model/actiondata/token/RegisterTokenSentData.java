package se.dravavia.tesapp.tesrest.model.actiondata.token;

/**
 * Push token of the device and the platform it is for.
 */
public class RegisterTokenSentData {
    public String platform;
    public String token;

    /**
     * platform comes first, then token. Both are strings, so mind the order.
     */
    public RegisterTokenSentData(String platform, String token) {
        this.platform = platform;
        this.token = token;
    }
}
