/*
 * Contract for layouts that report keyboard show and hide events to a registered listener.
 */
package se.dravavia.tesapp.views.layouts;

public interface KeyboardLayout {
    void setKeyboardToggleListener(KeyboardToggleListener listener);

    interface KeyboardToggleListener {
        void onKeyboardShow();
        void onKeyboardHide();
    }
}
