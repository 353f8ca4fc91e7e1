/*
 * Generic base for presenters whose view is an AttachmentView, adding a dialog dismiss callback.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.AttachmentView;

public interface AttachmentPresenter<T extends AttachmentView> extends Presenter<T> {
    void onDialogDismissed();
}
