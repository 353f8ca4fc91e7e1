/*
 * Login response model holding a status string, authorization, personnel details, reminder and
 * timeout settings, required app versions, two-factor type, departments and feature flags. The
 * constants hold known string values for the status and two-factor fields.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.util.List;

public class LoginReceivedData {
    public static final String NO_PERMISSIONS = "NoPermissions";
    public static final String ACCOUNT_DISABLED = "AccountDisabled";
    public static final String STATUS_OK = "OK";
    public static final String BAD_CREDENTIALS = "BadCredentials";
    public static final String PASSWORD_GOT_EXPAIRED = "PasswordExpired";
    /**
     * Unlike the other status values, this one is lowercase with an underscore, so any comparison
     * has to use exactly this spelling.
     */
    public static final String PASSWORD_WILL_EXPAIR = "should_change";
    public static final String VERSION_OUTDATED = "OutdatedVersion";

    public static final String TWO_FACTOR_NONE = "None";
    public static final String TWO_FACTOR_YubiKey = "Yubico";
    public static final String TWO_FACTOR_SMS = "Sms";
    public static final String TWO_FACTOR_RFID = "Rfid";
    /**
     * Each TWO_FACTOR_ERROR value is a two-factor type name with "TwoFactor_" in front, e.g. "Sms"
     * becomes "TwoFactor_Sms".
     */
    public static final String TWO_FACTOR_ERROR_YubiKey = "TwoFactor_Yubico";
    public static final String TWO_FACTOR_ERROR_SMS = "TwoFactor_Sms";
    public static final String TWO_FACTOR_ERROR_RFID = "TwoFactor_Rfid";
    public static final String UNKNOWN = "Unknown";


    public static final String BAD_PHONE_NBR = "PhoneBlocked";

    public String status;
    public String authorization;
    public String personnelName;
    /**
     * The int fields default to 0 when not set, so a zero here cannot be told apart from an absent
     * value.
     */
    public int keepAliveInterval;
    public int keyLockTimeout;
    public int presenceReminderFrequency;
    public int presenceReminderDuration;
    public int ackPresenceReminderFrequency;
    public String requiredAppVersionAndroid;
    public String requiredDm80AppVersionAndroid;
    public String requiredAppUrlAndroid;
    public String personnelID;
    public String timeZone;
    public String twoFactorType;
    public List<DepartmentReceivedData> departments;
    public boolean dm80Only;
    public String dm80uuid;
    public List<String> features;
    public DM80Settings dm80;
    public String tesVersion;
    public int timeToStoreFinishedVisits;
    public int lssGracePeriod;
    public boolean pinCodeEnabled;
    public int monitorReminderTimeout;
    public boolean autoUpgrade;
    /**
     * A boxed Integer, unlike the int fields, so it can be null to show the value is absent rather
     * than 0.
     */
    public Integer remainingPasswordDays;
    public int beaconBatteryScanInterval;
    public int plannedVisitReminderCheckIntervalMinutes;
    public int plannedVisitReminderDelayMinutes;

}
