/*
 * Login request with no constructor: the caller assigns each public field directly, and any field
 * it does not assign stays null.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Login request body. Fields left null are not sent.
 */
public class LoginSentData {
    public String username;
    public String password;
    public String twoFactor;
    public String twoFactorType;
    public String phoneModel;
    public String phoneNumber;
    public String deviceId;
    public String phoneName;
    public String simCardOperator;
    public String imsi;
    public String osVersion;
    public String manufacturer;
    public String appType;
}
