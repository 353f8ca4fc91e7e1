/*
 * Drives the service selection for one visit. init loads the visit, collects the service ids of
 * its planned actions as an exclusion list and asks the service interactor for the categories on
 * offer. On save, unplanned actions whose service was deselected are removed, new actions are
 * created for newly chosen services, and the screen closes. takeView must run before init or save,
 * because both report through mView.
 */
package se.dravavia.tesapp.fragments.servicelist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.ServiceInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.ServiceListPresenter;
import se.dravavia.tesapp.mvp.views.ServiceListView;
import se.dravavia.tesapp.views.models.ServiceList;

public class ServiceListPresenterImpl implements ServiceListPresenter {

    private ServiceListView mView;
    private Visit mVisit;

    private DataManager mDataManager;
    private Navigator mNavigator;
    private ServiceInteractor mServiceInteractor;

    @Inject
    public ServiceListPresenterImpl(DataManager dataManager,
                                    Navigator navigator,
                                    ServiceInteractor serviceInteractor) {
        mDataManager = dataManager;
        mNavigator = navigator;
        mServiceInteractor = serviceInteractor;
    }

    @Override
    public void onCancelServiceListClick() {
        mNavigator.goBack();
    }

    @Override
    public void onSaveServiceListClick(List<Service> selectedServices) {
        // An empty selection only warns and stays on the screen; nothing is saved or removed.
        if (selectedServices.size() == 0) {
            mView.showNoServicesChosen();
        } else {
            List<Action> actions = new LinkedList<>();
            List<Action> remove = new LinkedList<>();

            // Iterate the actions already in the visit and check if they should be removed
            for (Action a : mVisit.getActions()) {
                // Planned actions are never removed here; only an unplanned action whose ServiceID
                // matches no selected service is. Example: with unplanned actions for services A
                // and B and only A selected, B's action goes to remove.
                if (!a.isPlanned()) {
                    boolean found = false;
                    for (Service service : selectedServices) {
                        if (service.getId().equals(a.getServiceID())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        remove.add(a);
                    }
                }
            }

            for (Service tesItem : selectedServices) {
                // The query counts all existing actions of the visit, planned or not, so a
                // selected service that already has an action never gets a second one.
                if (mVisit.getActions().where().equalTo("ServiceID", tesItem.getId()).count() == 0) {
                    Action a = new Action(tesItem);
                    actions.add(a);
                }
            }

            mDataManager.removeActionsFromVisit(mVisit, remove);
            mDataManager.saveVisit(mVisit, actions);

            mNavigator.goBack();
        }
    }

    @Override
    public void init(String visitId) {
        List<String> exclude = new LinkedList<>();
        mVisit = mDataManager.getVisit(visitId);
        for (Action a : mVisit.getActions()) {
            if (a.isPlanned()) {
                exclude.add(a.getServiceID());
            }
        }
        // A grouped visit passes no person; otherwise the first person is used, so a non-grouped
        // visit must have at least one person.
        showActions(mVisit.isGroupedVisit() ? null : mVisit.getPersons().get(0),
                exclude,
                mVisit.getActions());

    }

    private void showActions(@Nullable Person p,
                             @Nullable List<String> exclude,
                             @NonNull List<Action> preSelected) {

        List<ServiceList> services = mServiceInteractor.getServices(p, exclude);

        // An empty result shows the no-services error instead of passing an empty list to the
        // view.
        if (services.size() == 0) {
            mView.showNoServicesAvailable();
        } else {
            mView.showActions(services, preSelected);
        }
    }

    @Override
    public void takeView(ServiceListView view) {
        mView = view;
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
