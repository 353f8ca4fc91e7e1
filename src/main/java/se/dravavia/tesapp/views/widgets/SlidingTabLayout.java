package se.dravavia.tesapp.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a {@link ViewPager}, titled by the pager's adapter. The selected
 * tab is underlined and the underline follows the pager while it scrolls; tapping a tab shows its
 * page. The row scrolls sideways when the tabs are wider than the view, or the tabs share the width
 * equally when set to fit.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DP = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private boolean mFittingChildren;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new TabStrip(context);
        // The strip fills the view's height, so the underline sits at the view's bottom.
        addView(mTabStrip, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Colours of the underline, by page position; they repeat when there are more pages.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // An empty list falls back to the default colour, and colours repeat by position modulo
        // their count.
        mTabStrip.setIndicatorColors(colors);
    }

    /**
     * With true, the tabs share the whole width equally instead of each taking its own width.
     */
    public void setFittingChildren(boolean fittingChildren) {
        mFittingChildren = fittingChildren;
        // Fill viewport stretches the strip to the view's width. Without it, weighted tabs in a
        // scroll view get no width to share.
        setFillViewport(fittingChildren);
        if (mViewPager != null) {
            // The tabs are rebuilt so their layout params follow the new mode.
            populateTabs();
        }
    }

    /**
     * Makes one tab per page of the pager's adapter, which must be set on the pager first.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
        }
        // A null pager, or a pager without an adapter, leaves no tabs.
        populateTabs();
    }

    private void populateTabs() {
        mTabStrip.removeAllViews();
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        // Titles and count are read once here. Later adapter changes show only after the tabs are
        // rebuilt.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = createTab(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Zero width with weight 1 makes the tabs share the width equally.
            LinearLayout.LayoutParams params = mFittingChildren
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mTabStrip.addView(tab, params);
        }
        selectTab(mViewPager.getCurrentItem());
    }

    private TextView createTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setAllCaps(true);
        // dp to px, truncated. For example, 16 dp at density 2 gives 32 px.
        int padding = (int) (TAB_PADDING_DP * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        TypedValue background = new TypedValue();
        // Press feedback is set only when the theme defines the attribute.
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            tab.setBackgroundResource(background.resourceId);
        }
        return tab;
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        // Offset 0 puts the underline wholly under the tab.
        mTabStrip.onPageScrolled(position, 0f);
        scrollToTab(position, 0f);
    }

    /**
     * Scrolls so that the tab, moved on by the given part of its width, sits in the middle.
     */
    private void scrollToTab(int position, float offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // For example, a tab with left 300 and width 100 in a 400 wide view gives 150. At offset
        // 0.5 it gives 200. Early tabs are held at 0.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are 0 before layout, so centring is done again once they are known.
        if (changed && mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0f);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager can report positions that have no tab, and those are ignored.
            if (position < mTabStrip.getChildCount()) {
                mTabStrip.onPageScrolled(position, positionOffset);
                scrollToTab(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager settles, onPageScrolled moves the underline; when idle only this call
            // comes.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                selectTab(position);
            } else {
                // Only the selected state changes here; the underline and scroll are left to
                // onPageScrolled.
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    mTabStrip.getChildAt(i).setSelected(i == position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }
    }

    /**
     * The row of tabs, drawing the underline below the selected tab, or between two tabs while the
     * pager scrolls.
     */
    private static class TabStrip extends LinearLayout {
        private static final int INDICATOR_HEIGHT_DP = 3;
        private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int[] mIndicatorColors = {DEFAULT_INDICATOR_COLOR};
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default. Without this, the underline would never be
            // drawn.
            setWillNotDraw(false);
            mIndicatorHeight = (int) (INDICATOR_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }

        void setIndicatorColors(int... colors) {
            mIndicatorColors = colors.length > 0 ? colors : new int[]{DEFAULT_INDICATOR_COLOR};
            invalidate();
        }

        void onPageScrolled(int position, float offset) {
            mSelectedPosition = position;
            mSelectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Null when there is no tab at that position, such as in an empty strip.
            View selected = getChildAt(mSelectedPosition);
            if (selected == null) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            int color = mIndicatorColors[mSelectedPosition % mIndicatorColors.length];
            View next = getChildAt(mSelectedPosition + 1);
            if (mSelectionOffset > 0f && next != null) {
                // The underline moves toward the next tab. For example, left 0, next left 100 and
                // offset 0.25 give 25.
                left = (int) (left + mSelectionOffset * (next.getLeft() - left));
                right = (int) (right + mSelectionOffset * (next.getRight() - right));
                int nextColor = mIndicatorColors[(mSelectedPosition + 1) % mIndicatorColors.length];
                // The colour blends toward the next page's colour at the same rate.
                color = ColorUtils.blendARGB(color, nextColor, mSelectionOffset);
            }
            mIndicatorPaint.setColor(color);
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
