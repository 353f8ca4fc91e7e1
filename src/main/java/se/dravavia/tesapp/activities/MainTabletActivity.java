/*
 * Main tablet screen. It installs MainTabletFragment as the root fragment without a back-stack
 * entry. On onResumeWithSession it wakes the screen and shows over the keyguard.
 */
package se.dravavia.tesapp.activities;

import android.os.Bundle;

import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.fragments.tablet.MainTabletFragment;

public class MainTabletActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDefaultFragment(new MainTabletFragment());
    }

    @Override
    protected void onResumeWithSession() {
        super.onResumeWithSession();

        overrideKeyguardAndLightUpScreen();
    }

    @Override
    public void onPauseIfOnResumeWithSessionWasExecuted() {
        super.onPauseIfOnResumeWithSessionWasExecuted();

        // Drops all four window flags set on resume, so the screen can sleep and the keyguard
        // returns once this screen is paused.
        clearAllFlags();
    }

    @Override
    public String toString() {
        return "MainTabletActivity";
    }
}
