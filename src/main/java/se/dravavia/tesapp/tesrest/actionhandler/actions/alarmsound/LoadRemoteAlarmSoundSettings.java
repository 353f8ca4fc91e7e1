/*
 * Fetches the alarm sound settings for one user from TesService. setUserUuid must run before
 * createObservable, which passes the stored id.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class LoadRemoteAlarmSoundSettings extends BaseAction<AlarmSoundSettingsDto> {

    private String mUserUuid;

    public void setUserUuid(String userUuid) {
        mUserUuid = userUuid;
    }

    @Override
    public Observable<AlarmSoundSettingsDto> createObservable(String wayfarerToken,
                                                              TesService tesService) {
        // No department GUID is sent here. The user id alone selects the settings, and an unset id
        // is passed on as null.
        return tesService.getAlarmSoundSettings(wayfarerToken, mUserUuid);
    }

}
