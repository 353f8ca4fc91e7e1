/*
 * Inflates every XML file in the module's res/layout against a live AppCompat activity and
 * measures and lays out the result, collecting every failure rather than stopping at the first.
 * Layouts that one of the app's own classes inflates go through that class instead, so they get
 * the parent and arguments the app gives them. A second test resolves the manifest's launcher and
 * checks each activity's theme for the windowActionBar attribute.
 */
package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.fragments.lss.activity.SignDialog;
import se.dravavia.tesapp.fragments.main.personlist.LockFilterAdapter;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.drawer.DrawerListViewAdapter;
import se.dravavia.tesapp.views.drawer.DrawerRowItem;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.helpers.TESToast;
import se.dravavia.tesapp.views.models.LockFilterListItem;

/**
 * Every layout in res/layout inflates under the manifest's application (TESApp), through the app's
 * own class where one inflates it, and the manifest's launcher is the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** A screen on the app's theme, as every activity of the app is. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompatActivity reads it there and
            // refuses a theme that is not an AppCompat one.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        // How the app itself inflates a layout, where one of its classes does.
        Map<String, Runnable> byApp = new HashMap<>();
        // The activities set these two as their content view (BaseActivity, DrawerActivity).
        byApp.put("fragment_container", () -> activity.setContentView(R.layout.fragment_container));
        byApp.put("drawer_layout", () -> activity.setContentView(R.layout.drawer_layout));
        byApp.put("view_titlebar", () -> measure(new TitleBar(activity)));
        byApp.put("dialog_master", () -> new TESDialog(activity).setTitle(R.string.ok).setContent(R.string.ok).show());
        byApp.put("dialog_add_note", () -> new SignDialog(activity, null, R.string.sign_visits).show());
        byApp.put("toast", () -> new TESToast(activity).show(R.string.ok, R.drawable.rounded_corner_green_bg, R.color.white));
        byApp.put("drawer_list_item", () -> measure(new DrawerListViewAdapter(activity, Collections.singletonList(
                new DrawerRowItem(R.drawable.ic_larm_history, R.string.alarm_log, (Intent) null)))
                .getView(0, null, new FrameLayout(activity))));
        byApp.put("list_item_filter_lock", () -> measure(new LockFilterAdapter(activity, Collections.singletonList(
                new LockFilterListItem(LockFilterListItem.LockFilter.GATE, R.drawable.ic_dropdown_gate, R.string.item_gate_lock, 2)))
                .getView(0, null, new FrameLayout(activity))));

        // Resolved against the working directory, so the test finds the layouts only when run from
        // the module root; listFiles returns null when the directory is absent, which the next
        // assertion reports.
        File[] files = new File(System.getProperty("user.dir"), "src/main/res/layout").listFiles();
        assertNotNull(files);
        // Sorted so layouts are tried, and failures listed, in the same order on every run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replaceFirst("\\.xml$", "");
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Any Throwable is caught so that one broken layout is recorded and the loop goes on
            // to the next file.
            try {
                Runnable app = byApp.get(name);
                if (app != null) {
                    app.run();
                } else {
                    // A file name with no matching R.layout field throws NoSuchFieldException,
                    // which is recorded as a failure for that layout.
                    int id = R.layout.class.getField(name).getInt(null);
                    // A merge root has no view of its own, so it must be inflated into a real
                    // parent with attachToRoot true; inflating it detached throws.
                    if (xml.contains("<merge")) {
                        LinearLayout parent = new LinearLayout(activity);
                        parent.setOrientation(LinearLayout.VERTICAL);
                        LayoutInflater.from(activity).inflate(id, parent, true);
                        measure(parent);
                    } else {
                        // The FrameLayout is passed only so the root's layout_ attributes become
                        // layout params; with attachToRoot false the view is not added to it.
                        measure(LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), false));
                    }
                }
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
            // Runs work the inflation posted to the main thread, such as a dialog or toast being
            // shown, before the next layout starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void launcherIsTheLoginScreen() throws Exception {
        Application app = Robolectric.setupActivity(HostActivity.class).getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);

        // Exactly one activity of the package may answer the launcher intent.
        assertEquals(1, found.size());
        assertEquals("se.dravavia.tesapp.activities.LoginActivity", found.get(0).activityInfo.name);
        // The login screen hides and shows the window's action bar, so its theme must give one.
        assertTrue(windowActionBar(app, found.get(0).activityInfo));

        // Every screen runs on an AppCompat theme; the drawer screens set their own Toolbar.
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // hasValue is true only when the activity's theme defines windowActionBar, which
            // AppCompat themes do, whether true or false.
            TypedArray a = app.obtainStyledAttributes(info.getThemeResource(), new int[]{R.attr.windowActionBar});
            assertTrue(info.name, a.hasValue(0));
            a.recycle();
        }
        ActivityInfo main = app.getPackageManager().getActivityInfo(new android.content.ComponentName(
                app, "se.dravavia.tesapp.activities.MainTabletActivity"), 0);
        // The tablet main screen sets its own Toolbar, so its theme must not give a window action
        // bar.
        assertTrue(!windowActionBar(app, main));
    }

    /**
     * Reads windowActionBar from the activity's theme; a theme that leaves it undefined reads as
     * false.
     */
    private static boolean windowActionBar(Application app, ActivityInfo info) {
        TypedArray a = app.obtainStyledAttributes(info.getThemeResource(), new int[]{R.attr.windowActionBar});
        boolean value = a.getBoolean(0, false);
        a.recycle();
        return value;
    }

    /**
     * AT_MOST 1280 by 800 lets each view take its own size up to a landscape screen; laying it out
     * at its measured size runs onMeasure and onLayout so errors in them show up here.
     */
    private static void measure(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
