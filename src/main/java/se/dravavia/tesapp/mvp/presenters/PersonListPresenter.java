/*
 * Presenter for PersonListView that handles person and grouped visit clicks, refresh, and a filter
 * choice given as a LockFilterListItem.LockFilter value.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.mvp.views.PersonListView;
import se.dravavia.tesapp.views.models.LockFilterListItem;

public interface PersonListPresenter extends Presenter<PersonListView> {
    void onPersonClick(Person person);

    void onGroupedVisitClick();

    void onFilterSelection(LockFilterListItem.LockFilter lockFilter);

    /**
     * Called when the user pushes the refresh button
     */
    void onRefreshRequested();
}
