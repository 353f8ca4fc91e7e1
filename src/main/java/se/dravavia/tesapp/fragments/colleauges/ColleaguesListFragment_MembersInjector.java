/*
 * Fills a ColleaguesListFragment's injected fields from seven providers. The constructor, or the
 * static create factory, only stores the providers. injectMembers then takes one value from each
 * provider per call and assigns them in order: the base fragment fields (session, toast,
 * permission checker, analytics), then the presenter, then this fragment's own notification
 * manager and feature checker. The two static inject methods write the fields directly, so those
 * fields must stay reachable from this package.
 */
package se.dravavia.tesapp.fragments.colleauges;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.ColleaguesListPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class ColleaguesListFragment_MembersInjector implements MembersInjector<ColleaguesListFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<ColleaguesListPresenter> mPresenterProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<CheckFeature> mFeatureProvider;

  /**
   * Providers are stored without being called; values are fetched only when injectMembers runs.
   */
  public ColleaguesListFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ColleaguesListPresenter> mPresenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<CheckFeature> mFeatureProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mFeatureProvider = mFeatureProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<ColleaguesListFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ColleaguesListPresenter> mPresenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<CheckFeature> mFeatureProvider) {
    return new ColleaguesListFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider, mNotificationManagerProvider, mFeatureProvider);
  }

  @Override
  public void injectMembers(ColleaguesListFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMFeature(instance, mFeatureProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must not be private.
   */
  public static void injectMNotificationManager(ColleaguesListFragment instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * Also a direct field write; the fragment reads this checker in bindView and onChatClicked.
   */
  public static void injectMFeature(ColleaguesListFragment instance, CheckFeature mFeature) {
    instance.mFeature = mFeature;
  }
}
