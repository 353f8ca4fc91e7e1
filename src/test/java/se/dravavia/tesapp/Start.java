package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.stubs.server.TesStandIn;

/**
 * The start: the host's part of running the app, with Robolectric as the device. It starts the
 * back-end stand-in with its seed, saves the connection settings as the login-settings screen
 * saves them (SignedIn.connectTo), and launches the manifest's launcher activity under the
 * manifest's application class. What the screen shows goes to target/start: screen.txt (the texts
 * of its visible views) and screen.png. With -Dstart.user and -Dstart.password the user is typed
 * into the login form and the login button pressed (-Dstart.department picks a department by name
 * when the user has several, else the first); the run goes on to the screen the user lands on,
 * which then is the screen written, and the filled-in login form is kept as screen-login.txt and
 * screen-login.png. README, Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Start {
    /**
     * Relative to the working directory.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        TESApp app = SignedIn.app();
        // The user of this tablet has granted what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // listFiles gives null when the folder does not exist yet; files from an earlier run are
        // cleared so none is taken for this run's.
        for (File old : OUT.listFiles() != null ? OUT.listFiles() : new File[0]) {
            old.delete();
        }

        TesStandIn backEnd = TesStandIn.start();
        try {
            SignedIn.connectTo(backEnd);

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            // The manifest must name exactly one launcher activity.
            assertEquals(1, launchers.size());
            // NEW_TASK, as a start from outside an activity needs.
            launch.setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityController<? extends Activity> login = launch(launch);

            String user = System.getProperty("start.user");
            // Without a user only the login form is written.
            if (user == null || user.isEmpty()) {
                write(login.get(), "screen");
                return;
            }
            logIn(login.get(), user, System.getProperty("start.password", ""));
            write(login.get(), "screen-login");

            // Android pauses the screen that started another, shows the new one, then stops the old.
            Intent next = shadowOf(login.get()).getNextStartedActivity();
            login.pause();
            ActivityController<? extends Activity> main = launch(next);
            // A login screen that did not finish itself is left paused.
            if (login.get().isFinishing()) {
                login.stop().destroy();
            }
            // The tablet overview polls its colleagues and alarms every five seconds.
            settle(main.get(), 6000);
            write(main.get(), "screen");
        } finally {
            SignedIn.endProcess();
            backEnd.shutdown();
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // One second without change counts as loaded.
        settle(controller.get(), 1000);
        return controller;
    }

    /** Types into the login form and presses its button, as a user would, until the app moves on. */
    private static void logIn(Activity login, String user, String password) throws Exception {
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        // Only toasts after the click count as the login's errors.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login).performClick();

        boolean departmentChosen = false;
        while (shadowOf(login).peekNextStartedActivity() == null) {
            // The flag's value now, for the lambda.
            boolean chosen = departmentChosen;
            SignedIn.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                    || ShadowToast.shownToastCount() > toasts || (!chosen && departmentChoice() != null));
            ListView departments = departmentChoice();
            if (ShadowToast.shownToastCount() > toasts) {
                // The app shows its errors as toasts on the screen.
                CharSequence error = ShadowToast.getLatestToast().getView().<TextView>findViewById(R.id.text).getText();
                write(login, "screen");
                // Appended to the screen.txt written just above.
                Files.write(new File(OUT, "screen.txt").toPath(), ("--- toast\ntext: " + error + "\n")
                        .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                fail("login refused: " + error);
            } else if (departments != null && !departmentChosen) {
                write(login, "screen-department");
                departments.performItemClick(null, departmentIndex(departments), 0);
                departmentChosen = true;
            }
        }
    }

    /** The list of the department dialog, while it shows. */
    private static ListView departmentChoice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs are skipped.
            ListView list = dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(R.id.list) : null;
            if (list != null && list.isShown()) {
                return list;
            }
        }
        return null;
    }

    private static int departmentIndex(ListView departments) {
        String name = System.getProperty("start.department");
        // With no name the loop does not run and the first department is taken; a name not in the
        // list fails.
        for (int i = 0; name != null && i < departments.getCount(); i++) {
            if (name.equals(String.valueOf(departments.getItemAtPosition(i)))) {
                return i;
            }
        }
        assertEquals("no department " + name, null, name);
        return 0;
    }

    /** Runs the main looper until what the screen shows has not changed for the given time. */
    private static void settle(Activity activity, long quiet) throws InterruptedException {
        String shown = null;
        long stableSince = System.currentTimeMillis();
        // At most 30 s; a screen that keeps changing is written as it then is, without failing.
        long end = stableSince + 30000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < quiet) {
            // Runs the main looper once.
            SignedIn.idleUntil(() -> true);
            String now = texts(activity);
            if (!now.equals(shown)) {
                shown = now;
                stableSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private static void write(Activity activity, String name) throws Exception {
        OUT.mkdirs();
        Files.write(new File(OUT, name + ".txt").toPath(), texts(activity).getBytes(StandardCharsets.UTF_8));

        View screen = activity.getWindow().getDecorView();
        // A decor view of width 0 (not laid out) fails here, before a bitmap of no size is made.
        assertNotNull("the screen has no size", screen.getWidth() > 0 ? screen : null);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Dialogs open on the screen are drawn over it, centred on a dimmed screen, as shown.
        for (View dialog : dialogs(activity)) {
            // Each dialog dims again: two open dialogs darken the screen twice, each time by half
            // (alpha 128).
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // For example, a 600-pixel dialog on the 1280-pixel-wide screen starts at 340.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: wrote " + new File(OUT, name + ".txt") + " and " + name + ".png");
    }

    /** The texts of the visible views: the screen's, then those of dialogs open on it. */
    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        for (View dialog : dialogs(activity)) {
            out.append("--- dialog\n");
            texts(dialog, out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view laid out with no area shows nothing (a control's word while the control is gone).
        if (!view.isShown() || view.isLaidOut() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (textView.getTransformationMethod() != null) {
                // What is drawn: capitals on buttons, dots in a password field.
                CharSequence drawn = textView.getTransformationMethod().getTransformation(text, textView);
                StringBuilder chars = new StringBuilder();
                // Read char by char, so the text holds the transformed characters as drawn.
                for (int i = 0; i < drawn.length(); i++) {
                    chars.append(drawn.charAt(i));
                }
                text = chars;
            }
            String line = text.length() > 0 ? text.toString()
                    : textView.getHint() != null ? "[" + textView.getHint() + "]" : "";
            if (!line.isEmpty()) {
                // Ids whose top byte is 0x7f are the app's own resources and are named; others go
                // by the view's class name.
                String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
                        ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
                // Line breaks are flattened, so each view takes one line.
                out.append(id).append(": ").append(line.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static List<View> dialogs(Activity activity) {
        List<View> views = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog with no owner activity counts for any activity.
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
                views.add(dialog.getWindow().getDecorView());
            }
        }
        return views;
    }
}
