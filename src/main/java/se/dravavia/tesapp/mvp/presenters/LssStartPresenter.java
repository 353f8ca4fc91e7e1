/*
 * Presenter for LssStartView covering refresh, person clicks, a scanned tag id, and checks on an
 * ongoing or unstarted shift.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.mvp.views.LssStartView;

public interface LssStartPresenter extends Presenter<LssStartView> {
    void onRefreshRequested();

    void onPersonClick(Person person);

    void checkOngoingShift();

    void onOngoingShiftClicked();

    void onNfcTagScanned(String tagId);

    void removeUnstartedShift();
}
