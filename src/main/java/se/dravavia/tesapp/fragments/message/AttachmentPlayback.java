/*
 * Plays one audio file with MediaPlayer and keeps a play/pause button, a progress bar and a "state
 * mm:ss/mm:ss" text in step with it. The constructor wires both buttons and starts async
 * preparation. onPrepared marks the player ready and may start playback, and while a session runs
 * a Timer task refreshes the display every 200 ms on the UI thread. Stopping or completion
 * releases the player and prepares a fresh one on the same file, so the controls can be used
 * again; stopPlayback ends everything, the Timer included.
 */
package se.dravavia.tesapp.fragments.message;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import se.dravavia.tesapp.R;

import timber.log.Timber;

public class AttachmentPlayback implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private String mFile;
    private MediaPlayer mMediaPlayer;
    private ProgressBar mProgressBar;
    private Activity mActivity;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * isPlaying is read on the Timer thread and readyToPlay is set in onPrepared, hence volatile.
     * isPlaying marks a session begun by playAttachment and stays true while paused.
     */
    private volatile boolean isPlaying = false;
    private volatile boolean readyToPlay = false;
    private ImageButton mPlayButton;
    private TextView mPlayWord;
    private TextView mPlayerState;
    @StringRes
    private int mStateDesc = R.string.player_stopped;

    /**
     * After calling {@link MediaPlayer#prepareAsync()}, this boolean toggles whether or not
     * the audio should be started once it is prepared.
     */
    private volatile boolean autoPlay = false;

    public AttachmentPlayback(String filePath, Activity activity, ImageButton playButton,
                              final ImageButton stopButton, ProgressBar progressBar,
                              final TextView playerState) {
        mFile = filePath;
        mActivity = activity;
        mPlayButton = playButton;
        // The label is found as a sibling of the play button, so the layout must keep play_word
        // inside the button's parent view.
        mPlayWord = (TextView) ((View) playButton.getParent()).findViewById(R.id.play_word);
        mPlayerState = playerState;
        // During a session a tap toggles pause and resume. Once the player is prepared, a tap
        // starts playback. Before that, a tap only arms autoPlay so that onPrepared starts
        // playback.
        mPlayButton.setOnClickListener(v -> {
            if (isPlaying) {
                pausePlayer();
            } else if (readyToPlay) {
                playAttachment();
            } else {
                autoPlay = true;
                // Go ahead and keep preparing the track, now with autoplay
            }
        });

        stopButton.setOnClickListener(v -> {
            if (isPlaying) {
                stopPlayer();
            }
        });

        mProgressBar = progressBar;
        // One Timer serves every session; each playAttachment schedules a new task on it, and only
        // stopPlayback cancels the Timer itself.
        mTimer = new Timer();
        resetMediaPlayer();
    }

    /**
     * Despite its name this toggles: it pauses a running player, otherwise resumes it, and swaps
     * the icon and the state text to match.
     */
    private void pausePlayer() {
        if (mMediaPlayer.isPlaying()) {
            mStateDesc = R.string.player_paused;
            playButton();
            mMediaPlayer.pause();
        } else {
            mStateDesc = R.string.player_playing;
            pauseButton();
            mMediaPlayer.start();
        }
    }

    private void playAttachment() {
        pauseButton();
        isPlaying = true;
        autoPlay = false;
        mStateDesc = R.string.player_playing;
        mMediaPlayer.start();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread, and again on the UI thread, so a task still queued
                // after a stop does not touch the UI or the released player.
                if (isPlaying) {
                    mActivity.runOnUiThread(() -> {
                        if (isPlaying) {
                            updatePlayerState();
                        }
                    });
                }
            }
        };

        /**
         * Make the timer run updatePlayerState every 200 millis
         */
        mTimer.scheduleAtFixedRate(mTimerTask, 200, 200);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // readyToPlay is set before the UI block is posted, so a tap that arrives in between
        // starts playback directly. The posted block shows 00:00 and the full duration, for
        // example 01:05 for a 65000 ms clip.
        readyToPlay = true;
        mActivity.runOnUiThread(() -> {
            if (autoPlay) {
                playAttachment();
            }
            updatePlayerState();
        });
    }

    private void stopPlayer() {
        // Cancelling the task and then resetting leaves a new player preparing the same file, so
        // the play button works again after the next onPrepared.
        mMediaPlayer.stop();
        mTimerTask.cancel();
        mProgressBar.setProgress(0);
        resetMediaPlayer();
    }

    /**
     * Release must come before replacing mMediaPlayer so the old native player is freed. If
     * setDataSource fails, the error is only logged and prepareAsync is skipped.
     */
    private void resetMediaPlayer() {
        isPlaying = false;
        mStateDesc = R.string.player_stopped;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        readyToPlay = false;
        try {
            mMediaPlayer.setDataSource(mFile);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.e(e, "File not found?");
        }

        playButton();
    }

    private void playButton() {
        hideLoading();
        mPlayButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
        mPlayWord.setText(R.string.label_play);
    }

    private void pauseButton() {
        hideLoading();
        mPlayButton.setImageResource(R.drawable.ic_pause_white_36dp);
        mPlayWord.setText(R.string.label_pause);
    }

    protected void hideLoading() {
    }

    private void updatePlayerState() {
        int totaltime = mMediaPlayer.getDuration();
        int currentPosition = mMediaPlayer.getCurrentPosition();

        // A duration of 0 would divide by zero, so the bar keeps its value until a duration is
        // known; for example, 30000 of 120000 ms gives 25.
        if (totaltime != 0) {
            int time = (currentPosition * 100) / totaltime;
            mActivity.runOnUiThread(() -> mProgressBar.setProgress(time));
        }
        String currentState = String.format("%s %s/%s",
                mActivity.getString(mStateDesc),
                minuteString(currentPosition),
                minuteString(totaltime)
        );
        mPlayerState.setText(currentState);
    }

    /**
     * Milliseconds are truncated to whole seconds, so 125999 gives 2 minutes and 5 seconds,
     * "02:05"; minutes do not wrap at 60.
     */
    private String minuteString(int t) {
        int minutes = t / 60000;
        int seconds = (t / 1000) % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The reset clears isPlaying first, so a tick still queued before the cancel below does
        // nothing.
        resetMediaPlayer();
        onPlaybackComplete();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * Empty hook for subclasses, called after the player has been reset; hideLoading, called on
     * every button swap, is empty in the same way.
     */
    protected void onPlaybackComplete() {

    }

    /**
     * Stops and releases the player and cancels the timer. The null check covers the case where
     * playback was never started.
     */
    public void stopPlayback() {
        isPlaying = false;
        // Unlike stopPlayer, no replacement player is created, and the Timer is cancelled along
        // with the task, so this instance cannot play again.
        mMediaPlayer.stop();
        mMediaPlayer.release();

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer.cancel();
    }
}
