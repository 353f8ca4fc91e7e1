/*
 * Loads the visit and the person lists for the person selection screen and saves the chosen
 * persons back to that visit. takeView must come before init, because init hands the lists
 * straight to the view. init must come before onSaveClick, which writes to the visit that init
 * stored.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.PersonSelectionPresenter;
import se.dravavia.tesapp.mvp.views.PersonSelectionView;

public class PersonSelectionPresenterImpl implements PersonSelectionPresenter {

    private PersonSelectionView mView;
    private Visit mVisit;
    private DataManager mDataManager;
    private Navigator mNavigator;

    @Inject
    public PersonSelectionPresenterImpl(final DataManager dataManager,
                                        final Navigator navigator) {
        mDataManager = dataManager;
        mNavigator = navigator;
    }

    @Override
    public void onCancelClick() {
        mNavigator.goBack();
    }

    @Override
    public void init(final String visitId) {
        // Kept so that onSaveClick later writes to this same visit.
        mVisit = mDataManager.getVisit(visitId);
        mView.showPersons(
                mDataManager.getPersonList(),
                mVisit.getPersons(),
                mDataManager.getInactives());
    }

    @Override
    public void onSaveClick(final List<Person> selectedPersons) {
        // After saving, navigation goes back, just as it does on cancel.
        mDataManager.saveVisitPersons(mVisit, selectedPersons);
        mNavigator.goBack();
    }

    @Override
    public void takeView(final PersonSelectionView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Leaves mView null, so init must not run again until a view is taken.
        mView = null;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
