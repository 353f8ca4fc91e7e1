/*
 * Injects four dependencies into a PresenceReminderReceiver: data manager, alarm sound manager,
 * session and reminder manager. create bundles one provider per dependency into the injector, and
 * injectMembers calls each provider once for the given receiver and writes the results into its
 * package-visible fields in that order. The four static inject methods each assign one field from
 * a supplied value without touching any provider, so a caller can fill fields one at a time.
 */
package se.dravavia.tesapp.background.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;

public final class PresenceReminderReceiver_MembersInjector implements MembersInjector<PresenceReminderReceiver> {
  
  private final Provider<DataManager> mDataManagerProvider;
  
  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;
  
  private final Provider<Session> mSessionProvider;
  
  private final Provider<ReminderManager> mReminderManagerProvider;
  
  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public PresenceReminderReceiver_MembersInjector(Provider<DataManager> mDataManagerProvider, Provider<AlarmSoundManager> mAlarmSoundManagerProvider, Provider<Session> mSessionProvider, Provider<ReminderManager> mReminderManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
    this.mSessionProvider = mSessionProvider;
    this.mReminderManagerProvider = mReminderManagerProvider;
  }

  public static MembersInjector<PresenceReminderReceiver> create(Provider<DataManager> mDataManagerProvider, Provider<AlarmSoundManager> mAlarmSoundManagerProvider, Provider<Session> mSessionProvider, Provider<ReminderManager> mReminderManagerProvider) {  
      return new PresenceReminderReceiver_MembersInjector(mDataManagerProvider, mAlarmSoundManagerProvider, mSessionProvider, mReminderManagerProvider);
  }

  @Override
  public void injectMembers(PresenceReminderReceiver instance) {
    // Assignments run in sequence with no rollback: a provider that throws leaves earlier fields
    // set and later ones unchanged.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mAlarmSoundManager = mAlarmSoundManagerProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mReminderManager = mReminderManagerProvider.get();
  }
  
  public static void injectMDataManager(PresenceReminderReceiver instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
  
  public static void injectMAlarmSoundManager(PresenceReminderReceiver instance, AlarmSoundManager mAlarmSoundManager) {
    instance.mAlarmSoundManager = mAlarmSoundManager;
  }
  
  public static void injectMSession(PresenceReminderReceiver instance, Session mSession) {
    instance.mSession = mSession;
  }
  
  /**
   * Replaces only the reminder manager; the other three fields keep their current values.
   */
  public static void injectMReminderManager(PresenceReminderReceiver instance, ReminderManager mReminderManager) {
    instance.mReminderManager = mReminderManager;
  }
}
