/*
 * Dagger module exposing the ConnectivityManager and Context it was built with as
 * application-scoped bindings. Each provider returns the stored field unchanged.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.Provides;

@dagger.Module
class EnvironmentModule {

    private final Context mContext;
    private ConnectivityManager mConnectivityManager;

    /**
     * Neither argument is checked here; the matching factory's get rejects a null return instead.
     */
    EnvironmentModule(ConnectivityManager connectivityManager, Context context) {
        mConnectivityManager = connectivityManager;
        mContext = context;
    }

    @Provides
    @ApplicationScope
    ConnectivityManager provideConnectivityManager(){
        return mConnectivityManager;
    }

    @Provides
    @ApplicationScope
    Context provideContext() {
        return mContext;
    }
}
