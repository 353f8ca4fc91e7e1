/*
 * Fills the injected fields of LockSettingsFragment from five providers. injectMembers takes one
 * value from each provider and passes it to a static setter. The session, toast, permission and
 * analytics values go through BaseFragment_MembersInjector, and the presenter goes through
 * PresenterFragment_MembersInjector. create is a static factory that builds the same injector as
 * the constructor.
 */
package se.dravavia.tesapp.fragments.lock.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.LockSettingsPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class LockSettingsFragment_MembersInjector implements MembersInjector<LockSettingsFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<LockSettingsPresenter> mPresenterProvider;

  public LockSettingsFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LockSettingsPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockSettingsFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LockSettingsPresenter> mPresenterProvider) {
    return new LockSettingsFragment_MembersInjector(
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mAnalyticsProvider,
        mPresenterProvider);
  }

  /**
   * Calls get() on every provider each time a fragment is injected. Whether two fragments share an
   * instance depends on each provider's scope, not on this class.
   */
  @Override
  public void injectMembers(LockSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is set after the base-fragment fields, so a fragment injected here has all
    // five values before it runs.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
