/*
 * Builds a full-screen, three-page onboarding screen in code: a background image, a three-segment
 * progress bar under the status bar, a ViewPager holding the three page views, and a two-button
 * bar pinned to the bottom. Both constructors run init, which calls createViews once, and
 * createViews must create each child before either update method touches it. Selecting a page in
 * the ViewPager calls updateProgress and updateBottomBar with the same index, so the bar fill and
 * button labels track the selected page. The ViewPager, both buttons and the listener field are
 * public so outside code can reach them.
 */
package com.pridavan.dyzx.view.guide;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class GuidePageView extends RelativeLayout {

    public ViewPager viewPager;
    public TextView btnSkip;
    public TextView btnNext;
    private Context mContext;
    /**
     * Holds the three page views in display order; the adapter receives this same list, so its
     * order defines page indices 0 to 2.
     */
    private List<View> pageViews = new ArrayList<>();

    public interface OnGuideActionListener {
        void onSkip();

        void onNext(int currentPage);
    }

    public OnGuideActionListener actionListener;

    public GuidePageView(Context context) {
        super(context);
        init(context);
    }

    public GuidePageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    // 顶部进度条
    private LinearLayout progressContainer;
    /**
     * The three segments of the top bar, whose drawables updateProgress swaps; they must exist
     * before that method is first called.
     */
    private View progress1, progress2, progress3;

    // 底部按钮栏
    private LinearLayout bottomBar;


    /**
     * Makes the view fill its parent by default, paints a solid colour that sits beneath the
     * background image, then builds all children.
     */
    private void init(Context context) {
        this.mContext = context;
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(Color.parseColor("#FFF5F2F0"));

        createViews();
    }

    private void createViews() {
        // Screen width drives both the bar width and the segment widths below, so they are sized
        // to the screen rather than to this view's measured size.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        ImageView img_bg = new ImageView(mContext);
        img_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img_bg.setImageResource(R.mipmap.guide_bg);
        this.addView(img_bg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Content layer stacked over the background image; every interactive child goes in here,
        // so it draws above the picture.
        RelativeLayout rl_content = new RelativeLayout(mContext);
        this.addView(rl_content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressContainer = new LinearLayout(mContext);
        progressContainer.setOrientation(LinearLayout.HORIZONTAL);

        int barHeight = ScreenUtils2.dp2px(mContext, 3f);

        // The bar spans the screen width minus 24dp on each side; only a left margin is set, and
        // the other 24dp falls on the right because the width itself is already reduced by 48dp.
        LayoutParams progressParams = new LayoutParams(
                screenWidth - ScreenUtils2.dp2px(mContext, 48f),
                barHeight
        );
        // The top margin starts below the status bar, then adds the value stored at key 30 in
        // TrackingCodes.dpInPixels.
        progressParams.topMargin = ScreenUtils2.getStatusBarHeight(mContext) + TrackingCodes.dpInPixels.get(30);
        progressParams.leftMargin = ScreenUtils2.dp2px(mContext, 24f);
        progressContainer.setId(R.id.guide_progress_container);
        // The id lets the ViewPager below anchor itself with a BELOW rule.
        rl_content.addView(progressContainer, progressParams);

        // 进度条间距2dp
        int gap = ScreenUtils2.dp2px(mContext, 2f);
        // 计算每条宽度
        int progressWidth = (screenWidth - ScreenUtils2.dp2px(mContext, 48f) - ScreenUtils2.dp2px(mContext, 4f)) / 3;

        // 第一条
        progress1 = createProgressSegment();
        // Each segment is a third of the bar width after removing the two 2dp gaps. At 3px per dp
        // on a 1080px screen: (1080 - 144 - 12) / 3 = 308, and 3 × 308 + 2 × 6 = 936, which is
        // exactly 1080 - 144. Integer division can leave up to 2px unused at the right end.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(progressWidth, barHeight);
        progressContainer.addView(progress1, p1);

        // Transparent spacer that keeps a 2dp gap between segments, at the same height as the
        // segments.
        View gapView1 = new View(mContext);
        gapView1.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams gap1 = new LinearLayout.LayoutParams(gap, barHeight);
        progressContainer.addView(gapView1, gap1);

        // 第二条
        progress2 = createProgressSegment();
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(progressWidth, barHeight);
        progressContainer.addView(progress2, p2);

        View gapView2 = new View(mContext);
        gapView2.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams gap2 = new LinearLayout.LayoutParams(gap, barHeight);
        progressContainer.addView(gapView2, gap2);

        // 第三条
        progress3 = createProgressSegment();
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(progressWidth, barHeight);
        // The third segment must be added before the updateProgress(0) call that follows, since
        // that call sets backgrounds on all three segment fields and shows the container.
        progressContainer.addView(progress3, p3);

        // 初始状态：第一条实心
        updateProgress(0);


        viewPager = new ViewPager(mContext);
        // Fills the height under the progress bar through the BELOW rule; the bottom bar is added
        // later to the same parent, so it draws over the lower part of the pager.
        RelativeLayout.LayoutParams viewPagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPagerParams.addRule(RelativeLayout.BELOW, R.id.guide_progress_container);
        viewPager.setId(R.id.guide_view_pager);
        rl_content.addView(viewPager, viewPagerParams);
        //创建页卡视图
        GuidePageOneView view_one = new GuidePageOneView(mContext);
        GuidePageTwoView view_two = new GuidePageTwoView(mContext);
        GuidePageThreeView view_three = new GuidePageThreeView(mContext);
        //将要分页显示的View装入数组中
        pageViews.add(view_one);
        pageViews.add(view_two);
        pageViews.add(view_three);
        //数据适配器
        GuidePagerAdapter adapter = new GuidePagerAdapter(pageViews);
        // The adapter gets the shared list, so a page index maps straight to a list position.
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page is within range of any selected page, so
        // all three views are instantiated up front and kept attached while paging.
        viewPager.setOffscreenPageLimit(2);// 设置缓存页面数量


        // 底部按钮栏
        bottomBar = new LinearLayout(mContext);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);

        int bottomBarHeight = ScreenUtils2.dp2px(mContext, 50f);

        LayoutParams bottomParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, bottomBarHeight);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomParams.leftMargin = ScreenUtils2.dp2px(mContext, 20f);
        bottomParams.rightMargin = ScreenUtils2.dp2px(mContext, 20f);
        bottomParams.bottomMargin = ScreenUtils2.dp2px(mContext, 40f);
        rl_content.addView(bottomBar, bottomParams);

        // 左侧跳过按钮
        btnSkip = new TextView(mContext);
        btnSkip.setTextSize(15f);
        btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.color_a2a2a2));
        btnSkip.setGravity(Gravity.CENTER);
        btnSkip.setBackgroundResource(R.drawable.guide_btn_skip);
        // Weight 1 with zero width: the skip and next buttons split the width left after the 12dp
        // spacer into equal halves.
        LinearLayout.LayoutParams skipParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        btnSkip.setPadding(0, 0, 0, 0);
        bottomBar.addView(btnSkip, skipParams);

        // 间距
        View space1 = new View(mContext);
        LinearLayout.LayoutParams spaceParams1 = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(mContext, 12f), 0);
        bottomBar.addView(space1, spaceParams1);

        // 右侧下一步按钮
        btnNext = new TextView(mContext);
        btnNext.setText("下一步");
        btnNext.setTextSize(16f);
        btnNext.setTextColor(Color.WHITE);
        btnNext.setGravity(Gravity.CENTER);
        btnNext.setBackgroundResource(R.drawable.guide_btn_next);
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        bottomBar.addView(btnNext, nextParams);

        // 按钮/布局 根据当前页面切换
        updateBottomBar(0);


        //设置事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // ViewPager reports only later selections, not the starting page, which is why both
            // updates were called with 0 during construction; here the selected index drives both.
            @Override
            public void onPageSelected(int i) {
                // i即为当前的tab index；
                updateProgress(i);
                updateBottomBar(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns a new segment showing the unfilled track drawable; updateProgress later swaps in the
     * fill drawable as pages advance.
     */
    private View createProgressSegment() {
        View view = new View(mContext);
        view.setBackgroundResource(R.drawable.guide_progress_track);
        return view;
    }

    /**
     * Any index below 2, including negative ones, gets the two-button layout, and every other
     * value gets the single-button final layout. The first branch restores what the second
     * changes, so going back from the last page, for example 2 → 1, brings back the skip label,
     * grey colour, skip background and the visible next button.
     */
    public void updateBottomBar(int currentPage) {
        if (currentPage < 2) {
            // 第1页、第2页：显示两个按钮
            btnSkip.setText("稍后再说");
            btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            btnSkip.setBackgroundResource(R.drawable.guide_btn_skip);
            btnNext.setText("下一步");
            btnNext.setVisibility(VISIBLE);
            // 恢复权重
            btnNext.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        } else {
            // 第3页：只显示开始学习按钮，单按钮居中
            btnSkip.setText("开始学习");
            btnSkip.setTextColor(Color.WHITE);
            btnSkip.setBackgroundResource(R.drawable.guide_btn_next);
            // With next gone, the skip button, still at weight 1, takes the row width except for
            // the 12dp spacer, which stays in the bar.
            btnNext.setVisibility(GONE);
            // 单按钮全宽
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            btnSkip.setLayoutParams(params);
        }
    }

    /**
     * Segments fill cumulatively: page 0 fills the first, page 1 the first two. On page 2 the
     * whole bar is hidden rather than filled, leaving segment drawables as they were; going back
     * to page 0 or 1 sets all three and shows the bar again. Indexes outside 0 to 2 change
     * nothing.
     */
    public void updateProgress(int currentPage) {
        if (currentPage == 0) {
            progress1.setBackgroundResource(R.drawable.guide_progress_fill);
            progress2.setBackgroundResource(R.drawable.guide_progress_track);
            progress3.setBackgroundResource(R.drawable.guide_progress_track);
            progressContainer.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            progress1.setBackgroundResource(R.drawable.guide_progress_fill);
            progress2.setBackgroundResource(R.drawable.guide_progress_fill);
            progress3.setBackgroundResource(R.drawable.guide_progress_track);
            progressContainer.setVisibility(View.VISIBLE);
        } else if (currentPage == 2) {
            progressContainer.setVisibility(View.GONE);
        }
    }

    //指引页面数据适配器
    static class GuidePagerAdapter extends PagerAdapter {


        /**
         * The list is the outer view's own list, assigned directly, so each position always yields
         * the same View instance.
         */
        private List<View> views;

        GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page by looking it up in the list instead of using the object argument;
            // the view stays in the list and is re-added when needed.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view and returns that same view as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
