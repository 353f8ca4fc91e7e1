/*
 * Presenter for LockListView and a PersonPresenter, set up from a visit id; the lock and unlock
 * clicks each receive a LockInfo.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.mvp.views.LockListView;

public interface LockListPresenter extends PersonPresenter<LockListView> {
    void init(String visitId);

    void onSettingsClick();

    void onLockClick(LockInfo lockInfo);

    void onUnlockClick(LockInfo lockInfo);

    void onCheckLockExists();

}
