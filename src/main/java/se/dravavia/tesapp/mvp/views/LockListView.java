/*
 * Contract for a person's lock list. It shows locks, updates the in-range subset, reports errors
 * by string resource and can show a settings button.
 */
package se.dravavia.tesapp.mvp.views;

import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;

public interface LockListView extends PersonView {

    void showLocks(List<LockInfo> result);

    void showLockNotInRange();

    /**
     * Gets the current in-range locks separately from showLocks, so range changes can update
     * without reloading the full list.
     */
    void updateLocksInRange(List<LockInfo> lockInfoList);

    void leaveView();

    void showSettingsButton();

    void error(@StringRes int titleId);
}
