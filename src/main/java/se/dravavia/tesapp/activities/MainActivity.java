package se.dravavia.tesapp.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.fragments.main.ViewPagerFragment;
import se.dravavia.tesapp.fragments.workshift.WorkShiftFragment;

/**
 * Main screen for visit, planning and lock users: the customer list and the timeline (or lock
 * history) in a pager. Messages and the work shift open from the toolbar menu.
 */
public class MainActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDefaultFragment(new ViewPagerFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_messages, Menu.NONE, R.string.messages);
        menu.add(Menu.NONE, R.id.menu_work_shift, Menu.NONE, R.string.work_shift);
        // Calling super lets the base class add its own items and decide whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_messages) {
            // Messages open through the navigator; the work shift opens as a fragment in this
            // activity.
            mNavigator.navigateToMessages();
            return true;
        } else if (item.getItemId() == R.id.menu_work_shift) {
            showFragment(new WorkShiftFragment());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String toString() {
        return "MainActivity";
    }
}
