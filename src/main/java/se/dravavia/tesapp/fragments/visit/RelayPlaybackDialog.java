/*
 * Dialog fragment that plays a relay attachment for one person. newInstance stores the person id
 * in the arguments, onViewCreated passes it to the presenter, and the presenter then drives the
 * view through download progress, playback, error and acknowledgement callbacks. Playback controls
 * are built only once a local path arrives; when playback finishes the acknowledge view appears
 * and its button reports to the presenter. Detaching stops and releases any playback in progress.
 */
package se.dravavia.tesapp.fragments.visit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.fragments.message.AttachmentPlayback;
import se.dravavia.tesapp.mvp.presenters.RelayPlaybackPresenter;
import se.dravavia.tesapp.mvp.views.RelayPlaybackView;

public class RelayPlaybackDialog extends SessionFragment<RelayPlaybackPresenter, RelayPlaybackView> implements RelayPlaybackView {

    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    private static final String ARG_PERSON_ID = "person_id";

    private View mAckView;
    private View mPlaybackWrapper;
    private ProgressBar mProgress;
    /**
     * Stays null until showPlaybackControls runs, so onDetach must check it.
     */
    private AttachmentPlayback attachmentPlayback;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.dialog_relay;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mAckView = view.findViewById(R.id.ack_view);
        mPlaybackWrapper = view.findViewById(R.id.playback_wrapper);
        mProgress = (ProgressBar) view.findViewById(R.id.attachment_downloading);

        // Dismissing the dialog, by button or otherwise, tells the presenter through the dismiss
        // listener.
        dialog()
                .setTitle(R.string.relay_playback)
                .setCancelButton(R.string.close)
                .setDismissListener(dialog1 -> mPresenter.onDialogDismissed());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is set only through newInstance, so the fragment must be created that way.
        mPresenter.init(getArguments().getString(ARG_PERSON_ID));
    }

    @Override
    public void showAttachmentDownloadProgress() {
        // Progress and playback area are shown one at a time, never together.
        mPlaybackWrapper.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaybackControls(String path) {
        mPlaybackWrapper.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);

        ProgressBar progressBar = (ProgressBar) mPlaybackWrapper.findViewById(R.id.player_progressbar);
        ImageButton playButton = (ImageButton) mPlaybackWrapper.findViewById(R.id.play_button);
        ImageButton stopButton = (ImageButton) mPlaybackWrapper.findViewById(R.id.stop_button);
        TextView state = (TextView) mPlaybackWrapper.findViewById(R.id.player_state);

        // Overrides the completion hook so the acknowledge view shows only after the attachment
        // has played through.
        attachmentPlayback = new AttachmentPlayback(path, getActivity(), playButton, stopButton, progressBar, state) {
            @Override
            protected void onPlaybackComplete() {
                showAckView();
            }
        };
    }

    @Override
    public void failedOpeningAttachment() {
        error(R.string.failed_opening_attachment);
    }

    @Override
    public void failedDownloadingAttachment() {
        error(R.string.attachment_download_failed);
    }

    private void showAckView() {
        mAckView.setVisibility(View.VISIBLE);
        // The click listener is set again each time playback completes, replacing the previous
        // one.
        mAckView.findViewById(R.id.ack_button).setOnClickListener(v -> mPresenter.onAckClick());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Stops audio that would otherwise outlive the fragment and drops the reference so a
        // second detach does nothing.
        if (attachmentPlayback != null) {
            attachmentPlayback.stopPlayback();
            attachmentPlayback = null;
        }
    }

    @Override
    public String viewName() {
        return "Relay Playback";
    }

    public static RelayPlaybackDialog newInstance(String personId) {
        RelayPlaybackDialog fragment = new RelayPlaybackDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PERSON_ID, personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void leaveView() {
        // Closing is left to the presenter, which calls leaveView when the dialog should go away.
        dismiss();
    }

    @Override
    public void showRelayAcknowledged() {
        success(R.string.relay_acknowledged);
    }
}
