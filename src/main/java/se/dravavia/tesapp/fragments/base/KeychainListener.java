package se.dravavia.tesapp.fragments.base;

/**
 * Listens to when the keychain is pressed.
 * If registered on a {@link se.dravavia.tesapp.activities.base.ToolbarActivity} then the
 * onKeychainClicked is passed on to the registered listener.
 * See {@link se.dravavia.tesapp.activities.base.ToolbarActivity#setKeychainListener(KeychainListener)}
 * for more information about pressing keychain.
 */
public interface KeychainListener {
    /**
     * Called when keychain is clicked
     */
    void onKeychainClicked();
}
