/*
 * Sends an end-assistance request carrying the stored EndAssistanceSentData for the current
 * department and returns the raw response body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class EndAssistanceAction extends PersistableAction<ResponseBody, EndAssistanceSentData> {
    public void setEndAssistanceSentData(EndAssistanceSentData endAssistanceSentData) {
        mRequest = endAssistanceSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // Unlike the visit and activity actions, no id is pulled out of the payload here; the
        // whole object is the only request data.
        return tesService.endAssistance(token, getDepartmentGuid(), mRequest);
    }
}
