/*
 * Sends a chat message as a persisted request. Only the token and the message are sent, with no
 * department GUID.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class SendChatMessageAction extends PersistableAction<ResponseBody, ChatMessageDto> {
    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // mRequest must be set through setChatMessage before this runs; otherwise null is sent.
        return tesService.sendChatMessage(token, mRequest);
    }

    public void setChatMessage(ChatMessageDto chatMessageDto) {
        mRequest = chatMessageDto;
    }
}
