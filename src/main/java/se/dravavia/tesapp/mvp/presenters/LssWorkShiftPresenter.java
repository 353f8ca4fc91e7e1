/*
 * Presenter for LssWorkShiftView and a PersonPresenter, set up from a shift id and a forceStart
 * flag. Shift entries arrive as LssShift objects, and onSaveShift takes the colleague, place of
 * work, start and stop Dates and an approval flag together.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.Date;

import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.mvp.views.LssWorkShiftView;

public interface LssWorkShiftPresenter extends PersonPresenter<LssWorkShiftView> {

    void init(String shiftId, boolean forceStart);

    void onStartClick();

    void onStopClick();

    void onFinishShift();

    void onAddShift();

    void onLssShiftClick(LssShift lssWorkShift, boolean alreadyStarted);

    void onRemoveShift(LssShift lssShift);

    void onNfcTagScanned(String tagId);

    void onSaveShift(LssShift lssWorkShift, String colleague, String placeOfWork, Date startTime, Date stopTime, boolean isApproved);
}
