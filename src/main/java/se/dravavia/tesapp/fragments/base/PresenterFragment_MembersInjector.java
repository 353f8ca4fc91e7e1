/*
 * Fills the injectable fields of a PresenterFragment from five providers: the session, toast
 * helper, permission check and analytics fields that belong to the base fragment, plus the
 * presenter field of type T. Callers build it through create and then pass each fragment to
 * injectMembers. Each injectMembers call asks every provider for one value. The static
 * injectMPresenter is reused by the SessionFragment and ChatListFragment injectors, so the
 * presenter assignment is written in one place.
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

public final class PresenterFragment_MembersInjector<T extends Presenter<V>, V extends View>
    implements MembersInjector<PresenterFragment<T, V>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<T> mPresenterProvider;

  public PresenterFragment_MembersInjector(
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
      MembersInjector<PresenterFragment<T, V>> create(
          Provider<Session> mSessionProvider,
          Provider<TESToast> mToastProvider,
          Provider<CheckPermission> mPermProvider,
          Provider<AnalyticsDelegate> mAnalyticsProvider,
          Provider<T> mPresenterProvider) {
    return new PresenterFragment_MembersInjector<T, V>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * The four base fields are set before the presenter, each through a static setter. If a provider
   * throws, the fields after it stay unset, so a fragment is fully populated only once this
   * returns.
   */
  @Override
  public void injectMembers(PresenterFragment<T, V> instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly with no null check, so whatever the provider returned becomes
   * the fragment's presenter. The write only compiles while mPresenter is visible from this
   * package.
   */
  public static <T extends Presenter<V>, V extends View> void injectMPresenter(
      PresenterFragment<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
