/*
 * Contract for choosing services: shows service lists with selected actions, or reports none
 * available or none chosen.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.views.models.ServiceList;

public interface ServiceListView extends View {

   /**
    * Takes both grouped service lists and the actions already on record.
    */
   void showActions(List<ServiceList> serviceListList, List<Action> actions);

   void showNoServicesAvailable();

   void showNoServicesChosen();
}
