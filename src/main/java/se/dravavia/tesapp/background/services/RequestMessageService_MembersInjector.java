/*
 * Fills the five injected fields of a RequestMessageService from providers passed in at
 * construction. injectMembers pulls one value from each provider in a fixed order (REST
 * downloader, login manager, device manager, data manager, message interactor) and assigns it
 * directly to the matching package-visible field of the service. The static create method only
 * forwards to the constructor. The static per-field methods let a caller set one dependency
 * without building this injector.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.network.RestDataDownloader;

public final class RequestMessageService_MembersInjector
    implements MembersInjector<RequestMessageService> {
  private final Provider<RestDataDownloader> mRestDataDownloaderProvider;

  private final Provider<LoginManager> mLoginManagerProvider;

  private final Provider<DeviceManager> mDeviceManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<MessageInteractor> mMessageInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public RequestMessageService_MembersInjector(
      Provider<RestDataDownloader> mRestDataDownloaderProvider,
      Provider<LoginManager> mLoginManagerProvider,
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<MessageInteractor> mMessageInteractorProvider) {
    this.mRestDataDownloaderProvider = mRestDataDownloaderProvider;
    this.mLoginManagerProvider = mLoginManagerProvider;
    this.mDeviceManagerProvider = mDeviceManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mMessageInteractorProvider = mMessageInteractorProvider;
  }

  public static MembersInjector<RequestMessageService> create(
      Provider<RestDataDownloader> mRestDataDownloaderProvider,
      Provider<LoginManager> mLoginManagerProvider,
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<MessageInteractor> mMessageInteractorProvider) {
    return new RequestMessageService_MembersInjector(
        mRestDataDownloaderProvider,
        mLoginManagerProvider,
        mDeviceManagerProvider,
        mDataManagerProvider,
        mMessageInteractorProvider);
  }

  /**
   * Every call invokes get() on all five providers, even when the service already holds values, so
   * repeated injection replaces every field. A provider that throws stops the sequence, which
   * leaves the fields that come later in this order unset.
   */
  @Override
  public void injectMembers(RequestMessageService instance) {
    injectMRestDataDownloader(instance, mRestDataDownloaderProvider.get());
    injectMLoginManager(instance, mLoginManagerProvider.get());
    injectMDeviceManager(instance, mDeviceManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMMessageInteractor(instance, mMessageInteractorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the service with a
   * null downloader.
   */
  public static void injectMRestDataDownloader(
      RequestMessageService instance, RestDataDownloader mRestDataDownloader) {
    instance.mRestDataDownloader = mRestDataDownloader;
  }

  public static void injectMLoginManager(
      RequestMessageService instance, LoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }

  public static void injectMDeviceManager(
      RequestMessageService instance, DeviceManager mDeviceManager) {
    instance.mDeviceManager = mDeviceManager;
  }

  public static void injectMDataManager(
      RequestMessageService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMMessageInteractor(
      RequestMessageService instance, MessageInteractor mMessageInteractor) {
    instance.mMessageInteractor = mMessageInteractor;
  }
}
