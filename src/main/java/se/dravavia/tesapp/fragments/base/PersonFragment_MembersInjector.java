/*
 * Injects a PersonFragment by calling the setters of other injectors: the four base fields go
 * through BaseFragment_MembersInjector and the presenter through
 * PresenterFragment_MembersInjector. It keeps one provider per field and reads each provider once
 * per injectMembers call.
 */
package se.dravavia.tesapp.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.PersonPresenter;
import se.dravavia.tesapp.mvp.views.PersonView;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class PersonFragment_MembersInjector<T extends PersonPresenter<V>, V extends PersonView>
    implements MembersInjector<PersonFragment<T, V>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  /**
   * Typed to T, the fragment's presenter type, so the presenter handed over matches the one the
   * fragment declares.
   */
  private final Provider<T> mPresenterProvider;

  public PersonFragment_MembersInjector(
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

  /**
   * The generic parameters are passed through so the resulting injector is typed for the exact
   * presenter and view pair.
   */
  public static <T extends PersonPresenter<V>, V extends PersonView> MembersInjector<PersonFragment<T, V>> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<T> mPresenterProvider) {
    return new PersonFragment_MembersInjector<T, V>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment<T, V> instance) {
    // The base fields are set first, in the same order as
    // BaseFragment_MembersInjector.injectMembers, and the presenter is set last.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // PersonFragment declares no presenter field of its own, so the setter for the inherited
    // mPresenter comes from PresenterFragment_MembersInjector.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
