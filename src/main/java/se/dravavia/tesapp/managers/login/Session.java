/*
 * Persists the logged-in user's session in a SharedPreferences file named "SESSION_USER_PREF" and
 * reads it back with fixed defaults. A login first calls newLogin, which wipes the file and stores
 * the user name and password hash. setSession then copies the server's login data into
 * preferences, and setActiveDepartment records the chosen department's roles and modules; both set
 * the HAS_SESSION flag. The getters read one key each time they are called, so callers always see
 * the last applied values. getLoginReceivedData rebuilds a login object from those stored values,
 * and timestamps from updateInactivity feed the lock decision in shouldLock.
 */
package se.dravavia.tesapp.managers.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.android.network.login.LoginType;
import se.dravavia.android.network.utils.CryptoUtil;
import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.ErrorReporter;
import se.dravavia.tesapp.data.SharedPrefObject;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DM80Settings;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;

/**
 * Stores and retrieves user, department and corresponding roles and modules.
 */
@ApplicationScope
@SuppressWarnings("unused")
public final class Session extends SharedPrefObject {

    /**
     * Public so other code can use the same key; this class both writes it in setSession and reads
     * it in getBeaconBatteryScanInterval.
     */
    public static final String BEACON_BATTERY_SCAN_INTERVAL_KEY = "beaconBatteryScanInterval";
    private Integer remainingPasswordDays;

    @Inject
    public Session(final Context context) {
        // All keys in this class live in this one preferences file, so clear() wipes every
        // setting, credential and flag together.
        super(context, "SESSION_USER_PREF");
    }

    /**
     * The value is stored by setIsUndoVisitEndPointImplemented and reads false until then.
     */
    public boolean isUndoVisitEndPointImplemented() { return mPreferences.getBoolean("IsUndoVisitEndPointImplemented", false);}
    public String getPersonnelId() { return getStringOrEmpty("PERSONNEL_ID"); }
    public String getDepartmentGuid() { return getStringOrEmpty("DEPARTMENT_GUID"); }
    public String getDepartmentName() { return getStringOrEmpty("DEPARTMENT_NAME"); }
    /**
     * ROLES and MODULES describe only the active department and are written by
     * setActiveDepartment; ALL_MODULES is a separate key covering every department.
     */
    public Set<String> getRoles() { return getStringSet("ROLES"); }
    public Set<String> getModules() { return getStringSet("MODULES"); }
    /**
     * The defaults in these reminder and interval getters apply until setSession stores values,
     * which it only does when the login data carries a dm80 block.
     */
    public int getPresenceReminderDuration() { return mPreferences.getInt("presenceReminderDuration", 15); }
    public int getPresenceReminderFrequency() { return mPreferences.getInt("presenceReminderFrequency", 5); }
    public int getAckPresenceReminderFrequency() { return mPreferences.getInt("ackPresenceReminderFrequency", 30); }
    public int getKeepAliveInterval() { return mPreferences.getInt("keepAliveInterval", 20); }
    public int getPlannedVisitReminderDelayMinutes() { return mPreferences.getInt("plannedVisitReminderDelayMinutes", 5); }
    public int getPlannedVisitReminderCheckIntervalMinutes() { return mPreferences.getInt("plannedVisitReminderCheckIntervalMinutes", 5); }

    /**
     * True only after setSession or setActiveDepartment has applied; newLogin's clear() resets it
     * to false.
     */
    public boolean hasSession() {
        return mPreferences.getBoolean("HAS_SESSION", false);
    }

    /**
     * Union of the modules of every department in the last login response, unlike getModules,
     * which covers only the active department.
     */
    public Set<String> getAllModules() {
        return getStringSet("ALL_MODULES");
    }

    protected void setActiveDepartment(final Department dept) {

        // All keys go through one editor and one apply(), so the department id, name, roles,
        // modules and the session flag are published together.
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("DEPARTMENT_GUID", dept.getId());
        editor.putString("DEPARTMENT_NAME", dept.getName());
        editor.putStringSet("ROLES", createRoleSet(dept.getRoles()));
        editor.putStringSet("MODULES", createModuleSet(dept.getModules()));
        editor.putBoolean("HAS_SESSION", true);
        editor.apply();
    }

    /**
     * A TreeSet keeps role names sorted and drops duplicates; an empty list gives an empty set
     * rather than null.
     */
    private Set<String> createRoleSet(List<RealmRole> roles) {

        Set<String> strings = new TreeSet<>();

        for (RealmRole r : roles) {
            strings.add(r.getRole());
        }

        return strings;
    }

    /**
     * Same pattern as createRoleSet, but for module names taken from the stored department.
     */
    private Set<String> createModuleSet(List<RealmModule> modules) {

        Set<String> strings = new TreeSet<>();

        for (RealmModule m : modules) {
            strings.add(m.getModule());
        }

        return strings;
    }

    /**
     * Stores each module by its toString() form, the same form that isActiveModule and hasModule
     * compare against.
     */
    private Set<String> createModuleSetFromDto(List<Module> modules) {

        Set<String> strings = new TreeSet<>();

        for (Module m : modules) {
            strings.add(m.toString());
        }

        return strings;
    }

    public void setMessageIconVisibility(final boolean isVisible) {
        edit("MESSAGE_ICON", isVisible);
    }

    /**
     * Stores epoch milliseconds; shouldLock measures idle time from this value, so callers should
     * invoke it on each user interaction.
     */
    public void updateInactivity() {
        edit("LAST_ACTIVITY", System.currentTimeMillis());
    }

    public long getLastActivity() {
        return mPreferences.getLong("LAST_ACTIVITY", 0);
    }

    /**
     * Returns the time of the previous call and records now as the new value, so each call moves
     * the marker forward. The first call ever returns null.
     */
    public Date getLastMessageRequestDate() {

        Date date = new Date();
        // -1 marks "never requested", so a stored value can be told apart from a missing one.
        long savedDate = mPreferences.getLong("LAST_MESSAGE_REQUEST", -1);
        // The new time is written before the old one is returned, so two calls in a row give the
        // time of the first call, not the original stored value.
        edit("LAST_MESSAGE_REQUEST", date);

        if (savedDate == -1) {
            return null;
        } else {
            return new Date(savedDate);
        }
    }

    /**
     * Role names are compared by their toString() form against the set stored for the active
     * department.
     */
    public boolean hasRole(final Role role) {
        return getRoles().contains(role.toString());
    }

    public boolean isActiveModule(final Module module) {
        return getModules().contains(module.toString());
    }

    /**
     * Checks all departments from the last login, so a module can be present here while
     * isActiveModule returns false for the current department.
     */
    public boolean hasModule(final Module module) {
        return getAllModules().contains(module.toString());
    }

    public String getIdentifier() {
        return getStringOrEmpty("USERNAME");
    }

    /**
     * An empty or missing value falls back to USERNAME. Any other string must match a LoginType
     * constant exactly, or valueOf throws IllegalArgumentException.
     */
    public LoginType getLoginType() {
        String loginType = getStringOrEmpty("LOGIN_TYPE");

        return TextUtils.isEmpty(loginType) ? LoginType.USERNAME : LoginType.valueOf(loginType);
    }

    /**
     * -1 means newLogin has not run since the last clear, because newLogin is what writes the
     * build version code.
     */
    public int getAppVersion() {
        return mPreferences.getInt("APP_VERSION", -1);
    }

    public String getPasswordMd5() { return getStringOrEmpty("PASSWORD_MD5"); }
    public String getPasswordRsa() { return getStringOrEmpty("PASSWORD_RSA"); }
    public String getPassword() { return  getStringOrEmpty("PASSWORD"); }

    public boolean isMessageIconVisible() {
        return mPreferences.getBoolean("MESSAGE_ICON", false);
    }

    /**
     * clear() runs first, so data from any earlier session is gone and hasSession stays false
     * until setSession or setActiveDepartment runs.
     */
    protected void newLogin(final String name, final String password) {

        clear();
        edit("USERNAME", name);
        // Only the MD5 digest of the password is stored; validate and updatePassword use the same
        // digest to compare and replace it.
        edit("PASSWORD_MD5", CryptoUtil.md5Sum(password));
        edit("APP_VERSION", BuildConfig.VERSION_CODE);
    }

    /**
     * Hashes the candidate the same way newLogin did and compares the digests; with no stored hash
     * the comparison is against the stored default.
     */
    public boolean validate(final String pwd) {
        return getPasswordMd5().equals(CryptoUtil.md5Sum(pwd));
    }

    public int getTimeToStoreFinishedVisits() {
        return mPreferences.getInt("timeToStoreFinishedVisits", DefaultSettings.TIME_TO_STORE_FINISHED_VISITS);
    }


    public void saveFcmToken(String fcmToken){
        edit("FCM_TOKEN", fcmToken);
    }

    public void saveDm80ApiVersion(int dm80ApiVersion){
        edit("DM80_API_VERSION", dm80ApiVersion);
    }

    public int getDm80ApiVersion() {
        return mPreferences.getInt("DM80_API_VERSION", 0);
    }

    public String getFcmToken(){
        return mPreferences.getString("FCM_TOKEN", null);
    }

    /**
     * Builds a fresh LoginReceivedData from stored preferences, so fields the server never sent
     * come back as this class's defaults rather than null.
     */
    public LoginReceivedData getLoginReceivedData(){
        LoginReceivedData loginReceivedData = new LoginReceivedData();
        loginReceivedData.personnelName = getName();
        loginReceivedData.personnelID = getPersonnelId();
        loginReceivedData.timeToStoreFinishedVisits = getTimeToStoreFinishedVisits();
        loginReceivedData.requiredAppUrlAndroid = getRequiredAppUrl();
        loginReceivedData.requiredAppVersionAndroid = getRequiredAppVersion();
        loginReceivedData.keyLockTimeout = getKeyLockTimeout();
        loginReceivedData.pinCodeEnabled = isPinCodeEnabled();
        loginReceivedData.lssGracePeriod = getLssGracePeriod();
        loginReceivedData.authorization = getRestAuthenticationToken();
        loginReceivedData.timeZone = getTimeZone();
        loginReceivedData.tesVersion = getTesVersion();
        // New lists are filled from the stored sets, so changes to the returned object do not
        // touch the preference sets.
        loginReceivedData.features = new ArrayList<>();
        loginReceivedData.features.addAll(getEnabledTesFeatures());
        loginReceivedData.autoUpgrade = isAutoUpgradeEnabled();
        loginReceivedData.dm80Only = isDm80Only();
        loginReceivedData.beaconBatteryScanInterval = getBeaconBatteryScanInterval();
        // A DM80Settings object is always created here, even when the original login data had
        // none.
        loginReceivedData.dm80 = new DM80Settings();
        loginReceivedData.dm80.version = getDm80Version();
        loginReceivedData.dm80.features = new ArrayList<>();
        loginReceivedData.dm80.features.addAll(getEnabledDm80Features());
        loginReceivedData.monitorReminderTimeout = getMonitorReminderTimeout();
        loginReceivedData.presenceReminderDuration = getPresenceReminderDuration();
        loginReceivedData.presenceReminderFrequency = getPresenceReminderFrequency();
        loginReceivedData.ackPresenceReminderFrequency = getAckPresenceReminderFrequency();
        loginReceivedData.remainingPasswordDays = getRemainingPasswordDays();
        loginReceivedData.keepAliveInterval = getKeepAliveInterval();
        loginReceivedData.plannedVisitReminderDelayMinutes = getPlannedVisitReminderDelayMinutes();
        loginReceivedData.plannedVisitReminderCheckIntervalMinutes = getPlannedVisitReminderCheckIntervalMinutes();
        return loginReceivedData;
    }

    @Deprecated
    public boolean isLockSupportEnabled() {
        return mPreferences.getBoolean("lockSupportEnabled", DefaultSettings.LOCK_SUPPORT_ENABLED);
    }

    public String getRequiredAppUrl() { return mPreferences.getString("requiredAppUrl", DefaultSettings.REQUIRED_APPURL);}

    public String getRequiredAppVersion() { return mPreferences.getString("requiredAppVersion", DefaultSettings.REQUIRED_APPVERSION); }

    public boolean isLockMessageEnabled() {
        return mPreferences.getBoolean("lockMessageEnabled", DefaultSettings.LOCK_MESSAGE_ENABLED);
    }

    public boolean isVisitExpectedEndTime() {
        return mPreferences.getBoolean("visitExpectedEndTime", DefaultSettings.EXPECTED_END_TIME);
    }

    public int getKeyLockTimeout() {

        return mPreferences.getInt("keyLockTimeout", DefaultSettings.KEYLOCK_TIMEOUT);
    }

    public boolean isPinCodeEnabled() {
        return mPreferences.getBoolean("pinCodeEnabled", DefaultSettings.PIN_CODE_ENABLED);
    }

    public boolean isAutoUpgradeEnabled() {
        return mPreferences.getBoolean("autoUpgrade", DefaultSettings.AUTO_UPGRADE_ENABLED);
    }

    public int isVisitStartClickMode() {
        return mPreferences.getInt("visitStartClickMode", DefaultSettings.VISIT_START_CLICK);
    }

    public boolean isShowAddressInMap() {
        return mPreferences.getBoolean("showAddressInMap", DefaultSettings.SHOW_ADDRESS_MAP);
    }

    public boolean isEnableSharedVisit() {
        return mPreferences.getBoolean("enableSharedVisit", DefaultSettings.ENABLE_SHARED_VISIT);
    }

    public int beepVoiceAlarm() {
        return mPreferences.getInt("beepVoiceAlarm", DefaultSettings.BEEP_VOICE_ALARM);
    }

    public int beepTechAlarm() {
        return mPreferences.getInt("beepTechnicalAlarm", DefaultSettings.BEEP_TECHNICAL_ALARM);
    }

    public String getExceptionDescription() {
        return getStringOrEmpty("exceptionDescription");
    }

    public boolean isSignAlarmRFID() {
        return mPreferences.getBoolean("signAlarmRFID", DefaultSettings.ENABLE_ALARM_RFID);
    }

    public int getMonitorReminderTimeout() {
        return mPreferences.getInt("monitorReminderTimeout", DefaultSettings.MONITOR_REMINDER_TIMEOUT);
    }

    public boolean isChangeAlarmSignal() {
        return mPreferences.getBoolean("changeAlarmSignal", DefaultSettings.CHANGE_ALARM_SIGNAL);
    }

    public boolean isAlarmRejectButtonEnabled() {
        return mPreferences.getBoolean("alarmRejectButtonEnabled", DefaultSettings.ALARM_REJECT_BUTTON_ENABLED);
    }

    public int getLssGracePeriod() {
        return mPreferences.getInt("lssGracePeriod", DefaultSettings.LSS_GRACE_PERIOD);
    }

    public String getTimeZone() {
        return mPreferences.getString("timezone", null);
    }

    @Deprecated
    public boolean isStartVisitMobilarmMode() {
        return mPreferences.getBoolean("startVisitMobilarmMode", false);
    }

    public boolean isAutoRestartEnabled() {
        return mPreferences.getBoolean("autoRestartEnabled", DefaultSettings.AUTO_RESTART_ENABLED);
    }

    public int getIncomingCallTimeoutSecs() {
        return mPreferences.getInt("incomingCallTimeoutSecs", DefaultSettings.INCOMING_CALL_TIMEOUT);
    }

    public Set<String> getDisabledDm80Features() {
        return getStringSet("disabled_dm80_features");
    }

    public String getRestAuthenticationToken() {
        return mPreferences.getString("restAuthenticationToken", null);
    }

    public Set<String> getEnabledDm80Features() {
        return getStringSet("enabled_dm80_features");
    }

    public Set<String> getEnabledTesFeatures() {
        return getStringSet("enabled_tes_features");
    }

    /**
     * Copies one server login response into preferences in a single editor and a single apply. The
     * inherited null helpers write nullable fields, and the feature lists are turned into sorted
     * sets.
     */
    protected void setSession(final LoginReceivedData loginReceivedData) {

        SharedPreferences.Editor e = mPreferences.edit();

        e.putString("NAME", loginReceivedData.personnelName);
        e.putString("PERSONNEL_ID", loginReceivedData.personnelID);
        nullInt(e, "timeToStoreFinishedVisits", loginReceivedData.timeToStoreFinishedVisits);
        nullString(e, "requiredAppUrl", loginReceivedData.requiredAppUrlAndroid);
        nullString(e, "requiredAppVersion", loginReceivedData.requiredDm80AppVersionAndroid);
        nullInt(e, "keyLockTimeout", loginReceivedData.keyLockTimeout);
        nullBoolean(e, "pinCodeEnabled", loginReceivedData.pinCodeEnabled);
        nullInt(e, "lssGracePeriod", loginReceivedData.lssGracePeriod);
        nullString(e, "restAuthenticationToken", loginReceivedData.authorization);
        nullString(e, "timezone", loginReceivedData.timeZone);
        nullString(e, "tesVersion", loginReceivedData.tesVersion);
        e.putStringSet("enabled_tes_features", createFeatureSet(loginReceivedData.features));
        nullBoolean(e, "autoUpgrade", loginReceivedData.autoUpgrade);
        nullBoolean(e, "dm80Only", loginReceivedData.dm80Only);
        nullInt(e, BEACON_BATTERY_SCAN_INTERVAL_KEY, loginReceivedData.beaconBatteryScanInterval);
        nullInt(e, "remainingPasswordDays", loginReceivedData.remainingPasswordDays);

        // Version, DM80 features and reminder settings are written only when a dm80 block is
        // present; otherwise these keys keep their earlier values, or the getters' defaults after
        // a clear.
        if(loginReceivedData.dm80 != null) {
            nullString(e, "dm80Version", loginReceivedData.dm80.version);
            e.putStringSet("enabled_dm80_features", createFeatureSet(loginReceivedData.dm80.features));
            nullInt(e, "monitorReminderTimeout", loginReceivedData.monitorReminderTimeout);
            nullIntOrZero(e, "presenceReminderDuration", loginReceivedData.presenceReminderDuration);
            nullIntOrZero(e, "presenceReminderFrequency", loginReceivedData.presenceReminderFrequency);
            nullIntOrZero(e, "ackPresenceReminderFrequency", loginReceivedData.ackPresenceReminderFrequency);
            nullIntOrZero(e, "keepAliveInterval", loginReceivedData.keepAliveInterval);
            nullIntOrZero(e, "plannedVisitReminderDelayMinutes", loginReceivedData.plannedVisitReminderDelayMinutes);
            nullIntOrZero(e, "plannedVisitReminderCheckIntervalMinutes", loginReceivedData. plannedVisitReminderCheckIntervalMinutes);

        }

        // Module types from every department are merged into one set, so a module shared by
        // several departments is stored once.
        Set<ModuleType> setOfModuleType = new HashSet<>();
        // departments must be non-null here, or the loop throws before anything is applied.
        for (DepartmentReceivedData dept : loginReceivedData.departments) {
            setOfModuleType.addAll(dept.modules);
        }
        Set<String> moduleStringSet = new HashSet<> ();

        for (ModuleType moduleType : setOfModuleType)
        {
            // Null module entries can come from the response and are skipped, so name() is never
            // called on null.
            if (moduleType != null) {
                moduleStringSet.add(moduleType.name());
            }
        }
        // Stored by enum name(); hasModule compares this set with Module.toString(), so the two
        // forms must agree.
        e.putStringSet("ALL_MODULES", moduleStringSet);
        // The session flag goes in the same apply as the data, so hasSession never turns true
        // before the values exist.
        e.putBoolean("HAS_SESSION", true);
        e.apply();
    }

    /**
     * A null incoming list gives an empty sorted set, so the stored key always holds a set instead
     * of being left unset.
     */
    private Set<String> createFeatureSet(List<String> incomingFeatures) {
        Set<String> features = new TreeSet<>();

        if (incomingFeatures != null) {
            features.addAll(incomingFeatures);
        }

        return features;
    }

    /**
     * Reads the current disabled set, adds the feature's toString() form if it is missing and
     * writes the whole set back. Adding a feature that is already present leaves the content
     * unchanged.
     */
    public void addToDisabledFeatures(Dm80Feature feature) {
        SharedPreferences.Editor e = mPreferences.edit();

        // The set returned here is changed in place and then stored again under the same key.
        Set<String> features = getDisabledDm80Features();
        if (!features.contains(feature.toString())) {
            features.add(feature.toString());
        }

        e.putStringSet("disabled_dm80_features", features);
        e.apply();
    }

    /**
     * Mirror of addToDisabledFeatures; removing a feature that is not present writes the set back
     * unchanged.
     */
    public void removeFromDisabledFeatures(Dm80Feature feature) {
        SharedPreferences.Editor e = mPreferences.edit();

        Set<String> features = getDisabledDm80Features();
        if (features.contains(feature.toString())) {
            features.remove(feature.toString());
        }

        e.putStringSet("disabled_dm80_features", features);
        e.apply();
    }

    public String getName() {
        return getStringOrEmpty("NAME");
    }

    /**
     * True only when the active department has exactly one module and it is the given one. For
     * example {"A"} with A gives true, while {"A","B"} with A gives false.
     */
    public boolean isOnlyModule(final Module module) {

        Set<String> modules = getModules();

        return modules.size() == 1 && modules.contains(module.toString());
    }

    public int getBeaconBatteryScanInterval() {
        return mPreferences.getInt(BEACON_BATTERY_SCAN_INTERVAL_KEY, DefaultSettings.BEACON_BATTERY_SCAN_INTERVAL);
    }

    public String getTesVersion() {
        return mPreferences.getString("tesVersion", null);
    }
    public String getDm80Version() {
        return mPreferences.getString("dm80Version", null);
    }
    public boolean isDm80Only() {
        return mPreferences.getBoolean("dm80Only", false);
    }

    /**
     * Each beep count is passed through nullInt, so a null field in the DTO is handled by that
     * helper.
     */
    public void setBeepCount(RegisterDepartmentDto data) {
        SharedPreferences.Editor e = mPreferences.edit();

        nullInt(e, "beepVoiceAlarm", data.beepVoiceAlarm);
        nullInt(e, "beepTechnicalAlarm", data.beepTechAlarm);

        e.apply();
    }

    public void setIsUndoVisitEndPointImplemented(boolean isUndoImplemented){
        SharedPreferences.Editor e = mPreferences.edit();

        nullBoolean(e, "IsUndoVisitEndPointImplemented", isUndoImplemented);

        e.apply();
    }

    /**
     * Fallback values that the getters return when a key has never been written or has been
     * cleared.
     */
    @SuppressWarnings("WeakerAccess")
    private static class DefaultSettings {
        public static final boolean AUTO_UPGRADE_ENABLED = false;
        public static final boolean LOCK_MESSAGE_ENABLED = false;
        public static final boolean EXCEPTION_NOTES = false;
        public static final boolean EXPECTED_END_TIME = false;
        public static final boolean SHOW_ADDRESS_MAP = false;
        public static final boolean ENABLE_SHARED_VISIT = false;
        public static final int KEYLOCK_TIMEOUT = 30;
        public static final boolean PIN_CODE_ENABLED = false;
        public static final boolean LOCK_SUPPORT_ENABLED = false;
        public static final int VISIT_START_CLICK = 1;
        public static final int BEACON_BATTERY_SCAN_INTERVAL = 23;
        public static final int BEEP_VOICE_ALARM = 10;
        public static final int BEEP_TECHNICAL_ALARM = 1;
        public static final boolean ENABLE_ALARM_RFID = false;
        public static final boolean ENABLE_MAIL_LOG = false;
        public static final boolean ENABLE_CONNECTION_ALERT = false;
        public static final String REQUIRED_APPVERSION = "0";
        public static final String REQUIRED_APPURL = "";
        public static final int TIME_TO_STORE_FINISHED_VISITS = 90000;
        public static final int CALL_ASSIGNMENT_TIMEOUT = 60;
        public static final int MONITOR_REMINDER_TIMEOUT = 30;
        public static final boolean CALL_FINISH_CONFIRMATION_ENABLED = false;
        public static final boolean CHANGE_ALARM_SIGNAL = false;
        public static final boolean ALARM_REJECT_BUTTON_ENABLED = true;
        public static final int LSS_GRACE_PERIOD = 0;
        public static final boolean AUTO_RESTART_ENABLED = true;
        public static final int INCOMING_CALL_TIMEOUT = 40;
    }

    /**
     * -2 is returned when the login response never supplied remainingPasswordDays.
     */
    public int getRemainingPasswordDays() {
        return mPreferences.getInt("remainingPasswordDays", -2);
    }

    /**
     * A null password leaves the stored hash unchanged; otherwise the new MD5 digest replaces it.
     */
    public void updatePassword(@Nullable String newPass) {
        if (newPass != null) {
            edit("PASSWORD_MD5", CryptoUtil.md5Sum(newPass));
        }
    }

    /**
     * Decides whether the PIN lock should show. The PIN must be enabled and some activity must
     * have been recorded, and either the clock has moved backwards or the idle time exceeds
     * keyLockTimeout seconds.
     */
    public boolean shouldLock() {
        boolean screenLockEnabled = isPinCodeEnabled();
        // LAST_ACTIVITY defaults to 0, so a session with no recorded activity never locks.
        boolean instanceSessionHasBeenActive = getLastActivity() > 0;
        // If the device clock was set earlier than the last activity, the elapsed time would be
        // negative, so this case forces a lock instead.
        boolean systemTimeMovesBackwards = System.currentTimeMillis() < getLastActivity();
        // keyLockTimeout is in seconds and is converted to milliseconds. With the default 30, last
        // activity at 1000000 and now 1031001, 31001 > 30000 means idle.
        boolean idleTimeIsExceeded = System.currentTimeMillis() - getLastActivity() > getKeyLockTimeout() * 1000;

        // Example: PIN enabled, activity recorded, clock not moved back and 31001 ms idle against
        // a 30000 ms limit gives true. With the PIN disabled the result is always false.
        return screenLockEnabled && instanceSessionHasBeenActive && (systemTimeMovesBackwards || idleTimeIsExceeded);
    }

    @Override
    public void clear() {

        // The stored values are wiped first, so the next line passes the already cleared session
        // to ErrorReporter.
        super.clear();
        // Runs on every clear, including the one inside newLogin, so ErrorReporter is refreshed
        // from the session each time it is reset.
        ErrorReporter.updateFromSession(this);
    }
}
