/*
 * Contract for the single-alarm screen, building on PersonView's name and keychain display. The
 * methods move the screen between accept, reason, action and presence states and toggle buttons
 * with boolean flags. They also open forward, action and RFID prompts, start a video stream by
 * session id and report outcomes through dialogs and toasts.
 */
package se.dravavia.tesapp.mvp.views;

import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.views.models.ServiceList;

public interface AlarmView extends PersonView {

   void indicatePresenceStart();

   void indicatePresenceStop();

   void showRoom(String room);

   /**
    * Schedules arrive as transfer objects from the REST model package, not as data-layer models.
    */
   void showHasSchedule(List<PatientScheduleDto> schedules);

   void showAlarmType(String alarmType);

   void showPersonInfo(String name, String address);

   void showDefaultAlarmType();

   /**
    * These boolean setters replace separate show and hide pairs: true shows the control and false
    * hides it.
    */
   void showForwardButton(boolean show);

   void showSendBackButton(boolean show);

   void showAcceptState();

   void showReasonState();

   void showActionState();

   void showSuccessToast(@StringRes int id);

   void showForwardDialog(List<ColleagueInfo> colleaguesInfo);

   void showActionSelection(List<ServiceList> services);

   void showMustSelectAlarmReason();

   void showNoExtraPresenceCanStart();

   void showRequestedAlarmAssigned();

   void showWaitingForAlarmAccept();

   void showColleagueDownloadFail();

   void showAssignedToSomeoneElse(String name);

   void showAlarmErrorDialog();

   void showForwarding(boolean forward);

   void showFloatingListButton(boolean show);

   void showPresenceState();

   void showScanRFID();

   void showNotMatchingTagError();

   void showWaitingForCall();

   void enableVideoCameraView();

   void disableVideoCameraView();

   void enablePersonInfoClick();

   void disablePersonInfoClick();

   /**
    * Hands over a whole AlarmState, unlike the showAcceptState-style methods that each switch to
    * one fixed state.
    */
   void showAlarmState(AlarmState alarmState);

   void startVideoStream(String sessionId);

   void showAssistanceButton(boolean show);

   /**
    * Redeclares PersonView.showKeychain with the same signature, so implementers see no
    * difference.
    */
   @Override
   void showKeychain();

   void showAssistanceFailedToast();

   /**
    * Takes only the alarm id string. The implementation decides how the alarm is withdrawn.
    */
   void revokeFromAlarmManager(String alarmId);

   void dismissDialog();

   void leaveView();
}
