/*
 * Fetches the department's list of alarm reasons from the TES service as a ListItemsDto, with the
 * department guid taken from BaseAction.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class AlarmReasonsAction extends BaseAction<ListItemsDto> {
    @Override
    public Observable<ListItemsDto> createObservable(String token, TesService tesService) {
        return tesService.getAlarmReasons(token, getDepartmentGuid());
    }
}
