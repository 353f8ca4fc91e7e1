package se.dravavia.tesapp.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * What the server is told about the device.
 */
object DeviceUtils {

    /**
     * The device's Android id; it stays the same until a factory reset.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The Build values are fixed for the device.
     */
    fun getDeviceManufacturer(): String = Build.MANUFACTURER

    fun getDeviceModel(): String = Build.MODEL

    /**
     * This is the API level as a number; getOsVersion gives the release as text, such as "8.1.0".
     */
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * Free memory in bytes.
     */
    fun getAvailableMemory(context: Context): Long {
        // getMemoryInfo fills in a new object, so every call reports memory at that moment.
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        return memoryInfo.availMem
    }
}
