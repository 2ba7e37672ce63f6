/*
 * Keeps a horizontal row of tab views in step with a ViewPager. setViewPager clears the strip,
 * builds one tab per adapter page and registers an inner listener. From then on, scroll callbacks
 * move the strip's underline and scroll the row, and page selection restyles the tabs; every
 * callback is then passed on to the optional outside listener. The provider, even distribution and
 * caps settings are read only while tabs are built, so they must be set before setViewPager.
 * Colours and sizes of default tabs are read again on each selection.
 */
package www.yishanxiang.ui.component.SmartTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * A scrollable row of tabs for a ViewPager, one per page, with a line under the selected tab that
 * follows the pager as it is swiped. Tabs are text views with the page titles unless a TabProvider
 * builds them. Tapping a tab shows its page.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Builds the view of the tab at position.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    /**
     * The scroll view's only child: all tabs live in it, and it draws the underline from
     * selectedPosition and selectionOffset, which the pager listener writes.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private TabProvider tabProvider;
    private boolean distributeEvenly;
    private boolean textAllCaps = true;
    private float tabTextSize = 14;
    /**
     * -1, or any value not above 0, means the selected tab keeps tabTextSize.
     */
    private float selectedTextSize = -1;
    private int tabTextColor = 0xff343434;
    private int selectedTextColor = 0xff343434;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the visible width when the tabs are narrower, which
        // is what lets evenly distributed tabs share the full width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    /**
     * true gives every tab the same share of the width; false lets the row scroll.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }

    /**
     * Text size, in sp, of the default tabs.
     */
    public void setDefaultTabTextSize(float size) {
        tabTextSize = size;
    }

    /**
     * Text size, in sp, of the selected default tab.
     */
    public void setTabViewSelectTextSize(float size) {
        selectedTextSize = size;
    }

    public void setDefaultTabTextColor(int color) {
        tabTextColor = color;
    }

    /**
     * Text colour of the selected default tab.
     */
    public void setSelectViewColor(int color) {
        selectedTextColor = color;
    }

    /**
     * Colour of the line under the selected tab; with several colours, tab i uses colour i modulo
     * their number.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    /**
     * Colour of the thin lines between tabs; 0 draws none.
     */
    public void setDividerColors(int... colors) {
        tabStrip.dividerColors = colors;
        tabStrip.invalidate();
    }

    /**
     * Width of the selection line in dp; -1 makes it as wide as the tab.
     */
    public void setIndicatorWidth(int width) {
        // Stored in pixels; any negative argument becomes -1, the strip's marker for a line as
        // wide as the tab.
        tabStrip.indicatorWidth = width < 0 ? -1 : AndroidUtilities.dp(width);
        tabStrip.invalidate();
    }

    /**
     * Told of the pager's page changes after this layout has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter; the adapter must hold its pages by then.
     */
    public void setViewPager(ViewPager pager) {
        // Old tabs are dropped first, so a second call, or a call with null, does not leave stale
        // tabs behind.
        tabStrip.removeAllViews();
        viewPager = pager;
        // With no pager or no adapter, nothing is listened to or built and the strip stays empty.
        if (pager != null && pager.getAdapter() != null) {
            pager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A provider, when set, replaces the default text tab entirely and gets the strip as
            // container; the returned view is added to the strip below by this method.
            View tabView = tabProvider != null ? tabProvider.createTabView(tabStrip, i, adapter) : createDefaultTabView(adapter.getPageTitle(i));
            if (distributeEvenly) {
                // Width 0 with weight 1 splits the strip's width equally between the tabs,
                // replacing any layout params the tab came with.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                tabView.setLayoutParams(lp);
            }
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
        }
        // The underline starts on the pager's current page, and the selection style is applied now
        // rather than waiting for a page callback.
        tabStrip.selectedPosition = viewPager.getCurrentItem();
        updateSelected(viewPager.getCurrentItem());
    }

    private TextView createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setAllCaps(textAllCaps);
        textView.setSingleLine(true);
        int padding = AndroidUtilities.dp(16);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Marks one tab selected, or none when position is out of range, and swaps colour and size on
     * default tabs only.
     */
    private void updateSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Tabs built by a provider only get setSelected, so they must style themselves from
            // their selected state.
            if (tabProvider == null && tab instanceof TextView) {
                TextView textView = (TextView) tab;
                textView.setTextColor(selected ? selectedTextColor : tabTextColor);
                // Example: with tabTextSize 14 and selectedTextSize 16, the selected tab is 16 sp
                // and the rest are 14; with selectedTextSize left at -1, all of them are 14.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && selectedTextSize > 0 ? selectedTextSize : tabTextSize);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab in the visible width, shifted by the part of its width the swipe has
        // covered: left 300, width 100, offset 0.5 and view width 400 give 300 + 50 - 150 = 200.
        int x = tab.getLeft() + (int) (tab.getWidth() * offset) - (getWidth() - tab.getWidth()) / 2;
        // Math.max stops a negative scroll for tabs near the start.
        scrollTo(Math.max(x, 0), 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Position and offset together mark a point between this page and the next, which
            // onDraw turns into the underline's place; invalidate is needed because they are plain
            // fields.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();
            scrollToTab(position, positionOffset);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Styles change only on selection, not during the swipe, so text colour jumps while
            // the underline slides.
            updateSelected(position);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The row of tabs; draws the selection line and the dividers.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int indicatorThickness = AndroidUtilities.dp(2);
        private int[] indicatorColors = {0xffff7800};
        private int[] dividerColors = {0};
        private int indicatorWidth = -1;
        /**
         * Index of the tab the underline starts from; selectionOffset is the 0..1 progress toward
         * the next tab.
         */
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; clearing will-not-draw lets the underline and
            // the dividers be painted.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            int height = getHeight();
            // One divider per gap, so count - 1 of them, each 1 px wide at a child's right edge
            // and covering the middle half of the height.
            for (int i = 0; i < count - 1; i++) {
                int color = dividerColors[i % dividerColors.length];
                if (color != 0) {
                    View child = getChildAt(i);
                    paint.setColor(color);
                    canvas.drawRect(child.getRight(), height / 4f, child.getRight() + 1, height * 3 / 4f, paint);
                }
            }
            // There is nothing to underline when there are no tabs or the position is past the
            // last tab.
            if (count == 0 || selectedPosition >= count) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // The colour follows the starting tab and does not blend during the swipe.
            int color = indicatorColors[selectedPosition % indicatorColors.length];
            // Both edges move toward the next tab: tab 1 at 100..200, tab 2 at 200..320 and offset
            // 0.25 give 125..230. The last tab has no next one, so it is never interpolated.
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            // A fixed width is centred on the interpolated span, so in the example above a 40 px
            // line runs from 157.5 to 197.5.
            if (indicatorWidth >= 0) {
                float center = (left + right) / 2f;
                left = center - indicatorWidth / 2f;
                right = center + indicatorWidth / 2f;
            }
            paint.setColor(color);
            // Drawn along the bottom edge, indicatorThickness tall.
            canvas.drawRect(left, height - indicatorThickness, right, height, paint);
        }
    }
}
