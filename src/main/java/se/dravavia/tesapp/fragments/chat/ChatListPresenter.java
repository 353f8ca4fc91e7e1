/*
 * Presenter contract for the chat screen: set up for a user and a colleague, send text, and mark
 * messages seen.
 */
package se.dravavia.tesapp.fragments.chat;

import se.dravavia.tesapp.mvp.presenters.Presenter;

public interface ChatListPresenter extends Presenter<ChatListView> {
    void makeMessagesSeen();

    void init(String currentUserId, String colleagId);

    void onSendButtonClick(String sentText);
}
