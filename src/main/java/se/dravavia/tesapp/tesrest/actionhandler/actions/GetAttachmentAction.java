/*
 * Downloads one attachment by id for the current department. setAttachmentId supplies the id, and
 * createObservable sends it as is.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetAttachmentAction extends BaseAction<AttachmentDto> {

    /**
     * Stays null until set, in which case the request is built with a null id.
     */
    private String mAttachmentId;

    public void setAttachmentId(String attachmentId){
        mAttachmentId = attachmentId;
    }

    @Override
    public Observable<AttachmentDto> createObservable(String token, TesService tesService) {
        return tesService.getAttachment(token, getDepartmentGuid(), mAttachmentId);
    }
}
