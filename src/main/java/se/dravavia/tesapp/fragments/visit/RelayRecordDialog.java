/*
 * Dialog view for recording, replaying and sending a short audio relay. The presenter decides what
 * happens on every click and calls back into this view to swap button icons, show messages and
 * start or stop the MediaRecorder and MediaPlayer on a file path it supplies. While recording, an
 * AsyncTask ticks an elapsed-time label every half second. During playback, a TimerTask on the
 * fragment's one Timer refreshes the progress bar and the position label every 200 ms. Cleanup of
 * both the ticker and the player goes through stopPlaying, and the Timer itself is cancelled in
 * onDestroy.
 */
package se.dravavia.tesapp.fragments.visit;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.RelayRecordPresenter;
import se.dravavia.tesapp.mvp.views.RelayRecordView;
import se.dravavia.tesapp.views.helpers.TESDialog;

import timber.log.Timber;

public class RelayRecordDialog
        extends SessionFragment<RelayRecordPresenter, RelayRecordView>
        implements RelayRecordView {

    /**
     * Argument key that newInstance uses to store the person id and that onViewCreated uses to
     * read it back.
     */
    private static final String ARG_PERSON_ID = "person_id";

    /**
     * Non-null only between a successful startRecording and the next stopRecording; a failed
     * prepare also resets it to null.
     */
    private MediaRecorder mRecorder;
    private TextView mPlayerState;
    private ProgressBar mProgressBar;
    private ImageView mRecordButton;
    private ImageView mPlayButton;
    private TextView mRecordWord;
    private TextView mPlayWord;
    /**
     * The playback ticker currently scheduled on mTimer, or null when playback is not running.
     */
    private TimerTask mPlaybackTimerTask;
    private MediaPlayer mPlayer;
    /**
     * The running elapsed-time counter for a recording, or null once cancelTimerTask has ended it.
     */
    private TimeCounterTask mRecordingTask;
    /**
     * Last elapsed time in milliseconds published by the counter task; stopRecording formats it as
     * the length of the take.
     */
    private long mRecordedLength;
    /**
     * One Timer serves the whole fragment; after onDestroy cancels it, scheduling on it again
     * throws IllegalStateException.
     */
    private Timer mTimer = new Timer();

    /**
     * The person id travels in the fragment arguments, so it is still available when the framework
     * re-creates the fragment.
     */
    public static RelayRecordDialog newInstance(String personId) {
        RelayRecordDialog dialog = new RelayRecordDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PERSON_ID, personId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.dialog_relay_record;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mRecordButton = (ImageView) view.findViewById(R.id.record_button);
        // The record button's listener is swapped between start and stop by showRecordButton and
        // showStopRecordingButton; this sets the initial start action.
        mRecordButton.setOnClickListener(v -> mPresenter.onStartRecordingClick());

        mPlayButton = (ImageView) view.findViewById(R.id.play_button);
        mRecordWord = (TextView) view.findViewById(R.id.record_word);
        mPlayWord = (TextView) view.findViewById(R.id.play_word);

        mProgressBar = (ProgressBar) view.findViewById(R.id.player_progressbar);
        mPlayerState = (TextView) view.findViewById(R.id.player_state);

        // Cancel and Send are both routed to the presenter, which decides whether to send, warn or
        // stop and delete the recording.
        dialog().setTitle(R.string.record_relay)
                .showCancelButton(mPresenter::onCanceled)
                .setPrimaryButton(R.string.send, v -> mPresenter.onSendClick(),
                        false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer drops any playback ticker still scheduled, so no tick runs after
        // the fragment is gone.
        mTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the person id only after the view exists, because it may call view
        // methods straight away.
        mPresenter.init(getArguments().getString(ARG_PERSON_ID));
    }

    /**
     * Ends the recording-time counter: clearing the flag stops the loop at its next check, and
     * cancel(true) interrupts the sleep so it ends at once.
     */
    private void cancelTimerTask() {
        if (mRecordingTask != null) {
            mRecordingTask.isUpdating = false;
            mRecordingTask.cancel(true);
            mRecordingTask = null;
        }
    }

    @Override
    public void startPlaying(String path) {
        // prepare is synchronous, so playback starts on this thread as soon as the local file is
        // ready.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();

            // On completion the ticker stops and the bar is forced to 100, since the last tick may
            // have run before the true end; the presenter then restores the play button.
            mPlayer.setOnCompletionListener(player -> {
                cancelPlayTimerTask();
                mProgressBar.setProgress(100);
                mPresenter.onPlaybackFinished();
            });

            mPlaybackTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own thread, so the view update is posted to
                    // the UI thread.
                    getActivity().runOnUiThread(
                            () -> updatePlayerState()
                    );
                }
            };
            // First tick after 200 ms and then every 200 ms.
            mTimer.scheduleAtFixedRate(mPlaybackTimerTask, 200, 200);

        } catch (IOException e) {
            // On failure this is only logged; neither the ticker nor the completion listener is
            // set up.
            Timber.e(e, "Prepare() failed");
        }
    }

    private void updatePlayerState() {
        if (mPlayer != null) {
            int duration = mPlayer.getDuration();
            final int position = mPlayer.getCurrentPosition();
            // Integer percentage of the track played; for example, position 45000 ms of duration
            // 90000 ms gives 50, and the label reads 00:45/01:30.
            final int progress = (position * 100) / duration;

            // This already runs on the UI thread through the ticker, so runOnUiThread executes the
            // update immediately.
            getActivity().runOnUiThread(() -> {
                mProgressBar.setProgress(progress);
            });

            mPlayerState.setText(String.format(Locale.US, "%s %s/%s",
                    getString(R.string.player_playing),
                    minuteString(position),
                    minuteString(duration)));
        }

    }

    /**
     * Formats milliseconds as mm:ss, truncating to whole seconds; for example, 125000 ms gives 2
     * minutes and 5 seconds, "02:05".
     */
    private String minuteString(int t) {
        int minutes = t / (1000 * 60);
        int seconds = (t / 1000) % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void showStopPlayingButton() {
        mPlayButton.setImageResource(R.drawable.ic_stop_white_36dp);
        mPlayWord.setText(R.string.label_stop);
        mPlayButton.setOnClickListener(v -> mPresenter.onStopPlayingClick());
    }

    @Override
    public void hidePlayButton() {
        mPlayButton.setVisibility(View.GONE);
    }

    @Override
    public void showRecordingTooLarge() {
        error(R.string.relay_recording_too_large);
    }

    @Override
    public void resetState() {
        hidePlayButton();
        showRecordButton();
        mPlayerState.setText("");
    }

    @Override
    public void showRecordingFailed() {
        error(R.string.recording_failed);
    }

    @Override
    public void stopPlaying() {
        // Stops both tickers before releasing the player, so no tick reads a released MediaPlayer;
        // it is also safe to call when nothing is playing.
        cancelTimerTask();
        cancelPlayTimerTask();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void cancelPlayTimerTask() {
        if (mPlaybackTimerTask != null) {
            mPlaybackTimerTask.cancel();
            mPlaybackTimerTask = null;
        }
    }

    @Override
    public void startRecording(String path) {
        // A recorder left over from an earlier take is stopped and released before a new one takes
        // its place.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
        }
        mRecorder = new MediaRecorder();

        // MediaRecorder requires this order: audio source, then output format, then output file
        // and encoder, all before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(path);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setAudioChannels(1);
        // 4750 bit/s AMR-NB, mono; at this rate the 100 KB cap is about 819200 / 4750 ≈ 172
        // seconds of audio, before container overhead.
        mRecorder.setAudioEncodingBitRate(4750);
        // Limit the recording to 100 KB
        mRecorder.setMaxFileSize(100*1024);

        mRecorder.setOnInfoListener((recorder, what, extra) -> {
            // When the size cap is hit, the presenter shows a warning and runs its normal stop
            // path, which calls stopRecording here.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                mPresenter.onMaxFileSizeReached();
            }
        });

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Timber.e(e, "prepare() failed");
            // A recorder that failed to prepare is released and cleared, and the method returns so
            // start and the counter never run; the presenter then resets the view.
            mRecorder.release();
            mRecorder = null;
            mPresenter.onRecordingFailed();
            return;
        }
        mRecorder.start();

        // The bar spins while recording because there is no known total; the finally block in
        // stopRecording turns this off.
        mProgressBar.setIndeterminate(true);

        startTimerTask();
    }

    @Override
    public void stopRecording() {
        // The counter is stopped first so mRecordedLength stops advancing before it is shown as
        // the final length.
        cancelTimerTask();
        try {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }

            // Example: mRecordedLength 75300 gives 1 minute 15 seconds, shown as "01:15".
            final int minutes = (int) (mRecordedLength / 1000 / 60);
            final int seconds = (int) ((mRecordedLength / 1000) % 60);
            setPlayerState(R.string.relay_recorded,
                    String.format("%02d:%02d", minutes, seconds));

        } catch (RuntimeException stopException) {
            Timber.d(stopException, "Recording stopped with no valid recording data");
            mPresenter.onRecordingFailed();
        } finally {
            // The recorder is released and its reference cleared even after a failed stop, so a
            // later startRecording never stops it a second time.
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            // The spinner is turned off on both the success and the failure path.
            mProgressBar.setIndeterminate(false);
        }
    }

    @Override
    public void showRecordingAborted() {
        error(R.string.relay_record_aborted);
    }

    @Override
    public void showMustStopRecordingFirst() {
        error(R.string.relay_must_stop_record_first);
    }

    @Override
    public void showMustRecordFirst() {
        error(R.string.relay_must_record_first);
    }

    @Override
    public void showMaxFileSizeReached() {
        warning(R.string.relay_max_size);
    }

    @Override
    public void showStopRecordingButton() {
        mRecordButton.setImageResource(R.drawable.ic_stop_white_36dp);
        mRecordWord.setText(R.string.label_stop);
        mRecordButton.setOnClickListener(v -> mPresenter.onStopRecordingClick());
    }

    @Override
    public void showPlayButton() {
        mPlayButton.setVisibility(View.VISIBLE);
        mPlayButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
        mPlayWord.setText(R.string.label_play);
        mPlayButton.setOnClickListener(v -> mPresenter.onPlayRecordingClick());
    }

    @Override
    public void showRecordButton() {
        mRecordButton.setImageResource(R.drawable.ic_mic_white_36dp);
        mRecordWord.setText(R.string.record_relay);
        mRecordButton.setOnClickListener(v -> mPresenter.onStartRecordingClick());
    }

    /**
     * A new counter is started for each recording, with its start time taken now, so the elapsed
     * time begins at zero for every take.
     */
    private void startTimerTask() {
        mRecordingTask = new TimeCounterTask();
        mRecordingTask.execute(new TimeCounter());
    }

    /**
     * Label text is the localized state word followed by the given mm:ss position.
     */
    private void setPlayerState(@StringRes int state, String position) {
        mPlayerState.setText(String.format("%s %s", getString(state), position));
    }

    @Override
    public String viewName() {
        return "Record Relay";
    }

    @Override
    protected boolean shouldTrackAsScreen() {
        return false;
    }

    /**
     * Holds the wall-clock start time in milliseconds; countTime returns the milliseconds elapsed
     * since construction.
     */
    private static class TimeCounter {
        private long startTime;

        public TimeCounter() {
            startTime = new Date().getTime();
        }

        public long countTime() {
            long timeNow = new Date().getTime();
            return timeNow - startTime;
        }
    }

    /**
     * The loop runs on the AsyncTask background thread, while publishProgress delivers each
     * elapsed value to onProgressUpdate on the UI thread.
     */
    private class TimeCounterTask extends AsyncTask<TimeCounter, Long, Void> {

        /**
         * Read by the background loop and cleared by cancelTimerTask to end it.
         */
        public boolean isUpdating = true;

        protected Void doInBackground(TimeCounter... tcs) {

            // Only the first counter passed to execute is used.
            TimeCounter timeCounter = tcs[0];

            while (isUpdating) {
                publishProgress(timeCounter.countTime());
                try {
                    // Ticks every 500 ms, so the displayed time can lag the true elapsed time by
                    // up to half a second.
                    Thread.sleep(500); //update interval
                } catch (InterruptedException e) {
                    // The interrupt from cancel(true) lands here and ends the loop.
                    break;
                }
            }
            return null;
        }

        protected void onProgressUpdate(Long... progress) {
            super.onProgressUpdate(progress);

            long millis = progress[0];

            // Kept so stopRecording can show the final length after the counter stops.
            mRecordedLength = millis;
            int minutes = (int) (millis / 1000 / 60);
            // Example: 65400 ms gives 1 minute 5 seconds, shown as "01:05".
            int seconds = (int) ((millis / 1000) % 60);

            setPlayerState(R.string.relay_recording, String.format("%02d:%02d", minutes, seconds));
        }
    }

}
