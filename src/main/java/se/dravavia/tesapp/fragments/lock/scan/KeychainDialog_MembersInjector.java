/*
 * Fills a KeychainDialog's injected fields from five Providers. injectMembers takes a value from
 * each Provider on every call. It hands the session, toast, permission and analytics values to the
 * static setters of BaseFragment_MembersInjector, then hands the presenter to
 * PresenterDialog_MembersInjector. create is a static alternative to the constructor and returns
 * an equivalent injector.
 */
package se.dravavia.tesapp.fragments.lock.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterDialog_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.KeychainPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

/**
 * @see KeychainDialog
 */
public final class KeychainDialog_MembersInjector implements MembersInjector<KeychainDialog> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<KeychainPresenter> mPresenterProvider;

  public KeychainDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<KeychainPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeychainDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<KeychainPresenter> mPresenterProvider) {
    return new KeychainDialog_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Base fields are set before the presenter. Every call asks each Provider again, so whether
   * instances are shared depends on those Providers.
   */
  @Override
  public void injectMembers(KeychainDialog instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterDialog_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
