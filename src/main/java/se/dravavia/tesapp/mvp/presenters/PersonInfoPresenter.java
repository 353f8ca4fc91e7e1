/*
 * Presenter for PersonInfoView and a PersonPresenter, set up from a visit id. Its calls are click
 * handlers, one of which receives the RelativeListItem that was tapped.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.PersonInfoView;
import se.dravavia.tesapp.views.models.RelativeListItem;

public interface PersonInfoPresenter extends PersonPresenter<PersonInfoView> {
    void init(String visitId);

    void onMapClick();

    void onRoadDescriptionClick();

    void onImportantInfoClick();

    void onCallPersonClick();

    void onRFIDActionClick();

    void onCallClick(RelativeListItem relativeListItem);

    void onPatientScheduleClick();

    void onLockSettingsClick();
}
