package se.dravavia.tesapp;

/**
 * Holds static constants for the products
 */
public class Config {
    /**
     * Per-product flags fixed at compile time; code guarded by false constants is dropped by the
     * compiler.
     */
    public static final String APP_NAME = "INSIGHT";

    // Whether the app is a TES (dedicated service device) app
    public static final boolean IS_TES_APP = false;

    // Whether the app is a R&EDM(Trygglarm) app
    public static final boolean IS_DM80_APP = false;

    // Whether the app is a PNC (Personal Neighbour Care) app
    public static final boolean IS_PNC = false;

    // Whether user is allowed to interact with alarms
    public static final boolean ALLOW_ALARM_INTERACTION = false;

    // Whether user is allowed to interact with colleagues
    public static final boolean ALLOW_COLLEAGUE_INTERACTION = false;

    // Whether the app is for tablets
    public static final boolean IS_TABLET_APP = true;


    // Whether the app is only for DM80 devices
    public static final boolean FORCE_DM80_ONLY = false;

    public static final boolean SHOW_COLLEAGUE_DRAWER = false;

    /**
     * Derived: false unless both the TES app and alarm interaction are enabled, which neither is
     * here.
     */
    public static final boolean SHOW_ALARM_ACTIVITY = IS_TES_APP && ALLOW_ALARM_INTERACTION;

    public static final boolean SHOW_ALARM_LOG_DRAWER_ONLY = true;

    // Whether the server allows logging in a user without a pass by just clicking on the name
    public static final boolean PRESENCE_JUST_CLICK = false;

    public static final boolean SHOW_TOOLBAR_ICONS = false;

    // Should the app be run in landscape
    public static final boolean SHOULD_LANDSCAPE = true;

    // Phone number for the PNC sms server that sends alarms
    public static final String PNC_SMS_SERVER = "000000000000";
}
