/*
 * Queries chat messages between a user and a colleague, filtered by a sequence number and an
 * unseen-only flag, under a three-second timeout. The four setters fill fields that
 * createObservable forwards in one call.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetChatMessageAction extends Dm80Action<List<ChatMessageDto>> {
    /**
     * Fields left unset keep the Java defaults, so the flag is false, the sequence is 0 and both
     * ids are null.
     */
    private boolean mOnlyUnseen;
    private int mSeq;
    private String mUserId;
    private String mColleagueId;


    @Override
    public Observable<List<ChatMessageDto>> createObservable(String token, TesService tesService) {
        return tesService.getChatMessages(token, getDepartmentGuid(), mUserId, mColleagueId, mSeq, mOnlyUnseen);
    }

    public void setUserId(String userId){mUserId = userId;}

    public void setColleagueId(String colleagueId){mColleagueId = colleagueId;}

    public void setSeq(int seq){mSeq = seq;}

    public void setOnlyUnseen(boolean onlyUnseen){mOnlyUnseen = onlyUnseen;}
}
