/*
 * Presenter for UpgradeLockView, set up from a lock id, with upgrade and cancel calls.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.UpgradeLockView;

public interface UpgradeLockPresenter extends Presenter<UpgradeLockView> {
    void init(String lockId);
    void upgrade();
    void cancel();
}
