package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;

/**
 * Job 35: an alarm with a camera offers its video; the video screen plays the MJPEG stream at the
 * alarm's video URL (the stand-in's camera draws frames in the alarm's colour).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void alarmVideoPlaysTheCameraStream() {
        String url = "https://127.0.0.1:" + signedIn.backEnd().getPort() + "/alarms/a1/video";
        signedIn.backEnd().alarm("a1").videoURL = url;
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        ActivityController<AlarmActivity> alarms = Robolectric.buildActivity(AlarmActivity.class).setup();
        View screen = alarms.get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Karin Lund"));
        Screen.click(screen, "Karin Lund");
        SignedIn.idleUntil(() -> Screen.shows(screen, "Personlarm"));

        Screen.click(screen, SignedIn.app().getString(R.string.alarm_video));
        Intent intent = shadowOf(alarms.get()).getNextStartedActivity();
        assertEquals(url, intent.getStringExtra(VideoActivity.URI_PATH));
        View video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get().findViewById(R.id.video);
        SignedIn.idleUntil(() -> {
            Bitmap shot = Bitmap.createBitmap(video.getWidth(), video.getHeight(), Bitmap.Config.ARGB_8888);
            video.draw(new Canvas(shot));
            int pixel = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
            return Math.abs(Color.red(pixel) - 0xD3) + Math.abs(Color.green(pixel) - 0x2F) + Math.abs(Color.blue(pixel) - 0x2F) < 24;
        });
    }
}
