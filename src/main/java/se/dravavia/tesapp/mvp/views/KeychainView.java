/*
 * Contract for a keychain screen. It lists locks in range, reports none in range, toggles a
 * loading spinner and receives the lock list used as a filter.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.views.models.KeyChainLock;

public interface KeychainView extends View {

   /**
    * Takes KeyChainLock view models, not data-layer LockInfo as the lock list screens do.
    */
   void showLocksInRange(List<KeyChainLock> keyChainLockList);

   void showLockOutOfRange();

   void showLoadingSpinner();

   void hideLoadingSpinner();

   void setLockFilter(List<KeyChainLock> locks);

   void leaveView();
}
