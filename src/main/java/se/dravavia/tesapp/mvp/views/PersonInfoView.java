/*
 * Contract for a person details screen. It shows address, SSN, key info, alarm code and relatives,
 * and can open lock settings and RFID registration.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.views.models.KeyInfo;
import se.dravavia.tesapp.views.models.RelativeListItem;

public interface PersonInfoView extends PersonView {
   /**
    * Address and post code are passed as separate strings.
    */
   void showAddress(String address, String postCode);

   void showSSN(String ssn);

   void showKeyInfo(KeyInfo keyInfo);

   void showAlarmCode(String alarmCode);

   void showRelatives(List<RelativeListItem> relativeListItems);

   void showLockSettings();

   void showRFIDRegister();
}
