/*
 * Contract for a message list: shows messages and refresh outcomes.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Message;

public interface MessageListView extends View {

   void showMessages(List<Message> messages);

   void showRefreshFailed();

   void showRefreshSuccess();

   void hideRefresh();
}
