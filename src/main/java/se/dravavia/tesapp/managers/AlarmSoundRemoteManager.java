/*
 * Converts between locally stored alarm sound settings and their remote transfer objects.
 * Outgoing, getAlarmSoundDtoV1 and V2 copy an AlarmSound into a DTO and reduce its sound URI to a
 * file name through getFileUri(Uri). Incoming, saveRemoteAlarmSoundSettings walks every local
 * AlarmSound and hands it the remote entry for its priority. saveRemoteAlarmSound then resolves
 * the remote file name back to a media-store file before persisting through DataManager. The ring
 * stream's maximum volume, read once at construction, is the scale for V2 volume conversion in
 * both directions.
 */
package se.dravavia.tesapp.managers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.utils.CalendarUtil;

import timber.log.Timber;

/**
 * This class help syncing alarm sound settings remote
 */
@ApplicationScope
public class AlarmSoundRemoteManager {
    private final Context mContext;
    private final Session mSession;
    private final DataManager mDataManager;
    /**
     * Read from STREAM_RING, not the alarm stream, and used only as the scale passed to the V2 DTO
     * volume conversions.
     */
    private final int mMaxVolume;

    @Inject
    public AlarmSoundRemoteManager(Context context, Session session, DataManager dataManager) {
        this.mContext = context;
        this.mSession = session;
        this.mDataManager = dataManager;

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    }

    /**
     * Returns the local file path by for the provided content Uri.
     *
     * @param uri the file as Uri
     * @return the file as a Uri with the local path
     */
    public Uri getFileUri(Uri uri) {
        Timber.d("ALARMSOUND - Uri = " + uri);

        Uri fileUri = uri;
        // Only content URIs are resolved. File URIs, other schemes and null pass through
        // unchanged, so null in gives null out.
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The DATA column holds the media item's file system path; the Images constant names
            // the same column as the audio one.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query(
                    uri,
                    proj,
                    null,
                    null,
                    null);

            // No row yields null, which callers such as getAlarmSoundDtoV1 must handle before
            // calling getLastPathSegment.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                fileUri = Uri.fromFile(new File(cursor.getString(columnIndex)));
                cursor.close();
                Timber.d("ALARMSOUND - "+ fileUri);
            } else {
                fileUri = null;
            }
        }

        return fileUri;
    }

    /**
     * Returns the local file path by for the provided filename.
     *
     * @param fileName the filename
     * @return the file as a Uri
     */
    public Uri getFileUri(String fileName) {
        Timber.d("ALARMSOUND - file: = " + fileName );
        Uri fileUri;
        // The LIKE pattern wraps the name in %, so any path containing it matches. For example,
        // "Beep" matches both .../Beep.ogg and .../Beeps.mp3, and the first row returned wins.
        Cursor eCursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.DATA + " like ?",  new String[] {"%"+fileName+"%"}, null);
        fileUri = getUriFromCursor(eCursor);

        // Internal storage is searched only when external storage yields no match.
        if (fileUri == null) {
            Cursor iCursor = mContext.getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.DATA + " like ?",  new String[] {"%"+fileName+"%"}, null);
            fileUri = getUriFromCursor(iCursor);
        }
        return fileUri;
    }

    @Nullable
    public Uri getUriFromCursor(Cursor cursor) {
        Uri fileUri = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            fileUri = Uri.fromFile(new File(cursor.getString(columnIndex)));
            cursor.close();
            Timber.d("ALARMSOUND - "+ fileUri);
        }
        return fileUri;
    }

    /**
     * Constructs an AlarmSoundDto from a AlarmSound.
     *
     * @param alarmSound the AlarmSound to be converted
     * @return the AlarmSoundDto
     */
    public AlarmSoundDto getAlarmSoundDtoV1(AlarmSound alarmSound) {
        AlarmSoundDto alarmSoundDto = new AlarmSoundDto();

        alarmSoundDto.sound = alarmSound.isSound();
        // When the stored URI cannot be resolved to a file, soundFile is sent as null.
        Uri soundFileUri = getFileUri(Uri.parse(alarmSound.getUri()));
        alarmSoundDto.soundFile = soundFileUri != null ? soundFileUri.getLastPathSegment() : null;
        // V1 sends the raw stream volume unscaled, while V2 converts it against mMaxVolume.
        alarmSoundDto.volume = alarmSound.getVolume();
        alarmSoundDto.quietHours = alarmSound.isSilentHoursEnabled();
        // Quiet times are formatted and sent even when quiet hours are disabled.
        alarmSoundDto.quietFrom = CalendarUtil.getFormatTime(alarmSound.getStartOff());
        alarmSoundDto.quietTo = CalendarUtil.getFormatTime(alarmSound.getEndOff());
        alarmSoundDto.vibration = alarmSound.isVibration();

        return alarmSoundDto;
    }

    /**
     * Differs from V1 only in volume, which the DTO converts using the ring stream maximum.
     */
    public AlarmSoundDtoV2 getAlarmSoundDtoV2(AlarmSound alarmSound) {
        AlarmSoundDtoV2 alarmSoundDto = new AlarmSoundDtoV2();

        alarmSoundDto.sound = alarmSound.isSound();
        Uri soundFileUri = getFileUri(Uri.parse(alarmSound.getUri()));
        alarmSoundDto.soundFile = soundFileUri != null ? soundFileUri.getLastPathSegment() : null;
        alarmSoundDto.setVolume(alarmSound.getVolume(), mMaxVolume);
        alarmSoundDto.quietHours = alarmSound.isSilentHoursEnabled();
        alarmSoundDto.quietFrom = CalendarUtil.getFormatTime(alarmSound.getStartOff());
        alarmSoundDto.quietTo = CalendarUtil.getFormatTime(alarmSound.getEndOff());
        alarmSoundDto.vibration = alarmSound.isVibration();

        return alarmSoundDto;
    }

    /**
     * Persists all provided AlarmSoundDtos
     *
     * @param alarmSoundSettingsDto the AlarmSoundSettingsDto to be persisted
     */
    public void saveRemoteAlarmSoundSettings(AlarmSoundSettingsDto alarmSoundSettingsDto) {
        Timber.d("Save alarm sound settings: " + mSession.getPersonnelId());
        Timber.d("Current thread: " + Thread.currentThread().getName());
        // The overall alarm signal flag is stored for the session user before the per-priority
        // settings.
        mDataManager.setAlarmEnabled(mSession.getIdentifier(), alarmSoundSettingsDto.alarmSignal);

        // Iteration is over local sounds, so remote entries whose priority has no local AlarmSound
        // are never applied.
        for (AlarmSound alarmSound : mDataManager.getAlarmSounds()) {
            saveRemoteAlarmSound(alarmSound, alarmSoundSettingsDto.getAlarmSound(alarmSound.getPriority()));
        }
    }

    /**
     * Persists an AlarmSoundDto
     *
     * @param localAlarmSound the local AlarmSound object where the settings will be applied
     * @param alarmSoundDto   the AlarmSound settings
     */
    public void saveRemoteAlarmSound(AlarmSound localAlarmSound, AlarmSoundDtoV2 alarmSoundDto) {
        // If the remote file name matches no media-store audio, the whole entry is skipped. The
        // local sound then keeps every previous setting, including volume and quiet hours.
        Uri localFile = getFileUri(alarmSoundDto.soundFile);

        if (localFile != null) {
            mDataManager.saveAlarmSound(localAlarmSound, alarmSoundDto.sound, alarmSoundDto.quietHours, alarmSoundDto.vibration);

            String uriTitle;
            try {
                // The title is the file name up to its first dot, so "Beep.ogg" gives "Beep" and
                // "a.b.ogg" gives "a". Any failure, such as a null segment, falls back to
                // "Unknown".
                uriTitle = localFile.getLastPathSegment().split("\\.")[0];
            } catch (Exception e) {
                uriTitle = "Unknown";
                Timber.e("Error trying to get file name title for alarm sound.");
            }

            mDataManager.saveAlarmSoundSignal(localAlarmSound, uriTitle, localFile.toString());

            // Start and end times are written only when quiet hours are enabled; otherwise the
            // stored times are left untouched.
            if (alarmSoundDto.quietHours) {
                Calendar startCal = CalendarUtil.getCalendarForQuietTime(alarmSoundDto.quietFrom);
                Calendar endCal = CalendarUtil.getCalendarForQuietTime(alarmSoundDto.quietTo);
                mDataManager.saveSilentHours(localAlarmSound, startCal.getTime(), endCal.getTime());
            }

            // The remote volume is converted back to the local stream scale using the same ring
            // maximum that getAlarmSoundDtoV2 used.
            mDataManager.setAlarmVolume(localAlarmSound, alarmSoundDto.getVolume(mMaxVolume));
        }
    }
}
