/*
 * Fills the two injected fields of a DrawerMenu from providers, calling each provider's get once
 * per injectMembers call. The static inject methods assign the fields directly, which works
 * because DrawerMenu declares them package-private and this class shares its package.
 */
package se.dravavia.tesapp.views.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class DrawerMenu_MembersInjector implements MembersInjector<DrawerMenu> {
  private final Provider<RestDataPoster> mRestDataPosterProvider;

  private final Provider<TESToast> mTesToastProvider;

  public DrawerMenu_MembersInjector(Provider<RestDataPoster> mRestDataPosterProvider,
      Provider<TESToast> mTesToastProvider) {
    this.mRestDataPosterProvider = mRestDataPosterProvider;
    this.mTesToastProvider = mTesToastProvider;
  }

  public static MembersInjector<DrawerMenu> create(Provider<RestDataPoster> mRestDataPosterProvider,
      Provider<TESToast> mTesToastProvider) {
    return new DrawerMenu_MembersInjector(mRestDataPosterProvider, mTesToastProvider);
  }

  /**
   * Injects the poster and then the toast; each value comes from its own provider, with no
   * dependency between them.
   */
  @Override
  public void injectMembers(DrawerMenu instance) {
    injectMRestDataPoster(instance, mRestDataPosterProvider.get());
    injectMTesToast(instance, mTesToastProvider.get());
  }

  public static void injectMRestDataPoster(DrawerMenu instance, RestDataPoster mRestDataPoster) {
    instance.mRestDataPoster = mRestDataPoster;
  }

  public static void injectMTesToast(DrawerMenu instance, TESToast mTesToast) {
    instance.mTesToast = mTesToast;
  }
}
