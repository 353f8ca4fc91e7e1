/*
 * Holds one filter choice for a lock list: which filter it is, its icon and label resources, and a
 * count.
 */
package se.dravavia.tesapp.views.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Filter items used when filtering locks
 */

@SuppressWarnings("WeakerAccess")
public class LockFilterListItem {
    public enum LockFilter {
        ALL, NO_LOCK, GATE, LOW, CRITICAL
    }

    public LockFilter Filter;
    @DrawableRes
    public int Drawable = -1;
    @StringRes
    public int Text;
    public long Count;


    public LockFilterListItem(LockFilter filter, @DrawableRes int drawable, @StringRes int text, long count) {
        this.Filter = filter;
        this.Drawable = drawable;
        this.Text = text;
        this.Count = count;
    }

    public LockFilterListItem(LockFilter filter, @DrawableRes int drawable, @StringRes int text) {
        // Count is -1 when none is supplied.
        this(filter, drawable, text, -1);
    }
}
