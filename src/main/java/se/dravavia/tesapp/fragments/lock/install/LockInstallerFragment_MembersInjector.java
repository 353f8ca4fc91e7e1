/*
 * Dagger members injector that fills LockInstallerFragment's injected fields. These are the
 * session, toast helper, permission check and analytics declared on the base fragment, plus the
 * presenter. It holds five providers, and each injectMembers call asks each of them for a value
 * and assigns it through the base classes' static inject helpers.
 */
package se.dravavia.tesapp.fragments.lock.install;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.LockInstallerPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class LockInstallerFragment_MembersInjector implements MembersInjector<LockInstallerFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<LockInstallerPresenter> mPresenterProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public LockInstallerFragment_MembersInjector(
      Provider<Session> mSessionProvider, Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider, Provider<AnalyticsDelegate> mAnalyticsProvider, Provider<LockInstallerPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static equivalent of the constructor, used when wiring the component.
   */
  public static MembersInjector<LockInstallerFragment> create(
      Provider<Session> mSessionProvider, Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider, Provider<AnalyticsDelegate> mAnalyticsProvider, Provider<LockInstallerPresenter> mPresenterProvider) {
    return new LockInstallerFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockInstallerFragment instance) {
    // The four BaseFragment fields are set through that class's injector helpers, so this class
    // never touches them directly.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter field belongs to PresenterFragment. Because get is called on every injection,
    // whether two injections share one presenter depends on the provider's scope.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
