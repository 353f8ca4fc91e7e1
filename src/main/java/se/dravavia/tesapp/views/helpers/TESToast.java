/*
 * Shows short toasts at the bottom of the screen, using one custom layout and one Toast that the
 * constructor builds and that every message reuses. Each show call overwrites the text, its color
 * and the background drawable, then shows the same Toast again. The success, info, error and
 * warning helpers only choose a background drawable and text color, and their string, resource and
 * formatted-resource variants all lead into show(String, int, int).
 */
package se.dravavia.tesapp.views.helpers;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.app.ApplicationScope;

@ApplicationScope
public class TESToast {
    private Context mContext;
    private View mLayout;
    private TextView mText;
    private View mBackground;
    private Toast mToast;

    /**
     * Built by injection with a Context; the class is marked application-scoped.
     */
    @Inject
    public TESToast(Context context) {
        mContext = context;
        mLayout = View.inflate(context, R.layout.toast, null);
        mText = (TextView) mLayout.findViewById(R.id.text);
        mBackground = mLayout.findViewById(R.id.background);

        mToast = new Toast(mContext);
        mToast.setGravity(Gravity.BOTTOM, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mLayout);
    }

    /**
     * Color and drawable are resolved through ContextCompat on every call; because the views are
     * shared, each call replaces the previous message's content.
     */
    public void show(String text, @DrawableRes int background, @ColorRes int textColor) {
        mText.setText(text);
        mText.setTextColor(ContextCompat.getColor(mContext, textColor));
        mBackground.setBackground(ContextCompat.getDrawable(mContext, background));
        mToast.show();
    }

    public void show(@StringRes int textRes, @DrawableRes int background, @ColorRes int textColor) {
        show(mContext.getString(textRes), background, textColor);
    }

    /**
     * A call such as error(resId, count) reaches here and formats the resource with args through
     * getString.
     */
    public void show(@StringRes int textRes, @DrawableRes int background, @ColorRes int textColor, Object... args) {
        show(mContext.getString(textRes, args), background, textColor);
    }

    /**
     * Called without args, these fixed-arity overloads are chosen over the varargs ones.
     */
    public void success(@StringRes int resId) {
        show(resId, R.drawable.rounded_corner_green_bg, R.color.white);
    }

    public void info(@StringRes int resId) {
        show(resId, R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void error(@StringRes int resId) {
        show(resId, R.drawable.rounded_corner_red_bg, R.color.white);
    }

    public void warning(@StringRes int resId) {
        show(resId, R.drawable.rounded_corner_orange_bg, R.color.white);
    }

    public void success(@StringRes int resId, Object... args) {
        show(resId, R.drawable.rounded_corner_green_bg, R.color.white, args);
    }

    public void info(@StringRes int resId, Object... args) {
        show(resId, R.drawable.rounded_corner_blue_bg, R.color.black, args);
    }

    public void error(@StringRes int resId, Object... args) {
        show(resId, R.drawable.rounded_corner_red_bg, R.color.white, args);
    }

    public void warning(@StringRes int resId, Object... args) {
        show(resId, R.drawable.rounded_corner_orange_bg, R.color.white, args);
    }

    public void info(String text) {
        show(text, R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void error(String text) {
        show(text, R.drawable.rounded_corner_red_bg, R.color.white);
    }
}
