/*
 * Declares the two sides of the login settings screen. The presenter gets raw form text and the
 * chosen transports, and answers through the view. The view shows the stored settings, marks each
 * field valid or invalid, enables or disables verification, shows a check mark for each server,
 * and closes the screen.
 */
package se.dravavia.tesapp.fragments.login;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public interface LoginSettingsContract {

    interface View extends
            se.dravavia.tesapp.mvp.views.View {

        /**
         * Lets the presenter block further verify clicks, for example while a check is running,
         * and allow them again afterwards.
         */
        void enableVerifyButton(boolean enable);

        void leaveSettings();

        void showAppSettings(ApplicationSettings appSettings);

        void setPrimaryCheckMark(boolean check);

        void setSecondaryCheckMark(boolean check);

        /**
         * Each showValid method flags a single field, so the presenter can mark several fields as
         * wrong after one save or verify attempt.
         */
        void showValidPhoneNbr(boolean valid);

        void showValidPrimaryAddress(boolean valid);

        void showValidPrimaryPort(boolean valid);

        void showValidSecondaryAddress(boolean valid);

        void showValidSecondaryPort(boolean valid);
    }

    interface Presenter extends
            se.dravavia.tesapp.mvp.presenters.Presenter<LoginSettingsContract.View> {

        void onCancelLoginSettingsClick();

        /**
         * Ports are passed as unparsed text; turning them into numbers and checking them is left
         * to the presenter.
         */
        void onSaveLoginSettingsClick(String phoneNumber,
                                      String phoneName,
                                      String primaryAdress,
                                      String primaryPort,
                                      Connection.Transport primaryTransport,
                                      String secondaryAdress,
                                      String secondaryPort,
                                      Connection.Transport secondaryTransport);

        /**
         * Takes the same fields as a save except the phone name, so a connection can be tested
         * before anything is stored.
         */
        void onVerifyConnectionClick(String phoneNumber,
                                     String primaryAdress,
                                     String primaryPort,
                                     Connection.Transport primaryTransport,
                                     String secondaryAdress,
                                     String secondaryPort,
                                     Connection.Transport secondaryTransport);
    }
}
