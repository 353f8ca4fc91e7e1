/*
 * Shows one message's subject, sender, date and body, and switches the attachment area between a
 * download button, a download spinner and playback controls. After the view is created, the
 * presenter receives the message id from the fragment arguments and answers through the
 * MessageView methods. Taps on the download button and dismissal of the dialog are sent back to
 * the presenter. An AttachmentPlayback is built when controls are shown and stopped when the
 * fragment detaches.
 */
package se.dravavia.tesapp.fragments.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.MessagePresenter;
import se.dravavia.tesapp.mvp.views.MessageView;

/**
 * Dialog for showing all the details of a message.
 */
public class MessageDialog extends SessionFragment<MessagePresenter, MessageView>
        implements MessageView {
    private static final String ARG_MESSAGE_ID = "message_id";

    private TextView mSender;
    private TextView mDate;
    private TextView mBody;
    private View mAttachmentView;
    private Button mAttachmentButton;
    private ProgressBar mProgress;
    private View mPlaybackWrapper;
    private AttachmentPlayback attachmentPlayback;

    /**
     * The id travels in the arguments Bundle, so it is still there if the fragment is recreated;
     * onViewCreated reads it back under the same key.
     */
    public static MessageDialog newInstance(String messageId) {
        MessageDialog messageDialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE_ID, messageId);
        messageDialog.setArguments(args);
        return messageDialog;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.dialog_message;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mPlaybackWrapper = view.findViewById(R.id.playback_wrapper);
        mProgress = (ProgressBar) view.findViewById(R.id.attachment_downloading);
        mAttachmentView = view.findViewById(R.id.audio_attachment);
        mBody = (TextView) view.findViewById(R.id.body);
        mDate = (TextView) view.findViewById(R.id.date);
        mSender = (TextView) view.findViewById(R.id.sender);
        // Dismissal by any route is reported to the presenter.
        dialog().setCancelButton(R.string.close).setDismissListener(
                dialog -> mPresenter.onDialogDismissed());
        // The button is looked up inside the attachment container rather than the whole dialog
        // view.
        mAttachmentButton = (Button) mAttachmentView.findViewById(R.id.attachment_button);
        mAttachmentButton.setOnClickListener(v -> mPresenter.onAttachmentDownloadRequested());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.init(getArguments().getString(ARG_MESSAGE_ID));
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping releases the MediaPlayer and cancels its Timer; clearing the field makes a
        // later detach skip this block.
        if (attachmentPlayback != null) {
            attachmentPlayback.stopPlayback();
            attachmentPlayback = null;
        }
    }

    @Override
    public String viewName() {
        return "Message Dialog";
    }

    @Override
    public void showMessage(String subject, String sender, String date, String body) {
        dialog().setTitle(subject);
        mSender.setText(sender);
        mDate.setText(date);
        mBody.setText(body);
    }

    @Override
    public void showAttachmentDownloadProgress() {
        // Only the button and the spinner change here; the container and the playback wrapper keep
        // whatever visibility they had.
        mAttachmentButton.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAttachmentDownload() {
        // Returns the area to the download state: container shown, controls and spinner hidden,
        // button visible again.
        mAttachmentView.setVisibility(View.VISIBLE);
        mPlaybackWrapper.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mAttachmentButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaybackControls(String path) {
        mAttachmentView.setVisibility(View.VISIBLE);
        mPlaybackWrapper.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        // All four controls are looked up inside the playback wrapper, which must contain each of
        // them.
        ProgressBar progressBar = (ProgressBar) mPlaybackWrapper.findViewById(R.id.player_progressbar);
        ImageButton button = (ImageButton) mPlaybackWrapper.findViewById(R.id.play_button);
        ImageButton stopButton = (ImageButton) mPlaybackWrapper.findViewById(R.id.stop_button);
        TextView playerState = (TextView) mPlaybackWrapper.findViewById(R.id.player_state);
        // The Activity is what AttachmentPlayback uses for runOnUiThread and for string lookups.
        attachmentPlayback = new AttachmentPlayback(path, getActivity(), button, stopButton,
               progressBar, playerState);
    }

    @Override
    public void failedOpeningAttachment() {
        error(R.string.failed_opening_attachment);
    }

    @Override
    public void failedDownloadingAttachment() {
        error(R.string.attachment_download_failed);
    }
}
