/*
 * Keeps the local message store in step with the server and marks messages as read.
 * updateMessageList sends a get-messages action for the session's department, starting from the
 * session's last request date. It expects exactly one reply, writes each DTO into the session
 * Realm within one transaction, and hands the list to the subscriber. Marking a message read saves
 * that state locally before posting it to the server.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetMessagesAction;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;

@ApplicationScope
public class MessageInteractor {
    private final DataManager mDataManager;
    private final RestDataPoster mRestDataPoster;
    private final Session mSession;
    private final ServerHandler mServerHandler;
    private final RealmFactory mRealmFactory;

    @Inject
    public MessageInteractor(DataManager dataManager,
                             RestDataPoster restDataPoster,
                             Session session,
                             ServerHandler serverHandler,
                             RealmFactory realmFactory) {
        mDataManager = dataManager;
        mRestDataPoster = restDataPoster;
        mSession = session;
        mServerHandler = serverHandler;
        mRealmFactory = realmFactory;
    }

    public Single<List<MessageDto>> updateMessageList() {
        GetMessagesAction getMessagesAction = new GetMessagesAction();
        getMessagesAction.setFromDate(mSession.getLastMessageRequestDate());

        // singleOrError makes the Single fail when addAction emits no item or more than one.
        // saveMessages runs before the subscriber receives the list.
        return mServerHandler.addAction(getMessagesAction, mSession.getDepartmentGuid(), false)
                .singleOrError()
                .doOnSuccess(this::saveMessages);
    }

    /**
     * A null list is ignored. The Observable here has no scheduler, so it runs synchronously, and
     * every copy or update happens between the begin and the commit of the transaction. The Realm
     * is closed afterwards.
     */
    private void saveMessages(List<MessageDto> messages) {
        if (messages != null) {
            Realm realm = mRealmFactory.getSessionRealm();
            realm.beginTransaction();
            Observable.fromIterable(messages)
                    .map(RestMapper:: toRealmObject)
                    .map(realm:: copyToRealmOrUpdate)
                    .subscribe();
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * The local read state is saved first, and then only the message id is posted.
     */
    public void markMessageRead(Message message) {
        mDataManager.saveMessageRead(message, true);
        mRestDataPoster.postMessageRead(message.getId());
    }

    public Message getMessage(String messageId) {
        return mDataManager.getMessage(messageId);
    }
}
