/*
 * Shows a cancellable dialog that asks the user to hold the phone to a tag, then replaces its text
 * with the scanned tag id or Yubico value. It registers itself with the host contract as the NFC
 * listener on every resume and removes itself on detach, so scan callbacks reach it only while it
 * has a host.
 */
package se.dravavia.tesapp.fragments.settings;

import android.os.Bundle;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.fragments.base.BaseContract;
import se.dravavia.tesapp.fragments.base.BaseFragment;
import se.dravavia.tesapp.fragments.base.NFCListener;

public class TagReaderDialog extends BaseFragment<BaseContract> implements NFCListener {

    @Override
    public void onDetach() {
        mContract.removeNFCListener(this);
        super.onDetach();
    }

    @Override
    public String viewName() {
        return "Tag Reader";
    }


    @Override
    public void onResume() {
        super.onResume();

        mContract.setNFCListener(this);
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState) {
        dialog().setTitle(R.string.scan_tag);
        dialog().setContent(R.string.put_phn_against_tag).showCancelButton();
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // Each scan overwrites the previous text; the id is inserted into the tag_scanned format
        // string, and a Yubico value goes into yubico_scanned in the same way.
        dialog().setContent(String.format(getString(R.string.tag_scanned), tagId));
    }

    @Override
    public void onYubicoTagScanned(String yubico) {
        dialog().setContent(String.format(getString(R.string.yubico_scanned), yubico));
    }
}
