/*
 * Shows active and inactive persons through the base list adapter and shows a check icon on each
 * row whose person is in the selection list passed in. The list is held by reference, so changes
 * the caller makes appear on the next redraw without a new adapter.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import android.app.Activity;
import android.view.View;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.adapters.PersonListAdapter;

public class PersonSelectionAdapter extends PersonListAdapter {

    private List<Person> mSelectedPersons;

    public PersonSelectionAdapter(Activity context, RealmResults<Person> actives,
                                  List<Person> selectedPersons,
                                  List<Person> inactives) {
        super(context, actives, inactives, true, true);
        mSelectedPersons = selectedPersons;
    }

    @Override
    protected void updateView(Person person, ViewHolder holder, int position) {
        super.updateView(person, holder, position);

        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether they are
        // checked or not.
        if (mSelectedPersons.contains(person)) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected int getIconResource() {
        return R.drawable.ic_list_check;
    }
}
