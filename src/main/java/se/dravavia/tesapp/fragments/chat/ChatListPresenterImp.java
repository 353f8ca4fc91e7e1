/*
 * Drives the chat screen from a live Realm query of the message history with one colleague. init
 * must be called first: it loads the colleague info and stores the current user id, which
 * subscribe, makeMessagesSeen and onSendButtonClick all read. subscribe pushes the name and the
 * list to the view and registers a change listener. That listener marks messages seen and
 * re-pushes the list on every change, and unsubscribe removes it. Sent messages are also saved to
 * local history with an id of zero or below.
 */
package se.dravavia.tesapp.fragments.chat;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

import timber.log.Timber;

public class ChatListPresenterImp implements ChatListPresenter {

    private DataManager mDataManager;
    private RestDataPoster mRestDataPoster;
    private RestDataDownloader mRestDataDownloader;

    private ChatListView mChatView;
    private RealmResults<ChatMessage> mChatRealmResult;
    private ColleagueInfo mColleagueInfo;
    private RealmChangeListener<RealmResults<ChatMessage>> mRealmResultsRealmChangeListener;



    private String mCurrentUserId;

    @Inject
    public ChatListPresenterImp(DataManager dataManager, RestDataPoster restDataPoster, RestDataDownloader restDataDownloader) {
        mDataManager = dataManager;
        mRestDataPoster = restDataPoster;
        mRestDataDownloader = restDataDownloader;
    }

    @Override public void takeView(ChatListView view) {
        mChatView = view;
    }

    @Override public void detachView() {
        mChatView = null;
    }




    @Override
    public void unsubscribe() {
        // Needs an earlier subscribe, because mChatRealmResult and the listener are set there.
        // SessionFragment calls this only when it subscribed in onResume.
        mChatRealmResult.removeChangeListener(mRealmResultsRealmChangeListener);
    }

    @Override public void subscribe() {
        mChatView.colleagueName(mColleagueInfo.getName());

        mChatRealmResult = mDataManager.getChatHistory(mColleagueInfo.getPersonnelCode());

        // Each Realm change marks messages seen before the updated results reach the view, so
        // messages arriving while the listener is registered are counted as read.
        mRealmResultsRealmChangeListener = chatMessages -> {
            makeMessagesSeen();
            mChatView.setChatList(chatMessages);
        };
        mChatRealmResult.addChangeListener(mRealmResultsRealmChangeListener);
        makeMessagesSeen();
        mChatView.setChatList(mChatRealmResult);
    }

    @Override public void makeMessagesSeen() {
        String colleagueId = mColleagueInfo.getPersonnelCode();

        ChatMessageUnseen unSeenCount = mDataManager.getUnSeenCount(colleagueId);
        // A missing count record is treated the same as a count of zero.
        if(unSeenCount == null || unSeenCount.getCount() == 0) return;

        // Mark as seen locally and on the server only when there are unseen messages.
        mDataManager.seenAllFrom(colleagueId);
        mRestDataPoster.sendSeenForChatsMessage(mCurrentUserId, colleagueId);
    }


    @Override
    public void init(String currentUserId, String colleagueId) {
        mColleagueInfo = mDataManager.getColleagueInfo(colleagueId);

        mCurrentUserId = currentUserId;

    }

    @Override
    public void onSendButtonClick(String sentText) {
        ChatMessageDto mess = new ChatMessageDto();
        mess.fromPersonnelId = mCurrentUserId;
        mess.toPersonnelId = mColleagueInfo.getPersonnelCode();
        mess.toPersonPhoneNumber = mColleagueInfo.getPhone();
        mess.time = new Date();
        mess.messageBody = sentText;

        // Send to server
        //noinspection ResultOfMethodCallIgnored
        mRestDataPoster.sendChatsMessage(mess).doOnError(Timber::e);

        // Save locally with a negative id
        ChatMessage chatMessage = RestMapper.toRealmObject(mess);
        // Seeded with the current time in milliseconds. A positive draw is negated, so 12345
        // becomes -12345 and the local id ends up zero or negative.
        int randomInt = new Random(new Date().getTime()).nextInt();
        if(randomInt > 0) randomInt *= -1;
        chatMessage.setId(randomInt);
        mDataManager.saveChatHistory(chatMessage);
    }
}
