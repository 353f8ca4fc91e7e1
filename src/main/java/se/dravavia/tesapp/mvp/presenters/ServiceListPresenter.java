/*
 * Presenter for ServiceListView, set up from a visit id; saving hands over the chosen List of
 * Service objects, while cancel takes no argument.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.List;

import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.mvp.views.ServiceListView;

public interface ServiceListPresenter extends Presenter<ServiceListView> {
    void onCancelServiceListClick();

    void init(String visitId);

    void onSaveServiceListClick(List<Service> services);
}
