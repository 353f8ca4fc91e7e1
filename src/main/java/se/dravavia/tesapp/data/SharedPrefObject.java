package se.dravavia.tesapp.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the objects that keep their values in one named SharedPreferences file.
 */
public abstract class SharedPrefObject {

    protected final SharedPreferences mPreferences;

    protected SharedPrefObject(Context context, String prefName) {
        // MODE_PRIVATE keeps the file readable by this app only.
        mPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    protected String getStringOrEmpty(String key) {
        // Never null: a missing key gives the empty string.
        return mPreferences.getString(key, "");
    }

    /**
     * A copy, so callers may change it; empty when nothing is stored.
     */
    protected Set<String> getStringSet(String key) {
        return new HashSet<>(mPreferences.getStringSet(key, new HashSet<String>()));
    }

    protected void edit(String key, String value) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        mPreferences.edit().putString(key, value).apply();
    }

    protected void edit(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    protected void edit(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    protected void edit(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * Stored as milliseconds, read back with getLong.
     */
    protected void edit(String key, Date value) {
        // A null value throws NullPointerException; for example, a Date of 1000 ms is stored as
        // the long 1000.
        edit(key, value.getTime());
    }

    // The null* helpers write a value the server may leave out: a missing value removes the key,
    // so the getter falls back to its default.

    protected void nullString(SharedPreferences.Editor e, String key, String value) {
        if (value != null) {
            e.putString(key, value);
        } else {
            e.remove(key);
        }
    }

    protected void nullInt(SharedPreferences.Editor e, String key, Integer value) {
        if (value != null) {
            e.putInt(key, value);
        } else {
            e.remove(key);
        }
    }

    /**
     * Unlike nullInt, a missing value stores 0, so the getter's default never applies.
     */
    protected void nullIntOrZero(SharedPreferences.Editor e, String key, Integer value) {
        e.putInt(key, value != null ? value : 0);
    }

    protected void nullBoolean(SharedPreferences.Editor e, String key, Boolean value) {
        if (value != null) {
            e.putBoolean(key, value);
        } else {
            e.remove(key);
        }
    }

    public void clear() {
        // Removes every key in this file, not only the keys this class wrote.
        mPreferences.edit().clear().apply();
    }
}
