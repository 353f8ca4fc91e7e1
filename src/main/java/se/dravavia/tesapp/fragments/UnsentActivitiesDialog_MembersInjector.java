/*
 * Dagger members injector that fills the package-visible mServerHandler field of
 * UnsentActivitiesDialog. It takes one value from its provider each time injectMembers runs. The
 * static helper sets the field directly when a value is already at hand.
 */
package se.dravavia.tesapp.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.tesrest.ServerHandler;

public final class UnsentActivitiesDialog_MembersInjector implements MembersInjector<UnsentActivitiesDialog> {
  private final Provider<ServerHandler> mServerHandlerProvider;

  public UnsentActivitiesDialog_MembersInjector(Provider<ServerHandler> mServerHandlerProvider) {
    this.mServerHandlerProvider = mServerHandlerProvider;
  }

  public static MembersInjector<UnsentActivitiesDialog> create(Provider<ServerHandler> mServerHandlerProvider) {
    return new UnsentActivitiesDialog_MembersInjector(mServerHandlerProvider);
  }

  @Override
  public void injectMembers(UnsentActivitiesDialog instance) {
    injectMServerHandler(instance, mServerHandlerProvider.get());
  }

  public static void injectMServerHandler(UnsentActivitiesDialog instance, ServerHandler mServerHandler) {
    // This is a direct field write, which is why the field cannot be private.
    instance.mServerHandler = mServerHandler;
  }
}
