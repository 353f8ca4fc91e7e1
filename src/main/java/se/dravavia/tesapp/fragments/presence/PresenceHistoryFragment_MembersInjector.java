/*
 * Fills a PresenceHistoryFragment's injected fields from five providers held since construction.
 * Each injectMembers call asks every provider for a value and writes it through field setters on
 * the base fragment and the presenter fragment. Session, toast helper, permission check and
 * analytics land on the base fragment's fields, and the presenter on the presenter fragment's
 * field.
 */
package se.dravavia.tesapp.fragments.presence;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.PresenceHistoryPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class PresenceHistoryFragment_MembersInjector implements MembersInjector<PresenceHistoryFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<PresenceHistoryPresenter> mPresenterProvider;

  public PresenceHistoryFragment_MembersInjector(
      Provider<Session> mSessionProvider, 
      Provider<TESToast> mToastProvider, 
      Provider<CheckPermission> mPermProvider, 
      Provider<AnalyticsDelegate> mAnalyticsProvider, 
      Provider<PresenceHistoryPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the five providers in a new injector and does nothing else.
   */
  public static MembersInjector<PresenceHistoryFragment> create(
      Provider<Session> mSessionProvider, 
      Provider<TESToast> mToastProvider, 
      Provider<CheckPermission> mPermProvider, 
      Provider<AnalyticsDelegate> mAnalyticsProvider, 
      Provider<PresenceHistoryPresenter> mPresenterProvider) {  
      return new PresenceHistoryFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenceHistoryFragment instance) {
    // The providers are asked in this order, session first and presenter last, so any side effects
    // of their get calls happen in this sequence.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
