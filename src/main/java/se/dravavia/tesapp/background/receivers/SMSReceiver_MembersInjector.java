/*
 * Fills the four injected fields of an SMSReceiver: realm factory, session, application settings
 * and data manager. create wraps one provider for each into an injector, and injectMembers asks
 * every provider for a value once per receiver and assigns it in that order to the receiver's
 * package-visible fields. The static inject methods set a single field from a ready value without
 * using a provider.
 */
package se.dravavia.tesapp.background.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.managers.login.Session;

public final class SMSReceiver_MembersInjector implements MembersInjector<SMSReceiver> {
  
  private final Provider<RealmFactory> mRealmFactoryProvider;
  
  private final Provider<Session> mSessionProvider;
  
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;
  
  private final Provider<DataManager> mDataManagerProvider;
  
  /**
   * Stores the four providers; nothing is fetched until injection, so values reflect the providers
   * at that time.
   */
  public SMSReceiver_MembersInjector(Provider<RealmFactory> mRealmFactoryProvider, Provider<Session> mSessionProvider, Provider<ApplicationSettings> mApplicationSettingsProvider, Provider<DataManager> mDataManagerProvider) {  
    this.mRealmFactoryProvider = mRealmFactoryProvider;
    this.mSessionProvider = mSessionProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SMSReceiver> create(Provider<RealmFactory> mRealmFactoryProvider, Provider<Session> mSessionProvider, Provider<ApplicationSettings> mApplicationSettingsProvider, Provider<DataManager> mDataManagerProvider) {  
      return new SMSReceiver_MembersInjector(mRealmFactoryProvider, mSessionProvider, mApplicationSettingsProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(SMSReceiver instance) {
    // Each field is assigned as soon as its provider returns, so a failure part-way leaves earlier
    // fields set and later ones untouched.
    instance.mRealmFactory = mRealmFactoryProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mApplicationSettings = mApplicationSettingsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
  
  public static void injectMRealmFactory(SMSReceiver instance, RealmFactory mRealmFactory) {
    instance.mRealmFactory = mRealmFactory;
  }
  
  public static void injectMSession(SMSReceiver instance, Session mSession) {
    instance.mSession = mSession;
  }
  
  public static void injectMApplicationSettings(SMSReceiver instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
  
  /**
   * Sets only the data manager, leaving the other three fields as they were.
   */
  public static void injectMDataManager(SMSReceiver instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
