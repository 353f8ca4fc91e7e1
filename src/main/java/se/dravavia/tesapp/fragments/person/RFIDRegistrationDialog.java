/*
 * Shows a dialog that asks the user to hold the phone against an RFID tag, sends each NFC tag read
 * to the presenter, and turns the presenter's decisions into dialog text and buttons. The person
 * ID travels in the fragment arguments from newInstance to onViewCreated. There the presenter is
 * initialised with it, and the fragment registers itself as the NFC listener on mContract until
 * onDestroyView removes it. Button clicks go back to the presenter, which stores and posts the tag
 * and then calls showRFIDRegistrationSent.
 */
package se.dravavia.tesapp.fragments.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.RFIDRegistrationPresenter;
import se.dravavia.tesapp.mvp.views.RFIDRegistrationView;

public class RFIDRegistrationDialog extends SessionFragment<RFIDRegistrationPresenter, RFIDRegistrationView> implements NFCListener, RFIDRegistrationView {
    /**
     * Argument key written by newInstance and read in onViewCreated; both must use this same key
     * or the presenter receives a null ID.
     */
    private static final String PERSON_ID = "person_id";

    @Override
    protected int layoutToInflate() {
        return 0;
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState) {
        dialog().setTitle(R.string.register_rfid);

        // This prompt is only the starting content; each scan replaces it through setContent in
        // the show methods below.
        dialog().setContent(R.string.put_phn_against_tag).showCancelButton();
        dialog().useVerticalLayout();
        // No layout is inflated for the dialog, so the view setup is run directly
        onViewCreated(null, savedInstanceState);
    }

    @Override
    public void onNfcTagScanned(String tag) {
        // The raw tag is passed on unchanged; the presenter relies on init having loaded the
        // person before the first scan arrives.
        mPresenter.onTagScanned(tag);
    }

    @Override
    public void onYubicoTagScanned(String tag) {
        // Yubico reads never reach the presenter, so the last scanned tag and the visible buttons
        // stay as they were.
        warning(R.string.yubico_not_supported);
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContract.setNFCListener(this);
        // getArguments() is only set when the dialog comes from newInstance; creating it with the
        // bare constructor leaves it null, and this call would throw.
        mPresenter.init(getArguments().getString(PERSON_ID));
    }

    /**
     * Use this instead of the constructor so the person ID is in the arguments before
     * onViewCreated reads it.
     */
    public static RFIDRegistrationDialog newInstance(String ID) {
        RFIDRegistrationDialog dialog = new RFIDRegistrationDialog();
        Bundle args = new Bundle();
        args.putString(PERSON_ID, ID);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void showTagAlreadyRegisteredToThisPerson(String lastScannedTag) {
        // The tag_scanned format string takes the tag as its argument, followed by a blank line
        // and the already-registered note.
        String tagContent = String.format(getString(R.string.tag_scanned), lastScannedTag);
        tagContent += "\n\n";
        tagContent += getString(R.string.tag_already_registered_here);

        dialog().setContent(tagContent);
    }

    @Override
    public String viewName() {
        return "RFID Registration";
    }

    @Override
    public void showRegisterButton() {
        dialog().setPrimaryButton(R.string.register_tag, view -> mPresenter.onRegisterButtonClick());
    }

    @Override
    public void showRFIDRegistrationSent() {
        success(R.string.rfid_registration_sent);
    }

    @Override
    public void hideRegisterButtons(){
        // Both buttons are hidden so that a tag the person already has cannot be registered again.
        dialog().hidePrimaryButton();
        dialog().hideSecondaryButton();
    }

    @Override
    public void showTagScanned(String lastScannedTag, String primary, String secondary, String personUsingTag) {
        StringBuilder tagContentBuilder = new StringBuilder();
        // Example: for a tag used by someone else and a person with primary "A" and no secondary,
        // the text shows the other-person warning, the scanned tag, the registered header, primary
        // A, and the no-tag text for the secondary. With an empty primary, only the first two
        // parts appear.
        if (!TextUtils.isEmpty(personUsingTag)) {
            tagContentBuilder.append(getString(R.string.tag_registered_on_another_person, personUsingTag));
            tagContentBuilder.append("\n\n");
        }

        tagContentBuilder.append(getString(R.string.tag_scanned, lastScannedTag));
        tagContentBuilder.append("\n\n");

        if (!TextUtils.isEmpty(primary)) {
            tagContentBuilder.append(getString(R.string.rfids_registered));
            tagContentBuilder.append("\n");
            tagContentBuilder.append(getString(R.string.primary_rfid, TextUtils.isEmpty(primary) ? getString(R.string.no_tag_registered) : primary));
            tagContentBuilder.append("\n\n");
            tagContentBuilder.append(getString(R.string.secondary_rfid, TextUtils.isEmpty(secondary) ? getString(R.string.no_tag_registered) : secondary));
        }
        dialog().setContent(tagContentBuilder.toString());
    }

    @Override
    public void showRegisterSecondaryButton() {
        // The presenter calls this only when the person already has a primary RFID, so a second
        // tag is offered only after a first exists.
        dialog().setSecondaryButton(R.string.register_rfid_secondary,
                view -> mPresenter.onRegisterSecondaryButtonClick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops NFC reads from reaching a presenter whose view is gone.
        mContract.removeNFCListener(this);
    }
}
