package se.dravavia.tesapp.activities;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftFragment;
import se.dravavia.tesapp.fragments.lss.history.LssShiftHistoryFragment;
import se.dravavia.tesapp.fragments.lss.start.LssStartFragment;

/**
 * Personal assistance (LSS): picking the assisted person, the ongoing shift on top of that and the
 * shift history from the toolbar menu.
 */
public class LssActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDefaultFragment(new LssStartFragment());
    }

    /**
     * Called when the ongoing shift has been finished: the shift screen and whatever was opened
     * above it are closed, which leaves the start screen.
     */
    public void onLssFinished() {
        // POP_BACK_STACK_INCLUSIVE pops the entry named TAG and everything above it. This needs
        // the shift screen added under that name; if no entry has the name, nothing is popped.
        getFragmentManager().popBackStack(LssWorkShiftFragment.TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_lss_history, Menu.NONE, R.string.lss_history);
        // Super is not called, so only the history item is added here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_lss_history) {
            showFragment(new LssShiftHistoryFragment());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String toString() {
        return "LssActivity";
    }
}
