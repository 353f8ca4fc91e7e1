/*
 * Dagger module that builds one ServerHandler from the Context and user agent and hands out that
 * same instance on every provide call.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;

import dagger.Provides;

@dagger.Module
class RestModule {

    private final String mUserAgent;
    private final Context mContext;
    private ServerHandler mServerHandler;

    RestModule(Context context, String userAgent) {
        mContext = context;
        mUserAgent = userAgent;
        // Created eagerly, so creating the module already constructs the handler, before anything
        // asks for it.
        mServerHandler = new ServerHandler(mContext, mUserAgent);
    }

    @Provides
    @ApplicationScope
    ServerHandler provideServerHandler(){
        return mServerHandler;
    }
}
