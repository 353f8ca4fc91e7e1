package se.dravavia.tesapp.fragments.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Inject;

import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.mvp.presenters.Presenter;
import se.dravavia.tesapp.mvp.views.View;

public abstract class PresenterFragment<T extends Presenter<V>, V extends View> extends
        BaseFragment<BaseContract> {

    @Inject
    protected T mPresenter;

    @CallSuper
    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        // Injects on every view creation; mPresenter is null until this runs, so nothing before it
        // may use the presenter.
        createComponentAndInject();
        bindView(view, savedInstanceState);
        mPresenter.takeView((V) this);
        initPresenter();
    }

    protected void initPresenter() {
    }

    private void createComponentAndInject() {
        final FragmentComponent component =
                mContract.activityComponent().fragmentComponent();
        inject(component);
    }

    /**
     * Binds the fragment to the view, performing action that is required before calling init
     *
     * @param view  the current view
     * @param savedInstanceState the savedInstanceState
     */
    protected abstract void bindView(android.view.View view, Bundle savedInstanceState);

    /**
     * Injects dagger dependencies
     *
     * @param fragmentComponent the component to inject
     */
    protected abstract void inject(FragmentComponent fragmentComponent);

    @Override
    protected final android.view.View createView(LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutToInflate(), container, false);
    }

    @LayoutRes
    protected abstract int layoutToInflate();

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shouldHandleSubscribeInSuper()) {
            // Pairs with subscribe in onResume so that subscriptions only live while the fragment
            // is in the foreground.
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldHandleSubscribeInSuper()) {
            // Runs after BaseFragment's onResume, so analytics and keychain updates happen before
            // the presenter subscribes.
            mPresenter.subscribe();
        }
    }

    /**
     * Override this method to disable subscribe/unsubscribe in super.
     *
     * @return true if subscribe and unsubscribe in onPause/onResume should be used, else false.
     */
    public boolean shouldHandleSubscribeInSuper() {
        return true;
    }
}
