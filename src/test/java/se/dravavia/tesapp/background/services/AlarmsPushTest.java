package se.dravavia.tesapp.background.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Vibration;

/**
 * Job 30: an "Alarms" push downloads the open alarms. New ones are stored, ring with the sound of
 * their priority, get a revoke timer and open the alarm screen; an alarm a colleague takes is
 * missing from the next download and revoked here. An alarm its sound settings keep quiet
 * vibrates, and one whose sound cannot play holds off no other.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmsPushTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void newAlarmsRingAndOpenTheAlarmScreenAndAnAlarmTakenElsewhereIsRevoked() {
        DataManager data = SignedIn.component().dataManager();
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> data.getAlarm("a1") != null && data.getAlarm("a2") != null);

        AudioManager audio = (AudioManager) SignedIn.app().getSystemService(Context.AUDIO_SERVICE);
        AlarmSound priority1 = SignedIn.component().realmFactory().getSessionRealm()
                .where(AlarmSound.class).equalTo("priority", 1).findFirst();
        assertEquals(priority1.getVolume(), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        ShadowAlarmManager.ScheduledAlarm revoke = shadowOf((AlarmManager) SignedIn.app()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Two minutes from when it was set; the host's clock may have moved on a little since.
        long untilRevoke = revoke.getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(untilRevoke > 119_000 && untilRevoke <= 120_000);
        Intent screen = shadowOf(SignedIn.app()).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), screen.getComponent().getClassName());

        // Each push wakes the phone: the first wake lock is let go after 15 s, the next push takes another.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The sound has stopped after its beep time, and other apps get the audio back.
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());

        new OtherDevice(signedIn.backEnd(), "eva", "eva123").post("alarms/a1/accepted", new JsonObject());
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> data.getAlarm("a1").getStatus() == AlarmStatus.Revoked);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(AlarmStatus.Unhandled, data.getAlarm("a2").getStatus());
    }

    @Test
    public void alarmInQuietHoursOverMidnightDoesNotSoundButVibrates() {
        // Quiet hours, as the sound settings save them, from a minute ago round the clock to the
        // minute before: the alarm comes after their start, before midnight.
        Date start = CalendarUtil.getCalendarForQuietTime(CalendarUtil.getFormatTime(new Date(System.currentTimeMillis() - 60_000))).getTime();
        Date end = CalendarUtil.getCalendarForQuietTime(CalendarUtil.getFormatTime(new Date(System.currentTimeMillis() - 120_000))).getTime();
        DataManager data = SignedIn.component().dataManager();
        for (AlarmSound sound : data.getAlarmSounds()) {
            data.saveAlarmSound(sound, true, true, false);
            data.saveSilentHours(sound, start, end);
        }

        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> data.getAlarm("a1") != null && data.getAlarm("a2") != null);

        assertNull(shadowOf((AudioManager) SignedIn.app().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
        assertArrayEquals(Vibration.ALARM, shadowOf((Vibrator) SignedIn.app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void alarmWithoutSoundOrVibrationStillVibrates() {
        DataManager data = SignedIn.component().dataManager();
        for (AlarmSound sound : data.getAlarmSounds()) {
            data.saveAlarmSound(sound, false, false, false);
        }

        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> data.getAlarm("a1") != null && data.getAlarm("a2") != null);

        assertArrayEquals(Vibration.ALARM, shadowOf((Vibrator) SignedIn.app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void alarmAfterOneWhoseSoundCannotPlayStillSounds() {
        // Priority 1's sound file is gone from the phone; priority 2 plays at volume 6.
        DataManager data = SignedIn.component().dataManager();
        AlarmSound priority1 = data.getAlarmSounds().get(0);
        data.saveAlarmSoundSignal(priority1, "Gone", "file:///sdcard/Ringtones/Gone.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(SignedIn.app(), Uri.parse(priority1.getUri())),
                new IOException("No such file"));
        data.setAlarmVolume(data.getAlarmSounds().get(1), 6);

        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        SignedIn.idleUntil(() -> data.getAlarm("a1") != null && data.getAlarm("a2") != null);

        assertEquals(6, ((AudioManager) SignedIn.app().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
