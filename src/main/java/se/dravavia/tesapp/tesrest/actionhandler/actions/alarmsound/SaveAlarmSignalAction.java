/*
 * Saves a user's alarm signal switch. setAlarmSignal maps the Boolean to a SwitchState kept in
 * mRequest, setUserUuid supplies the user, and createObservable sends both.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.SwitchState;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class SaveAlarmSignalAction extends PersistableAction<ResponseBody, SwitchState> {

    private String userUuid;

    public void setAlarmSignal(Boolean alarmSignal) {
        // true becomes on and false becomes off. A null Boolean throws NullPointerException on
        // unboxing.
        mRequest = (alarmSignal ? SwitchState.on : SwitchState.off);
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // Both setters should run first. The user id is held in its own field, outside mRequest.
        return tesService.setAlarmSoundSignal(wayfarerToken, userUuid, mRequest);
    }
}
