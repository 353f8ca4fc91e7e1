/*
 * Enumerates alarm states and tests whether a state is one of several given.
 */
package se.dravavia.tesapp.data.models;

public enum AlarmState {
    AWAITING, ACCEPT, PRESENCE, REASON, ACTION, ACKNOWLEDGE;

    /**
     * False when called with no arguments.
     */
    public boolean isEither(AlarmState... states) {
        boolean isEether = false;
        for(AlarmState state : states) {
            if(this == state) {
                isEether = true;
                break;
            }
        }

        return isEether;
    }
}
