/*
 * Fills an AlarmLogFragment's injected fields from six providers. Each injectMembers call pulls
 * values from the providers in a fixed order. The session, toast helper, permission checker and
 * analytics are set through the base fragment's injector. The presenter is set through the
 * presenter fragment's injector. Last, the feature checker is set directly on the fragment's
 * public field. The static create method and the constructor only hold the providers for later
 * use.
 */
package se.dravavia.tesapp.fragments.alarm.log;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.AlarmLogPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AlarmLogFragment_MembersInjector implements MembersInjector<AlarmLogFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmLogPresenter> mPresenterProvider;

  private final Provider<CheckFeature> mFeatureProvider;

  public AlarmLogFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmLogPresenter> mPresenterProvider,
      Provider<CheckFeature> mFeatureProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFeatureProvider = mFeatureProvider;
  }

  public static MembersInjector<AlarmLogFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmLogPresenter> mPresenterProvider,
      Provider<CheckFeature> mFeatureProvider) {
    return new AlarmLogFragment_MembersInjector(
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mAnalyticsProvider,
        mPresenterProvider,
        mFeatureProvider);
  }

  @Override
  public void injectMembers(AlarmLogFragment instance) {
    // Fields declared in the base classes are set through those classes' own static injector
    // helpers, before the presenter and this fragment's own field.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMFeature(instance, mFeatureProvider.get());
  }

  /**
   * Static, so the feature field can be set on its own. It writes the fragment's public field
   * directly.
   */
  public static void injectMFeature(AlarmLogFragment instance, CheckFeature mFeature) {
    instance.mFeature = mFeature;
  }
}
