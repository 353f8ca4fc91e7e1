/*
 * Contract for picking persons: one method receives Realm results, a plain person list and the
 * current selection.
 */
package se.dravavia.tesapp.mvp.views;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;

public interface PersonSelectionView extends View {
   void showPersons(RealmResults<Person> realmPersons, List<Person> persons,
                    List<Person> selectedPersons);
}
