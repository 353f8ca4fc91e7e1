/*
 * Fills a SessionFragment's injectable fields from the same five providers its parent injector
 * uses: session, toast helper, permission check, analytics and the presenter of type T. It
 * declares no fields of its own. injectMembers therefore repeats the base-fragment setters and
 * then hands the presenter to PresenterFragment_MembersInjector.injectMPresenter. create is the
 * factory entry point and keeps the type parameters T and V tied together, as the Presenter<V>
 * bound requires.
 */
package se.dravavia.tesapp.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.Presenter;
import se.dravavia.tesapp.mvp.views.View;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class SessionFragment_MembersInjector<T extends Presenter<V>, V extends View>
    implements MembersInjector<SessionFragment<T, V>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<T> mPresenterProvider;

  public SessionFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<T> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends Presenter<V>, V extends View>
      MembersInjector<SessionFragment<T, V>> create(
          Provider<Session> mSessionProvider,
          Provider<TESToast> mToastProvider,
          Provider<CheckPermission> mPermProvider,
          Provider<AnalyticsDelegate> mAnalyticsProvider,
          Provider<T> mPresenterProvider) {
    return new SessionFragment_MembersInjector<T, V>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * The order matches the parent injector: base fields first, presenter last. Every call asks each
   * provider for a value, so whether two fragments share an instance depends only on what the
   * providers return.
   */
  @Override
  public void injectMembers(SessionFragment<T, V> instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
