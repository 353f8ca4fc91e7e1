/*
 * Sets the injected fields of a MessageListFragment. Session, toast helper, permission checker and
 * analytics go through BaseFragment's helper methods, then its MessageListPresenter goes through
 * PresenterFragment's. Values are fetched from the Providers only when injectMembers runs, not
 * when the injector is built.
 */
package se.dravavia.tesapp.fragments.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.MessageListPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  /**
   * One final Provider per injected field; the constructor and create take them in the same order
   * as these fields.
   */
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<MessageListPresenter> mPresenterProvider;

  public MessageListFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<MessageListPresenter> mPresenterProvider) {  
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<MessageListFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<MessageListPresenter> mPresenterProvider) {  
    return new MessageListFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {  
    // Each get runs once per injected instance, so injecting two fragments asks every provider
    // twice in total.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter field takes its type from the fragment's generic parameter, which is why this
    // injector supplies a MessageListPresenter.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
