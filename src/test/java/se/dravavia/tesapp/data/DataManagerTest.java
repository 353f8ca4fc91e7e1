/*
 * Exercises DataManager on Realm under Robolectric. setUp opens a session realm for a device and
 * personnel id, saves one department holding p2 Bertil and p1 Anna, and selects it. Each test then
 * goes through DataManager's writes and queries, and tearDown closes both the session and app
 * realms. The cases cover list order, replacement by primary key, RFID tags, visit backup and
 * restore, the work-shift stream and cleanup of old data.
 */
package se.dravavia.tesapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.VerificationMethod;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * Obtained from the app's static component in setUp; its realms are opened and closed around
     * each test.
     */
    private DataManager mDataManager;

    @Before
    public void setUp() {
        mDataManager = TESApp.staticComponent().dataManager();
        // The session realm is opened before the first save, and tearDown closes it again after
        // each test.
        mDataManager.setSessionRealm("device-1", "personnel-1");

        Department department = new Department();
        department.setId("department-1");
        department.setName("Home care north");
        RealmList<Person> persons = new RealmList<>();
        // Bertil is added ahead of Anna, so the Anna-then-Bertil order checked in the first test
        // cannot come from insertion order.
        persons.add(person("p2", "Bertil"));
        persons.add(person("p1", "Anna"));
        department.setPersons(persons);
        mDataManager.saveDepartment(department);
        mDataManager.setDepartment("department-1");
    }

    @After
    public void tearDown() {
        mDataManager.closeSessionRealm();
        mDataManager.closeAppRealm();
    }

    @Test
    public void savedPersonsAndVisitsAreReadBackThroughItsQueries() {
        assertEquals(Arrays.asList("Anna", "Bertil"), names(mDataManager.getPersonList()));

        Visit visit = mDataManager.createVisit("p1");
        // A created visit does not count as ongoing until its start is saved.
        assertNull(mDataManager.getOngoingVisit("p1"));
        mDataManager.saveVisitStart(visit, new Date(), VerificationMethod.None);

        assertEquals(visit.getID(), mDataManager.getOngoingVisit("p1").getID());
        // The started visit belongs to p1 only, so p2 has no ongoing visit.
        assertNull(mDataManager.getOngoingVisit("p2"));
        assertEquals("department-1", mDataManager.getDepartmentsForPerson(mDataManager.getPerson("p1")).get(0).getId());
    }

    @Test
    public void savingAgainWithTheSamePrimaryKeyReplacesThePerson() {
        Person anna = mDataManager.getPerson("p1");

        mDataManager.copyToRealmOrUpdate(person("p1", "Anna Svensson"));

        assertEquals(Arrays.asList("Anna Svensson", "Bertil"), names(mDataManager.getPersonList()));
        // anna was fetched before the update and still reads the new name, so getPerson hands back
        // a live Realm object rather than a copy.
        assertEquals("Anna Svensson", anna.getName());
    }

    @Test
    public void tagSetOnAFoundPersonStaysUntilAnotherPersonTakesIt() {
        // The tag is stored in lower case with the care-app suffix, yet lookups by "AB12" find it.
        // The queries therefore match without the suffix and regardless of case.
        mDataManager.setRFIDTag(mDataManager.getPerson("p2"), "ab12" + DataManager.CARE_APP_RFID_SUFFIX);

        assertEquals("Bertil", mDataManager.getPersonByRfidInDepartment("AB12").getName());
        // Returns the holder's name when someone other than the given person holds the tag.
        assertEquals("Bertil", mDataManager.isRFIDToSomeOneElse("p1", "AB12"));

        // Removing for p1 clears the tag from the other holder and leaves p2 with an empty string,
        // not null.
        mDataManager.removeRFIDTag("p1", "ab12");
        assertNull(mDataManager.getPersonByRfidInDepartment("AB12"));
        assertEquals("", mDataManager.getPerson("p2").getRFID());

        // A person's own tag, stored with the suffix, is neither taken from them nor someone else's.
        mDataManager.setRFIDTag(mDataManager.getPerson("p1"), "ab12" + DataManager.CARE_APP_RFID_SUFFIX);
        assertNull(mDataManager.isRFIDToSomeOneElse("p1", "AB12"));
        mDataManager.removeRFIDTag("p1", "ab12");
        assertEquals("Anna", mDataManager.getPersonByRfidInDepartment("AB12").getName());
    }

    @Test
    public void upcomingVisitsComeInStartOrder() {
        // Evening is saved first with a start at 2000 ms after the epoch, then morning at 1000 ms.
        // The list must follow start time, not save order.
        mDataManager.copyToRealmOrUpdate(scheduleVisit("evening", 2000));
        mDataManager.copyToRealmOrUpdate(scheduleVisit("morning", 1000));

        List<String> ids = new ArrayList<>();
        for (ScheduleVisit visit : mDataManager.getUpcomingVisits("p1")) {
            ids.add(visit.getVisitID());
        }
        assertEquals(Arrays.asList("morning", "evening"), ids);
    }

    @Test
    public void approvingAVisitThatIsGoneLeavesTheStoreWritable() {
        // No visit has the id "gone", and the createVisit afterwards must still succeed.
        mDataManager.approveVisits(Arrays.asList("gone"));

        assertNotNull(mDataManager.createVisit("p1"));
    }

    @Test
    public void editedVisitIsRestoredFromItsBackup() {
        Visit visit = mDataManager.createVisit("p1");
        mDataManager.saveVisitName(visit, "Morning");
        // The backup holds the name Morning, and the later edit to Evening makes isVisitUnchanged
        // false.
        mDataManager.backupVisit(visit);

        mDataManager.saveVisitName(visit, "Evening");
        assertFalse(mDataManager.isVisitUnchanged(visit));

        mDataManager.restoreVisitFromBackup(visit);
        assertEquals("Morning", visit.getName());
        // Restoring keeps the same managed object: getVisit returns that very instance, with its
        // name and first person as they were at backup.
        assertSame(visit, mDataManager.getVisit(visit.getID()));
        assertEquals("p1", visit.getFirstPerson().getID());
    }

    @Test
    public void workShiftStreamShowsAStartedShift() {
        List<Integer> sizes = new ArrayList<>();
        // The subscriber first gets the current list, which is empty, and then the list after the
        // shift starts, giving sizes 0 and then 1.
        Disposable subscription = mDataManager.getWorkshifts().subscribe(shifts -> sizes.add(shifts.size()));

        mDataManager.startNewWorkShift();
        // Drains the main looper so the update that follows the start has been delivered before
        // sizes is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(0, 1), sizes);
        assertNotNull(mDataManager.getOngoingWorkshift());
        subscription.dispose();
    }

    @Test
    public void cleanupDropsOldDoneVisitsAndPersonsNothingRefersTo() {
        // 2 × 24 × 3600 × 1000 = 172 800 000 ms, which is two days. The long literal makes the
        // whole product a long.
        Date twoDaysAgo = new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        Visit oldVisit = mDataManager.createVisit("p2");
        mDataManager.saveVisitStart(oldVisit, twoDaysAgo, VerificationMethod.None);
        mDataManager.saveVisitEnd(oldVisit, twoDaysAgo, VerificationMethod.None);
        mDataManager.saveVisitDone(oldVisit);
        Visit ongoingVisit = mDataManager.createVisit("p1");
        mDataManager.saveVisitStart(ongoingVisit, new Date(), VerificationMethod.None);

        // The old visit ended two days back and is marked done, while the ongoing visit has only a
        // start. Cleanup must delete the old visit and p2 with it, since nothing else refers to
        // p2, and keep the ongoing visit and p1.
        mDataManager.exerciseCleanup(3600);

        assertFalse(oldVisit.isValid());
        assertNull(mDataManager.getPerson("p2"));
        assertSame(ongoingVisit, mDataManager.getOngoingVisit("p1"));
        assertEquals("Anna", mDataManager.getPerson("p1").getName());
    }

    private static Person person(String id, String name) {
        Person person = new Person();
        person.setID(id);
        person.setName(name);
        return person;
    }

    /**
     * Every schedule visit belongs to p1, whom setUp saved, so getUpcomingVisits("p1") finds both.
     */
    private ScheduleVisit scheduleVisit(String id, long start) {
        ScheduleVisit visit = new ScheduleVisit();
        visit.setVisitID(id);
        visit.setStartDateTime(new Date(start));
        visit.setPerson(mDataManager.getPerson("p1"));
        return visit;
    }

    /**
     * Keeps the list's order, so assertions on names also check the query's sort.
     */
    private static List<String> names(List<Person> persons) {
        List<String> names = new ArrayList<>();
        for (Person person : persons) {
            names.add(person.getName());
        }
        return names;
    }
}
