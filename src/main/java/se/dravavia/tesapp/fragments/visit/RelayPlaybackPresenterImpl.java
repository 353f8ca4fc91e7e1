/*
 * Presents a recorded relay for playback. init stores the person id and subscribes to that
 * person's relay from the relay interactor, and each relay emitted has its attachment id passed as
 * text to the inherited loadAttachment. Acknowledging tells the interactor, shows a confirmation
 * and leaves the view. It uses the id stored by init, so init has to run before onAckClick.
 * unsubscribe lets the base class clean up first and then disposes the relay subscription.
 */
package se.dravavia.tesapp.fragments.visit;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import se.dravavia.tesapp.domain.AttachmentInteractor;
import se.dravavia.tesapp.domain.RelayInteractor;
import se.dravavia.tesapp.fragments.base.AttachmentPresenterImpl;
import se.dravavia.tesapp.fragments.message.AttachmentConverter;
import se.dravavia.tesapp.mvp.presenters.RelayPlaybackPresenter;
import se.dravavia.tesapp.mvp.views.RelayPlaybackView;

public class RelayPlaybackPresenterImpl extends AttachmentPresenterImpl<RelayPlaybackView> implements RelayPlaybackPresenter {
    /**
     * Set only by init; it stays null until then, which is why unsubscribe checks it before
     * disposing.
     */
    private Disposable mRelaySub;
    /**
     * The id given to init, reused later by onAckClick when it acknowledges the relay.
     */
    private String mPersonId;
    private RelayInteractor mRelayInteractor;

    @Inject
    public RelayPlaybackPresenterImpl(AttachmentConverter attachmentConverter,
                                      RelayInteractor relayInteractor,
                                      AttachmentInteractor attachmentInteractor) {
        super(attachmentConverter, attachmentInteractor);
        mRelayInteractor = relayInteractor;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void init(String personId) {
        mPersonId = personId;
        // The subscription is kept so unsubscribe can end it; every relay the stream emits
        // triggers a fresh attachment load.
        mRelaySub = mRelayInteractor.getPerformerRelay(personId).subscribe(relay -> {
            loadAttachment(String.valueOf(relay.getAttachmentId()));
        });
    }

    @Override
    public void onAckClick() {
        // The acknowledgement goes to the interactor before the view confirms and closes, so
        // leaving the view does not depend on anything after this call.
        mRelayInteractor.ackRelay(mPersonId);
        mView.showRelayAcknowledged();
        mView.leaveView();
    }

    @Override
    public void unsubscribe() {
        // The base class cleans up its own work before the relay subscription is disposed.
        super.unsubscribe();
        if (mRelaySub != null) {
            mRelaySub.dispose();
        }
    }
}
