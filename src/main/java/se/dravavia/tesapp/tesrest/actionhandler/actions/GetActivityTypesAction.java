/*
 * Fetches the activity types available to the current department as a ListItemsDto, passing only
 * the token and department guid to the TES service.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetActivityTypesAction extends BaseAction<ListItemsDto> {
    @Override
    public Observable<ListItemsDto> createObservable(String token, TesService tesService) {
        return tesService.getActivityTypes(token, getDepartmentGuid());
    }
}
