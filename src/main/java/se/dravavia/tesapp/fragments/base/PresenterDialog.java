package se.dravavia.tesapp.fragments.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.mvp.presenters.Presenter;
import se.dravavia.tesapp.mvp.views.View;

/**
 * The dialog version of PresenterFragment: the same setup runs whether it is shown inline or as a
 * dialog.
 */
public abstract class PresenterDialog<T extends Presenter<V>, V extends View> extends
        BaseFragment<BaseContract> {

    @Inject
    protected T mPresenter;

    @CallSuper
    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        setup(view, savedInstanceState);
    }

    @CallSuper
    @Override
    protected void setupDialog(Bundle savedInstanceState) {
        // In dialog mode this runs from onCreateDialog, where getView is still null, so bindView
        // has to cope with a null view.
        setup(getView(), savedInstanceState);
    }

    private void setup(android.view.View view, Bundle savedInstanceState) {
        // Injection must come first: mPresenter stays null until inject has run, and the following
        // steps use it.
        createComponentAndInject();
        bindView(view, savedInstanceState);
        // The unchecked cast assumes the subclass implements V; if it does not, the error shows up
        // later, inside the presenter.
        mPresenter.takeView((V) this);
        init();
    }

    /**
     * Binds the fragment to the view, performing action that is required before calling init
     *
     * @param view  the current view
     * @param savedInstanceState the savedInstanceState
     */
    protected abstract void bindView(android.view.View view, Bundle savedInstanceState);

    /**
     * Root init method.
     * Called after the view has been taken by the presenter, regardless if it's a
     * Dialog or inlined.
     */
    protected abstract void init();

    private void createComponentAndInject() {
        final FragmentComponent component =
                mContract.activityComponent().fragmentComponent();
        inject(component);
    }

    /**
     * Injects dagger dependencies
     *
     * @param fragmentComponent the component to inject
     */
    protected abstract void inject(FragmentComponent fragmentComponent);

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches after the view is gone so the presenter stops calling it.
        mPresenter.detachView();
    }
}
