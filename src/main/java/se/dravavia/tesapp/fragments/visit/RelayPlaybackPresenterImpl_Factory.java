/*
 * Builds RelayPlaybackPresenterImpl instances for dependency injection. It holds one Provider for
 * each constructor argument and asks each of them for a value every time get is called, so whether
 * presenters share a converter or interactors depends on how those providers are scoped. The
 * static create method is a shortcut to the constructor.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.AttachmentInteractor;
import se.dravavia.tesapp.domain.RelayInteractor;
import se.dravavia.tesapp.fragments.message.AttachmentConverter;

public final class RelayPlaybackPresenterImpl_Factory implements Factory<RelayPlaybackPresenterImpl> {
  private final Provider<AttachmentConverter> attachmentConverterProvider;
  private final Provider<RelayInteractor> relayInteractorProvider;
  private final Provider<AttachmentInteractor> attachmentInteractorProvider;

  public RelayPlaybackPresenterImpl_Factory(
      Provider<AttachmentConverter> attachmentConverterProvider,
      Provider<RelayInteractor> relayInteractorProvider,
      Provider<AttachmentInteractor> attachmentInteractorProvider) {
    this.attachmentConverterProvider = attachmentConverterProvider;
    this.relayInteractorProvider = relayInteractorProvider;
    this.attachmentInteractorProvider = attachmentInteractorProvider;
  }

  /**
   * Each call returns a new presenter whose values are read from the providers at that moment, not
   * cached in the factory.
   */
  @Override
  public RelayPlaybackPresenterImpl get() {
    // Arguments are fetched in the constructor's order: attachment converter, relay interactor,
    // attachment interactor.
    return new RelayPlaybackPresenterImpl(
        attachmentConverterProvider.get(),
        relayInteractorProvider.get(),
        attachmentInteractorProvider.get());
  }

  /**
   * Takes the same three providers as the constructor and only wraps them, so callers can obtain
   * the factory through its interface type.
   */
  public static Factory<RelayPlaybackPresenterImpl> create(
      Provider<AttachmentConverter> attachmentConverterProvider,
      Provider<RelayInteractor> relayInteractorProvider,
      Provider<AttachmentInteractor> attachmentInteractorProvider) {
    return new RelayPlaybackPresenterImpl_Factory(attachmentConverterProvider, relayInteractorProvider, attachmentInteractorProvider);
  }
}
