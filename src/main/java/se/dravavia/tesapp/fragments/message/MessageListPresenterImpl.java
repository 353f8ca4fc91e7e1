/*
 * Presents the message list and keeps it in sync with stored data. subscribe() listens to the data
 * manager's message stream and hands each emitted list to the attached view on the Android main
 * thread. onRefreshRequested() asks the interactor to update the list and then reports success or
 * failure to the view. The view must be attached with takeView before either stream emits, since
 * both callbacks call mView directly. unsubscribe disposes the list subscription unconditionally,
 * so it expects subscribe to have run first.
 */
package se.dravavia.tesapp.fragments.message;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.MessageListPresenter;
import se.dravavia.tesapp.mvp.views.MessageListView;

public class MessageListPresenterImpl implements MessageListPresenter {
    private DataManager mDataManager;
    private Navigator mNavigator;
    private MessageInteractor mMessageInteractor;
    private MessageListView mView;
    private Disposable mMessageListSubscriber;
    private Disposable mRefreshSubscription;

    @Inject
    public MessageListPresenterImpl(
            DataManager dataManager,
            Navigator navigator,
            MessageInteractor messageInteractor) {
        this.mDataManager = dataManager;
        this.mNavigator = navigator;
        this.mMessageInteractor = messageInteractor;
    }

    @Override
    public void takeView(MessageListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void unsubscribe() {
        mMessageListSubscriber.dispose();
        // The refresh subscription exists only after a refresh was requested; clearing it lets a
        // later unsubscribe skip it.
        if (mRefreshSubscription != null) {
            mRefreshSubscription.dispose();
            mRefreshSubscription = null;
        }
    }

    @Override
    public void subscribe() {
        mMessageListSubscriber = mDataManager.getMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // observeOn above moves this callback to the main thread, where the view may
                    // be touched.
                    mView.showMessages(messages);
                });
    }

    @Override
    public void onMessageSelected(Message message) {
        // The message is marked read before its dialog opens, so the list can reflect the read
        // state.
        mMessageInteractor.markMessageRead(message);
        mNavigator.showMessageDialog(message.getId());
    }

    @Override
    public void onRefreshRequested() {
        // Each refresh replaces the stored subscription, and both outcomes hide the refresh
        // indicator before reporting the result.
        mRefreshSubscription = mMessageInteractor.updateMessageList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageDtos -> {
                            mView.hideRefresh();
                            mView.showRefreshSuccess();
                        },
                        throwable -> {
                            mView.hideRefresh();
                            mView.showRefreshFailed();
                        });
    }
}
