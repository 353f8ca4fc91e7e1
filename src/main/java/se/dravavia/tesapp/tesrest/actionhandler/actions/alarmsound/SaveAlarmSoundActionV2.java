/*
 * Follows the same flow as SaveAlarmSoundAction but carries an AlarmSoundDtoV2 payload, which is
 * sent through TesService.setAlarmSoundV2 together with the user id and priority type.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.actions.Dm80Action;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.PriorityType;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class SaveAlarmSoundActionV2 extends Dm80Action<ResponseBody> {

    private AlarmSoundDtoV2 mPayload;
    private String userUuid;
    private PriorityType priorityType;

    public void setAlarmSound(AlarmSoundDtoV2 alarmSoundDto) {
        mPayload = alarmSoundDto;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPriorityType(PriorityType priorityType) {
        this.priorityType = priorityType;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken, TesService
            tesService) {
        // All three setters must run before this call, since unset fields are passed on as null.
        // The priority type travels as its own argument beside the body.
        return tesService.setAlarmSoundV2(wayfarerToken, userUuid, priorityType, mPayload);
    }

}
