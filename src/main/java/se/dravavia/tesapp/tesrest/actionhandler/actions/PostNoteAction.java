/*
 * Posts a note about a person in the current department. setPostNoteData must be called first: it
 * stores the note as the persisted request and stamps the person id into it.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class PostNoteAction extends PersistableAction<ResponseBody, PostNoteSentData> {
    public void setPostNoteData(String personId, PostNoteSentData postNoteSentData) {
        mRequest = postNoteSentData;
        // This writes personId onto the caller's own object, because mRequest refers to that same
        // instance. A null postNoteSentData throws NullPointerException here.
        mRequest.personId = personId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The person id is sent both as its own argument and inside the note body.
        return tesService.postNote(
                token,
                getDepartmentGuid(),
                mRequest.personId,
                mRequest);
    }
}
