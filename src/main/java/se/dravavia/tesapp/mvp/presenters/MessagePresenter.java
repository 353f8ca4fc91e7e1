/*
 * AttachmentPresenter for MessageView, set up from a message id, with an attachment download
 * request.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.MessageView;

public interface MessagePresenter extends AttachmentPresenter<MessageView> {
    void init(String messageId);

    void onAttachmentDownloadRequested();
}
