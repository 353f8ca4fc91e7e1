/*
 * AttachmentPresenter for RelayPlaybackView, set up from an attachment id, with an acknowledge
 * click.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.RelayPlaybackView;

public interface RelayPlaybackPresenter extends AttachmentPresenter<RelayPlaybackView> {
    void init(String attachmentId);

    void onAckClick();

}
