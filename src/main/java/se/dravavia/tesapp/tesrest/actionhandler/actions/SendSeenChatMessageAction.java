/*
 * Sends a receipt that a chat message was seen, through a Dm80Action. Both setters should run
 * before createObservable.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.model.generaldata.SeenDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * A message has been seen and a receipt is sent.
 */
public class SendSeenChatMessageAction extends Dm80Action<ResponseBody> {
    /**
     * Both fields are null until their setters run.
     */
    private String userId;
    private String colleague;

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // A new SeenDto is built from the colleague first, then the user id, and no department
        // GUID is sent.
        return tesService.sendSeenChatMessage(token, new SeenDto(colleague, userId));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setColleague(String colleague) {
        this.colleague = colleague;
    }
}
