/*
 * Presenter for RelayRecordView, set up from a visit id and covering recording, playback and
 * sending. It also has callbacks for cancel, playback end, maximum file size and recording
 * failure.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.RelayRecordView;

public interface RelayRecordPresenter extends Presenter<RelayRecordView> {
    void init(String visitId);

    void onStartRecordingClick();

    void onStopRecordingClick();

    void onPlayRecordingClick();

    void onSendClick();

    void onStopPlayingClick();

    void onPlaybackFinished();

    void onCanceled();

    void onMaxFileSizeReached();

    void onRecordingFailed();
}
