/*
 * Displays a person's details in one scrolling ListView. A header holds name, SSN, alarm code,
 * address, map and contact shortcuts, the relatives fill the rows, and a footer button opens the
 * visit schedule. newInstance stores the person id in the arguments, and initPresenter reads it
 * back and passes it to the presenter, which drives the show methods. Every click is forwarded to
 * the presenter. The show methods use the views and adapter created in bindView, so bindView must
 * run before them. The RFID and lock settings entries are set visible and wired only when the
 * presenter asks for them.
 */
package se.dravavia.tesapp.fragments.person;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.mvp.presenters.PersonInfoPresenter;
import se.dravavia.tesapp.mvp.views.PersonInfoView;
import se.dravavia.tesapp.views.models.KeyInfo;
import se.dravavia.tesapp.views.models.RelativeListItem;

/**
 * This class represents the Information about a person
 */
public class PersonInfoFragment extends PersonFragment<PersonInfoPresenter, PersonInfoView> implements PersonInfoView {

	/**
	 * Argument key shared by newInstance and initPresenter; both must use it for the id to
	 * round-trip.
	 */
	public static final String PERSON = "PERSON_ID";

	/**
	 * Created in bindView and filled by showRelatives.
	 */
	private RelativeListAdapter mRelativeListAdapter;

	private TextView mName;
	private TextView mAddress;
	private TextView mZip;
	private View mMap;
	private TextView mSSN;
	private TextView mAlarmCode;
	/**
	 * Inflated separately and added as the list header, so it scrolls with the relatives;
	 * showKeyInfo also searches it.
	 */
	private View mHeader;
    private View mRFIDAction;
    private View mLockSettings;
    private View mActionBar;

    public static PersonInfoFragment newInstance(String personId) {
        PersonInfoFragment personInfoFragment = new PersonInfoFragment();
        Bundle args = new Bundle();
        args.putString(PERSON, personId);
        personInfoFragment.setArguments(args);
        return personInfoFragment;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_person_info;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // Inflated without a parent because addHeaderView attaches it to the list.
        mHeader = View.inflate(getActivity(), R.layout.fragment_person_info_header, null);

        mName = (TextView) mHeader.findViewById(R.id.name);
        mSSN = (TextView) mHeader.findViewById(R.id.social_security_nbr);
        mAlarmCode = (TextView) mHeader.findViewById(R.id.alarm_code);
        mAddress = (TextView) mHeader.findViewById(R.id.address);
        mZip = (TextView) mHeader.findViewById(R.id.zip_code);
        mMap = mHeader.findViewById(R.id.maps);
        mMap.setOnClickListener(v -> mPresenter.onMapClick());

        ListView relativeList = (ListView) view.findViewById(R.id.list);

        // The header and footer are added before setAdapter, which older Android versions required
        // for ListView headers and footers.
        relativeList.addHeaderView(mHeader);

        Button button = (Button) View.inflate(getActivity(), R.layout.green_button, null);
        button.setText(R.string.visit_schedule);
        relativeList.addFooterView(button);

        button.setOnClickListener(v -> mPresenter.onPatientScheduleClick());

        // Each row's call action passes its RelativeListItem to the presenter's onCallClick.
        mRelativeListAdapter = new RelativeListAdapter(getActivity(), mPresenter::onCallClick);
        relativeList.setAdapter(mRelativeListAdapter);

        mHeader.findViewById(R.id.call_layout)
                .setOnClickListener(v -> mPresenter.onCallPersonClick());

        mHeader.findViewById(R.id.important_info)
                .setOnClickListener(v -> mPresenter.onImportantInfoClick());

        mHeader.findViewById(R.id.directions)
                .setOnClickListener(v -> mPresenter.onRoadDescriptionClick());

        mActionBar = view.findViewById(R.id.bottom_actionbar);
        mLockSettings = view.findViewById(R.id.lock_settings);
        mRFIDAction = view.findViewById(R.id.register_nfc_tag);
    }

    @Override
    protected void initPresenter() {
        mPresenter.init(getArguments().getString(PERSON));
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void showRelatives(List<RelativeListItem> relatives) {
        // addAll appends to whatever the adapter already holds.
        mRelativeListAdapter.addAll(relatives);
    }

    @Override
    public void showAddress(String address, String zip) {
        // A null or empty address shows the placeholder string; the zip line is shown as given.
        mAddress.setText(TextUtils.isEmpty(address) ? getString(R.string.no_address) : address);
        mZip.setText(zip);
    }

    @Override
    public void showAlarmCode(String alarmCode) {
        // The alarm code view is made visible here; the presenter calls this only for a non-empty
        // code.
        mAlarmCode.setVisibility(View.VISIBLE);
        mAlarmCode.setText(getString(R.string.alarm_code, alarmCode));
    }

    @Override
    public void showSSN(String ssn) {
        mSSN.setText(ssn);
    }

    @Override
    public void showKeyInfo(KeyInfo keyInfo) {
        // showKeyInfo reports whether it displayed anything. When it returns false, the lock info
        // is hidden and the address box gets the standalone rounded background.
        if (!keyInfo.showKeyInfo(getActivity(), mHeader)) {
            mHeader.findViewById(R.id.lock_info).setVisibility(View.GONE);
            //If the key info isn't shown, show the
            //address_box view in another style
            mHeader.findViewById(R.id.address_box)
                    .setBackground(
                            ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corner_white_bg));
        }
    }

    @Override
    public String viewName() {
        return "Person Info";
    }

    @Override
    public void showRFIDRegister() {
        // Either action alone makes the shared bottom bar visible, as showLockSettings does.
        mActionBar.setVisibility(View.VISIBLE);
        mRFIDAction.setVisibility(View.VISIBLE);
        mRFIDAction.setOnClickListener(v -> mPresenter.onRFIDActionClick());
    }

    @Override
    public void showLockSettings() {
        mActionBar.setVisibility(View.VISIBLE);
        mLockSettings.setVisibility(View.VISIBLE);
        mLockSettings.setOnClickListener(v -> mPresenter.onLockSettingsClick());
    }

    @Override
    protected void showPersonName(String name) {
        // Reached through the base fragment when the person name is delivered.
        mName.setText(name);
    }
}
