/*
 * Builds AceLockUpgradeCommunicator instances for Dagger. The factory holds one Provider per
 * constructor dependency. On each get() it asks every provider for a value and passes the seven
 * values to the constructor in a fixed order. Providers are stored once, when the factory is made,
 * and read again on every call, so whether two communicators share a dependency depends only on
 * how each Provider is scoped.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.MainThread;

public final class AceLockUpgradeCommunicator_Factory implements Factory<AceLockUpgradeCommunicator> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched at the moment
   * get() builds a communicator and not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<AceManager> aceManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public AceLockUpgradeCommunicator_Factory(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<AceManager> aceManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Session> sessionProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.aceManagerProvider = aceManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sessionProvider = sessionProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public AceLockUpgradeCommunicator get() {
    // The argument order must match the AceLockUpgradeCommunicator constructor exactly. Each call
    // returns a new instance, with no caching in this factory.
    return new AceLockUpgradeCommunicator(contextProvider.get(), dataManagerProvider.get(), restDataPosterProvider.get(), aceManagerProvider.get(), mainThreadProvider.get(), sessionProvider.get(), bluetoothAdapterProvider.get());
  }

  public static Factory<AceLockUpgradeCommunicator> create(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<AceManager> aceManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Session> sessionProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    // Static entry point that only wraps the seven providers; no dependency is resolved until
    // get() is called.
    return new AceLockUpgradeCommunicator_Factory(contextProvider, dataManagerProvider, restDataPosterProvider, aceManagerProvider, mainThreadProvider, sessionProvider, bluetoothAdapterProvider);
  }
}
