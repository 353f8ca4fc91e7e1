/*
 * Builds ApproveHandlerImpl for Dagger from providers of the session, data manager and feature
 * checker, and resolves them only when get is called.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.managers.login.Session;

public final class ApproveHandlerImpl_Factory implements Factory<ApproveHandlerImpl> {
  private final Provider<Session> sessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  public ApproveHandlerImpl_Factory(
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.checkFeatureProvider = checkFeatureProvider;
  }

  /**
   * Each call makes a new handler. Its constructor already reads the feature flag and pending
   * visits, so the initial approve mode reflects the data manager at that moment.
   */
  @Override
  public ApproveHandlerImpl get() {
    return new ApproveHandlerImpl(
        sessionProvider.get(), dataManagerProvider.get(), checkFeatureProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ApproveHandlerImpl> create(
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new ApproveHandlerImpl_Factory(sessionProvider, dataManagerProvider, checkFeatureProvider);
  }
}
