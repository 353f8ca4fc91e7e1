package se.dravavia.tesapp.activities;

import android.os.Bundle;

import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.fragments.lock.list.LockListFragment;

/**
 * Shows the locks of the person given in the PERSON_ID extra. The installer and lock settings
 * screens are opened on top of the list inside this activity.
 */
public class LockActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String personId = getIntent().getStringExtra(PERSON_ID);
        setDefaultFragment(LockListFragment.newInstance(personId));
    }

    @Override
    public String toString() {
        return "LockActivity";
    }
}
