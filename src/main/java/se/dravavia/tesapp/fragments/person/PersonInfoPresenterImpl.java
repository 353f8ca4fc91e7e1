/*
 * Supplies the person info screen with data and handles its clicks. init loads a person by id from
 * the data manager, stores it in the inherited mPerson and runs the base personInit. It then sends
 * SSN, address, relatives, alarm code, key info and permitted actions to the view, in that order.
 * The click handlers read the stored person and delegate to the navigator, so init must run before
 * any of them. subscribe and unsubscribe have nothing to manage.
 */
package se.dravavia.tesapp.fragments.person;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.PersonInfoPresenter;
import se.dravavia.tesapp.mvp.views.PersonInfoView;
import se.dravavia.tesapp.views.models.KeyInfo;
import se.dravavia.tesapp.views.models.RelativeListItem;

/**
 * This class presents the information about the choosen Person.
 * It will fetch all the information about it's contents.
 *
 */
public class PersonInfoPresenterImpl extends PersonPresenterImpl<PersonInfoView>
		implements PersonInfoPresenter {

	/**
	 * Decides per role and person whether the RFID and lock actions are offered.
	 */
	private CheckPermission mCheckPermission;

	@Inject
	public PersonInfoPresenterImpl(DataManager dataManager,
                                   Navigator navigator,
								   CheckPermission checkPermission) {
		super(navigator, dataManager);
		mCheckPermission = checkPermission;
	}

	@Override
	public void init(String id) {
		mPerson = mDataManager.getPerson(id);

		personInit(mPerson);

		showSSN();

		showAddress();

		showRelatives();

		showAlarmCode();

		showKeyInfo();

		showActions();
	}

	private void showActions() {
		// The two roles are checked independently, so both, one or neither action can be shown.
		if (mCheckPermission.checkPermission(Role.RegisterRfid,mPerson)) {
			mView.showRFIDRegister();
		}
		if (mCheckPermission.checkPermission(Role.LockInstall, mPerson)) {
			mView.showLockSettings();
		}
	}

	private void showKeyInfo() {
		KeyInfo keyInfo = new KeyInfo(mPerson);
		mView.showKeyInfo(keyInfo);
	}

	private void showSSN() {
		mView.showSSN(mPerson.getSSN());
	}

	@Override
	public void onCallClick(RelativeListItem relative) {
		mNavigator.showCallInfo(relative.getNumbers(), relative.Name);

	}

	@Override
	public void onCallPersonClick() {
		// Collects landline and mobile, then drops every null or empty entry. For example, phone
		// "0812" and mobile "" give ["0812"]; with both missing, an empty list is passed.
		List<String> mNumbers = new ArrayList<>();
		mNumbers.add(mPerson.getPhoneNo());
		mNumbers.add(mPerson.getMobilePhone());
		mNumbers.removeAll(Arrays.asList(null, ""));
		mNavigator.showCallInfo(mNumbers, mPerson.getName());
	}

	@Override
	public void onImportantInfoClick() {
		mNavigator.showAlert(R.string.important_info,
				mPerson.getHealthInformation(),
				R.string.no_important_info);
	}

	@Override
	public void onRoadDescriptionClick() {
		mNavigator.showAlert(R.string.road_description,
				mPerson.getRouteDescription(),
				R.string.no_route_desc);
	}

    @Override
    public void onLockSettingsClick() {
        mNavigator.navigateToLockSettingsList(mPerson.getID());
    }

    @Override
    public void onRFIDActionClick() {
        mNavigator.showRFIDDialog(mPerson.getID());
    }

    @Override
    public void onMapClick() {
        mNavigator.showMap(mPerson.getAddress(), mPerson.getZipCode(), mPerson.getCity());
    }

    @Override
    public void onPatientScheduleClick() {
        mNavigator.showPatientSchedule(mPerson.getID());
    }

    private void showAlarmCode() {
        // An empty or null alarm code skips the view call entirely.
        if (!TextUtils.isEmpty(mPerson.getAlarmCode())) {
            mView.showAlarmCode(mPerson.getAlarmCode());
        }
    }

    private void showRelatives() {
        List<RelativeListItem> relatives = new ArrayList<>();
        // One list item per relative, kept in the person's order.
        for (Relative r : mPerson.getRelatives()) {
            relatives.add(new RelativeListItem(r));
        }
        mView.showRelatives(relatives);
    }

    private void showAddress() {
        // Zip "12345" and city "Town" give "12345 Town"; a null part is formatted as the text
        // "null".
        String zip = String.format("%s %s", mPerson.getZipCode(), mPerson.getCity());
        mView.showAddress(mPerson.getAddress(), zip);
    }


    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }
}
