/*
 * Contract for the colleague list screen. It receives adapter items, either alone or with unseen
 * chat messages, and can separate colleagues into groups. The screen also gets refresh outcome
 * signals.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.fragments.colleauges.ColleagueListAdapterItem;

public interface ColleaguesListView extends View {
    void showColleaguesInfo(List<ColleagueListAdapterItem> colleaguesInfo);

    /**
     * Overload that also passes unseen chat messages, so the implementation can mark colleagues
     * with pending messages.
     */
    void showColleaguesInfo(List<ColleagueListAdapterItem> colleaguesInfo,
                            List<ChatMessageUnseen> unseenMessages);

    /**
     * A single boolean switches the separated layout on or off.
     */
    void separateColleagues(boolean separate);

    void showRefreshFailed();

    void showRefreshSuccess();

    void hideRefresh();
}
