package se.dravavia.tesapp.tesrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPersonInfoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetServicesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartVisitAction;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

/**
 * The app's REST client (ServerHandler and its actions) against the back-end stand-in with its
 * seed: a login, the department's download, and a visit that changes the next schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerHandlerBackEndTest {
    private TesStandIn mBackEnd;
    private ServerHandler mServerHandler;

    @Before
    public void setUp() throws Exception {
        mBackEnd = TesStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Dm80UuidPersister.init(context.getFilesDir().getAbsolutePath());
        mServerHandler = RestComponent.Initializer.init(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), "test-agent", context)
                .getServerHandler();
    }

    @After
    public void tearDown() throws Exception {
        mServerHandler.finalCleanUp();
        mBackEnd.shutdown();
    }

    @Test
    public void loginDownloadAndVisitShowInTheNextSchedule() {
        LoginReceivedData login = await(mServerHandler.login(connections(), login("anna", "anna123"), true).toObservable());
        assertEquals("d1", login.departments.get(0).guid);
        mServerHandler.executor(personnelId -> new ListPersister(), connected -> { }).subscribe();

        assertEquals(3, await(mServerHandler.addAction(new GetPersonInfoAction(), "d1", false)).size());
        assertEquals(4, await(mServerHandler.addAction(new GetServicesAction(), "d1", false)).services.size());
        PersonnelSchedule before = await(mServerHandler.addAction(new GetScheduleAction(), "d1", false));
        VisitDto v1 = before.visits.get(0);
        assertEquals(VisitStatusType.Planned, v1.status);

        List<String> customer = Collections.singletonList(v1.person.id);
        StartVisitAction start = new StartVisitAction();
        start.setStartVisitSentData(new StartVisitSentData(v1.visitID, v1.visitName, customer, null, new Date(), "Manual"));
        await(mServerHandler.addAction(start, "d1", false));
        assertEquals(VisitStatusType.Started, await(mServerHandler.addAction(new GetScheduleAction(), "d1", false)).visits.get(0).status);

        ActionDto undone = new ActionDto();
        undone.serviceTypeID = v1.serviceList.get(0).serviceID;
        EndVisitAction end = new EndVisitAction();
        end.setEndVisitSentData(new EndVisitSentData(v1.visitID, v1.visitName, customer, Arrays.asList(undone),
                new Date(), "Manual", new Date(), "Manual", false));
        await(mServerHandler.addAction(end, "d1", false));
        assertEquals(VisitStatusType.PartiallyDone, await(mServerHandler.addAction(new GetScheduleAction(), "d1", false)).visits.get(0).status);
    }

    @Test
    public void wrongPasswordIsRefusedAtOnce() {
        TestObserver<LoginReceivedData> observer = mServerHandler.login(connections(), login("anna", "wrong"), true).test();
        long started = System.currentTimeMillis();
        idleUntil(observer);

        ApiError error = (ApiError) observer.errors().get(0);
        assertEquals(LoginReceivedData.BAD_CREDENTIALS, error.name);
        assertTrue("no retries", System.currentTimeMillis() - started < 5000);
    }

    /** What the login screen's connection settings give: 127.0.0.1, the stand-in's port, DEFAULT. */
    private List<ConnectionConfiguration> connections() {
        String address = UrlUtil.createCompleteAddress("127.0.0.1", String.valueOf(mBackEnd.getPort()));
        return Collections.singletonList(new ConnectionConfiguration(address, "test-agent", Connection.Transport.DEFAULT, false));
    }

    private static LoginSentData login(String username, String password) {
        LoginSentData data = new LoginSentData();
        data.username = username;
        data.password = password;
        return data;
    }

    private static <T> T await(Observable<T> observable) {
        TestObserver<T> observer = observable.test();
        idleUntil(observer);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** Runs the main looper (where the app posts its results) until the observer has an answer. */
    private static void idleUntil(TestObserver<?> observer) {
        long end = System.currentTimeMillis() + 30000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps queued actions in memory, as the app's Realm persister keeps them on disk. */
    private static class ListPersister implements ActionPersister {
        private final List<PersistableAction> mActions = new ArrayList<>();

        @Override
        public void addAction(PersistableAction persistableAction) {
            mActions.add(persistableAction);
        }

        @Override
        public void removeAction(String id) {
            mActions.removeIf(action -> action.getId().equals(id));
        }

        @Override
        public void failedAction(String id) {
        }

        @Override
        public List<PersistableAction> getPersistedActions() {
            return mActions;
        }

        @Override
        public Iterable<PersistableAction> restoreFailedActions() {
            return Collections.emptyList();
        }
    }
}
