/*
 * Fetches the visit history list for the current department. It extends BaseAction rather than
 * PersistableAction and holds no request payload.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class VisitHistoryAction extends BaseAction<List<VisitReceivedData>> {
    @Override
    public Observable<List<VisitReceivedData>> createObservable(String wayfarerToken,
                                                                TesService tesService) {

        // Only the token and the inherited department GUID select the history, so no setter has to
        // run first.
        return tesService.getVisitHistory(wayfarerToken, getDepartmentGuid());

    }
}
