/*
 * Turns an MmpEvent into a registration post and hands it to MmpMessageSender on the main thread.
 * Only login, logout, registering and connectivity-change events build a post, and only while a
 * session exists. All other cases pass a null post to the sender. Alarms are attached only when
 * the data store is usable.
 */
package se.dravavia.tesapp.utils.mmp;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import java.util.List;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.background.asynctasks.MmpMessageSender;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

public class MmpReporter {

    public static void sendReport(@NonNull Context context, @NonNull MmpEvent mmpEvent, String... dm80Uuids)
    {
        // Make sure that the message is sent on main thread
        Handler handler = new Handler(context.getMainLooper());
        // The body runs later on the main looper, so session and alarm state are read at that
        // time, not when sendReport is called.
        handler.post(() -> {
            MmpRegistrationPost mmpRegistrationPost = null;
            switch (mmpEvent) {
                case LOGIN:
                case LOGOUT:
                case REGISTERING:
                case NETWORK_CONNECTIVITY_CHANGE: {
                    DataManager dataManager = TESApp.staticComponent().dataManager();
                    Session session = TESApp.staticComponent().session();
                    List<Alarm> alarms = null;

                    // When the copy is skipped, alarms stays null, which leaves the Alarms element
                    // out of the XML.
                    if (dataManager.isUsable()) {
                        alarms = dataManager.getDetachedCopyOfAlarms();
                    }

                    if (session.hasSession()) {
                        // The UUIDs given to sendReport are passed through unchanged.
                        mmpRegistrationPost = new MmpRegistrationPost(context.getApplicationContext(), mmpEvent, alarms, dm80Uuids);
                    }

                    break;
                }
                default:
                    break;
            }

            // Runs for every event, including those that left the post null.
            new MmpMessageSender().execute(mmpRegistrationPost);
            Timber.d("Executing MmpMessage %s", mmpRegistrationPost);
        });
    }
}
