/*
 * Callback for an alarm log download that failed, came back empty or succeeded.
 */
package se.dravavia.tesapp.network.callbacks;

public interface AlarmLogCallback {
    void onAlarmLogFailed();
    void onAlarmLogEmpty();
    void onAlarmLogDownloaded();
}
