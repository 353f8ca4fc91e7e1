/*
 * Fills an RFIDRegistrationDialog's injected fields from five providers. Session, toast,
 * permission check and analytics are written through BaseFragment_MembersInjector's static
 * helpers, and the presenter through PresenterFragment_MembersInjector. Every injectMembers call
 * asks each provider for a value with get(), so whether two dialogs share an instance depends on
 * the provider behind it, not on this class. The presenter placed here is the mPresenter that the
 * dialog calls on scans and button clicks.
 */
package se.dravavia.tesapp.fragments.person;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.RFIDRegistrationPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class RFIDRegistrationDialog_MembersInjector implements MembersInjector<RFIDRegistrationDialog> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<RFIDRegistrationPresenter> mPresenterProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public RFIDRegistrationDialog_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RFIDRegistrationPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point.
   */
  public static MembersInjector<RFIDRegistrationDialog> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<RFIDRegistrationPresenter> mPresenterProvider) {
    return new RFIDRegistrationDialog_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RFIDRegistrationDialog instance) {
    // The base fragment fields are filled before the presenter, and each value comes from a fresh
    // get() at injection time.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // This sets the mPresenter field that the dialog's NFC callback and button handlers forward
    // to.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
