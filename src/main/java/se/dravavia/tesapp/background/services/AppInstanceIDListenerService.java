/*
 * Reacts to a refreshed Firebase instance ID token by starting AppRegistrationIntentService, which
 * fetches the new token and registers it.
 */
package se.dravavia.tesapp.background.services;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class AppInstanceIDListenerService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        Timber.d("Token Refresh");

        // Start the registration process.
        Intent intent = new Intent(this, AppRegistrationIntentService.class);
        startService(intent);
    }
}
