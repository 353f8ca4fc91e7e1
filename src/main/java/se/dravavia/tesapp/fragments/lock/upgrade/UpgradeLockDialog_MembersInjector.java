/*
 * Fills the injected fields of an UpgradeLockDialog. Four of them are declared for all fragments
 * (session, toast helper, permission check, analytics) and are set through
 * BaseFragment_MembersInjector. The presenter is set through PresenterFragment_MembersInjector.
 * Each call to injectMembers takes a fresh value from every provider, so one injector can fill
 * several dialog instances, and any sharing between them comes from the providers' scoping. create
 * offers the same construction behind the MembersInjector interface.
 */
package se.dravavia.tesapp.fragments.lock.upgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.UpgradeLockPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class UpgradeLockDialog_MembersInjector
    implements MembersInjector<UpgradeLockDialog> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<UpgradeLockPresenter> mPresenterProvider;

  public UpgradeLockDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<UpgradeLockPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpgradeLockDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<UpgradeLockPresenter> mPresenterProvider) {
    return new UpgradeLockDialog_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Must finish before the dialog's bindView runs, because bindView calls init and upgrade on
   * mPresenter at once.
   */
  @Override
  public void injectMembers(UpgradeLockDialog instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is set last through the presenter-fragment setter; the other four go through
    // the base-fragment setters.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
