/*
 * Describes one drawer row: a title and icon resource plus one action, which is an intent, a
 * fragment class with optional arguments, or a runnable, chosen by the constructor used. Each
 * constructor sets only its own action and leaves the others null. DrawerMenu relies on this when
 * it checks the intent, then the fragment, then the runnable.
 */
package se.dravavia.tesapp.views.drawer;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import timber.log.Timber;

public class DrawerRowItem {

    @StringRes private int mTitle;
    @DrawableRes private int mIconId;
    /**
     * Package-private unlike the other fields; null for intent and runnable rows.
     */
    Class<? extends Fragment> mClass;
    private Intent mIntent;
    private Runnable mRunnable;

    /**
     * Set only by the four-argument fragment constructor and attached to each fragment created by
     * getFragment.
     */
    private Bundle mArgs;

    public DrawerRowItem(@DrawableRes int imageId, @StringRes int title, Intent intent) {
        this.mIconId = imageId;
        this.mTitle = title;
        this.mIntent = intent;
    }

    public DrawerRowItem(@DrawableRes int imageId, @StringRes int title, Class<? extends Fragment> fragment) {
        this.mIconId = imageId;
        this.mTitle = title;
        this.mClass = fragment;
    }

    public DrawerRowItem(@DrawableRes int imageId, @StringRes int title, Class<? extends Fragment> fragment, Bundle args) {
        this.mIconId = imageId;
        this.mTitle = title;
        this.mClass = fragment;
        this.mArgs = args;
    }

    public DrawerRowItem(@DrawableRes int imageId, @StringRes int title, Runnable runnable) {
        this.mIconId = imageId;
        this.mTitle = title;
        mRunnable = runnable;
    }

    public @DrawableRes int getImageId() {
        return mIconId;
    }

    public @StringRes int getTitle() {
        return mTitle;
    }

    /**
     * Returns null for rows without a fragment class. Otherwise it creates a new instance by
     * reflection on every call, which requires an accessible no-argument constructor, and attaches
     * the arguments when they were given.
     */
    public Fragment getFragment() {
        Fragment fragment = null;
        if (mClass == null) {
            return fragment;
        }

        Timber.i("Getting fragment from Drawer %s", mClass.getName());
        try {
            fragment = mClass.newInstance();

            if (mArgs != null) {
                fragment.setArguments(mArgs);
            }
        } catch (InstantiationException e) {
            Timber.wtf(e,"Someone trying to create me a fragment that doesn't exist? InstantiationException");
            throw new RuntimeException("Please don't let this be in production..");
        } catch (IllegalAccessException e) {
            Timber.wtf(e, "Someone trying to create me a fragment that doesn't exist? IllegalAccessException");
            throw new RuntimeException("Please don't let this be in production..");
        }

        return fragment;
    }

    public Intent getIntent() {
        return this.mIntent;
    }

    /**
     * Null unless the runnable constructor was used.
     */
    public Runnable getRunnable() { return mRunnable; }
}
