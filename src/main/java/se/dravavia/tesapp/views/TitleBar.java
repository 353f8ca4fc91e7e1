/*
 * Header bar that shows a title, an info icon while clickable and an ongoing label, and paints its
 * background from a color resource. Every constructor inflates the layout and applies
 * mDefaultColor, then reads an optional title from XML attributes. setOngoing switches between a
 * green active background and the current default color.
 */
package se.dravavia.tesapp.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.dravavia.tesapp.R;

public class TitleBar extends FrameLayout {
    private ImageView mInfo;
    private TextView mOngoing;
    private TextView mTitle;

    /**
     * Background used at inflation and on every setOngoing(false); field initialisers run before
     * the constructor body, so init already sees this value.
     */
    private
    @ColorRes
    int mDefaultColor = R.color.patient_info_bg;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * Only usable from API 21, where the four-argument FrameLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(@Nullable AttributeSet attrs, @AttrRes int defStyle, @StyleRes int defStyleRes) {
        init();
        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, defStyleRes);
            // Reads the first attribute of the TitleBar styleable as the title, which is null when
            // the XML omits it; the TypedArray is recycled once read.
            String title = a.getString(0);
            setTitle(title);
            a.recycle();
        }
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_titlebar, this);
        mInfo = (ImageView) view.findViewById(R.id.titlebar_info);
        mOngoing = (TextView) view.findViewById(R.id.titlebar_ongoing);
        mTitle = (TextView) view.findViewById(R.id.titlebar_title);
        changeTitleBarColor(mDefaultColor);
    }

    public void changeTitleBarColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * The info icon is visible exactly while a click listener is set, so passing null hides it
     * again.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            mInfo.setVisibility(VISIBLE);
        } else {
            mInfo.setVisibility(GONE);
        }
    }

    public void setOngoing(boolean ongoing) {
        if (ongoing) {
            changeTitleBarColor(R.color.button_green_color_active);
            mOngoing.setVisibility(VISIBLE);
        } else {
            mOngoing.setVisibility(GONE);
            changeTitleBarColor(mDefaultColor);
        }
    }

    /**
     * Only stores the color; it appears on the next setOngoing(false), not immediately.
     */
    public void setDefaultColor(@ColorRes int color) {
        mDefaultColor = color;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(@StringRes int titleId) {
        mTitle.setText(titleId);
    }
}
