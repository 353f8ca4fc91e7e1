/*
 * Binds Presenter to PresenceHistoryView with no further methods.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.PresenceHistoryView;

public interface PresenceHistoryPresenter extends Presenter<PresenceHistoryView> {
}
