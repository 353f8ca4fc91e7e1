/*
 * Injects a PresenterDialog. The four base fields are set through the static setters of
 * BaseFragment_MembersInjector and the presenter through this class's own injectMPresenter. Each
 * provider is read once per injectMembers call. PresenterDialog's setup uses mPresenter right
 * after its inject hook returns, so the presenter has to be in place by then.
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

public final class PresenterDialog_MembersInjector<T extends Presenter<V>, V extends View>
    implements MembersInjector<PresenterDialog<T, V>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  /**
   * Supplies the presenter of type T that PresenterDialog gives the view to in setup and detaches
   * in onDestroyView.
   */
  private final Provider<T> mPresenterProvider;

  public PresenterDialog_MembersInjector(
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

  public static <T extends Presenter<V>, V extends View> MembersInjector<PresenterDialog<T, V>> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<T> mPresenterProvider) {
    return new PresenterDialog_MembersInjector<T, V>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterDialog<T, V> instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is set after the base fields; injectMPresenter is public and static so other
    // injectors can reuse it for this one field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends Presenter<V>, V extends View> void injectMPresenter(
      PresenterDialog<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
