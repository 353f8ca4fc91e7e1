/*
 * Supplies device and SIM details for a login request. The device id, manufacturer and model come
 * from DeviceUtils, while the SIM serial number and operator name are read from the
 * TelephonyManager passed to the constructor. Each getter queries its source on every call,
 * without caching.
 */
package se.dravavia.tesapp.network;

import android.content.Context;
import android.telephony.TelephonyManager;

import se.dravavia.android.network.outgoing.payload.requests.LoginRequest;
import se.dravavia.tesapp.utils.DeviceUtils;

public class PhoneInfo implements LoginRequest.PhoneInfo {
    private final Context context;
    private final TelephonyManager telephonyManager;

    public PhoneInfo(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override public String getDeviceId() {
        // Only this lookup uses the stored context.
        return DeviceUtils.INSTANCE.getDeviceId(context);
    }

    @Override public String getSimSerialNumber() {
        return telephonyManager.getSimSerialNumber();
    }

    @Override public String getSimOperatorName() {
        return telephonyManager.getSimOperatorName();
    }

    @Override public String getManufacturer() {
        return DeviceUtils.INSTANCE.getDeviceManufacturer();
    }

    @Override public String getModel() {
        return DeviceUtils.INSTANCE.getDeviceModel();
    }
}
