package se.dravavia.tesapp.mvp.views;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Contract for an LSS work shift screen, building on PersonView. It shows start and stop times, a
 * shift list and a shift editor. Start, stop and finish controls have their own enable, disable,
 * show and hide methods. The screen reports validation errors for overlap, negative time, tag
 * mismatch and deletion.
 */
public interface LssWorkShiftView extends PersonView {
   void showTimeStarted(Date timeStarted);

   void showTimeStopped(Date timeStopped);

   void showShifts(List<LssShift> items);

   /**
    * Edits one shift within the work shift. The parameter list and actionsSelected flag are passed
    * so the editor needs no lookups of its own.
    */
   void showEditLssShift(LssWorkShift workShift, LssShift shift, List<Parameter> parameters,
                         boolean actionsSelected);

   void showAddShift();

   /**
    * Start and stop controls have separate enable and disable methods below. enableStop has no
    * matching enableStart.
    */
   void hideStartStop();

   void showOngoing();

   void enableStop();

   void disableStart();

   void disableStop();

   void hideOngoing();

   void showFinished();

   void workShiftStopped();

   void hideFinishButton();

   void showFinishButton();

   void showDeleteShiftNotPossible();

   void hideEditIcon();

   void showAlreadyStopped();

   void showTimeMeasuringStarted();

   void showTimeMeasuringStopped();

   void showNfcTagNotMatching();

   void showShiftOverlapError();

    void showNegativeTimeError();
}
