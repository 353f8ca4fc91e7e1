/*
 * Dagger members injector for PersonWithCameraFragment. It holds one Provider per injectable
 * field. When handed a fragment, it fills the fields declared in BaseFragment and
 * PresenterFragment by delegating to their own injectors. The presenter type T stays generic, so
 * one injector serves any subclass whose presenter provider matches.
 */
package se.dravavia.tesapp.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.PersonWithCameraPresenter;
import se.dravavia.tesapp.mvp.views.PersonWithCameraView;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class PersonWithCameraFragment_MembersInjector<T extends PersonWithCameraPresenter<V>, V extends PersonWithCameraView> implements MembersInjector<PersonWithCameraFragment<T, V>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<T> mPresenterProvider;

  public PersonWithCameraFragment_MembersInjector(Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider, Provider<T> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor; the generic parameters are inferred from
   * mPresenterProvider at the call site.
   */
  public static <T extends PersonWithCameraPresenter<V>, V extends PersonWithCameraView> MembersInjector<PersonWithCameraFragment<T, V>> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<T> mPresenterProvider) {
    return new PersonWithCameraFragment_MembersInjector<T, V>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonWithCameraFragment<T, V> instance) {
    // Each call asks every provider for a value via get(), so whether instances are shared between
    // fragments depends on how each provider is bound, not on this class.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is set last, after the session, toast, permission and analytics fields are
    // already in place.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
