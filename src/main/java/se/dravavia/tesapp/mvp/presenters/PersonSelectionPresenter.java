/*
 * Presenter for PersonSelectionView, set up from a visit id; saving passes the chosen List of
 * Person objects.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.mvp.views.PersonSelectionView;

public interface PersonSelectionPresenter extends Presenter<PersonSelectionView> {
    void init(String visitId);

    void onCancelClick();

    void onSaveClick(List<Person> persons);
}
