/*
 * Drives the relay recording dialog as a small state machine over one audio file. Start, stop,
 * play and cancel clicks update mState and mRecorded, tell the view which buttons to show, and ask
 * it to run the recorder or player on RELAY_PATH. Sending works only after a take is marked
 * recorded. The file is then read as Base64, rejected if the text is 131072 bytes or more, and
 * posted with the person id from init and a MIME type taken from the file extension. takeView has
 * to precede any click, because every handler calls the view.
 */
package se.dravavia.tesapp.fragments.visit;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import net.iharder.Base64;

import se.dravavia.tesapp.mvp.presenters.RelayRecordPresenter;
import se.dravavia.tesapp.mvp.views.RelayRecordView;
import se.dravavia.tesapp.network.RestDataPoster;

import timber.log.Timber;

public class RelayRecordPresenterImpl implements RelayRecordPresenter {
    /**
     * Every recording uses this single fixed file; starting a new recording, sending or cancelling
     * deletes it.
     */
    private static final String RELAY_PATH = Environment.getExternalStorageDirectory() + "/relay_record.3gp";

    private final RestDataPoster mRestDataPoster;
    private RelayRecordView mView;
    /**
     * True only after a stop click or a size-cap stop that was not followed by a recording failure
     * or a new recording; onSendClick requires it.
     */
    private boolean mRecorded;
    private String mPersonId;
    /**
     * Starts as null until the first click, which onSendClick treats the same as STOPPED or
     * PLAYING.
     */
    private State mState;

    @Inject
    public RelayRecordPresenterImpl(RestDataPoster restDataPoster) {
        mRestDataPoster = restDataPoster;
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void init(String personId) {
        mPersonId = personId;
    }

    @Override
    public void onRecordingFailed() {
        mRecorded = false;
        // The view shows the error and then returns to the record-only layout, hiding the play
        // button.
        mView.showRecordingFailed();
        mView.resetState();
    }

    @Override
    public void takeView(RelayRecordView view) {
        mView = view;
    }

    @Override
    public void onSendClick() {
        if (mRecorded) {
            // Playback is stopped before the file is read, so the player no longer holds it.
            mView.stopPlaying();

            String output = getAttachmentData();

            // Null means either the encoded text hit the size limit or the file could not be read;
            // both are reported as too large.
            if (output == null) {
                mView.showRecordingTooLarge();
            } else {
                mRestDataPoster.postRelay(mPersonId, output, getMimeType(RELAY_PATH));
                // The recording is deleted once the post call has taken the encoded text, and the
                // dialog then closes.
                deleteFile();
                mView.dismiss();
            }
        } else {
            // Without a finished take, the message depends on whether a recording is still in
            // progress.
            if (mState == State.RECORDING) {
                mView.showMustStopRecordingFirst();
            } else {
                mView.showMustRecordFirst();
            }
        }
    }

    public static String getMimeType(String url) {

        String type = null;

        // For RELAY_PATH the extension is 3gp; the type is whatever Android's MIME map has for it,
        // and null if the map has no entry.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        return type;
    }

    private String getAttachmentData() {
        String output = null;
        try {
            output = Base64.encodeFromFile(RELAY_PATH);
            // Base64 output is ASCII, so its UTF-8 byte count equals its length; at 131072 or more
            // the result becomes null.
            output = output.getBytes("UTF-8").length >= 131072 ? null : output;
        } catch (IOException e) {
            Timber.e(e, "Exception");
        }
        return output;
    }

    @Override
    public void onStartRecordingClick() {
        mState = State.RECORDING;
        mRecorded = false;
        // The previous take is deleted so the recorder writes a fresh file, and the play button
        // stays hidden until this take is stopped.
        deleteFile();
        mView.showStopRecordingButton();
        mView.hidePlayButton();
        mView.startRecording(RELAY_PATH);
    }

    private void deleteFile() {
        File file = new File(RELAY_PATH);
        file.delete();
    }

    @Override
    public void onCanceled() {
        // Both stops run whatever the state is, because each view method handles the case where
        // nothing is running; the file is deleted last.
        mView.showRecordingAborted();
        mView.stopPlaying();
        mView.stopRecording();
        deleteFile();
    }

    @Override
    public void onStopRecordingClick() {
        mState = State.STOPPED;
        // Marks the take as recorded before stopping the recorder; if stopping fails,
        // onRecordingFailed resets the view and clears mRecorded again.
        mRecorded = true;
        mView.showPlayButton();
        mView.showRecordButton();
        mView.stopRecording();
    }

    @Override
    public void onMaxFileSizeReached() {
        mView.showMaxFileSizeReached();
        // Reaching the size cap runs the same path as a manual stop, so the partial take is kept
        // and can be sent.
        onStopRecordingClick();
    }

    @Override
    public void onPlayRecordingClick() {
        // There is no check of mRecorded here; the play button only becomes visible after a stop,
        // which limits when this can run.
        mState = State.PLAYING;
        mView.startPlaying(RELAY_PATH);
        mView.showStopPlayingButton();
    }

    @Override
    public void onPlaybackFinished() {
        mState = State.STOPPED;
        mView.showPlayButton();
    }

    @Override
    public void onStopPlayingClick() {
        mState = State.STOPPED;
        mView.stopPlaying();
        mView.showPlayButton();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void detachView() {
        // Each handler dereferences mView, so none of them may run after this until takeView is
        // called again.
        mView = null;
    }

    private enum State {
        RECORDING, PLAYING, STOPPED
    }
}
