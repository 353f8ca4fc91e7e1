/*
 * Shows a single message and its optional attachment. init loads the message by id through the
 * interactor and sends subject, sender, formatted sent time and body to the view. It then either
 * loads an attachment that is already downloaded through the base class, or offers a download
 * action. A later download request reuses the same base loader, so init must run first to set
 * mMessage. subscribe has nothing to start.
 */
package se.dravavia.tesapp.fragments.message;

import javax.inject.Inject;

import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.domain.AttachmentInteractor;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.fragments.base.AttachmentPresenterImpl;
import se.dravavia.tesapp.mvp.presenters.MessagePresenter;
import se.dravavia.tesapp.mvp.views.MessageView;
import se.dravavia.tesapp.utils.CalendarUtil;

public class MessagePresenterImpl extends AttachmentPresenterImpl<MessageView> implements MessagePresenter {
    private Message mMessage;
    private MessageInteractor mMessageInteractor;

    @Inject
    public MessagePresenterImpl(
            AttachmentConverter attachmentConverter,
            AttachmentInteractor attachmentInteractor,
            MessageInteractor messageInteractor) {
        super(attachmentConverter, attachmentInteractor);
        mMessageInteractor = messageInteractor;
    }

    @Override
    public void onAttachmentDownloadRequested() {
        // Reads mMessage, which only init assigns.
        super.loadAttachment(mMessage.getAttachmentId());
    }

    @Override
    public void init(String messageId) {
        mMessage = mMessageInteractor.getMessage(messageId);
        mView.showMessage(
                mMessage.getSubject(),
                mMessage.getFrom(),
                CalendarUtil.getFormattedTime(mMessage.getSentDate()),
                mMessage.getBody());
        // Messages without an attachment get neither the attachment nor the download prompt.
        if (mMessage.hasAttachment()) {
            if (isAttachmentDownloaded(mMessage.getAttachmentId())) {
                super.loadAttachment(mMessage.getAttachmentId());
            } else {
                mView.showAttachmentDownload();
            }
        }
    }

    @Override
    public void subscribe() {

    }
}
