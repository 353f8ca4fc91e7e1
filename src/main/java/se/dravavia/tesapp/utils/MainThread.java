/*
 * Handler tied to the main looper, so anything posted to it runs on the UI thread.
 */
package se.dravavia.tesapp.utils;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import se.dravavia.tesapp.di.app.ApplicationScope;

@ApplicationScope
public class MainThread extends Handler {
    @Inject
    public MainThread() {
        super(Looper.getMainLooper());
    }
}
