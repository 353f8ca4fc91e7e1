/*
 * Two-value switch state, on or off, for alarm sound settings.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

public enum SwitchState {

    on,
    off;

}
