/*
 * Receives the result of one message-poll request and only logs it: the number of messages on
 * success, or the error with its stack trace on failure.
 */
package se.dravavia.tesapp.background.services;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;

import timber.log.Timber;

class PollMessagesObserver implements SingleObserver<List<MessageDto>> {
    final RequestMessageService service;

    PollMessagesObserver(RequestMessageService service) {
        this.service = service;

    }

    /**
     * The Disposable is not kept, so the subscription cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(List<MessageDto> t) {
        Timber.d("Successfully polled %s new messages", t.size());
    }

    @Override
    public void onError(Throwable e) {
        Timber.d(e, "Polling new messages failed");
    }
}
