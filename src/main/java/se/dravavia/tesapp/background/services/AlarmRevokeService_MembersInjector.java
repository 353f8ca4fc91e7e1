/*
 * Fills the four injected fields of AlarmRevokeService from providers. The constructor or create
 * stores one provider per field. injectMembers asks each provider for a value with get() and
 * passes it to the matching static setter, which writes straight to the service's package-private
 * field, so this class has to stay in the service's package.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;

public final class AlarmRevokeService_MembersInjector implements MembersInjector<AlarmRevokeService> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider;

  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;

  private final Provider<Session> mSessionProvider;

  public AlarmRevokeService_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<Session> mSessionProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mAlarmReceiverManagerProvider = mAlarmReceiverManagerProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
    this.mSessionProvider = mSessionProvider;
  }

  /**
   * Static factory taking the same providers as the constructor and returning the injector through
   * the MembersInjector interface.
   */
  public static MembersInjector<AlarmRevokeService> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<Session> mSessionProvider) {
    return new AlarmRevokeService_MembersInjector(
        mDataManagerProvider,
        mAlarmReceiverManagerProvider,
        mAlarmSoundManagerProvider,
        mSessionProvider);
  }

  @Override
  public void injectMembers(AlarmRevokeService instance) {
    // Fields are set in declaration order, DataManager first and Session last, each with a value
    // obtained from its provider at injection time.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMAlarmReceiverManager(instance, mAlarmReceiverManagerProvider.get());
    injectMAlarmSoundManager(instance, mAlarmSoundManagerProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * The static setters let one field be assigned an explicit value without going through the
   * providers.
   */
  public static void injectMDataManager(AlarmRevokeService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMAlarmReceiverManager(AlarmRevokeService instance,
      AlarmReceiverManager mAlarmReceiverManager) {
    instance.mAlarmReceiverManager = mAlarmReceiverManager;
  }

  public static void injectMAlarmSoundManager(AlarmRevokeService instance,
      AlarmSoundManager mAlarmSoundManager) {
    instance.mAlarmSoundManager = mAlarmSoundManager;
  }

  public static void injectMSession(AlarmRevokeService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
