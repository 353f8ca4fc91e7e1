/*
 * Acknowledges a relay. setSentData builds a fresh request from a relay id and an acknowledgement
 * date, and that request is persisted.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.Date;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelayAckSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RelayAckAction extends PersistableAction<ResponseBody, RelayAckSentData> {
    public void setSentData(long relayId, Date ackDate) {
        // A new RelayAckSentData is made on each call, so calling setSentData again replaces the
        // earlier request.
        mRequest = new RelayAckSentData();
        mRequest.AcknowledgedDate = ackDate;
        mRequest.relayId = relayId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The relay id goes both as a separate argument and inside the body.
        return tesService.relayAck(token, getDepartmentGuid(), mRequest.relayId, mRequest);
    }
}
