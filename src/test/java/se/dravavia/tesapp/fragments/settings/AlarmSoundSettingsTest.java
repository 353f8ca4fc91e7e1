/*
 * Changes the priority-2 alarm sound and the alarm signal through the settings dialogs, then
 * checks the local data and the server's copy. The path runs from the drawer's settings to
 * settings row 3 and sound dialog row 1. That row opens a nested dialog, where row 2 is picked,
 * and the sound dialog's secondary button finishes. Local values are read at once, while the
 * server copy is polled until it matches.
 */
package se.dravavia.tesapp.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Job 54: in the settings' alarm sounds, priority 2 is set to vibration only and the alarm signal
 * is switched off; the device keeps both and the server has them for the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSoundSettingsTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void prioritySoundAndSignalAreKeptHereAndOnTheServer() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        activity.findViewById(R.id.drawer_footer_settings).performClick();
        // Runs posted main-thread work, so the settings fragment and its list exist before the row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) activity.findViewById(R.id.settings_list)).performItemClick(3);

        // The reference is kept because a nested dialog opens next and replaces it as the latest
        // one.
        Dialog sounds = ShadowDialog.getLatestDialog();
        // Position 1 is the second row, which matches getAlarmSounds().get(1) read below.
        shadowOf((ListView) sounds.findViewById(R.id.list)).performItemClick(1);
        // Picks from the nested dialog that the previous click opened, now the latest one.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(2);
        sounds.findViewById(R.id.secondary).performClick();

        DataManager dataManager = SignedIn.component().dataManager();
        Session session = SignedIn.component().session();
        // Index 1 is the second stored sound, the one the dialog row changed.
        AlarmSound priority2 = dataManager.getAlarmSounds().get(1);
        assertFalse(priority2.isSound());
        assertTrue(priority2.isVibration());
        // The mute flag is stored per session identifier, so it is read with the current session's
        // identifier.
        assertTrue(dataManager.getIsAlarmMuted(session.getIdentifier()));
        SignedIn.idleUntil(() -> {
            // The server copy is fetched with the session's personnel id and token and parsed with
            // the app's own Gson, so the field mapping matches what the app sends.
            AlarmSoundSettingsDto remote = TesServiceHandler.getGson().fromJson(
                    signedIn.get("alarmsound/" + session.getPersonnelId(), session.getRestAuthenticationToken()),
                    AlarmSoundSettingsDto.class);
            // All three values must reach the server together. The signal must be off, and
            // priority 2 must be vibration without sound.
            return !remote.alarmSignal && !remote.priority2.sound && remote.priority2.vibration;
        });
    }
}
