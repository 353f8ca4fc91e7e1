/*
 * Reads and writes the device's connection and preference settings in one named SharedPreferences
 * file, through the base class's mPreferences, edit and getStringOrEmpty. Addresses, ports and
 * transports are stored per server (primary and secondary), and the getFull* methods combine
 * address and port into one string. setPreConfig writes the whole connection block in a single
 * editor and then passes this object to ErrorReporter. setConnectionSettings runs setPreConfig and
 * then marks the device configured. All writes use apply(), so later reads in the same process see
 * the new values at once while the disk write finishes asynchronously.
 */
package se.dravavia.tesapp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

import se.dravavia.android.network.outgoing.payload.requests.LoginRequest;
import se.dravavia.tesapp.ErrorReporter;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

@ApplicationScope
public final class ApplicationSettings extends SharedPrefObject implements LoginRequest.DeviceSettings {
    private static final String SHARED_PREF = "DEVICE_SHARED_PREF";
    /**
     * Used for either port whenever its key has never been written.
     */
    private static final int DEFAULT_PORT = 10000;

    @Inject
    public ApplicationSettings(Context context) {
        super(context, SHARED_PREF);
    }

    public int getSecondaryPort() {
        return mPreferences.getInt("SECONDARY_PORT", DEFAULT_PORT);
    }

    @Override
    public String getSecondaryAddress() {
        return getStringOrEmpty("SECONDARY_ADDRESS");
    }

    public int getPrimaryPort() {
        return mPreferences.getInt("PRIMARY_PORT", DEFAULT_PORT);
    }

    public boolean isConfigured() {
        return mPreferences.getBoolean("DEVICE_CONFIGURED", false);
    }

    @Override
    public String getPrimaryAddress() {
        return getStringOrEmpty("PRIMARY_ADDRESS");
    }

    /**
     * With nothing stored for the address, this returns "" and the port is ignored. With address
     * "host" and no stored port, it passes "host" and "10000" to UrlUtil.createCompleteAddress.
     */
    public String getFullPrimaryAddress() {
        String address = getPrimaryAddress();
        int port = getPrimaryPort();
        return TextUtils.isEmpty(address) ? "" : UrlUtil.createCompleteAddress(address, String.valueOf(port));
    }

    public String getFullSecondaryAddress() {
        String address = getSecondaryAddress();
        int port = getSecondaryPort();
        return TextUtils.isEmpty(address) ? "" : UrlUtil.createCompleteAddress(address, String.valueOf(port));
    }

    public Connection.Transport getPrimaryTransport() {
        String transport = getStringOrEmpty("PRIMARY_TRANSPORT");
        // The stored text is the enum constant's name(), so valueOf reverses it. A missing or
        // empty value maps to DEFAULT, while any other text that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        return TextUtils.isEmpty(transport) ? Connection.Transport.DEFAULT : Connection.Transport.valueOf(transport);
    }

    public Connection.Transport getSecondaryTransport() {
        String transport = getStringOrEmpty("SECONDARY_TRANSPORT");
        return TextUtils.isEmpty(transport) ? Connection.Transport.DEFAULT : Connection.Transport.valueOf(transport);
    }

    @Override
    public String getPhoneName() {
        return getStringOrEmpty("PHONE_NAME");
    }

    @Override
    public String getPhoneNumber() {
        return getStringOrEmpty("PHONE_NBR");
    }

    public boolean getSortBySubCategory() {
        return mPreferences.getBoolean("SORT_ACTIONS_BY_SUBCAT", false);
    }

    public void setSortBySubCategory(boolean sortBySubCategory) {
        edit("SORT_ACTIONS_BY_SUBCAT", sortBySubCategory);
    }

    /**
     * The caller must pass non-null transports, because setPreConfig calls name() on both.
     */
    public void setConnectionSettings(String phoneName, String phoneNumber, String primAddress, int primaryPort, Connection.Transport primaryTransport,
                                      String secondaryAddress, int secondaryPort, Connection.Transport secondaryTransport) {

        setPreConfig(phoneName, phoneNumber, primAddress, primaryPort, primaryTransport, secondaryAddress, secondaryPort, secondaryTransport);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("DEVICE_CONFIGURED", true);
        editor.apply();
    }

    public void setPreConfig(String phoneName, String phoneNumber, String primAddress, int primaryPort, Connection.Transport primaryTransport,
                             String secondaryAddress, int secondaryPort, Connection.Transport secondaryTransport) {

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("PHONE_NAME", phoneName);
        editor.putString("PHONE_NBR", phoneNumber);
        editor.putString("PRIMARY_ADDRESS", primAddress);
        editor.putInt("PRIMARY_PORT", primaryPort);
        // Storing name() instead of toString() is what lets getPrimaryTransport and
        // getSecondaryTransport rebuild the value with valueOf.
        editor.putString("PRIMARY_TRANSPORT", primaryTransport.name());
        editor.putString("SECONDARY_ADDRESS", secondaryAddress);
        editor.putInt("SECONDARY_PORT", secondaryPort);
        editor.putString("SECONDARY_TRANSPORT", secondaryTransport.name());
        editor.putBoolean("DEVICE_CONFIGURED", true);
        editor.apply();

        // This runs after apply(), so the getters that ErrorReporter may call on this object
        // already return the new values.
        ErrorReporter.updateDeviceSettings(this);
    }

    public void setPhoneSecurityCode(String phoneSecurityCode) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("PHONE_SECURITY_CODE", phoneSecurityCode);
        editor.apply();
    }

    public String getPhoneSecurityCode() {
        // Without a stored code, this returns the literal "NO_CODE" rather than null or an empty
        // string, so callers can compare against that text.
        return mPreferences.getString("PHONE_SECURITY_CODE", "NO_CODE");
    }


    /**
     * The flag stays in preferences until it is set again, so isShutdown keeps reporting it across
     * process restarts.
     */
    public void setShutdownIntentReceived(boolean shutdown) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("SHUTDOWN", shutdown);
        editor.apply();
    }

    public boolean isShutdown() {
        return mPreferences.getBoolean("SHUTDOWN", false);
    }
}
