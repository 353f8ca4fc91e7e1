/*
 * A LinearLayout that infers whether the keyboard is up from its own height. Each measure pass
 * compares the proposed height with the tallest height laid out so far, calls the listener's show
 * or hide callback, and then measures normally.
 */
package se.dravavia.tesapp.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearKeyboardLayout extends LinearLayout implements KeyboardLayout {

    private KeyboardToggleListener mListener;
    /**
     * Running maximum of getHeight(). It never shrinks and is only updated while a listener is
     * set.
     */
    private int largestHeight;

    public LinearKeyboardLayout(Context context) {
        super(context);
    }

    public LinearKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardToggleListener(KeyboardToggleListener listener) {
        this.mListener = listener;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mListener == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            largestHeight = Math.max(largestHeight, getHeight());

            // E.g. with largest 1800 and proposed 1000 this fires onKeyboardShow, and with
            // proposed 1800 it fires onKeyboardHide. It runs on every pass, so the same callback
            // can repeat.
            if (largestHeight > proposedheight) {
                mListener.onKeyboardShow();
            } else {
                mListener.onKeyboardHide();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
