/*
 * Presenter for KeychainView; init accepts a lock id that @Nullable allows to be null, and the
 * lock and unlock calls each take a KeyChainLock.
 */
package se.dravavia.tesapp.mvp.presenters;

import android.support.annotation.Nullable;

import se.dravavia.tesapp.mvp.views.KeychainView;
import se.dravavia.tesapp.views.models.KeyChainLock;

public interface KeychainPresenter extends Presenter<KeychainView> {
    void init(@Nullable String lockId);

    void onCancelledClick();

    void onLockLock(KeyChainLock lock);

    void onLockUnlock(KeyChainLock lock);

    void onSearchAgainClick();
}
