package se.dravavia.tesapp.fragments.base;

import android.support.annotation.CallSuper;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.domain.AttachmentInteractor;
import se.dravavia.tesapp.fragments.message.AttachmentConverter;
import se.dravavia.tesapp.mvp.presenters.AttachmentPresenter;
import se.dravavia.tesapp.mvp.views.AttachmentView;

import timber.log.Timber;

/**
 * Contains methods that are reused by implementors of the
 * {@link se.dravavia.tesapp.mvp.presenters.AttachmentPresenter} interface.
 * Methods that handle downloading and viewing of attachments.
 * Has a reference to a view of type {@link T}, which can be modified to clients needs.
 *
 * @param <T> A class implementing {@link AttachmentView}
 */
public abstract class AttachmentPresenterImpl<T extends AttachmentView> implements
        AttachmentPresenter<T> {

    /**
     * The current view to act on.
     * Attached with {@link #takeView(AttachmentView)} and detached with {@link #detachView()}.
     */
    protected T mView;

    /**
     * The current attachment that was opened.
     * We can't know when the view has finished reading it, so
     * we opt to delete it when the view signals that it has closed.
     * See {@link AttachmentPresenterImpl#onDialogDismissed()}
     */
    private File mOpenedAttachment;

    /**
     * Converts the downloaded attachment into a temporary file that this presenter then owns and
     * deletes.
     */
    private final AttachmentConverter mAttachmentConverter;
    private final AttachmentInteractor mAttachmentInteractor;
    /**
     * Holds the download in progress so that unsubscribe can dispose it; it is replaced on each
     * call to loadAttachment.
     */
    private Disposable mAttachmentSubs;

    /**
     * @param attachmentConverter The converter for generating a {@link File} from an {@link Attachment}
     * @param attachmentInteractor For checking and downloading attachments.
     */
    public AttachmentPresenterImpl(
            AttachmentConverter attachmentConverter,
            AttachmentInteractor attachmentInteractor) {
        mAttachmentConverter = attachmentConverter;
        mAttachmentInteractor = attachmentInteractor;
    }

    /**
     * Checks if the attachment with a given id is available or not.
     *
     * @param attachmentId The id to check.
     * @return True if it is available, else false
     */
    protected boolean isAttachmentDownloaded(String attachmentId) {
        return mAttachmentInteractor.isAvailable(attachmentId);
    }

    /**
     * Downloads the attachment with the given {@code attachmentId}.
     * On success when the file converted to a {@link File},
     * it will call mView::showPlaybackControls with the attachments path as the parameter.
     * Shows errors if download fails.
     *
     * @param attachmentId The id to download.
     */
    protected void loadAttachment(String attachmentId) {
        // Requires an attached view, since mView is dereferenced at once; callers must not call
        // this after detachView.
        mView.showAttachmentDownloadProgress();
        Maybe<Attachment> attachmentObs = mAttachmentInteractor.downloadAttachment(attachmentId);
        attachmentObs
                .map(mAttachmentConverter::saveAttachmentToTempFile)
                .subscribe(new MaybeObserver<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept before any result arrives, so a later unsubscribe
                        // can cancel a download that is still running.
                        mAttachmentSubs = d;
                    }

                    @Override
                    public void onSuccess(File opened) {
                        // A null file from the converter counts as an open failure, not a download
                        // failure, so the user sees a different message.
                        if (opened == null) {
                            mView.failedOpeningAttachment();
                        } else {
                            // Remembered so that onDialogDismissed can delete the temp file once
                            // the view has closed.
                            mOpenedAttachment = opened;
                            mView.showPlaybackControls(opened.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "Failed getting attachment");
                        mView.failedDownloadingAttachment();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void onDialogDismissed() {
        // It's safe to delete after closing
        if (mOpenedAttachment != null) {
            // delete can fail while the file is still held open, so that case falls back to
            // deleteOnExit instead of leaving the file behind for good.
            boolean success = mOpenedAttachment.delete();
            if (!success) {
                Timber.w("Couldn't delete attachment: %s, flagging for delete on exit",
                        mOpenedAttachment
                );
                mOpenedAttachment.deleteOnExit();
            }
            // Cleared either way, so a second dismiss does not try to delete the same file again.
            mOpenedAttachment = null;
        }
    }

    /**
     * Sets the attached view to {@code view}
     *
     * @param view The view to attach
     */
    @Override
    public void takeView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Subclasses that override this must call super, or a running download keeps its callbacks and
     * can touch a detached view.
     */
    @CallSuper
    @Override
    public void unsubscribe() {
        if (mAttachmentSubs != null) {
            mAttachmentSubs.dispose();
            mAttachmentSubs = null;
        }
    }
}
