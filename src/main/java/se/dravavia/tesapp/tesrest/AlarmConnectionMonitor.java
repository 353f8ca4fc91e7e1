/*
 * Debounces connection failures. A success resets the fail count and reports connected at once,
 * while a disconnect is reported only after repeated failures.
 */
package se.dravavia.tesapp.tesrest;

public class AlarmConnectionMonitor {
    private static final int MAX_FAIL_COUNT = 2;
    private int mFailCount;
    private ConnectionListener mListener;

    public void connectionSuccess() {
        if (mFailCount != 0)
            mFailCount = 0;

        if (mListener != null)
            mListener.onConnectedStatusChanged(true);
    }

    public void connectionFail() {
        // With MAX_FAIL_COUNT 2, the first two failures only count up and the third reports
        // disconnected and resets to 0. With no listener the count stays at 2, so later failures
        // do nothing.
        if (mFailCount < MAX_FAIL_COUNT) {
            mFailCount++;
        }
        else if (mListener != null) {
            mFailCount = 0;
            mListener.onConnectedStatusChanged(false);
        }
    }

    public interface ConnectionListener {
        void onConnectedStatusChanged(boolean isConnected);
    }
    public void setListener(ConnectionListener listener) {mListener = listener;}
}
