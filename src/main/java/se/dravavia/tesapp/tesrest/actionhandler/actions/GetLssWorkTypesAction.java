/*
 * Fetches the department's LSS work types as an LssWorkTypesListDto, passing just the token and
 * department guid to the TES service.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetLssWorkTypesAction extends BaseAction<LssWorkTypesListDto> {

    @Override
    public Observable<LssWorkTypesListDto> createObservable(String token, TesService tesService) {
        return tesService.getLssWorkTypes(token, getDepartmentGuid());
    }
}
