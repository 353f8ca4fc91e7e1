/*
 * Reads connectivity, Wi-Fi and telephony state through three system services fetched once from
 * the application context in the constructor. Where a permission is missing or a value is absent,
 * methods return fallbacks instead of throwing: an empty type name, a null SIM serial, -1 for
 * mobile signal, and the NONE or DISCONNECTED names for unknown codes.
 */
package se.dravavia.tesapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.List;

import timber.log.Timber;

public class NetworkHelper {

    private final Context mContext;
    private final TelephonyManager mTelephonyManager;
    private final ConnectivityManager mConnectivityManager;
    private final WifiManager mWifiManager;

    public NetworkHelper(@NonNull Context context) {
        // The application context is kept, so the helper does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @NonNull
    public String getConnectionTypeName() {
        String connectionType = "";
        NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // Empty string when there is no active network or it is neither connected nor connecting;
        // otherwise the platform's type name, such as "WIFI" or "MOBILE".
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            connectionType = activeNetworkInfo.getTypeName();
        }
        return connectionType;
    }

    public NetworkInfo getActiveNetworkInfo(){
        // May be null when no network is active; callers must check.
        return mConnectivityManager.getActiveNetworkInfo();
    }

    public String getWiFiSSID(){
        return mWifiManager.getConnectionInfo().getSSID();
    }

    public int getWiFiSignalStrength(){
        // RSSI of the current Wi-Fi connection in dBm, a negative number where values closer to
        // zero are stronger.
        return mWifiManager.getConnectionInfo().getRssi();
    }

    public String getOperatorName(){
        // Name of the network the phone is registered on, which can differ from the SIM's operator
        // when roaming.
        return mTelephonyManager.getNetworkOperatorName();
    }

    public String getSimOperatorName(){
        return mTelephonyManager.getSimOperatorName();

    }

    @SuppressLint("HardwareIds")
    @Nullable
    public String getSimSerialNumber(){
        String simSerialNumber = null;
        // The serial is read only when READ_PHONE_STATE is already granted; otherwise null is
        // returned without asking for the permission.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            simSerialNumber = mTelephonyManager.getSimSerialNumber();
        }
        return simSerialNumber;
    }


    public int getMobileSignalStrength(){
        // -1 is the fallback when coarse location permission is missing, the cell list is null, or
        // no registered cell matches the current network type.
        int dBmValue = -1;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            // getAllCellInfo may return null on some devices.
            List<CellInfo> allCellInfo = mTelephonyManager.getAllCellInfo();
            if (allCellInfo == null) {
                return dBmValue;
            }

            // If several registered cells match, the last one in the list decides the value.
            for(CellInfo info : allCellInfo){
                // Only the registered (serving) cell of the matching type sets the result.
                if (!info.isRegistered()) {
                    continue;
                }
                // The network type is read for each cell and picks which CellInfo subclass is
                // accepted; a GSM network with an LTE cell leaves the value unchanged.
                int networkType = mTelephonyManager.getNetworkType();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            if (info instanceof CellInfoGsm) {
                                CellInfoGsm infoGsm = (CellInfoGsm) info;
                                dBmValue = infoGsm.getCellSignalStrength().getDbm();
                            }
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            if (info instanceof CellInfoCdma) {
                                CellInfoCdma cdmaInfo = (CellInfoCdma) info;
                                dBmValue = cdmaInfo.getCellSignalStrength().getDbm();
                            }
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            if (info instanceof CellInfoLte) {
                                CellInfoLte lteInfo = (CellInfoLte) info;
                                dBmValue = lteInfo.getCellSignalStrength().getDbm();
                            }
                            break;
                        // Other network types, such as UMTS, are logged and skipped.
                        default:
                            Timber.d("NetworkType not relevant");
                            break;
                    }

            }
        }
        return dBmValue;
    }

    public String getMobileDataActivity(){
        // Maps the platform's activity code to its constant name; an unknown code falls through to
        // default and keeps DATA_ACTIVITY_NONE.
        String dataActivity = "DATA_ACTIVITY_NONE";
        switch (mTelephonyManager.getDataActivity()){
            case TelephonyManager.DATA_ACTIVITY_NONE:
                dataActivity = "DATA_ACTIVITY_NONE";
                break;

            case TelephonyManager.DATA_ACTIVITY_IN:
                dataActivity = "DATA_ACTIVITY_IN";
                break;
            case TelephonyManager.DATA_ACTIVITY_OUT:
                dataActivity = "DATA_ACTIVITY_OUT";
                break;
            case TelephonyManager.DATA_ACTIVITY_INOUT:
                dataActivity = "DATA_ACTIVITY_INOUT";
                break;
            case TelephonyManager.DATA_ACTIVITY_DORMANT:
                dataActivity = "DATA_ACTIVITY_DORMANT";
                break;
            default:
                break;
        }

        return dataActivity;
    }

    public String getMobileDataState(){
        // Same mapping for the data connection state; unknown codes keep DATA_DISCONNECTED.
        String dataState = "DATA_DISCONNECTED";
        switch (mTelephonyManager.getDataState()){
            case TelephonyManager.DATA_DISCONNECTED:
                dataState = "DATA_DISCONNECTED";
                break;
            case TelephonyManager.DATA_CONNECTING:
                dataState = "DATA_CONNECTING";
                break;
            case TelephonyManager.DATA_CONNECTED:
                dataState = "DATA_CONNECTED";
                break;
            case TelephonyManager.DATA_SUSPENDED:
                dataState = "DATA_SUSPENDED";
                break;
            default:
                break;
        }

        return dataState;
    }
}
