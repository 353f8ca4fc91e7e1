/*
 * Dagger factory whose get() builds a new AlarmLogInfoImpl each time; create always returns one
 * shared, stateless factory.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import dagger.internal.Factory;

public final class AlarmLogInfoImpl_Factory implements Factory<AlarmLogInfoImpl> {
  private static final AlarmLogInfoImpl_Factory INSTANCE = new AlarmLogInfoImpl_Factory();

  @Override
  public AlarmLogInfoImpl get() {
    return new AlarmLogInfoImpl();
  }

  public static Factory<AlarmLogInfoImpl> create() {
    return INSTANCE;
  }
}
