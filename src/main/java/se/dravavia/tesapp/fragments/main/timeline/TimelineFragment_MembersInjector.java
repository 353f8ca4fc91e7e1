/*
 * Fills a timeline fragment's inherited fields from Dagger providers. The session, toast helper,
 * permission checker and analytics are set through the base fragment's injector, and the presenter
 * through the presenter fragment's injector. create and the constructor only store the five
 * providers; nothing is resolved until injectMembers runs.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.TimelinePresenter;
import se.dravavia.tesapp.mvp.views.TimelineView;
import se.dravavia.tesapp.views.helpers.TESToast;

/**
 * T is the concrete presenter type, and it is supplied by the last provider.
 */
public final class TimelineFragment_MembersInjector<T extends TimelinePresenter<V>, V extends TimelineView> implements MembersInjector<TimelineFragment<T, V>> {

    public TimelineFragment_MembersInjector(Provider<Session> mSessionProvider, Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider, Provider<AnalyticsDelegate> mAnalyticsProvider, Provider<T> mPresenterProvider) {
        this.mSessionProvider = mSessionProvider;
        this.mToastProvider = mToastProvider;
        this.mPermProvider = mPermProvider;
        this.mAnalyticsProvider = mAnalyticsProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends TimelinePresenter<V>, V extends TimelineView> MembersInjector<TimelineFragment<T, V>> create(Provider<Session> mSessionProvider, Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider, Provider<AnalyticsDelegate> mAnalyticsProvider, Provider<T> mPresenterProvider) {
        return new TimelineFragment_MembersInjector<>(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(TimelineFragment<T, V> instance) {
        // Each provider's get() is called on every injection, so whether a fragment receives a
        // shared or a new object depends on how that provider is bound. The presenter is set last,
        // after the base fields.
        BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

    private final Provider<Session> mSessionProvider;

    private final Provider<TESToast> mToastProvider;

    private final Provider<CheckPermission> mPermProvider;

    private final Provider<AnalyticsDelegate> mAnalyticsProvider;

    private final Provider<T> mPresenterProvider;

}
