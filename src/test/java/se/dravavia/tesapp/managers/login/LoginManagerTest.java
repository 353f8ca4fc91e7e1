package se.dravavia.tesapp.managers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.domain.WorkShiftInteractor;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.RestDataSaver;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The app's login and data flows against the back-end stand-in with its seed, reached through the
 * connection settings the login-settings screen saves: a login, the department's and the user's
 * downloads into Realm, and a visit started and ended that the next schedules answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private TesStandIn mBackEnd;
    private TESComponent mApp;
    private ServerHandler mServerHandler;
    /**
     * One callback per test instance; its mLoggedIn and mError fields are what the waits poll.
     */
    private final SignedIn.Callback mCallback = new SignedIn.Callback();

    @Before
    public void setUp() throws Exception {
        mBackEnd = TesStandIn.start();
        mApp = TESApp.staticComponent();
        mServerHandler = TESApp.getRestComponent().getServerHandler();
        mApp.applicationSettings().setConnectionSettings("Tablet", "0700000000", "127.0.0.1", mBackEnd.getPort(),
                Connection.Transport.DEFAULT, "", 0, Connection.Transport.DEFAULT);
    }

    @After
    public void tearDown() throws Exception {
        mServerHandler.finalCleanUp();
        mBackEnd.shutdown();
    }

    @Test
    public void loginDownloadsAndAVisitShowsInTheNextSchedule() {
        DataManager dataManager = mApp.dataManager();
        Session session = mApp.session();
        mApp.loginManager().login("anna", "anna123", null, null, mCallback);
        // Both conditions are awaited, because department d1 is stored in Realm by a download
        // after the login itself succeeds.
        SignedIn.idleUntil(() -> mCallback.mLoggedIn && dataManager.getDepartment("d1") != null);

        mApp.loginManager().selectDepartment(dataManager.getDepartment("d1"));
        // Selecting the department starts the user's downloads; person c2 appearing in Realm is
        // the sign they have landed.
        SignedIn.idleUntil(() -> dataManager.getPerson("c2") != null);

        RestDataPoster poster = mApp.restDataPoster();
        CheckPermission permission = new CheckPermission(dataManager, session);
        // The downloader shares the app's realm factory, server handler and session, so what it
        // saves is what scheduled() reads.
        RestDataDownloader downloader = new RestDataDownloader(new RestDataSaver(mApp.realmFactory(), mApp.notification()),
                mServerHandler, permission, new MessageInteractor(dataManager, poster, session, mServerHandler, mApp.realmFactory()),
                session, null);
        TimeLineDataInteractor timeline = new TimeLineDataInteractor(downloader);
        await(timeline.updatePersonalData());
        assertEquals(VisitStatusType.Planned, scheduled("v1").getStatus());
        assertFalse(dataManager.getTesList("VISIT_NAME").isEmpty());

        VisitInteractor visits = new VisitInteractor(permission, dataManager,
                new WorkShiftInteractor(dataManager, mApp.feature(), poster), poster);
        Visit visit = dataManager.getVisit("v1");
        visits.startVisit(visit, VerificationMethod.None);
        // startVisit leaves a stored message for the personnel id; once none remain it has been
        // posted, and only then does a fresh download show the server's new status.
        SignedIn.idleUntil(() -> !dataManager.hasStoredMessages(session.getPersonnelId()));
        await(timeline.updatePersonalData());
        assertEquals(VisitStatusType.Started, scheduled("v1").getStatus());

        visits.stopVisit(visit, VerificationMethod.None);
        // The same post-then-download order applies to stopping the visit.
        SignedIn.idleUntil(() -> !dataManager.hasStoredMessages(session.getPersonnelId()));
        await(timeline.updatePersonalData());
        assertEquals(VisitStatusType.Done, scheduled("v1").getStatus());
    }

    @Test
    public void wrongPasswordGetsTheLoginError() {
        mApp.loginManager().login("anna", "wrong", null, null, mCallback);
        SignedIn.idleUntil(() -> mCallback.mError != null);

        // The server's error name comes through unchanged in the callback, and no login is
        // reported.
        assertEquals(LoginReceivedData.BAD_CREDENTIALS, mCallback.mError.name);
        assertFalse(mCallback.mLoggedIn);
    }

    private ScheduleVisit scheduled(String visitId) {
        Realm realm = mApp.realmFactory().getSessionRealm();
        ScheduleVisit visit = realm.where(ScheduleVisit.class).equalTo("VisitID", visitId).findFirst();
        // The visit id is the assertion message, so a failure names the visit that is missing.
        assertNotNull(visitId, visit);
        return visit;
    }

    private static void await(Completable completable) {
        // test() subscribes at once; the loop then idles until the Completable has either
        // completed or failed, and assertNoErrors fails the test on failure.
        TestObserver<Void> observer = completable.test();
        SignedIn.idleUntil(() -> observer.isTerminated());
        observer.assertNoErrors();
    }
}
