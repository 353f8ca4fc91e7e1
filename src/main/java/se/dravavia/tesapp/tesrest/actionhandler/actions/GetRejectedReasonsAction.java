/*
 * Fetches the list of reasons a visit can be rejected for, scoped to the current department. It
 * wraps one TesService call.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetRejectedReasonsAction extends BaseAction<ListItemsDto> {
    @Override
    public Observable<ListItemsDto> createObservable(String token, TesService tesService) {
        // Only the token and the department GUID are sent, because this request carries no payload
        // of its own.
        return tesService.getRejectedReasons(token, getDepartmentGuid());
    }
}
