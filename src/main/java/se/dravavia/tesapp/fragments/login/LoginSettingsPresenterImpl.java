/*
 * Runs the login settings screen. Taking a view shows the stored settings. The entered addresses
 * and ports are then checked and either saved, followed by a move to login, or used in a two-stage
 * connection test. The test switches the network to the primary transport, waits until that
 * transport reports connectivity and probes the primary server. After that probe ends, or the wait
 * fails, it repeats the same steps for the secondary server if one was entered. It then switches
 * back to the primary transport and re-enables the verify button. The four Disposable fields hold
 * the running probes and connectivity waits so unsubscribe can cancel them, and the probe fields
 * also serve as "already started" markers that the connectivity callbacks test.
 */
package se.dravavia.tesapp.fragments.login;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public class LoginSettingsPresenterImpl implements LoginSettingsContract.Presenter {

    private ApplicationSettings mAppSettings;
    private LoginSettingsContract.View mView;
    private Navigator mNavigator;
    private DeviceManager mDeviceManager;
    private final ServerHandler mServerHandler;
    /**
     * Running primary probe; null means no probe has started for the current verify, and the
     * connectivity callback starts one only in that case.
     */
    private Disposable mPrimaryConnectionTestSubs;
    private Disposable mSecondaryConnectionTestSubs;
    /**
     * Wait for the secondary transport's connectivity; it is disposed after its first value or its
     * error.
     */
    private Disposable mSeconaryConnectivitySubscriber;
    private Disposable mPrimaryonnectivitySubscriber;

    @Inject
    public LoginSettingsPresenterImpl(ApplicationSettings appSettings, Navigator navigator, ServerHandler
            serverHandler, DeviceManager deviceManager) {
        mAppSettings = appSettings;
        mNavigator = navigator;
        mServerHandler = serverHandler;
        mDeviceManager = deviceManager;
    }

    @Override
    public void takeView(LoginSettingsContract.View view) {
        mView = view;
        mView.showAppSettings(mAppSettings);
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        // Each field is disposed only if set, since a stream that never started leaves its field
        // null.
        if (mPrimaryConnectionTestSubs != null) {
            mPrimaryConnectionTestSubs.dispose();
        }
        if (mSecondaryConnectionTestSubs != null) {
            mSecondaryConnectionTestSubs.dispose();
        }
        if (mSeconaryConnectivitySubscriber != null) {
            mSeconaryConnectivitySubscriber.dispose();
        }
        if (mPrimaryonnectivitySubscriber != null) {
            mPrimaryonnectivitySubscriber.dispose();
        }
    }

    @Override
    public void subscribe() {
        //Nothing to do here
    }

    @Override
    public void onVerifyConnectionClick(String phoneNbr, String primaryAddress, String primaryPort,
                                        Connection.Transport primaryTransport, String secondaryAddress, String
                                                secondaryPort, Connection.Transport secondaryTransport) {
        if (allFieldsAreValid(phoneNbr, primaryAddress, primaryPort, secondaryAddress, secondaryPort)) {
            String fullPrimaryAddress = UrlUtil.createCompleteAddress(primaryAddress, primaryPort);
            // Disposing the previous probe and clearing the field lets the connectivity callback
            // below start a fresh probe, because a non-null field would make it skip.
            if (mPrimaryConnectionTestSubs != null) {
                mPrimaryConnectionTestSubs.dispose();
                mPrimaryConnectionTestSubs = null;
                mPrimaryConnectionTestSubs = null;
            }

            // Stays disabled until resetView runs at the end of the chain, whether or not a
            // secondary server is tested.
            mView.enableVerifyButton(false);

            //Start verification of primary
            Single<CheckConnectionReceivedData> checkPrimaryConnectionObs =
                    mServerHandler.checkConnection(fullPrimaryAddress, primaryTransport, false);
            Single<CheckConnectionReceivedData> checkSecondaryConnectionObs = null;

            // The secondary server is optional: an empty address leaves the Single null, which
            // startSecondaryAddressChecking treats as "reset straight away".
            if (!TextUtils.isEmpty(secondaryAddress)) {
                String fullSecondaryAddress = UrlUtil.createCompleteAddress(secondaryAddress, secondaryPort);
                if (mSecondaryConnectionTestSubs != null) {
                    mSecondaryConnectionTestSubs.dispose();
                    mSecondaryConnectionTestSubs = null;
                }
                checkSecondaryConnectionObs =
                        mServerHandler.checkConnection(fullSecondaryAddress, secondaryTransport, false);
            }

            // The primary transport is switched on before its connectivity is awaited, so the
            // probe below goes over that transport.
            mServerHandler.enableWifi(primaryTransport);
            // The local copy that lambdas capture must be effectively final, and
            // checkSecondaryConnectionObs is reassigned above.
            final Single<CheckConnectionReceivedData> finalCheckSecondaryConnectionObs = checkSecondaryConnectionObs;
            mPrimaryonnectivitySubscriber = getConnectivityObservable(primaryTransport)
                    .subscribe(hasConnection -> {
                        // On the first connectivity value, the probe runs with a 15 second
                        // timeout. Success or error sets the primary check mark, and
                        // doAfterTerminate then starts the secondary step in both cases.
                        if (mPrimaryConnectionTestSubs == null) {

                            //Make second address checking to be started in any conditions later
                            mPrimaryConnectionTestSubs = checkPrimaryConnectionObs
                                    .timeout(15, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doAfterTerminate(() -> startSecondaryAddressChecking(primaryTransport,
                                            secondaryTransport, finalCheckSecondaryConnectionObs))
                                    .subscribe(response -> mView.setPrimaryCheckMark(true),
                                            throwable -> mView.setPrimaryCheckMark(false));
                        }
                        // Disposing after the first value stops the once-per-second polling, so
                        // the probe is started at most once per click.
                        if (mPrimaryonnectivitySubscriber != null) {
                            mPrimaryonnectivitySubscriber.dispose();
                        }
                    }, throwable -> {
                        //If primary not works fine, start second addr verification unconditionally
                        startSecondaryAddressChecking(primaryTransport, secondaryTransport,
                                finalCheckSecondaryConnectionObs);
                        // A connectivity error, such as the 20 second timeout, means no primary
                        // probe ran, so the mark is cleared while the secondary step still
                        // proceeds.
                        mView.setPrimaryCheckMark(false);
                        if (mPrimaryonnectivitySubscriber != null) {
                            mPrimaryonnectivitySubscriber.dispose();
                        }
                    });

        }
    }

    /**
     * Second stage of verification, mirroring the primary stage: switch to the secondary
     * transport, wait for connectivity, run a 15 second probe, set the mark, and end with
     * resetView in every outcome.
     */
    private void startSecondaryAddressChecking(Connection.Transport primaryTransport,
                                               Connection.Transport secondaryTransport,
                                               Single<CheckConnectionReceivedData> finalCheckSecondaryConnectionObs) {
        if (finalCheckSecondaryConnectionObs != null) {
            mServerHandler.enableWifi(secondaryTransport);
            mSeconaryConnectivitySubscriber = getConnectivityObservable(secondaryTransport)
                    .subscribe(hasConnection -> {
                        // The field was cleared in onVerifyConnectionClick whenever a secondary
                        // Single was built, so the first connectivity value starts a new probe.
                        if (mSecondaryConnectionTestSubs == null) {
                            mSecondaryConnectionTestSubs = finalCheckSecondaryConnectionObs
                                    .timeout(15, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doAfterTerminate(() -> resetView(primaryTransport))
                                    .subscribe(response -> mView.setSecondaryCheckMark(true),
                                            throwable -> mView.setSecondaryCheckMark(false));
                        }
                        if (mSeconaryConnectivitySubscriber != null) {
                            mSeconaryConnectivitySubscriber.dispose();
                        }
                    }, throwable -> {
                        // Without connectivity no probe runs, so the view is reset here instead of
                        // by doAfterTerminate.
                        resetView(primaryTransport);
                        mView.setSecondaryCheckMark(false);
                        if (mSeconaryConnectivitySubscriber != null) {
                            mSeconaryConnectivitySubscriber.dispose();
                        }
                    });
        } else {
            // With no secondary server entered, verification ends right after the primary stage.
            resetView(primaryTransport);
        }
    }

    /**
     * Emits true once the transport is usable, or fails if it never becomes usable.
     */
    private Observable<Boolean> getConnectivityObservable(Connection.Transport transport) {
        Observable<Boolean> connectionObservable;
        // DEFAULT needs no wait: one true value is delivered on the main thread.
        if (transport.equals(Connection.Transport.DEFAULT)) {
            connectionObservable = Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Polls every second for MOBILE or Wi-Fi internet and drops false results. If no true
            // value arrives within 20 seconds the stream errors. Example: false, false, true emits
            // true after about 3 seconds.
            connectionObservable = Observable.interval(1, TimeUnit.SECONDS)
                    .timeInterval()
                    .flatMap(longTimeInterval ->
                            Observable.just(mDeviceManager.hasInternetConnection(transport.equals(Connection.Transport
                                    .MOBILE)
                                    ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI)))
                    .filter(hasConnection -> hasConnection)
                    .timeout(20, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return connectionObservable;
    }

    /***
     * Reset all the changes in View and Connection.
     * @param primaryTransport To get back to when needed.
     */
    private void resetView(Connection.Transport primaryTransport) {
        //back to primary in any cases
        mServerHandler.enableWifi(primaryTransport);
        // Restores the button that onVerifyConnectionClick disabled.
        mView.enableVerifyButton(true);
    }

    @Override
    public void onCancelLoginSettingsClick() {
        mView.leaveSettings();
    }

    @Override
    public void onSaveLoginSettingsClick(String phoneNbr, String phoneName, String primaryAddress, String primaryPort,
                                         Connection.Transport primaryTransport, String secondaryAddress, String
                                                 secondaryPort, Connection.Transport secondaryTransport) {
        // Invalid input leaves the view's invalid markers showing and saves nothing.
        if (allFieldsAreValid(phoneNbr, primaryAddress, primaryPort, secondaryAddress, secondaryPort)) {
            Integer secondaryPortInt;

            // An empty or unparsable secondary port is saved as 10000 rather than parsed, which
            // would throw on such a string.
            if (TextUtils.isEmpty(secondaryPort) || isInvalidPort(secondaryPort, false)) {
                secondaryPortInt = 10000;
            } else {
                secondaryPortInt = Integer.valueOf(secondaryPort);
            }

            // Integer.valueOf on primaryPort cannot throw here, because validation rejected an
            // empty or non-integer primary port.
            mAppSettings.setConnectionSettings(phoneName, phoneNbr, primaryAddress, Integer.valueOf(primaryPort),
                    primaryTransport, secondaryAddress, secondaryPortInt, secondaryTransport);
            mNavigator.navigateToLogin();
        }
    }

    /**
     * Marks every field valid, then checks fields in order and stops at the first invalid one, so
     * at most one marker is set false. Example: a bad primary address together with a bad primary
     * port flags only the address. Secondary fields are checked only when the secondary address is
     * non-empty.
     */
    private boolean allFieldsAreValid(String phoneNbr, String primaryAddress, String primaryPort, String
            secondaryAddress, String secondaryPort) {
        boolean allFieldsAreValid = true;

        mView.showValidPhoneNbr(true);
        mView.showValidPrimaryAddress(true);
        mView.showValidSecondaryAddress(true);
        mView.showValidPrimaryPort(true);
        mView.showValidSecondaryPort(true);

        if (isInvalidAddress(primaryAddress)) {
            mView.showValidPrimaryAddress(false);
            allFieldsAreValid = false;
        } else if (isInvalidPort(primaryPort, false)) {
            mView.showValidPrimaryPort(false);
            allFieldsAreValid = false;
        } else if (!TextUtils.isEmpty(secondaryAddress)) {
            if (isInvalidAddress(secondaryAddress)) {
                mView.showValidSecondaryAddress(false);
                allFieldsAreValid = false;
            } else if (isInvalidPort(secondaryPort, false)) {
                mView.showValidSecondaryPort(false);
                allFieldsAreValid = false;
            }
        }

        return allFieldsAreValid;
    }

    private boolean isInvalidPhoneNumber(String phoneNbr) {
        return TextUtils.isEmpty(phoneNbr.trim()) || !phoneNbr.matches("\\+?\\d+");
    }

    private boolean isInvalidAddress(String address) {
        return !UrlUtil.isUrl(address);
    }

    /**
     * Returns true for a string Integer.valueOf cannot parse, or for an empty string when
     * allowEmptyPort is false. Traced: "8080" gives false, "80a" gives true, "" with false gives
     * true, "" with true gives false.
     */
    private boolean isInvalidPort(String port, boolean allowEmptyPort) {
        boolean invalidPort = true;

        if (port.isEmpty() && allowEmptyPort) {
            invalidPort = true;
        } else {
            invalidPort = false;
        }

        if (!port.isEmpty()) {
            try {
                Integer.valueOf(port);
                invalidPort = true;
            } catch (NumberFormatException e) {
                invalidPort = false;
            }
        }

        return !invalidPort;
    }
}
