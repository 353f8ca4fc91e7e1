/*
 * Serves a person's PerformerRelay from local storage when one is present. Otherwise it fetches
 * the relay from the server, stores it, and returns the stored copy. ackRelay posts an
 * acknowledgement and removes the local relay, and waitForZeroRelays lets callers wait until none
 * remain for that person.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetRelayAction;

public class RelayInteractor {
    private DataManager mDataManager;
    private RestDataPoster mRestDataPoster;
    private ServerHandler mServerHandler;
    private final Session mSession;

    @Inject
    public RelayInteractor(DataManager dataManager, RestDataPoster dataPoster, ServerHandler serverHandler,
                           Session session) {
        mDataManager = dataManager;
        mRestDataPoster = dataPoster;
        mServerHandler = serverHandler;
        mSession = session;
    }

    public Maybe<PerformerRelay> getPerformerRelay(String personId) {
        // The id goes through Preconditions.notEmpty, whose return value is used as the lookup
        // key.
        PerformerRelay relayInfo = mDataManager.getPerformerRelay(Preconditions.notEmpty(personId, "person id"));

        if (relayInfo != null) {
            return Maybe.just(relayInfo);
        }
        else {
            GetRelayAction getRelayAction = new GetRelayAction();
            getRelayAction.setPersonId(personId);

            // The request carries the session's department GUID. observeOn moves the mapping and
            // the Realm write below onto the Android main thread, and an empty server result
            // leaves the Maybe empty, so nothing is written.
            final Maybe<PerformerRelay> relayMaybe = mServerHandler.addActionMaybe(getRelayAction,  mSession.getDepartmentGuid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(dto -> RestMapper.toRealmObject(dto, personId));

            return relayMaybe.map(relay -> mDataManager.copyToRealmOrUpdate(relay));
        }
    }

    public void ackRelay(String personId) {
        PerformerRelay relay = mDataManager.getPerformerRelay(personId);

        // The acknowledgement uses the id of the stored relay and is posted before that relay is
        // removed locally.
        mRestDataPoster.postRelayAck(relay.getId());

        mDataManager.removeRelay(personId);
    }

    public Flowable<RealmResults<PerformerRelay>> waitForZeroRelays(String personId) {
        // The filter passes only emissions where the query result is empty, so subscribers receive
        // nothing while relays remain for the person.
        return mDataManager.getPerformerRelays(personId).asFlowable()
                .filter(r -> r.size() == 0);
    }
}
