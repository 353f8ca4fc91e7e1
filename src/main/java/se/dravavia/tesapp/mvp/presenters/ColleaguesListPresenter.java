/*
 * Presenter for ColleaguesListView; besides a refresh call, each action is addressed by a
 * colleague id string.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.ColleaguesListView;

public interface ColleaguesListPresenter extends Presenter<ColleaguesListView> {
    void onUpdateColleagues();

    void onColleagueClicked(String colleagueId);

    void onCallColleague(String colleagueId);

    void startChatWith(String colleagueId);
}
