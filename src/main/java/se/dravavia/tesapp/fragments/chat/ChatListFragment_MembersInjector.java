/*
 * Fills a ChatListFragment's injectable fields: the five inherited ones (session, toast helper,
 * permission check, analytics and a ChatListPresenter) plus the fragment's own
 * NotificationManager. injectMembers reuses the static setters of BaseFragment_MembersInjector and
 * PresenterFragment_MembersInjector for the inherited fields. It then sets the notification
 * manager through its own injectMNotificationManager. create simply wraps the six providers, and
 * every injection pulls one value from each.
 */
package se.dravavia.tesapp.fragments.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  /**
   * Typed to the ChatListPresenter interface. Which implementation the fragment receives is
   * decided entirely by the provider passed in.
   */
  private final Provider<ChatListPresenter> mPresenterProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  public ChatListFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ChatListPresenter> mPresenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ChatListPresenter> mPresenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider) {
    return new ChatListFragment_MembersInjector(
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mAnalyticsProvider,
        mPresenterProvider,
        mNotificationManagerProvider);
  }

  /**
   * Base fields are set first, then the presenter, then the notification manager. The manager has
   * to be present before onResume and onPause, which both call it.
   */
  @Override
  public void injectMembers(ChatListFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * This is a direct field write, so mNotificationManager in ChatListFragment has to stay
   * non-private and in this package.
   */
  public static void injectMNotificationManager(
      ChatListFragment instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
