/*
 * Presenter for the presence history screen: attaching a view hands it the full history from the
 * data manager at once, and detaching drops the reference. subscribe and unsubscribe do nothing.
 */
package se.dravavia.tesapp.fragments.presence;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.mvp.presenters.PresenceHistoryPresenter;
import se.dravavia.tesapp.mvp.views.PresenceHistoryView;

public class PresenceHistoryPresenterImpl implements PresenceHistoryPresenter {

    private PresenceHistoryView mView;

    private DataManager mDataManager;

    @Inject
    public PresenceHistoryPresenterImpl(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void takeView(PresenceHistoryView view) {
        mView = view;
        // The history is read on each attach, so every reattached view gets a freshly loaded list.
        mView.showItems(mDataManager.getPresenceHistory());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }
}
