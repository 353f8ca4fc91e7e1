/*
 * Posts relay data for a person. The person id is read from the request itself, so it must already
 * be set on the RelaySentData passed to setRelaySentData.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class PostRelayAction extends PersistableAction<ResponseBody, RelaySentData> {
    public void setRelaySentData(RelaySentData relaySentData) {
        mRequest = relaySentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The person id goes as a separate argument, and the full request is sent alongside it.
        return tesService.postRelay(token, getDepartmentGuid(), mRequest.personId, mRequest);
    }
}
