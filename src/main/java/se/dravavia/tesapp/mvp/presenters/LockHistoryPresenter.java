/*
 * Binds Presenter to LockHistoryView with no further methods.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.LockHistoryView;

public interface LockHistoryPresenter extends Presenter<LockHistoryView> {
}
