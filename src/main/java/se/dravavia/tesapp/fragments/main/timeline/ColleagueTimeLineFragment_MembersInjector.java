/*
 * Fills the injected fields of a ColleagueTimeLineFragment from five providers. The session,
 * toast, permission checker and analytics go into base-fragment fields through
 * BaseFragment_MembersInjector. The presenter goes through PresenterFragment_MembersInjector, so
 * the setters live with those superclasses rather than here. The constructor only stores the
 * providers, which are queried when injectMembers runs.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.ColleagueTimeLinePresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class ColleagueTimeLineFragment_MembersInjector implements MembersInjector<ColleagueTimeLineFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<ColleagueTimeLinePresenter> mPresenterProvider;

  public ColleagueTimeLineFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ColleagueTimeLinePresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static wrapper over the constructor; it queries no provider.
   */
  public static MembersInjector<ColleagueTimeLineFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ColleagueTimeLinePresenter> mPresenterProvider) {
    return new ColleagueTimeLineFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Each call fetches every provider again and overwrites the fields. The base fragment fields are
   * set before the presenter, and the fragment must be injected before anything reads those
   * fields.
   */
  @Override
  public void injectMembers(ColleagueTimeLineFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
