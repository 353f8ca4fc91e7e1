/*
 * Loads all alarms as AdminAlarmDto entries for the current department, using the three-second
 * Dm80Action timeout.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.AdminAlarmDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetAllAlarmsAction extends Dm80Action<List<AdminAlarmDto>> {

    @Override
    public Observable<List<AdminAlarmDto>> createObservable(String token, TesService tesService) {
        return tesService.getAllAlarms(token, getDepartmentGuid());
    }

}
