/*
 * Presents the LSS shift history. Attaching a view immediately loads the history from the data
 * manager and pushes it to that view. Selecting a shift navigates to the ongoing-shift screen,
 * passing that shift's id.
 */
package se.dravavia.tesapp.fragments.lss.history;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.LssShiftHistoryPresenter;
import se.dravavia.tesapp.mvp.views.LssShiftHistoryView;

public class LssShiftHistoryPresenterImpl implements LssShiftHistoryPresenter {
    private final Navigator mNavigator;
    private LssShiftHistoryView mView;
    private DataManager mDataManager;

    @Inject
    public LssShiftHistoryPresenterImpl(DataManager dataManager, Navigator navigator){
        mDataManager = dataManager;
        mNavigator = navigator;
    }

    @Override
    public void takeView(LssShiftHistoryView view) {
        mView = view;

        // The history is loaded once per attach; it is not refreshed until takeView is called
        // again.
        mView.showItems(mDataManager.getLssShiftHistory());
    }

    @Override
    public void detachView() {
        // Clearing the reference after detach keeps this presenter from holding on to the view.
        mView = null;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void showLssShift(LssWorkShift lssWorkShift) {
        // Only the shift's id is passed on, with false as the second argument.
        mNavigator.navigateToOngoingLss(lssWorkShift.getId(), false);
    }
}
