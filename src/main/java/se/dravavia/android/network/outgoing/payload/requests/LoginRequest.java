package se.dravavia.android.network.outgoing.payload.requests;

/**
 * What a login request is built from: the device's connection settings, the versions and the
 * phone's details.
 */
public interface LoginRequest {

    interface DeviceSettings {
        String getPrimaryAddress();

        String getSecondaryAddress();

        String getPhoneName();

        String getPhoneNumber();
    }

    /**
     * Versions of this app and of the phone's system.
     */
    interface VersionInfo {
        String getApplicationVersion();

        String getSystemVersion();
    }

    /**
     * Details of the phone itself and of its SIM card.
     */
    interface PhoneInfo {
        String getDeviceId();

        String getSimSerialNumber();

        String getSimOperatorName();

        String getManufacturer();

        String getModel();
    }
}
