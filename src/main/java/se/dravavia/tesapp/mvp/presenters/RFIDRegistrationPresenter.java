/*
 * Presenter for RFIDRegistrationView, set up from a visit id, which receives scanned rfid strings
 * and two register button clicks.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.RFIDRegistrationView;

public interface RFIDRegistrationPresenter extends Presenter<RFIDRegistrationView> {
    void init(String visitId);

    void onTagScanned(String rfid);

    void onRegisterButtonClick();

    void onRegisterSecondaryButtonClick();
}
