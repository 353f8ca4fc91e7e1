/*
 * Handles each intent by first injecting its dependencies from the application injector. It then
 * returns early when the device has no internet connection or the login is not authorized.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.network.RestDataDownloader;

import timber.log.Timber;

/**
 * Service started periodically to request new messages.
 */
public class RequestMessageService extends IntentService {
    @Inject
    RestDataDownloader mRestDataDownloader;

    @Inject
    LoginManager mLoginManager;

    @Inject
    DeviceManager mDeviceManager;

    @Inject
    DataManager mDataManager;

    @Inject
    MessageInteractor mMessageInteractor;

    public RequestMessageService() {
        super("RequestMessageService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        Timber.d("RequestMessageService is now requesting new messages!!");
        // Injection has to come first on every intent, because the checks below read the injected
        // fields and would hit null references without it.
        TESApp.injector().inject(this);
        // Check if we can connect to the network
        if(!mDeviceManager.hasInternetConnection()) {
            return;
        }

        // Check if we are logged in
        if(!mLoginManager.isAuthorized()) {
            return;
        }
    }

}
