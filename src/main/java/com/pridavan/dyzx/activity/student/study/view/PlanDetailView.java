/*
 * Builds, entirely in code, a page with a white background, a stretched header image, a navigation
 * strip below the status bar, and a ViewPager that fills the space under that strip. The strip
 * holds a back button on the left and a PlanTabBar in the middle. Every constructor stores the
 * context and then calls initView, which creates all child views once and puts them in public
 * fields for the hosting screen to configure. PlanTabBar rebuilds its tabs from a title array and
 * keeps the selected index in currentTab. It restyles every tab whenever the selection changes,
 * and only user taps notify the optional listener.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 规划详情主视图：白色背景、顶部背景图、返回按钮、中间 Tab 栏，下方为 ViewPager 内容区。
 */
public class PlanDetailView extends RelativeLayout {

    /**
     * Set before initView runs, because initView reads this field for the header measurements.
     */
    private Context context;


    public PlanDetailView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PlanDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PlanDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Assigned only in initView, so none of these are null once a constructor has returned.
     */
    public FrameLayout topNavLayout;
    public ImageView backBtnIv;
    public PlanTabBar tabLayout;
    public ViewPager viewPager;

    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);


        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this.context);
        int screenWidth = ScreenUtils2.getScreenWidth(this.context);
        // The image spans 44dp of strip, plus the status bar, plus 16dp, so it reaches 16dp below
        // the strip's bottom edge; the ViewPager, added later, draws over that lower band.
        int topRadiusHeight = ScreenUtils2.dp2px(this.context, 44) + statusBarHeight + ScreenUtils2.dp2px(this.context, 16);
        ImageView topAreaView = new ImageView(this.context);
        LayoutParams topLayoutParams = new LayoutParams(screenWidth, topRadiusHeight);
        topAreaView.setLayoutParams(topLayoutParams);
        // FIT_XY stretches the bitmap to the exact width and height without keeping its aspect
        // ratio.
        topAreaView.setScaleType(ImageView.ScaleType.FIT_XY);
        topAreaView.setImageResource(R.mipmap.ic_level_baike_bg);
        // Added first so every later child draws on top of it.
        addView(topAreaView);

        // 顶部导航
        topNavLayout = new FrameLayout(context);
        // The id is required because the ViewPager's BELOW rule refers to it, and RelativeLayout
        // cannot resolve a rule against a view without an id.
        topNavLayout.setId(R.id.plan_detail_top_nav);
        LayoutParams navLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 44));
        // The strip starts below the status bar, while the header image starts at the very top and
        // fills the area behind the status bar.
        navLayoutParams.topMargin = statusBarHeight;
        navLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(topNavLayout, navLayoutParams);

        // 返回按钮
        backBtnIv = new ImageView(context);
        backBtnIv.setId(R.id.plan_detail_back_btn);
        backBtnIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backBtnIv.setImageResource(R.mipmap.base_back);
        // The uneven padding (4dp left, 8dp right) shifts the icon left inside its 44dp-square
        // touch area.
        backBtnIv.setPadding(ScreenUtils2.dp2px(context, 4), 0, ScreenUtils2.dp2px(context, 8), 0);
        FrameLayout.LayoutParams backLayoutParams = new FrameLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 44),
                ScreenUtils2.dp2px(context, 44));
        backLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        topNavLayout.addView(backBtnIv, backLayoutParams);

        // 中间 Tab
        tabLayout = new PlanTabBar(context);
        FrameLayout.LayoutParams tabLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT width with CENTER gravity keeps the whole group of tabs centered in the
        // strip, whatever their number.
        tabLayoutParams.gravity = Gravity.CENTER;
        topNavLayout.addView(tabLayout, tabLayoutParams);

        // ViewPager 仅占内容区
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.plan_detail_view_pager);
        LayoutParams contentLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The ViewPager begins where the strip ends and takes all the remaining height.
        contentLayoutParams.addRule(RelativeLayout.BELOW, topNavLayout.getId());
        addView(viewPager, contentLayoutParams);
    }



    /** 自定义 Tab 栏：选中粗体黑字 + 下方红色指示条。 */
    public static class PlanTabBar extends LinearLayout {

        /**
         * Never null, because setTabTitles replaces a null argument with an empty array.
         */
        private String[] titles = new String[0];
        /**
         * Parallel arrays indexed by tab position; they stay null until the first setTabTitles
         * call, and setCurrentTab checks for that.
         */
        private TextView[] titleViews;
        private View[] indicatorViews;
        /**
         * Not reset by setTabTitles, so rebuilding the tabs reselects the same position if it
         * still exists.
         */
        private int currentTab = 0;
        private OnTabSelectedListener listener;

        private final int colorNormal = Color.parseColor("#666666");
        private final int colorSelected = Color.BLACK;
        private final int colorIndicator = Color.parseColor("#FF0000");


        public interface OnTabSelectedListener {
            void onTabSelected(int position);
        }

        public PlanTabBar(Context context) {
            super(context);
            init(context);
        }

        public PlanTabBar(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public PlanTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context) {
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
        }

        public void setTabTitles(String[] titles) {
            this.titles = titles != null ? titles : new String[0];
            // Drops the old tab views and their click handlers, so repeated calls replace the tabs
            // instead of adding more.
            removeAllViews();
            titleViews = new TextView[this.titles.length];
            indicatorViews = new View[this.titles.length];
            int tabMarginDp = 18; // 每个 Tab 两侧各留 18dp
            // Each tab has 18dp on both sides, so neighbouring titles end up 36dp apart.
            int marginPx = ScreenUtils2.dp2px(getContext(), tabMarginDp);
            for (int i = 0; i < this.titles.length; i++) {
                LinearLayout tabContainer = new LinearLayout(getContext());
                tabContainer.setOrientation(VERTICAL);
                tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);

                TextView textView = new TextView(getContext());
                textView.setText(this.titles[i]);
                textView.setTextSize(14);  // 固定字号
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(colorNormal);
                textView.setMaxLines(1);
                tabContainer.addView(textView, new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                View indicator = new View(getContext());
                LayoutParams indicatorParams = new LayoutParams(
                        ScreenUtils2.dp2px(getContext(), 22), ScreenUtils2.dp2px(getContext(), 3));
                // The 22dp by 3dp bar sits 4dp under the title; a 1.5dp corner radius is half its
                // height, so both ends are fully rounded.
                indicatorParams.topMargin = ScreenUtils2.dp2px(getContext(), 4);
                indicator.setLayoutParams(indicatorParams);
                GradientDrawable indicatorBg = new GradientDrawable();
                indicatorBg.setShape(GradientDrawable.RECTANGLE);
                indicatorBg.setColor(colorIndicator);
                indicatorBg.setCornerRadius(ScreenUtils2.dp2px(getContext(), 1.5f));
                indicator.setBackground(indicatorBg);
                tabContainer.addView(indicator);

                // 自适应：根据字数决定宽度
                LayoutParams itemParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                itemParams.leftMargin = marginPx;
                itemParams.rightMargin = marginPx;
                addView(tabContainer, itemParams);
                // The click lambda needs an effectively final copy of the loop index.
                final int idx = i;
                tabContainer.setOnClickListener(v -> {
                    // The listener runs before the restyling, so during the callback the previous
                    // tab still looks selected.
                    if (listener != null) listener.onTabSelected(idx);
                    setCurrentTab(idx);
                });
                titleViews[i] = textView;
                indicatorViews[i] = indicator;
            }
            // Reapplies the stored selection to the new views; with no titles, or a stored index
            // past the new count, setCurrentTab returns and the tabs keep the styling they were
            // built with.
            setCurrentTab(currentTab);
        }

        public void setCurrentTab(int position) {
            // Does nothing before any tabs exist or for an out-of-range position, and never calls
            // the listener, so it can be driven from page changes without a feedback loop.
            if (titleViews == null || position < 0 || position >= titleViews.length) return;
            currentTab = position;
            for (int i = 0; i < titleViews.length; i++) {
                boolean selected = i == position;
                titleViews[i].setTextColor(selected ? colorSelected : colorNormal);
                // The selected title grows from 14 to 15 and turns bold, so that tab's width
                // changes with the selection.
                titleViews[i].setTextSize(selected ? 15 : 14);  // 选中 15，其余 14
                titleViews[i].setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // INVISIBLE rather than GONE keeps each bar's space in the layout, so every tab
                // keeps the same height and titles do not jump up or down.
                indicatorViews[i].setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }


        public void setOnTabSelectedListener(OnTabSelectedListener listener) {
            this.listener = listener;
        }

    }

}
