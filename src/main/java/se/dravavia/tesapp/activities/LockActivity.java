package se.dravavia.tesapp.activities;

import android.os.Bundle;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerFragment;
import se.dravavia.tesapp.fragments.lock.list.LockListFragment;

/**
 * Shows the locks of the person given in the PERSON_ID extra. The installer and lock settings
 * screens are opened on top of the list inside this activity. A person with no lock to open has
 * no list (it closes itself), so a lock installer gets the installer's list at once to add one.
 */
public class LockActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String personId = getIntent().getStringExtra(PERSON_ID);
        Person person = mDataManager.getPerson(personId);
        // The installer opens only when both hold: the person has no lock with TBDN, and the user
        // has LockInstall for that person. Otherwise the list opens.
        if (mDataManager.getLocksWithTBDN(person).isEmpty() && mPerm.checkPermission(Role.LockInstall, person)) {
            setDefaultFragment(LockInstallerFragment.newInstance(personId));
        } else {
            setDefaultFragment(LockListFragment.newInstance(personId));
        }
    }

    @Override
    public String toString() {
        return "LockActivity";
    }
}
