/*
 * Fetches the colleague list scoped to the current department guid, with the three-second timeout
 * from Dm80Action.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetColleaguesAction extends Dm80Action<List<ColleagueDto>>{

    @Override
    public Observable<List<ColleagueDto>> createObservable(String token, TesService tesService) {
        return tesService.getColleagues(token, getDepartmentGuid());
    }
}
