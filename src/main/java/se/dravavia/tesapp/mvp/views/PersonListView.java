/*
 * Contract for the person list screen. It shows persons with the current selection, loading and
 * refresh states, and a lock filter. It can toggle a critical warning and show a joint visit.
 */
package se.dravavia.tesapp.mvp.views;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.models.LockFilterListItem;

public interface PersonListView extends View {

    /**
     * Realm query results carry all persons, and a separate list carries the selection.
     */
    void showPersons(RealmResults<Person> persons, List<Person> selectedPersons);

    void showFailedFetchingDepartmentData();

    void showRefreshFailed();

    void showRefreshSuccess();

    void hideLoading();

    void showLoading();

    void hideRefresh();

    void showLockFilter(List<LockFilterListItem> locks);

    /**
     * Asks the view to redraw without passing new data.
     */
    void update();

    void showCriticalWarning();

    void hideCriticalWarning();

    void showJointVisit();
}
