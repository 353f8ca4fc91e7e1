/*
 * Three states, REGISTER, UPDATE and DONE, with no fields or behavior.
 */
package se.dravavia.tesapp.fragments.lock.settings;

public enum LockSettingsState {
    REGISTER, UPDATE, DONE
}
