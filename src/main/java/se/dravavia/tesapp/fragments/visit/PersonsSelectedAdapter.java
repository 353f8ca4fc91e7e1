/*
 * Person list adapter for the selected persons that sets both of the base adapter's boolean flags
 * to false and uses its own row icon.
 */
package se.dravavia.tesapp.fragments.visit;

import android.content.Context;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.adapters.PersonListAdapter;

public class PersonsSelectedAdapter extends PersonListAdapter {

    public PersonsSelectedAdapter(Context context, RealmResults<Person> objects, List<Person> inactives) {
        super(context, objects, inactives, false, false);
    }

    @Override
    protected int getIconResource() {
        return R.drawable.ic_list_info_light_alt;
    }
}
