/*
 * Checks that PersonsSelectedAdapter, used through the PersonListAdapter type, narrows a
 * name-sorted Realm result by a search text. It also checks that a person written to the Realm
 * later joins the filtered list once the main looper runs. setUp stores three persons, the test
 * counts data-set notifications, and tearDown closes the instance that setUp opened.
 */
package se.dravavia.tesapp.views.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.realm.SessionSchemaModule;
import se.dravavia.tesapp.fragments.visit.PersonsSelectedAdapter;

@RunWith(RobolectricTestRunner.class)
public class PersonListAdapterTest {
    private Realm mRealm;

    @Before
    public void setUp() {
        // Only the session schema module is registered, so Person must belong to it for
        // where(Person.class) to work.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("session-test.realm")
                .modules(new SessionSchemaModule())
                .build());
        mRealm.executeTransaction(realm -> {
            realm.copyToRealm(person("p1", "Anna Berg", "Storgatan 1"));
            realm.copyToRealm(person("p2", "Bertil Ek", "Annagatan 2"));
            realm.copyToRealm(person("p3", "Cecilia Lund", "Torget 3"));
        });
    }

    @After
    public void tearDown() {
        mRealm.close();
    }

    @Test
    public void searchNarrowsTheListAndANewMatchShowsUp() {
        RealmResults<Person> persons = mRealm.where(Person.class).findAllSorted("Name");
        PersonsSelectedAdapter adapter = new PersonsSelectedAdapter(RuntimeEnvironment.getApplication(),
                persons, Collections.emptyList());
        // A one-element array lets the anonymous observer increment a count held by the enclosing
        // method.
        int[] redraws = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        // "ann" matches "Anna Berg" by name and "Bertil Ek" by the address "Annagatan 2", so
        // matching ignores case and looks at the address too.
        adapter.filter("ann");
        assertEquals(Arrays.asList("Anna Berg", "Bertil Ek"), names(adapter));

        mRealm.executeTransaction(realm -> realm.copyToRealm(person("p4", "Annika Ny", "")));
        // The new person appears only after the main looper is idled, because the change reaches
        // the adapter as a posted notification.
        shadowOf(Looper.getMainLooper()).idle();

        // By this point the observer expects two notifications in total, across the filter call
        // and the added person.
        assertEquals(2, redraws[0]);
        // "Annika Ny" lands between the other two because the list keeps the findAllSorted("Name")
        // order.
        assertEquals(Arrays.asList("Anna Berg", "Annika Ny", "Bertil Ek"), names(adapter));

        // Of these two words, one is found in the name and the other in the address, and together
        // they still select Cecilia Lund.
        adapter.filter("lund torget");
        assertEquals(Collections.singletonList("Cecilia Lund"), names(adapter));
    }

    private static Person person(String id, String name, String address) {
        Person person = new Person();
        person.setID(id);
        person.setName(name);
        person.setAddress(address);
        return person;
    }

    /**
     * Reads the adapter's visible items in order through getCount and getItem.
     */
    private static List<String> names(PersonListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }
}
