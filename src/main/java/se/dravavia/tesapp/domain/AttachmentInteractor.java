/*
 * Serves attachments from the local store when present. Otherwise it fetches one through
 * ServerHandler for the session's department, maps the DTO to a stored model and saves it.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAttachmentAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.utils.Precondition;

public class AttachmentInteractor {

    private DataManager mDataManager;
    private ServerHandler mServerHandler;
    private final Session mSession;

    @Inject
    public AttachmentInteractor(DataManager dataManager, ServerHandler serverHandler, Session session) {
        this.mDataManager = dataManager;
        this.mServerHandler = serverHandler;
        mSession = session;
    }

    /**
     * The id goes through Precondition.notEmpty before the lookup. A cached attachment is returned
     * at once with no network call.
     */
    public Maybe<Attachment> downloadAttachment(String attachmentId) {
        Attachment attachment = mDataManager.getAttachment(Precondition.notEmpty(attachmentId, "attachment id"));
        if (attachment != null) {
            return Maybe.just(attachment);
        }
        GetAttachmentAction action = new GetAttachmentAction();
        action.setAttachmentId(attachmentId);

        // The cast assumes the action yields an AttachmentDto. observeOn moves the
        // copyToRealmOrUpdate write onto the Android main thread, after the mapping has run on the
        // upstream thread.
        return mServerHandler
                .addActionMaybe(action, mSession.getDepartmentGuid(), false)
                .map(dto -> RestMapper.toRealmObject((AttachmentDto) dto, attachmentId))
                .observeOn(AndroidSchedulers.mainThread())
                .map(mDataManager::copyToRealmOrUpdate);
    }

    /**
     * Checks the local store only and never triggers a download.
     */
    public boolean isAvailable(String guid) {
        return mDataManager.getAttachment(guid) != null;
    }
}
