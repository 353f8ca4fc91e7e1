/*
 * Marks a message as read. The persisted request is only the message id string set by
 * setMessageId.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class MessageReadAction extends PersistableAction<ResponseBody, String> {
    public void setMessageId(String messageId) {
        mRequest = messageId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The message id is passed as mRequest. If setMessageId was never called, null goes to
        // messageRead.
        return tesService.messageRead(token, getDepartmentGuid(), mRequest);
    }
}
