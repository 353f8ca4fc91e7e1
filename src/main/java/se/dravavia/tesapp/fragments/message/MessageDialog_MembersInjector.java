/*
 * Fills a MessageDialog's injected fields: four base-fragment services and its MessagePresenter,
 * each taken from a Provider at injection time. Fields declared in the base classes are set
 * through those classes' own injector helpers, so this class never touches them directly.
 */
package se.dravavia.tesapp.fragments.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.MessagePresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether that
   * yields a shared or a new object depends on each provider's binding.
   */
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<MessagePresenter> mPresenterProvider) {  
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor, with the providers in the same order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<MessageDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<MessagePresenter> mPresenterProvider) {  
    return new MessageDialog_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDialog instance) {  
    // Session, toast, permission and analytics go through BaseFragment's helper; the presenter
    // goes through PresenterFragment's.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
