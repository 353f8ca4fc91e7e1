/*
 * Callback reporting whether colleagues info downloaded, came back empty or failed.
 */
package se.dravavia.tesapp.network.callbacks;

public interface ColleaguesInfoCallback {
    void onColleaguesInfoDownloaded();
    void onColleaguesInfoEmpty();
    void onColleaguesInfoFailed();
}
