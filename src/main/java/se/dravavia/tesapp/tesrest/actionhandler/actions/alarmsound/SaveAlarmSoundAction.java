/*
 * Saves one alarm sound for a user and priority. Three setters fill the payload, user id and
 * priority type, and createObservable passes all three to TesService.setAlarmSound.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.actions.Dm80Action;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.PriorityType;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class SaveAlarmSoundAction extends Dm80Action<ResponseBody> {

    private AlarmSoundDto payload;
    private String userUuid;
    private PriorityType priorityType;

    public void setAlarmSound(AlarmSoundDto alarmSoundDto) {
        payload = alarmSoundDto;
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
        // Nothing is checked here, so any unset field reaches the service call as null. Unlike the
        // PersistableAction subclasses, this action keeps its request in its own fields rather
        // than in mRequest.
        return tesService.setAlarmSound(wayfarerToken, userUuid, priorityType, payload);
    }

}
