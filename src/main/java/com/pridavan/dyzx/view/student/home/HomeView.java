/*
 * Builds the student home screen entirely in code and exposes its parts as public fields, so
 * callers can fill and show them. The header image is sized to the status bar height plus the
 * dpInPixels value for 52, and sits behind a status-bar spacer and the search row beneath it.
 * Below that, a CoordinatorLayout joins a collapsing AppBarLayout (a scrolling vertical block and
 * a pinned, initially hidden tab row) to a ViewPager, so paging content drives the collapse. A
 * hidden voice bar is laid over the bottom of the content, and a hidden draggable floating image
 * sits above everything. App bar offset changes are forwarded to an optional listener that can be
 * set at any time.
 */
package com.pridavan.dyzx.view.student.home;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.OmniDraggableImageView;
import com.pridavan.dyzx.view.student.study.VoiceBottomLayout;
import com.pridavan.dyzx.view.tablayout.HomeTabLayout;

import www.yishanxiang.R;

public class HomeView extends RelativeLayout {
    /**
     * Kept so init and yDoctFloatWindowView can create child views after the superclass
     * constructor has run.
     */
    private Context context;

    /**
     * These views are reached directly by callers to set text, listeners and visibility, so each
     * must be assigned in init before the view is used.
     */
    public TextView searchTv, tvMsgNum;
    public ImageView msgImg, publicImg, homeBgImage,scanIv;
    public LinearLayout layout,topLayout,voiceLayout;
    /**
     * 粘性滑动主布局
     */
    public CoordinatorLayout coordinatorLayout;
    public HomeTabLayout tabLayout;

    public ViewPager viewPager;

    public VoiceBottomLayout voiceBottomLayout;
    public OmniDraggableImageView yiDoctorImg;

    /**
     * Every constructor ends in init, so the same child tree is built whether the view is created
     * in code or inflated from XML with attributes.
     */
    public HomeView(Context c) {
        super(c);
        context = c;
        init();
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Zero-height-content spacer as tall as the status bar; its id is the anchor for the search
     * row's BELOW rule, so it must keep that id.
     */
    public View statuView;

    private void init() {
        ScreenUtils2.getScreenWidth(context);
        ScreenUtils2.getStatusBarHeight(context);
        setFocusableInTouchMode(true);
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.ic_home_find_iczy);
        // Height covers the status bar plus the search row area. For example, with a 72 px status
        // bar and a lookup value of 156 for 52, the image is 228 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (TrackingCodes.dpInPixels.get(52) + ScreenUtils2.getStatusBarHeight(context)));
        homeBgImage.setLayoutParams(params);
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first, so every later child draws on top of this background image.
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);

        LinearLayout searchLayout = new LinearLayout(context);
        searchLayout.setId(R.id.home_ll_search);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        searchLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LayoutParams) searchLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(searchLayout);

        searchTv = new TextView(context);
        searchTv.setId(R.id.home_top_text);
        // Width MATCH_PARENT with weight 1 makes the search box absorb the row's leftover width,
        // so the message, public and scan icons after it keep their own sizes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(32));
        layoutParams.weight = 1;
        searchTv.setLayoutParams(layoutParams);


        searchTv.setBackgroundResource(R.drawable.shape_round_white_30);
        searchTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_stu_search, 0, 0, 0);//图标
        searchTv.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 8));//图标与文字之间的距离
        searchTv.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 12), 0);
        searchTv.setGravity(Gravity.CENTER_VERTICAL);
        searchTv.setText("想学什么搜搜看");
        searchTv.setTextSize(13);
        searchTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        searchLayout.addView(searchTv);

        FrameLayout msgLayout = new FrameLayout(context);
        // A 26 by 28 frame slightly larger than the 24 by 24 icon, which leaves room for the badge
        // to overlap the icon's top corner.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(26), TrackingCodes.dpInPixels.get(28));
        llp.leftMargin = TrackingCodes.dpInPixels.get(18);
        msgLayout.setLayoutParams(llp);


        msgImg = new ImageView(context);
        msgImg.setId(R.id.msg);
        // Both sides use the same lookup, so the icon is square.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        fl.gravity = Gravity.CENTER_VERTICAL;
        msgImg.setLayoutParams(fl);
        msgImg.setImageResource(R.mipmap.home_stu_msg);

        // Badge drawn over the icon's top end (END gravity in a FrameLayout defaults to the top).
        // It starts with the text 99+ until a caller updates tvMsgNum or hides it.
        tvMsgNum = new TextView(context);
        tvMsgNum.setText("99+");
        tvMsgNum.setTextSize(9);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        layoutParams1.gravity = Gravity.END;
        tvMsgNum.setLayoutParams(layoutParams1);

        tvMsgNum.setGravity(Gravity.CENTER);
        tvMsgNum.setBackgroundResource(R.drawable.shape_eb4035_90_bg);
        tvMsgNum.setTextColor(getResources().getColor(R.color.white));

        msgLayout.addView(msgImg);
        msgLayout.addView(tvMsgNum);
        searchLayout.addView(msgLayout);

        publicImg = new ImageView(context);
        // GONE rather than INVISIBLE, so it takes no width in the search row until a caller shows
        // it.
        publicImg.setVisibility(View.GONE); // 公开课
        publicImg.setId(R.id.home_public);
        publicImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        publicImg.setImageResource(R.mipmap.home_public);
        publicImg.setPadding(ScreenUtils2.dp2px(context, 16), 0, 0, 0);
        searchLayout.addView(publicImg);

        scanIv = new ImageView(context);
        LayoutParams backRLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backRLP.setMargins(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        scanIv.setLayoutParams(backRLP);
        scanIv.setImageResource(R.mipmap.mine_top_scan);
        scanIv.setId(R.id.iv_scan_back);
        searchLayout.addView(scanIv);

//        背景色+内容
        RelativeLayout layout1 = new RelativeLayout(context);
        // Fills everything under the search row; it holds both the scrolling content and the
        // bottom voice bar that overlays it.
        LayoutParams gpLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gpLp.addRule(RelativeLayout.BELOW, R.id.home_ll_search);
        layout1.setLayoutParams(gpLp);
        addView(layout1);


        // 粘性滑动
        coordinatorLayout = new CoordinatorLayout(context);
        ViewGroup.LayoutParams glp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(glp);
        layout1.addView(coordinatorLayout);


//        顶部滑动的布局
        AppBarLayout appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams log = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(log);
        // setElevation(0) alone is not enough because AppBarLayout's default state animator raises
        // the elevation again when content scrolls under it.
        appBarLayout.setElevation(0);
        StateListAnimator sla = new StateListAnimator();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", 0);
        // An empty state set matches every state, so this animator is the only one that ever runs
        // and the elevation stays 0.
        sla.addState(new int[]{}, objectAnimator);//添加一个没有条件的动画，目的是关闭阴影效果。
        appBarLayout.setStateListAnimator(sla);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                // Checked on each callback, so offsets are simply dropped while no listener is
                // set. The offset is 0 when fully expanded and grows more negative as the bar
                // collapses.
                if (iAppBarLayChgListener != null) {
                    iAppBarLayChgListener.onOffsetChanged(bar, verticalOffset);
                }
            }
        });
        coordinatorLayout.addView(appBarLayout);

//     上面布局
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams2 = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // SCROLL lets this block move off screen with the content, and EXIT_UNTIL_COLLAPSED stops
        // it at its minimum height instead of removing it entirely.
        layoutParams2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        layout.setLayoutParams(layoutParams2);

        appBarLayout.addView(layout);


        // Has no scroll flags, so once the block above has scrolled away this row stays pinned at
        // the top of the app bar. It is hidden until a caller shows it.
        RelativeLayout layout2 = new RelativeLayout(context);
        layout2.setVisibility(View.GONE);
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        layout2.setLayoutParams(lp);
        appBarLayout.addView(layout2);

        tabLayout = new HomeTabLayout(context);
        tabLayout.setId(R.id.member_top_tab_lay);
        AppBarLayout.LayoutParams tlp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(tlp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero indicator height hides the selection underline, and the null ripple color below
        // removes the tap ripple.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_625c57));
        tabLayout.setTabRippleColor(null);
        layout2.addView(tabLayout);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_study_class);
        CoordinatorLayout.LayoutParams viewLp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT); // AppBarLayout.ScrollingViewBehavior()) 表示与APPBarLayout做联动滑动
        // ScrollingViewBehavior positions the pager below the AppBarLayout, and the pager's nested
        // scrolling collapses or expands the app bar.
        viewLp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(viewLp);
        // Turns off the edge glow when paging or scrolling past either end.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);

        voiceLayout = new LinearLayout(context);
        voiceLayout.setVisibility(GONE);
        // Fixed 85.5 dp strip aligned to the bottom of the content area. Added after the
        // CoordinatorLayout, so it covers the pager's lower edge when shown.
        LayoutParams llp1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 85.5f));
        llp1.addRule(ALIGN_PARENT_BOTTOM);
        voiceLayout.setBackgroundResource(R.mipmap.voicebglayout);
        voiceLayout.setLayoutParams(llp1);
        layout1.addView(voiceLayout);
//        语音条
        voiceBottomLayout = new VoiceBottomLayout(context);
        // The voice bar lives inside the hidden strip, so showing it requires making voiceLayout
        // visible.
        voiceLayout.addView(voiceBottomLayout);

        // 伊医生悬浮窗
        yDoctFloatWindowView();
    }

    /**
     * 伊医生悬浮窗
     */
    private void yDoctFloatWindowView() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        // The initial top margin is a share of screen height given by NumberUtils.scaleByRatio
        // with 0.68f, which starts the icon in the lower part of the screen.
        int topMargin = (int) NumberUtils.scaleByRatio(screenHeight, 0.68f);
        // The lowest allowed position stops 105 dp above the screen bottom. For example, a 2000 px
        // screen where 105 dp is 315 px gives 1685.
        int maxDragY = screenHeight - (ScreenUtils2.dp2px(context, 105));

        yiDoctorImg = new OmniDraggableImageView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(72),
                TrackingCodes.dpInPixels.get(72));
        rlp.topMargin = topMargin;
        // Pinned to the end edge. It is added last in this view, so it draws above the header,
        // search row and content.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        yiDoctorImg.setLayoutParams(rlp);
        yiDoctorImg.setImageResource(R.mipmap.home_yidoctor_float_icon);
        // Starts hidden; a caller must set it visible to show the floating icon.
        yiDoctorImg.setVisibility(GONE);
        // 设置可拖拽的最小 y 值和 最大 y 值
        yiDoctorImg.setDragRange(statusBarHeight, maxDragY);
        addView(yiDoctorImg);
    }

    /**
     * 粘性布局的伴随监听
     */
    private IAppBarLayChgListener iAppBarLayChgListener;

    /**
     * Replaces any previous listener; passing null stops offset forwarding.
     */
    public void setiAppBarLayChgListener(IAppBarLayChgListener loadListener) {
        iAppBarLayChgListener = loadListener;
    }

    public interface IAppBarLayChgListener {
        /**
         * 粘性布局的滚动监听
         */
        void onOffsetChanged(AppBarLayout appBarLayout, int i);
    }
}
