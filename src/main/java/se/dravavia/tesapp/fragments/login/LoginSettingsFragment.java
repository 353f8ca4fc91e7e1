/*
 * Implements the login settings form. It binds the form fields, sends their text and the chosen
 * transports to the presenter on save, cancel or verify, and draws the presenter's answers as
 * field backgrounds, check marks and error messages. The transport spinners exist only on SDK 21
 * and above. On older devices their layout is hidden and the adapter stays null, and the methods
 * that set a spinner check for this first. A menu action can start a barcode scan. The scanned
 * text is read as key=value properties and fills the form, ready for the user to verify or save.
 */
package se.dravavia.tesapp.fragments.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.barcodereader.BarcodeActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PresenterFragment;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import timber.log.Timber;

public class LoginSettingsFragment
        extends PresenterFragment<LoginSettingsContract.Presenter, LoginSettingsContract.View>
        implements LoginSettingsContract.View {
    /**
     * Check marks that show the verify result for each server; they are hidden until the presenter
     * reports a result.
     */
    private CheckedTextView mPrimaryCheck;
    private CheckedTextView mSecondaryCheck;
    private Button mVerifyButton;
    private EditText mPhoneName;
    private EditText mPhoneNbr;
    private EditText mPrimaryAddress;
    private EditText mPrimaryPort;
    private EditText mSecondaryAddress;
    private EditText mSecondaryPort;
    private Spinner mPrimaryTransport;
    private Spinner mSecondaryTransport;
    /**
     * Stays null below SDK 21, which setSpinner uses as its sign that no spinner has entries.
     */
    private ArrayAdapter<CharSequence> mAdapter;

    /**
     * Request code that lets onActivityResult tell the barcode scan result apart from other
     * results.
     */
    private static final int RC_BARCODE_CAPTURE = 9001;

    @Override
    public String viewName() {
        return "Login Settings";
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_login_settings;
    }

    @Override
    protected void bindView(android.view.View v, Bundle savedInstanceState) {
        mPrimaryAddress = v.findViewById(R.id.primary_address);
        mPrimaryPort = v.findViewById(R.id.primary_port);

        mPhoneNbr = v.findViewById(R.id.phone_nbr);
        mPhoneName = v.findViewById(R.id.phone_name);

        mSecondaryPort = v.findViewById(R.id.secondary_port);

        mPhoneNbr = v.findViewById(R.id.phone_nbr);

        mPhoneName = v.findViewById(R.id.phone_name);

        mSecondaryAddress = v.findViewById(R.id.secondary_address);

        mPrimaryTransport = v.findViewById(R.id.primary_spinner);

        mSecondaryTransport = v.findViewById(R.id.secondary_spinner);

        // The transport choice is offered only from SDK 21; on older devices the spinners get no
        // adapter and report no selection.
        if (Build.VERSION.SDK_INT >= 21) {
            mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.bearer_array,
                    android.R.layout.simple_spinner_item);
            mAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            mPrimaryTransport.setAdapter(mAdapter);
            mSecondaryTransport.setAdapter(mAdapter);
        } else {
            v.findViewById(R.id.bearer_layout).setVisibility(android.view.View.GONE);
        }

        mVerifyButton = v.findViewById(R.id.verify);
        // This listener reads mPrimaryCheck and mSecondaryCheck, which are assigned further down.
        // That works because it runs only on a click, after bindView has finished.
        mVerifyButton.setOnClickListener(v1 -> {
            try {
                // Hides both marks first, so that only the result of this verify, reported through
                // setPrimaryCheckMark or setSecondaryCheckMark, is shown.
                mPrimaryCheck.setVisibility(android.view.View.GONE);
                mSecondaryCheck.setVisibility(android.view.View.GONE);

                Connection.Transport primaryTransport = getSelectedTransport(mPrimaryTransport);

                Connection.Transport secondaryTransport =
                        getSelectedTransport(mSecondaryTransport);

                mPresenter.onVerifyConnectionClick(mPhoneNbr.getText().toString(),
                        mPrimaryAddress.getText().toString(),

                        mPrimaryPort.getText().toString(),
                        primaryTransport,
                        mSecondaryAddress.getText().toString(),
                        mSecondaryPort.getText().toString(),
                        secondaryTransport);
            } catch (NumberFormatException e) {
                // A port that cannot be parsed during verification shows the port error and an
                // unchecked primary mark; the secondary mark stays hidden.
                error(R.string.invalid_port_specified);
                mPrimaryCheck.setChecked(false);
                mPrimaryCheck.setVisibility(android.view.View.VISIBLE);
            }
        });
        mPrimaryCheck = v.findViewById(R.id.check_first_adress);
        mPrimaryCheck.setVisibility(android.view.View.GONE);
        mSecondaryCheck = v.findViewById(R.id.check_second_adress);
        mSecondaryCheck.setVisibility(android.view.View.GONE);

        final android.view.View advancedView = v.findViewById(R.id.advanced_settings);
        TextView advanced = v.findViewById(R.id.advanced_toggle);
        // The toggle starts as "+" while the advanced section keeps whatever visibility the layout
        // gives it.
        advanced.setText(String.format(getString(R.string.advanced), "+"));

        advanced.setOnClickListener(v12 -> {
            // The text is switched before the visibility, and both flip on each click, so the sign
            // and the section state stay in step only if they start in step.
            advanced.setText(getAdvancedString(advanced));
            advancedView.setVisibility(
                    advancedView.getVisibility() == android.view.View.VISIBLE? android.view.View
                            .GONE : android.view.View.VISIBLE);
        });

        Button cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(v13 -> {
            mPresenter.onCancelLoginSettingsClick();
        });

        Button done = v.findViewById(R.id.done);
        // Sends the raw text of every field; any checking happens in the presenter, which reports
        // problems through the showValid methods.
        done.setOnClickListener(v14 -> {
            Connection.Transport primaryTransport = getSelectedTransport(mPrimaryTransport);

            Connection.Transport secondaryTransport = getSelectedTransport(mSecondaryTransport);

            mPresenter.onSaveLoginSettingsClick(mPhoneNbr.getText().toString(), mPhoneName
                            .getText().toString(),
                    mPrimaryAddress.getText().toString(), mPrimaryPort.getText().toString(),
                    primaryTransport, mSecondaryAddress.getText().toString(),
                    mSecondaryPort.getText().toString(), secondaryTransport);
        });

        // Needed so onOptionsItemSelected receives the scan menu item.
        setHasOptionsMenu(true);
    }

    /**
     * Converts a spinner position to a transport by using it as an index into the enum values.
     * This only works if the bearer_array entries are listed in the same order as
     * Connection.Transport. A spinner with no adapter returns -1, which gives DEFAULT. For
     * example, position 1 gives Transport.values()[1].
     */
    private Connection.Transport getSelectedTransport(Spinner spinner) {
        int selection = spinner.getSelectedItemPosition();
        return selection == -1? Connection.Transport.DEFAULT : Connection.Transport.values()[selection];
    }

    @Override
    public void showAppSettings(ApplicationSettings appSettings) {
        mPhoneNbr.setText(appSettings.getPhoneNumber());
        mPhoneName.setText(appSettings.getPhoneName());
        mPrimaryAddress.setText(appSettings.getPrimaryAddress());
        // Ports are stored as numbers and written back as text, so a port of 10000 fills the field
        // with "10000".
        mPrimaryPort.setText(String.valueOf(appSettings.getPrimaryPort()));
        setSpinner(appSettings.getPrimaryTransport(), mPrimaryTransport);
        mSecondaryAddress.setText(appSettings.getSecondaryAddress());
        mSecondaryPort.setText(String.valueOf(appSettings.getSecondaryPort()));
        setSpinner(appSettings.getSecondaryTransport(), mSecondaryTransport);
    }

    @Override
    public void enableVerifyButton(boolean enable) {
        mVerifyButton.setEnabled(enable);
        // Besides enabling or disabling the button, swaps its background between blue and grey so
        // the state is visible.
        if (enable) {
            mVerifyButton.setBackgroundResource(R.drawable.rounded_button_blue);
        } else {
            mVerifyButton.setBackgroundResource(R.drawable.rounded_button_grey);
        }
    }

    /**
     * Uses the transport ordinal as the spinner position, the reverse of getSelectedTransport.
     * Below SDK 21 there is no adapter, so the call does nothing.
     */
    private void setSpinner(Connection.Transport transport, Spinner spinner) {
        if (mAdapter != null) {
            spinner.setSelection(transport.ordinal());
        }
    }

    @Override
    public void setPrimaryCheckMark(boolean check) {
        mPrimaryCheck.setChecked(check);
        mPrimaryCheck.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void setSecondaryCheckMark(boolean check) {
        mSecondaryCheck.setChecked(check);
        mSecondaryCheck.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Decides the next sign by reading the first character of the current label. Toggling
     * therefore needs the advanced format string to begin with its placeholder and the label to be
     * non-empty. Any first character other than '+' yields '+'.
     */
    private String getAdvancedString(TextView textView) {
        String oldString = textView.getText().toString();

        char newChar;
        if (oldString.charAt(0) == '+') {
            newChar = '-';
        } else {
            newChar = '+';
        }

        return String.format(getString(R.string.advanced), newChar);

    }

    @Override
    public void leaveSettings() {
        // Pops the back stack and hides the action bar, which requires the hosting activity to be
        // a BaseActivity.
        getActivity().getFragmentManager().popBackStack();
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.qrscan) {
            // launch barcode activity.
            Intent intent = new Intent(getActivity(), BarcodeActivity.class);
            // The result comes back to onActivityResult under RC_BARCODE_CAPTURE.
            startActivityForResult(intent, RC_BARCODE_CAPTURE);
        }
        // The super call runs for every item, including the scan item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showValidPhoneNbr(boolean valid) {
        // A valid field gets the normal outlined background; an invalid one turns red and shows a
        // message. The other showValid methods follow the same pattern.
        if (valid) {
            mPhoneNbr.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            mPhoneNbr.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            error(R.string.no_phone_nbr);
        }
    }

    @Override
    public void showValidPrimaryAddress(boolean valid) {
        if (valid) {
            mPrimaryAddress.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            mPrimaryAddress.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            error(R.string.invalid_server_specified);
        }
    }

    @Override
    public void showValidPrimaryPort(boolean valid) {
        if (valid) {
            mPrimaryPort.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            mPrimaryPort.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            error(R.string.invalid_port_specified);
        }
    }

    @Override
    public void showValidSecondaryAddress(boolean valid) {
        if (valid) {
            mSecondaryAddress.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            mSecondaryAddress.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            error(R.string.invalid_server_specified);
        }
    }

    @Override
    public void showValidSecondaryPort(boolean valid) {
        if (valid) {
            mSecondaryPort.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            mSecondaryPort.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            error(R.string.invalid_port_specified);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes go to the superclass. Only a successful scan with a
        // non-empty "barcode" extra reaches parseData.
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String barcodeData = data.getStringExtra("barcode");
                    Timber.d("got data");

                    if (!TextUtils.isEmpty(barcodeData)) {
                        parseData(barcodeData);
                    }
                } else {
                    Timber.d("No barcode captured, intent data is null");
                }
            } else {

                Timber.d(String.format("Error", CommonStatusCodes
                        .getStatusCodeString(resultCode)));
                // Any scan status other than success is logged and shown as an error, and the form
                // is left unchanged.
                error(R.string.not_avilable);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the scanned text as Java properties, one key=value pair per line, and overwrites the
     * form fields. Keys that are missing clear the text fields, while a missing port falls back to
     * "10000". For example, "address=srv\nport=2000" sets the primary address to "srv" and the
     * primary port to "2000", clears the secondary address, and sets the secondary port to
     * "10000".
     */
    private void parseData(String data) {
        Properties prop = new Properties();
        StringReader propReader = null;

        try {
            propReader = new StringReader(data);
            prop.load(propReader);

            mPrimaryAddress.setText(prop.getProperty("address", ""));
            mPrimaryPort.setText(String.valueOf(prop.getProperty("port", "10000")));
            mSecondaryAddress.setText(prop.getProperty("secondaryAddress", ""));
            mSecondaryPort.setText(String.valueOf(prop.getProperty("secondaryPort", "10000")));
            mPhoneNbr.setText(prop.getProperty("phoneNbr", ""));
            mPhoneName.setText(prop.getProperty("phoneName", ""));
            // Transports are only set on SDK 21 and above, matching the devices where the spinners
            // have an adapter.
            if (Build.VERSION.SDK_INT >= 21) {
                mPrimaryTransport.setSelection(getSelectionPosition(prop
                        .getProperty("serverBearer", Connection.Transport.DEFAULT.name())));
                mSecondaryTransport.setSelection(getSelectionPosition(prop
                        .getProperty("secondaryServerBearer", Connection.Transport.DEFAULT
                                .name())));
            }
        } catch (IOException e) {
            Timber.e("failed to read data");
        } finally {
            // The reader is closed whether or not loading succeeded; it stays null only if it was
            // never created.
            if (propReader != null) {
                propReader.close();
            }
        }
    }

    /**
     * Matches the bearer name case-insensitively against the enum names and returns its ordinal as
     * the spinner position. For example, "default" matches DEFAULT. Any name that does not match
     * falls back to position 0.
     */
    private int getSelectionPosition(String value){
        int pos = 0;
        try {
            pos = Connection.Transport.valueOf(value.toUpperCase()).ordinal();
        } catch (IllegalArgumentException e){
            // unknown bearer name, keep the first entry
        }
        return pos;
    }


}
