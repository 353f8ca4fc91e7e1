/*
 * Fills the injectable fields of a RelayRecordDialog. It holds one Provider per dependency, and
 * injectMembers takes a value from each and passes it to the base-class injectors.
 * BaseFragment_MembersInjector sets the session, toast helper, permission checker and analytics
 * delegate, and PresenterFragment_MembersInjector sets the presenter. The static create method is
 * a shortcut to the constructor.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.RelayRecordPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class RelayRecordDialog_MembersInjector implements MembersInjector<RelayRecordDialog> {
  private final Provider<Session> mSessionProvider;
  private final Provider<TESToast> mToastProvider;
  private final Provider<CheckPermission> mPermProvider;
  private final Provider<AnalyticsDelegate> mAnalyticsProvider;
  private final Provider<RelayRecordPresenter> mPresenterProvider;

  public RelayRecordDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RelayRecordPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelayRecordDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RelayRecordPresenter> mPresenterProvider) {
    return new RelayRecordDialog_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Every value is taken from its provider at call time, so scoping decides whether the dialog
   * shares these objects with others; the base fragment fields are set before the presenter.
   */
  @Override
  public void injectMembers(RelayRecordDialog instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter that bindView and onViewCreated call into is supplied here, so injection has
    // to run before the dialog's view is bound.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
