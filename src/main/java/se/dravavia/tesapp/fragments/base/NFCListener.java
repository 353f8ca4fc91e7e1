package se.dravavia.tesapp.fragments.base;

/**
 * The listener for when an NFCTag has been scanned
 */
public interface NFCListener {
    /**
     * Called when an NFC tag has been scanned
     *
     * @param id the id of the tag
     */
    void onNfcTagScanned(String id);

    /**
     * Called when a Yubico tag has been scanned.
     *
     * @param question the value read from the Yubico tag
     */
    void onYubicoTagScanned(String question);

}
