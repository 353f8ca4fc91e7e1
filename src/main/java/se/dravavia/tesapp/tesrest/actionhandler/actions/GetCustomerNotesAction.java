/*
 * Loads the notes for one customer in the current department. The person id must be set through
 * setPersonId before the request is built.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetCustomerNotesAction extends BaseAction<List<NoteDto>>{

    /**
     * Passed unchanged to the service, so it is null if never set.
     */
    private String mPersonId;

    public void setPersonId(String personId){mPersonId = personId;}

    @Override
    public Observable<List<NoteDto>> createObservable(String token, TesService tesService) {
        return tesService.getCustomerNotes(token, getDepartmentGuid(), mPersonId);
    }
}
