/*
 * Fills the dependency fields of an AlarmListFragment from six Provider instances supplied at
 * construction. injectMembers asks each provider for a value and passes it to a static field
 * writer in BaseFragment_MembersInjector, PresenterFragment_MembersInjector or this class.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.AlarmListPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AlarmListFragment_MembersInjector
        implements MembersInjector<AlarmListFragment> {
    /**
     * Stored as passed and never reassigned; each is asked for a value again on every
     * injectMembers call.
     */
    private final Provider<Session> mSessionProvider;

    private final Provider<TESToast> mToastProvider;

    private final Provider<CheckPermission> mPermProvider;

    private final Provider<AnalyticsDelegate> mAnalyticsProvider;

    private final Provider<AlarmListPresenter> mPresenterProvider;

    private final Provider<CheckFeature> mFeatureProvider;

    public AlarmListFragment_MembersInjector(
            Provider<Session> mSessionProvider,
            Provider<TESToast> mToastProvider,
            Provider<CheckPermission> mPermProvider,
            Provider<AnalyticsDelegate> mAnalyticsProvider,
            Provider<AlarmListPresenter> mPresenterProvider,
            Provider<CheckFeature> mFeatureProvider) {
        this.mSessionProvider = mSessionProvider;
        this.mToastProvider = mToastProvider;
        this.mPermProvider = mPermProvider;
        this.mAnalyticsProvider = mAnalyticsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mFeatureProvider = mFeatureProvider;
    }

    /**
     * Static factory that does the same as the constructor. No provider is checked for null here,
     * so a null one fails only when injectMembers calls get on it.
     */
    public static MembersInjector<AlarmListFragment> create(
            Provider<Session> mSessionProvider,
            Provider<TESToast> mToastProvider,
            Provider<CheckPermission> mPermProvider,
            Provider<AnalyticsDelegate> mAnalyticsProvider,
            Provider<AlarmListPresenter> mPresenterProvider,
            Provider<CheckFeature> mFeatureProvider) {
        return new AlarmListFragment_MembersInjector(
                mSessionProvider,
                mToastProvider,
                mPermProvider,
                mAnalyticsProvider,
                mPresenterProvider,
                mFeatureProvider);
    }

    @Override
    public void injectMembers(AlarmListFragment instance) {
        BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMFeature(instance, mFeatureProvider.get());
    }

    /**
     * Writes the field directly without building an injector. A null argument is stored as it is.
     */
    public static void injectMFeature(AlarmListFragment instance, CheckFeature mFeature) {
        instance.mFeature = mFeature;
    }
}
