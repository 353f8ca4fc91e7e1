/*
 * Decides what the RFID registration dialog shows for a scanned tag and records the chosen tag as
 * a person's primary or secondary RFID. init loads the Person by ID from DataManager and must run
 * before any scan. onTagScanned stores the tag in mLastScannedTag, which both register handlers
 * later read. Registering calls removeRFIDTag for the tag, stores it on the person, posts it
 * through RestDataPoster with the matching tag type, and tells the view it was sent.
 */
package se.dravavia.tesapp.fragments.person;

import android.text.TextUtils;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.mvp.presenters.RFIDRegistrationPresenter;
import se.dravavia.tesapp.mvp.views.RFIDRegistrationView;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.utils.NFCUtil;

public class RFIDRegistrationPresenterImpl implements RFIDRegistrationPresenter {
    private final DataManager mDataManager;
    private final RestDataPoster mRestDataPoster;
    private RFIDRegistrationView mView;
    private Person mPerson;
    /**
     * Null until the first scan; each new scan overwrites it, so a register click always uses the
     * most recent tag.
     */
    private String mLastScannedTag;

    @Inject
    public RFIDRegistrationPresenterImpl(DataManager dataManager, RestDataPoster dataPoster) {
        mDataManager = dataManager;
        mRestDataPoster = dataPoster;
    }

    @Override
    public void onTagScanned(String tag) {
        mLastScannedTag = tag;

        // A tag that already matches this person gets no register buttons; any other tag is
        // offered for registration.
        if (NFCUtil.isMatchingTag(mPerson, tag)) {
            mView.showTagAlreadyRegisteredToThisPerson(tag);
            mView.hideRegisterButtons();
        } else {
            mView.showTagScanned(tag,
                    mPerson.getRFID(),
                    mPerson.getRFIDSecond(),
                    mDataManager.isRFIDToSomeOneElse(mPerson.getID(), tag));
            mView.showRegisterButton();
            // Example: a person with no primary RFID gets only the register button; once a primary
            // exists, the secondary option is added as well.
            if(!TextUtils.isEmpty(mPerson.getRFID())){
                mView.showRegisterSecondaryButton();
            }
        }
    }

    @Override
    public void init(String ID) {
        mPerson = mDataManager.getPerson(ID);
    }

    @Override
    public void onRegisterButtonClick() {
        // removeRFIDTag is called before the tag is assigned, and only then is the primary
        // registration posted.
        mDataManager.removeRFIDTag(mPerson.getID(), mLastScannedTag);
        mDataManager.setRFIDTag(mPerson, mLastScannedTag);
        mRestDataPoster.postRFIDRegistration(mPerson.getID(), mLastScannedTag, RegisterRfidSentData.RfidTagType.PRIMARY);
        mView.showRFIDRegistrationSent();
    }

    @Override
    public void onRegisterSecondaryButtonClick() {
        // Same sequence as the primary handler, but the tag is stored and posted as the secondary
        // RFID.
        mDataManager.removeRFIDTag(mPerson.getID(), mLastScannedTag);
        mDataManager.setSecondaryRFIDTag(mPerson, mLastScannedTag);
        mRestDataPoster.postRFIDRegistration(mPerson.getID(), mLastScannedTag, RegisterRfidSentData.RfidTagType.SECONDARY);
        mView.showRFIDRegistrationSent();
    }

    @Override
    public void takeView(RFIDRegistrationView view) {
        // The view calls in onTagScanned and in the register handlers all assume a view is
        // attached between takeView and detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * The presenter holds no subscriptions, so both of these lifecycle hooks do nothing.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }
}
