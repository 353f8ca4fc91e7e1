/*
 * The RelativeLayout counterpart of the height check. On each measure pass with a listener set, it
 * treats a proposed height below the tallest height already laid out as the keyboard being shown,
 * reports show or hide, and then measures as usual.
 */
package se.dravavia.tesapp.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeKeyboardLayout extends RelativeLayout implements KeyboardLayout {

    private KeyboardToggleListener mListener;
    /**
     * Grows only, from getHeight() after each layout, which is 0 before the first one. It is left
     * untouched while no listener is set.
     */
    private int largestHeight;

    public RelativeKeyboardLayout(Context context) {
        super(context);
    }

    public RelativeKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

            // E.g. largest 1200 and proposed 700 reports show, while proposed 1200 reports hide.
            // The callback can repeat on later passes.
            if (largestHeight > proposedheight) {
                mListener.onKeyboardShow();
            } else {
                mListener.onKeyboardHide();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
