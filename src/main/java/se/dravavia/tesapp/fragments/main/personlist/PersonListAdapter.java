package se.dravavia.tesapp.fragments.main.personlist;

import android.content.Context;

import se.dravavia.tesapp.R;

/**
 * Adapter used for PersonList
 */

public class PersonListAdapter extends se.dravavia.tesapp.views.adapters.PersonListAdapter {

    /**
     * @param context The context used to display the person list
     */
    public PersonListAdapter(Context context) {
        // Both flags are passed as true, so this form always enables caring plan mode; use the
        // other constructor to turn it off.
        super(context, true, true);
    }

    public PersonListAdapter(Context context, boolean isInCaringPlanMode){
        super(context, true, isInCaringPlanMode);
    }

    /**
     * Every row shows a right arrow, marking that a tap opens another screen.
     */
    @Override
    protected int getIconResource() {
        return R.drawable.ic_list_arrow_right;
    }
}
