/*
 * Fetches the relay data for one person in the current department. setPersonId must be called
 * before createObservable.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetRelayAction extends BaseAction<PerformerRelayDto> {
    /**
     * This field is null until setPersonId is called, and a null value is passed to getRelay as
     * is.
     */
    private String mPersonId;

    public void setPersonId(String personId) {
        this.mPersonId = personId;
    }

    @Override
    public Observable<PerformerRelayDto> createObservable(String token, TesService tesService) {
        return tesService.getRelay(token, getDepartmentGuid(), mPersonId);
    }
}
