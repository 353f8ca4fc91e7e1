/*
 * Uses the same service call as GetColleaguesAction but passes null instead of the department
 * guid, under the three-second timeout.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetAllColleaguesAction extends Dm80Action<List<ColleagueDto>>{
    @Override
    public Observable<List<ColleagueDto>> createObservable(String token, TesService tesService) {
        return tesService.getColleagues(token, null);
    }
}
