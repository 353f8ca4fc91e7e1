/*
 * Dagger members injector for WorkShiftFragment that holds one Provider per injected field and, in
 * injectMembers, writes a value from each into the fragment. The session, toast, permission check
 * and analytics delegate go into base-fragment fields through BaseFragment_MembersInjector, and
 * the WorkShiftPresenter goes into the presenter field through PresenterFragment_MembersInjector.
 */
package se.dravavia.tesapp.fragments.workshift;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.WorkShiftPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class WorkShiftFragment_MembersInjector implements MembersInjector<WorkShiftFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<WorkShiftPresenter> mPresenterProvider;

  public WorkShiftFragment_MembersInjector(Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<WorkShiftPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WorkShiftFragment> create(Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider, Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<WorkShiftPresenter> mPresenterProvider) {
    return new WorkShiftFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Fetches one value from every provider on each call and writes the four base-fragment fields
   * before the presenter; WorkShiftFragment's click listeners read mPresenter, so this must have
   * run before a click arrives.
   */
  @Override
  public void injectMembers(WorkShiftFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
