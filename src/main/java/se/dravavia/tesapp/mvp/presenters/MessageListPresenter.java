package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.mvp.views.MessageListView;

/**
 * Message list screen.
 */
public interface MessageListPresenter extends Presenter<MessageListView> {
    /**
     * Called when the user pushes the refresh button
     */
    void onRefreshRequested();

    void onMessageSelected(Message message);
}
