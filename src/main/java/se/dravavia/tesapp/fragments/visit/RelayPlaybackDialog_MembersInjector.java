/*
 * Dagger members injector for RelayPlaybackDialog: it holds five providers and, when injectMembers
 * runs, takes one value from each and sets the session, toast, permission checker and analytics
 * fields through the base fragment helpers and the presenter through the presenter fragment
 * helper.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.RelayPlaybackPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class RelayPlaybackDialog_MembersInjector implements MembersInjector<RelayPlaybackDialog> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<RelayPlaybackPresenter> mPresenterProvider;

  public RelayPlaybackDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RelayPlaybackPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelayPlaybackDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RelayPlaybackPresenter> mPresenterProvider) {
    return new RelayPlaybackDialog_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RelayPlaybackDialog instance) {
    // Base fragment fields are set before the presenter, each from a fresh provider call on every
    // injection.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
