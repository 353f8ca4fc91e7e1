/*
 * Fetches the list of people for the current department. The department GUID comes from
 * getDepartmentGuid on BaseAction, so it must be set before createObservable runs.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetPersonInfoAction extends BaseAction<List<PersonDto>> {
    @Override
    public Observable<List<PersonDto>> createObservable(String token, TesService tesService) {
        // The returned observable is passed on unchanged, so its errors and its emission reach the
        // caller as they are.
        return tesService.getPersonInfoForDepartment(token, getDepartmentGuid());
    }
}
