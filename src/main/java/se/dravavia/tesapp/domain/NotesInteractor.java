/*
 * Reads and refreshes a person's notes. hasNotes maps that person's stored notes to whether there
 * are any. updateNotes fetches the person's notes from the server for the session's department,
 * maps each one to a Note tagged with the person id, and saves them all as one list. addNote posts
 * a new note straight to the server and returns the response stream.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCustomerNotesAction;
import se.dravavia.tesapp.utils.Precondition;

import timber.log.Timber;

public class NotesInteractor {
    private DataManager mDataManager;
    private RestDataPoster mRestDataPoster;
    private ServerHandler mServerHandler;
    private final Session mSession;

    @Inject
    public NotesInteractor(DataManager dataManager, RestDataPoster restDataPoster, ServerHandler serverHandler, Session session) {
        mDataManager = dataManager;
        mRestDataPoster = restDataPoster;
        mServerHandler = serverHandler;
        mSession = session;
    }

    public Flowable<Boolean> hasNotes(String personId) {
        return mDataManager.getNotes(personId).asFlowable()
                .map(r -> r.size() > 0);
    }

    public Completable updateNotes(String personId) {
        GetCustomerNotesAction getCustomerNotesAction = new GetCustomerNotesAction();
        // An empty person id is stopped here by Precondition.notEmpty, before any request is
        // built, so it is not covered by the error handling below.
        getCustomerNotesAction.setPersonId(Precondition.notEmpty(personId, "person id"));

        // The reply's items are flattened, mapped one by one with the person id, and collected
        // into a single ArrayList so that one save call stores them all. The subscription runs on
        // the computation scheduler.
        Flowable<ArrayList<Note>> flowable = mServerHandler.addAction(getCustomerNotesAction, mSession.getDepartmentGuid())
                .subscribeOn(Schedulers.computation())
                .flatMap(Observable::fromIterable)
                .map(dto -> RestMapper.toRealmObject(dto, personId))
                .collect((Callable<ArrayList<Note>>) ArrayList::new, ArrayList::add).toFlowable();

        // Any error from the fetch or the save is logged as a warning and swallowed, so the
        // Completable always completes, and a caller cannot tell a failed refresh from a
        // successful one.
        return flowable
                .doOnNext(mDataManager::backgroundCopyToRealmOrUpdate)
                .ignoreElements()
                .onErrorComplete(throwable -> {
                    Timber.w(throwable, "Failed updating notes");
                    return true;
                });
    }

    public Observable<ResponseBody> addNote(String personId, String note) {
        return mRestDataPoster.postNote(personId, note);
    }
}
