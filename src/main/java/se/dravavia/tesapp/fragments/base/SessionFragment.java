package se.dravavia.tesapp.fragments.base;

import se.dravavia.tesapp.activities.base.LockScreenActivity;
import se.dravavia.tesapp.mvp.presenters.Presenter;
import se.dravavia.tesapp.mvp.views.View;

/**
 * A presenter fragment that subscribes its presenter only when the parent
 * activity had an active session when it resumed.
 */
public abstract class SessionFragment<T extends Presenter<V>, V extends View>
        extends PresenterFragment<T, V> {

    private boolean hasSessionInOnResume;

    public SessionFragment() {
    }

    /**
     * Returns false so the base class leaves subscribe and unsubscribe to this class, which makes
     * them depend on the session check.
     */
    @Override
    public boolean shouldHandleSubscribeInSuper() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result is stored so onPause unsubscribes only if onResume subscribed, keeping the
        // two calls paired.
        hasSessionInOnResume = ((LockScreenActivity) getActivity()).hasSessionInOnResume();
        if (hasSessionInOnResume) mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasSessionInOnResume) mPresenter.unsubscribe();
    }
}
