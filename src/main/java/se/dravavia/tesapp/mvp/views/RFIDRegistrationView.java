/*
 * Contract for RFID tag registration. It shows a scanned tag's fields and offers a primary and a
 * secondary register button. It reports a sent registration or a tag already tied to this person.
 */
package se.dravavia.tesapp.mvp.views;

public interface RFIDRegistrationView extends View {
   /**
    * All tag details arrive as plain strings, including functions.
    */
   void showTagScanned(String id, String name, String description, String functions);

   void hideRegisterButtons();

   void showRegisterSecondaryButton();

   void showRegisterButton();

   void showRFIDRegistrationSent();

   void showTagAlreadyRegisteredToThisPerson(String name);
}
