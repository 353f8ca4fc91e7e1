/*
 * Callbacks a chat presenter uses to push the colleague's name and the message list to the screen.
 */
package se.dravavia.tesapp.fragments.chat;

import java.util.List;

import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.mvp.views.View;

public interface ChatListView extends View {
    void colleagueName(String name);

    void setChatList(List<ChatMessage> list);
}
