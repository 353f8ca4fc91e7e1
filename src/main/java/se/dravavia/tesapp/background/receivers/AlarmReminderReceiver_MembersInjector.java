/*
 * Fills the three injected fields of an AlarmReminderReceiver. create wraps one provider per
 * dependency into an injector, and injectMembers asks each provider for a value and writes it into
 * the receiver's package-visible fields, which is why this class sits in the receiver's package.
 * The static inject methods each set a single field from a value already in hand, bypassing the
 * providers.
 */
package se.dravavia.tesapp.background.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;

public final class AlarmReminderReceiver_MembersInjector implements MembersInjector<AlarmReminderReceiver> {
  
  private final Provider<DataManager> mDataManagerProvider;
  
  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;
  
  private final Provider<Session> mSessionProvider;
  
  /**
   * Only stores the providers; nothing is fetched here, so each receiver gets whatever the
   * providers return when injectMembers runs.
   */
  public AlarmReminderReceiver_MembersInjector(Provider<DataManager> mDataManagerProvider, Provider<AlarmSoundManager> mAlarmSoundManagerProvider, Provider<Session> mSessionProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<AlarmReminderReceiver> create(Provider<DataManager> mDataManagerProvider, Provider<AlarmSoundManager> mAlarmSoundManagerProvider, Provider<Session> mSessionProvider) {  
      return new AlarmReminderReceiver_MembersInjector(mDataManagerProvider, mAlarmSoundManagerProvider, mSessionProvider);
  }

  @Override
  public void injectMembers(AlarmReminderReceiver instance) {
    // get() is called once per provider per injection, so whether receivers share an instance
    // depends on each provider, not on this class.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mAlarmSoundManager = mAlarmSoundManagerProvider.get();
    instance.mSession = mSessionProvider.get();
  }
  
  /**
   * Assigns a ready value to this one field and leaves the other two untouched.
   */
  public static void injectMDataManager(AlarmReminderReceiver instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
  
  public static void injectMAlarmSoundManager(AlarmReminderReceiver instance, AlarmSoundManager mAlarmSoundManager) {
    instance.mAlarmSoundManager = mAlarmSoundManager;
  }
  
  public static void injectMSession(AlarmReminderReceiver instance, Session mSession) {
    instance.mSession = mSession;
  }
}
