/*
 * Dagger members injector for the login fragment. It holds one provider per dependency, and create
 * is its static factory. injectMembers calls get on each provider and assigns the results through
 * the base-class injectors: the session, toast, permission and analytics fields first, then the
 * presenter.
 */
package se.dravavia.tesapp.fragments.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.helpers.TESToast;

/**
 * The five providers are fixed at construction and reused on every injectMembers call.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Session> mSessionProvider;
  private final Provider<TESToast> mToastProvider;
  private final Provider<CheckPermission> mPermProvider;
  private final Provider<AnalyticsDelegate> mAnalyticsProvider;
  private final Provider<LoginContract.Presenter> mPresenterProvider;

  public LoginFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LoginContract.Presenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LoginContract.Presenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Whether each get returns a shared or a fresh instance depends on the provider's binding
    // scope.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
