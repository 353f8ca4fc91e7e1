package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;

/**
 * Job 35: an alarm with a camera offers its video; the video screen plays the MJPEG stream at the
 * alarm's video URL (the stand-in's camera sends 4:3 JPEG frames).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VideoActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void alarmVideoPlaysTheCameraStream() {
        String url = "https://127.0.0.1:" + signedIn.backEnd().getPort() + "/alarms/a1/video";
        // Set before the push, so the alarm the app fetches already carries the URL.
        signedIn.backEnd().alarm("a1").videoURL = url;
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        ActivityController<AlarmActivity> alarms = Robolectric.buildActivity(AlarmActivity.class).setup();
        View screen = alarms.get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Karin Lund"));
        Screen.click(screen, "Karin Lund");
        // The alarm type text marks the alarm's details as loaded; the video button is looked for
        // only after that.
        SignedIn.idleUntil(() -> Screen.shows(screen.findViewById(R.id.alarm_type_text), "Personlarm"));

        Screen.click(screen, SignedIn.app().getString(R.string.alarm_video));
        Intent intent = shadowOf(alarms.get()).getNextStartedActivity();
        // The URL reaches the video screen unchanged.
        assertEquals(url, intent.getStringExtra(VideoActivity.URI_PATH));
        View video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get().findViewById(R.id.video);
        // The host's graphics describe what is drawn: a decoded frame, fitted to the view's width
        // with the camera's 4:3 shape.
        SignedIn.idleUntil(() -> drawn(video).contains("Bitmap for "));
        // Multiply before dividing: a width of 642 gives 642 * 3 / 4 = 481, while 642 / 4 * 3
        // would give 480.
        String fitted = "with height=" + video.getWidth() * 3 / 4 + " and width=" + video.getWidth();
        // The drawn description is the failure message, so a miss shows what was drawn.
        assertTrue(drawn(video), drawn(video).contains(fitted));
    }

    /** What the view draws, as the host's (legacy) graphics describe it. */
    private static String drawn(View view) {
        // The view must be laid out first; Bitmap.createBitmap refuses a width or height of zero.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // The description only exists under the LEGACY graphics mode set on the class.
        return shadowOf(shot).getDescription();
    }
}
