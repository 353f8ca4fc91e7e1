package se.dravavia.tesapp.managers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import io.realm.Realm;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.utils.Vibration;
import se.dravavia.tesapp.views.helpers.TESToast;

import timber.log.Timber;

/**
 * This class help playing alarm and reminder sounds. All alarm sounds are played by this class
 * and adheres to the settings for the sounds like volume, silent hours etc
 * Reminders and non-alarm sounds are also played by this class. It helps showing a notification
 * if the app is not visible or other alert like toast and vibration warnings
 */
@ApplicationScope
public class AlarmSoundManager {
    /**
     * Emergency sounds play for 120000 ms, which is two minutes.
     */
    public static final int EMERGENCY_STOP_AFTER = 120000;
    /**
     * Priority 0 is the emergency level; lower numbers take precedence over higher ones in
     * normalAlarm.
     */
    public static final int EMERGENCY_PRIORITY = 0;

    public static final int REMINDER_DURATION = 1000;
    private static String RES_PATH = String.format("android.resource://%s/", BuildConfig.APPLICATION_ID);

    private MediaPlayer mPlayer;

    private Handler mHandler;
    private Session mSession;
    private boolean mIsPlayingEmergency;
    private TESToast mToast;

    private final NotificationManager mNotificationManager;

    /**
     * MAX_VALUE means nothing is playing, so any priority passes the "lower than last" check.
     */
    private int mLastStartedPriority = Integer.MAX_VALUE;
    private boolean mIsAppVisible;
    @Nullable
    private String mPlayingAlarmNr;
    private RealmFactory mRealmFactory;
    private Context mContext;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // On any focus loss the alarm stops completely instead of ducking; reminders
                    // with a null alarm number keep playing until their timeout.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                            focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
                        if (mPlayingAlarmNr != null) {
                            stopPlaying(mPlayingAlarmNr);
                        }
                    }
                }
            };

    private final AudioManager mAudioManager;
    private final int mMaxVolume;

    @Inject
    public AlarmSoundManager(RealmFactory realmFactory, Context context, Session session,
                             TESToast toast, NotificationManager notificationManager) {
        mRealmFactory = realmFactory;
        mContext = context;
        mSession = session;
        mToast = toast;
        mHandler = new Handler();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        mNotificationManager = notificationManager;
    }

    /**
     * Notifies and plays an alarm
     * @param alarmPriority The alarm priority
     * @param handlingAlarmNr The alarm id or alarm nr
     * @param voiceAlarm If the alarm is a voice alarm or not. Used to check for correct
     *                   beep time for both technical and voice alarms
     */
    public void notifyAlarm(int alarmPriority, String handlingAlarmNr, boolean voiceAlarm) {
        Timber.d("Alarm sound for priority %s requested", alarmPriority);
        // Emergency alarms skip mute, silent hours and the priority check; normal alarms are
        // dropped while an emergency plays.
        if (alarmPriority == EMERGENCY_PRIORITY) {
            emergencyAlarm(handlingAlarmNr);
        } else if (!mIsPlayingEmergency) {
            normalAlarm(alarmPriority, handlingAlarmNr, voiceAlarm);
        }
    }

    private void emergencyAlarm(String handlingAlarmNr) {
        // Alarm in emergency duration and max volume
        Timber.wtf("Emergency alarm received!!");

        startPlaying(RES_PATH + R.raw.alarm, EMERGENCY_STOP_AFTER, mMaxVolume,
                true, handlingAlarmNr,AudioManager.AUDIOFOCUS_GAIN);
        Vibration.emergencyVibration(mContext);
    }

    private void normalAlarm(int alarmPriority, String handlingAlarmNr, boolean voiceAlarm) {
        boolean isMuted = getIsMuted();
        int stopAfter;

        Timber.d("Alarm muted %s", isMuted);
        Realm realm = mRealmFactory.getSessionRealm();
        AlarmSound alarmSound = realm.where(AlarmSound.class)
                .equalTo("priority", alarmPriority)
                .findFirst();

        if(alarmSound != null) {
            // A sound replaces the current one only if its priority number is lower, for example 2
            // replaces 3, but 3 does not replace 2.
            if (!isMuted && alarmSound.isSound() && notWithinSilentHours(alarmSound)
                    && (mPlayer == null || alarmPriority < mLastStartedPriority)) {
                // Not muted and not in silent hours
                mLastStartedPriority = alarmPriority;
                int volume = alarmSound.getVolume();
                if (volume > 0) {

                    // Voice and technical alarms have different beep times
                    if (voiceAlarm) {
                        // Session beep times are in seconds; for example 30 becomes 30000 ms for
                        // the stop timer.
                        stopAfter = mSession.beepVoiceAlarm() * 1000;
                    } else {
                        stopAfter = mSession.beepTechAlarm() * 1000;
                    }

                    startPlaying(alarmSound.getUri(), stopAfter, volume, false, handlingAlarmNr,
                            AudioManager.AUDIOFOCUS_GAIN);
                }
            }

            // This check is separate from the sound branch, so a vibration-enabled alarm can both
            // sound and vibrate.
            if (isMuted || !alarmSound.isSound() || alarmSound.getVolume() == 0
                    || alarmSound.isVibration() || !notWithinSilentHours(alarmSound)) {
                // Alarm set to vibrate or without sound, silent hours or muted
                Vibration.vibrate(mContext, Vibration.ALARM);
            }
        }
        realm.close();
    }

    /**
     * Starts playing sound. If needed all previous sounds are released before playing the new one
     * @param uri The URI for the sound
     * @param stopAfter How long to continue playing the sound
     * @param volume Volume of the sound
     * @param isEmergency If it's an emergency sound or not
     * @param handlingAlarmNr the alarm id or alarm nr
     * @param focusType Type of audio focus request
     */
    private void startPlaying(String uri, int stopAfter, int volume, boolean isEmergency,
                              String handlingAlarmNr, int focusType) {
        int focusRequested = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_ALARM, focusType);

        // An emergency plays even when focus is refused, but nothing, not even another emergency,
        // interrupts a running emergency.
        if ((focusRequested == AudioManager.AUDIOFOCUS_REQUEST_GRANTED || isEmergency)
                    && !mIsPlayingEmergency) {

            // Cancel any pending stop of a previously started sound
            mHandler.removeCallbacksAndMessages(null);
            mIsPlayingEmergency = isEmergency;

            // This changes the device-wide alarm stream volume and does not restore it afterwards.
            mAudioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    volume,
                    0);

            // The previous player is released before the new one is created so that only one
            // MediaPlayer exists.
            resetPlayer();

            mPlayingAlarmNr = handlingAlarmNr;
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(mContext, Uri.parse(uri));
                mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mPlayer.prepare();
                mPlayer.setLooping(true);
                mPlayer.start();
            } catch (IOException e) {
                Timber.e("Failed preparing alarm mediaplayer");
                // Nothing plays, so nothing holds off other alarms or reminders.
                resetPlayer();
                mIsPlayingEmergency = false;
                mPlayingAlarmNr = null;
            }

            // After a certain period we stop playing this sound
            mHandler.postDelayed(() -> {
                resetPlayer();
                mLastStartedPriority = Integer.MAX_VALUE;
                mIsPlayingEmergency = false;

                Vibration.stopVibrating(mContext);
                mPlayingAlarmNr = null;
                mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);

            }, stopAfter);
        }
    }

    /**
     * Releases the ringer
     */
    private synchronized void resetPlayer() {
        MediaPlayer tempPlayer = mPlayer;
        if (tempPlayer != null) {
            if (tempPlayer.isPlaying()) {
                tempPlayer.stop();
            }
            tempPlayer.reset();
            tempPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Returns true if current time is not within the "quiet hours" configured for the alarm
     *
     * @return true if now is not quiet hours
     */
    private boolean notWithinSilentHours(AlarmSound alarmSound) {
        // Only hour and minute are compared, because getNow() drops the date.
        return !(alarmSound.isSilentHoursEnabled()
                && isBetween(alarmSound.getStartOff(), alarmSound.getEndOff(), getNow()));
    }

    private boolean isBetween(Date start, Date end, Date target) {
        long startTime = start.getTime();
        long endTime = end.getTime();
        long targetTime = target.getTime();

        // If the end is not after the start, the window crosses midnight; for example with 22:00
        // to 06:00, times of 23:00 and 05:00 both return true.
        if (endTime > startTime) {
            return targetTime >= startTime && targetTime <= endTime;
        }

        return targetTime >= startTime || targetTime <= endTime;
    }

    /**
     * Returns the current time without date
     *
     * @return the current time
     */
    private Date getNow() {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // Clearing the fields resets the date to the epoch, so the value can be compared with
        // stored times that hold only a time of day.
        cal.clear();
        cal.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
        return cal.getTime();
    }

    /**
     * Stops playing the sound if the nr of the sound match the incoming nr
     *
     * @param alarmNr the alarm nr
     */
    public void stopPlaying(@NonNull String alarmNr) {
        // Null-safe, because the String argument is checked with equals and mPlayingAlarmNr may be
        // null.
        if (alarmNr.equals(mPlayingAlarmNr)) {
            resetPlayer();
            mIsPlayingEmergency = false;
            Vibration.stopVibrating(mContext);
            mPlayingAlarmNr = null;
            mHandler.removeCallbacksAndMessages(null);
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * Stops playing any sound or vibration instantly
     */
    public void stopPlayingAllAlarms() {
        resetPlayer();
        mIsPlayingEmergency = false;

        Vibration.stopVibrating(mContext);
        mPlayingAlarmNr = null;
        mHandler.removeCallbacksAndMessages(null);
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    }

    /**
     * Returns true if alarms are muted by the user
     *
     * @return true of muted
     */
    public boolean getIsMuted() {
        Realm realm = mRealmFactory.getAppRealm();
        SessionUser user = realm.where(SessionUser.class)
                .equalTo("identifier", mSession.getIdentifier())
                .findFirst();
        // This throws if no SessionUser matches the session identifier, and the realm is then left
        // open.
        boolean isMuted = user.isAlarmVolumeMuted();
        realm.close();
        return isMuted;
    }

    /**
     * Tries to play the reminder sound
     */
    public void playReminderAlert() {
        handleReminder(R.string.alarm_reminder);
    }

    /**
     * Tries to play the presence sound
     */
    public void playReminderForPresence(String nearingAddress) {
        handleReminder(R.string.presence_in_alarm_reminder, nearingAddress);
    }

    /**
     * Tries to play the alert for finished presence with ongoing alarm
     *
     * @param client the client name
     */
    public void playFinishReminderForPresence(String client) {
        handleReminder(R.string.finish_presence_ongoing_alarm_reminder, client);
    }

    /**
     * Shows a notification and plays an alert if presence is active and alarm has been cancelled
     *
     * @param client the client name
     */
    public void playReminderForOnGoingAlarmWithPresence(String client) {
        handleReminder(R.string.finish_presence_reminder, client);
    }

    /**
     * Shows a missed visit notification, or a toast if the app is visible.
     */
    public void handleMissedVisitReminder(@StringRes int message, Object... arguments) {
        if (!mIsAppVisible) {
            String notificationMessage = mContext.getString(message, arguments);
            mNotificationManager.showMissedVisitNotification(notificationMessage);
            playReminder();
        } else {
            mToast.warning(message, arguments);
            Vibration.vibrate(mContext, Vibration.ALARM);
        }
    }

    private void handleReminder(@StringRes int message, Object... arguments) {
        if (!mIsAppVisible) {
            String notificationMessage = mContext.getString(message, arguments);
            mNotificationManager.showReminderNotification(notificationMessage);
            playReminder();
        } else {
            mToast.warning(message, arguments);
            // Vibrate for reminders
            Vibration.vibrate(mContext, Vibration.ALARM);
        }
    }

    private void playReminder() {
        // Reminders never interrupt an alarm sound; while an alarm number is held they are
        // skipped.
        if (mPlayingAlarmNr == null) {
            // Vibrate for reminders
            Vibration.vibrate(mContext, Vibration.ALARM);

            // This uses a fixed volume of 4 for one second, with transient focus.
            startPlaying(RES_PATH + R.raw.alarm, REMINDER_DURATION, 4, false,
                    null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Tries to play the no connection server alarm
     */
    public void playNoConnectionAlert() {
        if (mPlayingAlarmNr == null) {
            mToast.warning(R.string.server_no_connection);
            Vibration.vibrate(mContext, Vibration.NO_CONNECTION);
            startPlaying(RES_PATH + R.raw.alarm, REMINDER_DURATION, 4, false,
                    null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void playLoggedOutAlert(boolean isMuted) {
        Realm realm = mRealmFactory.getSessionRealm();
        AlarmSound alarmSound = realm.where(AlarmSound.class)
                .equalTo("priority", 1)
                .findFirst();

        if(alarmSound != null) {
            final int stopAfter = 10000;
            int volume = alarmSound.getVolume();

            if (!isMuted && alarmSound.isSound() && notWithinSilentHours(alarmSound)
                    && volume > 0) {
                startPlaying(alarmSound.getUri(), stopAfter, volume, false,
                        null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

            if (isMuted || !alarmSound.isSound()
                    || volume == 0 || alarmSound.isVibration()) {
                Vibration.vibrateRepeat(mContext, Vibration.ALARM);

                // Vibration stops after 10 s; a later startPlaying clears this pending stop
                // through removeCallbacksAndMessages.
                mHandler.postDelayed(() -> Vibration.stopVibrating(mContext), stopAfter);
            }
        }
        realm.close();
    }

    public void setIsAppVisible(boolean isAppVisible) {
        mIsAppVisible = isAppVisible;
        // When the app becomes visible, any shown reminder notification is cancelled, because
        // visible reminders use toasts.
        if (mIsAppVisible) {
            mNotificationManager.cancelReminderNotification();
        }
    }
}
