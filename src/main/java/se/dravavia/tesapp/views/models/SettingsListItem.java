/*
 * One row of a settings list: icon and text resources plus a clickable flag, which isEnabled
 * reports.
 */
package se.dravavia.tesapp.views.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class SettingsListItem {
	public boolean Clickable;
	@DrawableRes public int Drawable = -1;
	@StringRes public int Text;

	public SettingsListItem(Boolean clickable, @DrawableRes int drawable, @StringRes int string) {
		this.Clickable = clickable;
		this.Drawable = drawable;
		this.Text = string;
	}

	/**
	 * Rows built without a flag are clickable.
	 */
	public SettingsListItem(@DrawableRes int drawable, @StringRes int text) {
		this(true, drawable, text);
	}

	public boolean isEnabled() {
		return Clickable;
	}

	@StringRes
	public int getText() {
		return Text;
	}

	public int getDrawable() {
		return Drawable;
	}
}
