/*
 * Builds a check-in reflections page entirely in code, as a vertical stack: a status-bar spacer, a
 * navigation bar with a back icon and two centered tabs, a plan banner, a ViewPager that fills the
 * remaining height, and a bottom check-in button. setTabSelected restyles both tabs and their
 * underlines from currentTab. updateBanner records in hasBanner whether a plan name was given.
 * Both methods read currentTab and hasBanner, so the banner shows only when the student tab is
 * selected and a banner exists, whichever method runs last. A tap on a tab changes the selection
 * first and then notifies the listener.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 等级打卡-感悟页布局：
 *   - 顶栏：返回 + 学员感悟/我的感悟 tab
 *   - Banner：飘带图标 + 培训计划名 + 等级行
 *   - 中部：ViewPager
 *   - 底部：打卡按钮
 */
public class LevelCheckInsightView extends LinearLayout {

    /**
     * Tab ids stored in currentTab and passed to OnTabChangeListener; setTabSelected treats any
     * value other than TAB_STUDENT as the "mine" tab.
     */
    public static final int TAB_STUDENT = 0;
    public static final int TAB_MINE = 1;

    /**
     * Public so the host can reach them; this class attaches no listeners to backImage, viewPager
     * or btnBottomGo, so the host has to wire those itself.
     */
    public ImageView backImage;
    public TextView tabStudent;
    public TextView tabMine;
    public View studentLine;
    public View mineLine;

    public RelativeLayout bannerLayout;
    public ImageView ivFlag;
    public TextView tvPlanName;
    public TextView tvLevelName;
    public ViewPager viewPager;
    public TextView btnBottomGo;

    /**
     * currentTab always holds the last value given to setTabSelected; hasBanner holds whether the
     * last updateBanner call got a non-empty plan name.
     */
    private int currentTab = TAB_STUDENT;
    private boolean hasBanner = false;

    /**
     * Fired only by a user tap that changes the tab; calling setTabSelected from code never
     * invokes it.
     */
    private OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabChange(int tab);
    }

    public LevelCheckInsightView(Context context) {
        super(context);
        init(context);
    }

    public LevelCheckInsightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelCheckInsightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added to this vertical LinearLayout in display order, so reordering the addView
     * calls reorders the page from top to bottom.
     */
    private void init(final Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.shape_insight_page_bg);

        // 状态栏填充
        View statusView = new View(context);
        // The spacer's height comes from ScreenUtils2.getStatusBarHeight, which pushes the
        // navigation bar down by that amount.
        statusView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statusView);

        // 导航栏 44pt
        FrameLayout navBar = new FrameLayout(context);
        LayoutParams navPara = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        addView(navBar, navPara);

        backImage = new ImageView(context);
        backImage.setId(R.id.iv_base_back);
        backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        // A 44 by 44 square with 15 of horizontal padding and CENTER_INSIDE, so the back icon
        // stays centered inside a larger touch target.
        FrameLayout.LayoutParams backPara = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(44), TrackingCodes.dpInPixels.get(44));
        backPara.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        navBar.addView(backImage, backPara);

        // 居中 Tab 组
        LinearLayout tabGroup = new LinearLayout(context);
        tabGroup.setOrientation(HORIZONTAL);
        tabGroup.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams tgPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tgPara.gravity = Gravity.CENTER;
        tabGroup.setLayoutParams(tgPara);
        navBar.addView(tabGroup, tgPara);

        tabStudent = createTab(context, "学员感悟");
        tabMine = createTab(context, "我的感悟");
        studentLine = createTabLine(context);
        mineLine = createTabLine(context);

        // Each wrapper stacks the tab text above its underline and owns the click handler bound to
        // its tab id, so the whole column is tappable.
        LinearLayout studentWrap = wrapTab(context, tabStudent, studentLine, TAB_STUDENT);
        LinearLayout mineWrap = wrapTab(context, tabMine, mineLine, TAB_MINE);
        tabGroup.addView(studentWrap);
        tabGroup.addView(mineWrap);

        // Banner(默认隐藏)
        bannerLayout = new RelativeLayout(context);
        bannerLayout.setBackgroundResource(R.mipmap.insight_plan_banner_bg);
        LayoutParams bannerPara = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56));
        bannerPara.topMargin = TrackingCodes.dpInPixels.get(4);
        bannerLayout.setLayoutParams(bannerPara);
        addView(bannerLayout);

        // banner 内部：左边距 + 文字
        LinearLayout bannerTextLayer = new LinearLayout(context);
        bannerTextLayer.setOrientation(VERTICAL);
        bannerTextLayer.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams btlPara = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A left margin of 46 leaves room for the flag icon, which sits at a left margin of 12 and
        // is 26 wide (12 + 26 = 38), leaving a gap of 8 before the text.
        btlPara.leftMargin = TrackingCodes.dpInPixels.get(46);
        btlPara.addRule(RelativeLayout.CENTER_VERTICAL);
        bannerTextLayer.setLayoutParams(btlPara);
        bannerLayout.addView(bannerTextLayer);

        // 培训计划名行
        LinearLayout planRow = new LinearLayout(context);
        planRow.setOrientation(HORIZONTAL);
        planRow.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams planRowPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bannerTextLayer.addView(planRow, planRowPara);

        // 飘带图标(在 banner 左侧，垂直居中)
        ivFlag = new ImageView(context);
        int flagSize = TrackingCodes.dpInPixels.get(26);
        RelativeLayout.LayoutParams flagPara = new RelativeLayout.LayoutParams(flagSize, flagSize);
        flagPara.leftMargin = TrackingCodes.dpInPixels.get(12);
        flagPara.addRule(RelativeLayout.CENTER_VERTICAL);
        ivFlag.setLayoutParams(flagPara);
        ivFlag.setImageResource(R.mipmap.insight_plan_flag);
        bannerLayout.addView(ivFlag);

        tvPlanName = new TextView(context);
        tvPlanName.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvPlanName.setTextSize(15f);
        tvPlanName.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        tvPlanName.setMaxLines(1);
        planRow.addView(tvPlanName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 等级/进度行
        tvLevelName = new TextView(context);
        // Opaque white is given a 0xCC alpha, which dims the level line next to the plan name.
        tvLevelName.setTextColor(0xCCFFFFFF);
        tvLevelName.setTextSize(12f);
        tvLevelName.setMaxLines(1);
        LayoutParams lvPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lvPara.topMargin = TrackingCodes.dpInPixels.get(3);
        tvLevelName.setLayoutParams(lvPara);
        bannerTextLayer.addView(tvLevelName);

        // ViewPager 容器
        viewPager = new ViewPager(context);
        // A height of 0 with weight 1 makes the pager take all vertical space left over after the
        // fixed-height views and the banner, if it is visible.
        LayoutParams vpPara = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        vpPara.weight = 1;
        viewPager.setLayoutParams(vpPara);
        addView(viewPager);

        // 底部品牌按钮
        btnBottomGo = new TextView(context);
        btnBottomGo.setText("马上打卡");
        btnBottomGo.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnBottomGo.setTextSize(16f);
        btnBottomGo.setGravity(Gravity.CENTER);
        btnBottomGo.setBackgroundResource(R.drawable.bg_habit_plan_join);
        LayoutParams btnPara = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        btnPara.leftMargin = TrackingCodes.dpInPixels.get(20);
        btnPara.rightMargin = TrackingCodes.dpInPixels.get(20);
        btnPara.topMargin = TrackingCodes.dpInPixels.get(8);
        btnPara.bottomMargin = TrackingCodes.dpInPixels.get(16);
        btnBottomGo.setLayoutParams(btnPara);
        addView(btnBottomGo);

        // This call must stay last because setTabSelected touches the tabs, the underlines and
        // bannerLayout. It also hides the banner at startup, because hasBanner is still false.
        setTabSelected(TAB_STUDENT);
    }

    private TextView createTab(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15f);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private View createTabLine(Context context) {
        View line = new View(context);
        LayoutParams p = new LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(3));
        p.topMargin = TrackingCodes.dpInPixels.get(3);
        line.setLayoutParams(p);
        line.setBackgroundResource(R.drawable.shape_round_color_f92c1b_2);
        return line;
    }

    /**
     * target is captured by the click listener, which compares it with currentTab at the moment of
     * the tap.
     */
    private LinearLayout wrapTab(Context context, TextView tv, View line, final int target) {
        LinearLayout wrap = new LinearLayout(context);
        wrap.setOrientation(VERTICAL);
        wrap.setGravity(Gravity.CENTER);
        LayoutParams wp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        wp.leftMargin = TrackingCodes.dpInPixels.get(14);
        wp.rightMargin = TrackingCodes.dpInPixels.get(14);
        wrap.setLayoutParams(wp);
        wrap.addView(tv);
        wrap.addView(line);
        wrap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the GrowingIO autotrack injector before any tab logic
                // runs.
                ViewClickInjector.viewOnClick(this, v);
                // Tapping the tab that is already selected does nothing, so the listener never
                // fires twice for the same tab.
                if (target != currentTab) {
                    setTabSelected(target);
                    if (tabChangeListener != null) {
                        tabChangeListener.onTabChange(target);
                    }
                }
            }
        });
        return wrap;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * No range check is done; for example, setTabSelected(5) bolds tabMine, shows mineLine and
     * hides the banner.
     */
    public void setTabSelected(int tab) {
        currentTab = tab;
        boolean studentSelected = (tab == TAB_STUDENT);
        tabStudent.setTypeface(android.graphics.Typeface.create("sans-serif", studentSelected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL));
        tabStudent.setTextColor(ContextCompat.getColor(getContext(), studentSelected ? R.color.black : R.color.color_999999));
        tabMine.setTypeface(android.graphics.Typeface.create("sans-serif", studentSelected ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD));
        tabMine.setTextColor(ContextCompat.getColor(getContext(), studentSelected ? R.color.color_999999 : R.color.black));
        studentLine.setVisibility(studentSelected ? VISIBLE : INVISIBLE);
        mineLine.setVisibility(studentSelected ? INVISIBLE : VISIBLE);
        // Banner 只在「学员感悟」下显示;「我的感悟」下隐藏
        bannerLayout.setVisibility(studentSelected && hasBanner ? VISIBLE : GONE);
    }

    /**
     * A null or empty planName hides the banner and returns early, so the old texts stay in their
     * views but are not visible. Otherwise the level line joins levelName and subInfo with two
     * spaces: ("Plan", "L2", "5/10") gives "L2  5/10", and ("Plan", "L2", null) gives "L2  ".
     */
    public void updateBanner(String planName, String levelName, String subInfo) {
        hasBanner = planName != null && planName.length() > 0;
        // Visibility is recomputed here as well as in setTabSelected, so the result is the same
        // whichever of the two methods is called first.
        bannerLayout.setVisibility(hasBanner && currentTab == TAB_STUDENT ? VISIBLE : GONE);
        if (!hasBanner) return;
        tvPlanName.setText(planName);
        StringBuilder sb = new StringBuilder();
        if (levelName != null && levelName.length() > 0) sb.append(levelName).append("  ");
        if (subInfo != null && subInfo.length() > 0) sb.append(subInfo);
        tvLevelName.setText(sb.toString());
        // When both levelName and subInfo are empty, the level line is set to GONE and the plan
        // name sits alone, centered vertically.
        tvLevelName.setVisibility(sb.length() == 0 ? GONE : VISIBLE);
    }
}
