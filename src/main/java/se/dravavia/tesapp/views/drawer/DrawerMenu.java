/*
 * Builds and drives the navigation drawer of a DrawerActivity: a header with the user and
 * department, rows chosen by permission, and a footer with settings and logout. init must run
 * before setDrawerDisabled, onBackPressed or the toolbar methods, because the layout, list and
 * toggle fields are only set there. The back-stack listener and setDrawerDisabled switch the
 * toolbar between drawer mode and up-arrow mode. The up button and back press pop the back stack
 * or leave the activity, and the toolbar icon and status bar color are reset on each back stack
 * change.
 */
package se.dravavia.tesapp.views.drawer;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogFragment;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.views.helpers.TESToast;

import timber.log.Timber;

public class DrawerMenu {
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    private Session mSession;
    private ModuleNavigationDelegate mNavigationDelegate;

    private DrawerActivity mActivity;
    /**
     * When true, the back-stack listener keeps the drawer locked closed even at the root. The up
     * button at the root of a task then starts the main activity instead of finishing.
     */
    private boolean mDrawerDisabled;
    private DrawerListViewAdapter mAdapter;
    /**
     * The activity itself receives settings and logout clicks, so DrawerActivity has to implement
     * this interface.
     */
    private DrawerMenuOnClickListener mClickListener;
    private CheckFeature mFeature;
    private CheckPermission mPerm;

    @Inject RestDataPoster mRestDataPoster;
    @Inject TESToast mTesToast;

    public interface DrawerMenuOnClickListener {
        void onSettingsClick();
        void onLogoutClick();
    }

    /**
     * Bound to this instance's method and registered with the activity's fragment manager in init.
     */
    private android.app.FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener
            = this::setActionBarArrowDependingOnFragmentsBackStack;

    public DrawerMenu(DrawerActivity drawerActivity, CheckPermission perm, Session session, CheckFeature feature, ModuleNavigationDelegate navigationDelegate) {
        mActivity = drawerActivity;
        mSession = session;
        mFeature = feature;
        mNavigationDelegate = navigationDelegate;
        mClickListener = mActivity;
        mPerm = perm;
        ((TESApp)drawerActivity.getApplicationContext()).component().inject(this);
    }

    /**
     * Uses mDrawerToggle, so it must follow init. Disabling hides the drawer icon and locks the
     * drawer closed; enabling reverses both. The back-stack listener recomputes both settings on
     * the next back stack change.
     */
    public void setDrawerDisabled(boolean drawerDisabled) {
        mDrawerDisabled = drawerDisabled;
        mDrawerToggle.setDrawerIndicatorEnabled(!drawerDisabled);

        if (mDrawerDisabled) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * The lists must be looked up first because the header and footer inflate against mDrawerList.
     * The header is added before the adapter is set, so it sits at position 0, which the item
     * click handler accounts for.
     */
    public void init(boolean hasMultipleDepartments) {
        mDrawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) mActivity.findViewById(R.id.left_drawer_list);

        LayoutInflater inflater = mActivity.getLayoutInflater();
        initHeader(inflater, hasMultipleDepartments);
        initDrawerItems();
        initFooter(inflater);

        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        mDrawerToggle = new ActionBarDrawerToggle(
                mActivity,
                mDrawerLayout,
                toolbar,
                0,
                0) {
            // Hides the soft keyboard whenever the drawer opens, then lets the base toggle update
            // its own state.
            public void onDrawerOpened(View drawerView) {
                mActivity.hideKeyboard();
                super.onDrawerOpened(drawerView);
            }
        };
        // While the drawer indicator is disabled, toolbar navigation clicks go to onUpClick
        // instead of opening the drawer.
        mDrawerToggle.setToolbarNavigationClickListener(v -> onUpClick());

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mActivity.getFragmentManager().addOnBackStackChangedListener(mOnBackStackChangedListener);

        // Aligns the toggle icon with the drawer's current open or closed state.
        mDrawerToggle.syncState();
    }

    /**
     * Does nothing before init has created the adapter; otherwise it rebuilds the rows from the
     * current permission checks.
     */
    public void updateDrawerItems() {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.addAll(createRowItems());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example of the shift: with the header at list position 0, a click at position 1 selects
     * adapter item 0 and checks position 0.
     */
    private void initDrawerItems() {
        mAdapter = new DrawerListViewAdapter(mActivity, createRowItems());
        mDrawerList.setAdapter(mAdapter);
        // Positions are shifted by one because of the header view
        mDrawerList.setOnItemClickListener(((parent, view, position, id) ->
            selectDrawerItem(mAdapter.getItem(position - 1), position -1)));
    }

    private void initHeader(LayoutInflater inflater, boolean hasMultipleDepartments) {
        // Inflated with the list as parent only for layout params. Adding it as not selectable
        // keeps the header from being clicked or checked as a row.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.drawer_header_list_view, mDrawerList, false);
        mDrawerList.addHeaderView(header, null, false);
        // With several departments, tapping anywhere on the header closes the drawer and opens
        // department selection. Otherwise the change-department view is removed from the layout.
        if (hasMultipleDepartments) {
            header.setOnClickListener((v) -> {
                mDrawerLayout.closeDrawer(mDrawerList);
                mActivity.onSelectDepartmentClick();
            });
        } else {
            header.findViewById(R.id.change_department).setVisibility(View.GONE);
        }

        TextView username = (TextView) header.findViewById(R.id.drawer_header_username);
        // Falls back to the session identifier when the name is null or empty.
        username.setText(TextUtils.isEmpty(mSession.getName()) ? mSession.getIdentifier()
                : mSession.getName());

        TextView team = (TextView) header.findViewById(R.id.drawer_header_team);
        team.setText(mSession.getDepartmentName());
    }

    private void initFooter(LayoutInflater inflater) {
        ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.drawer_footer_list_view, mDrawerList, false);
        // Added as not selectable, so only its two child views react, through their own click
        // listeners.
        mDrawerList.addFooterView(footer, null, false);

        View settings = footer.findViewById(R.id.drawer_footer_settings);
        settings.setOnClickListener((v) -> mClickListener.onSettingsClick());
        View logout = footer.findViewById(R.id.drawer_footer_logout);
        logout.setOnClickListener((v) -> mClickListener.onLogoutClick());
    }

    /**
     * Holds at most the alarm log row, added only when the alarm permission check passes, so the
     * list can be empty.
     */
    private List<DrawerRowItem> createRowItems() {
        List<DrawerRowItem> drawerRowItems = new ArrayList<>();

        if (mPerm.checkPermissionAlarm()) {
            DrawerRowItem alarmHistory = new DrawerRowItem(R.drawable.ic_larm_history, R.string.alarm_log, AlarmLogFragment.class);
            drawerRowItems.add(alarmHistory);
        }

        return drawerRowItems;
    }

    /**
     * Intent rows start an activity and fragment rows are shown through showFragment, and both
     * mark their row checked. Runnable rows only run, leaving the checked row unchanged. The
     * drawer closes in every case.
     */
    private void selectDrawerItem(DrawerRowItem rowItem, int position) {
        if (rowItem.getIntent() != null) {
            Timber.i("Getting intent from Drawer %s", rowItem.getIntent().toString());
            mActivity.startActivity(rowItem.getIntent());
            mDrawerList.setItemChecked(position, true);
        } else if (rowItem.getFragment() != null) {
            mActivity.showFragment(rowItem.getFragment());
            mDrawerList.setItemChecked(position, true);
        } else {
            rowItem.getRunnable().run();
        }
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    /**
     * Drawer mode (unlocked, indicator shown) applies only with an empty back stack and the drawer
     * not disabled. Any back stack entry, or the disabled flag, switches to the up arrow with the
     * drawer locked closed. Example: pushing one fragment gives a count of 1, so the arrow
     * appears.
     */
    private void setActionBarArrowDependingOnFragmentsBackStack() {
        int backStackEntryCount =
                mActivity.getFragmentManager().getBackStackEntryCount();
        if (!mDrawerDisabled && backStackEntryCount == 0) {
            mDrawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED);
            mDrawerToggle.setDrawerIndicatorEnabled(true);
        } else {
            mDrawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerToggle.setDrawerIndicatorEnabled(false);
        }

        updateToolbarStyle();
    }

    /**
     * With entries on the back stack it pops one. At the root, a disabled drawer in a task-root
     * activity starts the main activity; in every other case the activity finishes.
     */
    private void onUpClick() {
        int count = mActivity.getFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            if (mDrawerDisabled && mActivity.isTaskRoot()) {
               mNavigationDelegate.startMainActivity(mActivity);
            } else {
                mActivity.finish();
            }
        } else {
            mActivity.getFragmentManager().popBackStack();
        }
    }

    /**
     * An open drawer takes the back press and closes; otherwise back behaves like the up button.
     */
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            onUpClick();
        }
    }

    /**
     * The alarm fragment's toolbar is left unchanged. Every other fragment, and an empty
     * container, gets the back icon and the blue status bar.
     */
    public void updateToolbarStyle() {
        Fragment activeFragment = mActivity.getFragmentManager().findFragmentById(R.id.fragment_container);
        boolean isAlarm = false;
        if (activeFragment != null) {
            isAlarm = activeFragment.getClass().equals(AlarmFragment.class);
        }

        if (!isAlarm) {
            updateToolbarStyle(R.drawable.ic_ab_back, R.color.action_bar_blue);
        }
    }

    /**
     * The icon changes on every version. The status bar color needs API 21, so it is guarded at
     * runtime, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take
     * effect.
     */
    @TargetApi(21)
    public void updateToolbarStyle(@DrawableRes int drawableRes, @ColorRes int colorRes) {
        mDrawerToggle.setHomeAsUpIndicator(drawableRes);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = mActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }
}
