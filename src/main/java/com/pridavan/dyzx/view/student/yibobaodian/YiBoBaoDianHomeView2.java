/*
 * Builds a full-screen page entirely in code. At the top sit a header image and a title bar; below
 * them a CoordinatorLayout holds an AppBarLayout and a ViewPager. The app bar contains a
 * collapsible block (teacher info plus a rounded video player card) followed by a two-label tab
 * row, and the pager scrolls along with it. Every constructor funnels into init, which adds the
 * background and title bar first, then the coordinator, its app bar content and finally the pager.
 * Sub-views are public fields so callers can fill text, images, pages and alpha after
 * construction; this class attaches no listeners itself.
 */
package com.pridavan.dyzx.view.student.yibobaodian;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class YiBoBaoDianHomeView2 extends RelativeLayout {

    /**
     * Kept by init so the builder methods can create children without passing a context around.
     */
    private Context context;

    public ImageView bgImage;
    public RelativeLayout topTitleLayouttop;
    public ImageView backImage;
    public TextView centerText;

    /**
     * Overlay filling the title bar, created at alpha 0 and with no background of its own, so
     * raising its alpha only shows something once a background is set on it.
     */
    public View bgView;

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public SuperPlayerView videoView;

    public TextView tabText1;
    public TextView tabText2;

    public FrameLayout flBtmContent;
    public ViewPager viewPager;
    public LinearLayout scrLayout;


    // teacher info

    public CircleImageView headImage;
    public TextView daidongBtn;
    public TextView daidongDesc;


    /**
     * Each constructor passes its arguments to the matching RelativeLayout constructor and then
     * runs init, so a view inflated from XML and one built in code get the same child tree.
     */
    public YiBoBaoDianHomeView2(Context context) {
        super(context);
        init(context);
    }

    public YiBoBaoDianHomeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YiBoBaoDianHomeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YiBoBaoDianHomeView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Lets the root itself hold focus in touch mode, so focus can rest here rather than on a
        // child.
        setFocusableInTouchMode(true);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        ViewGroup.LayoutParams baseParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(baseParams);

        // Children of a RelativeLayout draw in the order added, so the coordinator added next
        // covers any part of bgImage below the title bar, while the title bar stays uncovered
        // because the coordinator starts at its bottom edge.
        initBgAndTitleBar();

        coordinatorLayout = initCoordinatorLayout();
        // Both steps attach to the coordinator returned above; initAppBarContent also sets the
        // appBarLayout field that its helper methods read, so it must run before them.
        initAppBarContent(coordinatorLayout);
        initBottomViewPager(coordinatorLayout);
    }


    /****************************************************   初始化 UI  ****************************************************/


    private void initAppBarContent(CoordinatorLayout coordinatorLayout) {
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams abParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(abParams);
        // Zero elevation and a null outline provider remove the shadow under the app bar, so the
        // tab row meets the pager without a visible edge.
        appBarLayout.setElevation(0);
        appBarLayout.setOutlineProvider(null);
        // The collapsible block is added before the tab row; AppBarLayout stacks its children
        // vertically in that order and scrolls them off from the top.
        coordinatorLayout.addView(appBarLayout);

        // add scroll collapse area
        initScrollCollapseArea();

        // add sticky area
        initStickyArea();
    }

    /**
     * Adds the header image and the title bar directly to this RelativeLayout; both heights
     * include the status bar height so their content can clear the system bar.
     */
    private void initBgAndTitleBar() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        bgImage = new ImageView(context);

        // Image height is the TrackingCodes.dpSizes value for key 126 plus the status bar height;
        // it is cropped from the centre to fill that box.
        int scrollViewTopMargin = TrackingCodes.dpSizes.get(126).intValue() + statusBarHeight;
        ViewGroup.LayoutParams imgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, scrollViewTopMargin);
        bgImage.setLayoutParams(imgParams);
        bgImage.setImageResource(R.mipmap.bg_yibo_home);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage);

        /*************************  title bar  *************************/
        topTitleLayouttop = new RelativeLayout(context);
        // Bar height is the dpSizes value for key 40 plus the status bar height, e.g. 120 + 72 =
        // 192 px; initCoordinatorLayout computes the same sum for its top margin so the scrolling
        // content starts right under the bar.
        int titleBarH = TrackingCodes.dpSizes.get(40).intValue() + statusBarHeight;
        ViewGroup.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleBarH);
        topTitleLayouttop.setLayoutParams(topTitleParams);
        this.addView(topTitleLayouttop);

        bgView = new View(context);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(params);
        bgView.setAlpha(0);
        topTitleLayouttop.addView(bgView);

        backImage = new ImageView(context);
        LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height with a top margin of the status bar height leaves the icon only the
        // lower part of the bar, e.g. 192 - 72 = 120 px, keeping it out from under the status bar.
        backParams.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(backParams);
        // Equal left and right padding from the key-15 value widens the view around the icon
        // without shifting it vertically.
        backImage.setPadding(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        backImage.setImageResource(R.mipmap.base_back);
        topTitleLayouttop.addView(backImage);

        centerText = new TextView(context);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.setMargins(0, statusBarHeight, 0, 0);
        // Same status-bar offset as the back icon; CENTER_HORIZONTAL places the view mid-bar and
        // gravity CENTER centres the text inside the lower part of the bar.
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(1);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerText.setText("艺博宝典");
        topTitleLayouttop.addView(centerText);
    }

    /**
     * Wraps the pager in a FrameLayout carrying AppBarLayout.ScrollingViewBehavior, so the
     * coordinator lays it out below the app bar and moves it as the app bar scrolls; a behavior
     * only works on the coordinator's direct child, hence it sits on flBtmContent's params and not
     * on the pager.
     */
    private void initBottomViewPager(CoordinatorLayout coordinatorLayout) {
        flBtmContent = new FrameLayout(context);
        CoordinatorLayout.LayoutParams btmParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        btmParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(flBtmContent, btmParams);
        viewPager = new ViewPager(context);
        // A fixed id lets fragment-based pager adapters and saved state attach to this pager.
        viewPager.setId(R.id.vp_study_class);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // FrameLayout converts these LinearLayout params into its own type, keeping the
        // MATCH_PARENT size and margins.
        flBtmContent.addView(viewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the coordinator just below the title bar and adds it to this view; init stores the
     * returned instance in the coordinatorLayout field.
     */
    private CoordinatorLayout initCoordinatorLayout() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        int topMargin = TrackingCodes.dpSizes.get(40).intValue() + statusBarHeight;
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        // Inside this RelativeLayout subclass the bare LayoutParams name resolves to
        // RelativeLayout.LayoutParams, which is why the cast on the next line succeeds.
        ViewGroup.LayoutParams coParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) coParams).setMargins(0, topMargin, 0, 0);
        coordinatorLayout.setLayoutParams(coParams);
        addView(coordinatorLayout);
        return coordinatorLayout;
    }

    /*************************** 可滚动部分  视频播放部分********************************/

    private void initScrollCollapseArea() {
        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams scrParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets this block leave the screen as the pager scrolls up; EXIT_UNTIL_COLLAPSED
        // stops it at its minimum height, which this code does not set.
        scrParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(scrParams);
        appBarLayout.addView(scrLayout);

        LinearLayout mv1 = new LinearLayout(context);
        mv1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mv1.setOrientation(LinearLayout.VERTICAL);
        // Blocks focus for everything inside, including the teacher area and the player card, so
        // none of them can take focus.
        mv1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(mv1);

        // 老师信息 区域
        RelativeLayout info = new RelativeLayout(context);
        // Row height is the key-86 value while the rounded band below is only key-65 tall and
        // bottom-aligned; where the first exceeds the second, a clear strip is left at the top for
        // the avatar to rise above the band.
        ViewGroup.LayoutParams infoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(86).intValue());
        info.setLayoutParams(infoParams);
        mv1.addView(info);

        View v_bg = new View(context);
        ViewGroup.LayoutParams v_bg_Params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(65).intValue());
        ((RelativeLayout.LayoutParams) v_bg_Params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        v_bg.setLayoutParams(v_bg_Params);
        v_bg.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        info.addView(v_bg);


        RelativeLayout leftH = new RelativeLayout(context);
        // The id is required because daidongDesc positions itself with RIGHT_OF and ALIGN_BOTTOM
        // against this container.
        leftH.setId(R.id.layout_dd_teacher_view);
        ViewGroup.LayoutParams leftParams = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(80).intValue(), TrackingCodes.dpSizes.get(80).intValue());
        ((RelativeLayout.LayoutParams) leftParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout.LayoutParams) leftParams).setMargins(TrackingCodes.dpSizes.get(15).intValue(), 0, 0, 0);
        leftH.setLayoutParams(leftParams);
        leftH.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        // Equal padding on every side leaves a ring of the white circle background visible around
        // the avatar.
        leftH.setPadding(TrackingCodes.dpSizes.get(3).intValue(), TrackingCodes.dpSizes.get(3).intValue(), TrackingCodes.dpSizes.get(3).intValue(), TrackingCodes.dpSizes.get(3).intValue());
        info.addView(leftH);

        headImage = new CircleImageView(context);
        ViewGroup.LayoutParams headParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) headParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ((RelativeLayout.LayoutParams) headParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headImage.setLayoutParams(headParams);
        leftH.addView(headImage);

        daidongBtn = new TextView(context);
        daidongBtn.setText("张华专区");
        daidongBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        daidongBtn.setBackgroundResource(R.drawable.bg_btn_view_teacher);
        // The single-argument setTextSize uses scaled pixels, the same unit centerText sets
        // explicitly.
        daidongBtn.setTextSize(12);
        daidongBtn.setPadding(ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 4));
        // Bottom-aligned inside leftH and given the same key-80 width as leftH, so the label lies
        // across the lower edge of the avatar; it is added after headImage and therefore draws on
        // top of it.
        ViewGroup.LayoutParams b_tParams = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(80).intValue(), LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) b_tParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        daidongBtn.setLayoutParams(b_tParams);
        daidongBtn.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 5));
        // A 0 resource id means no drawable on that side, so only the right slot gets the arrow
        // icon.
        daidongBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right_triangle, 0);
        daidongBtn.setGravity(Gravity.CENTER);
        leftH.addView(daidongBtn);

        daidongDesc = new TextView(context);
        // Starts empty for callers to fill; at most two lines show, with an ellipsis at the end
        // when the text is longer.
        daidongDesc.setText("");
        daidongDesc.setTextColor(ContextCompat.getColor(context, R.color.black));
        daidongDesc.setTextSize(12);
        daidongDesc.setMaxLines(2);
        daidongDesc.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Sits right of the avatar container and bottom-aligned with it, then the key-12 bottom
        // margin lifts the text above the avatar's lower edge.
        descParams.addRule(RelativeLayout.RIGHT_OF, leftH.getId());
        descParams.addRule(RelativeLayout.ALIGN_BOTTOM, leftH.getId());
        descParams.leftMargin = TrackingCodes.dpSizes.get(8).intValue();
        descParams.bottomMargin = TrackingCodes.dpSizes.get(12).intValue();
        daidongDesc.setLayoutParams(descParams);
        info.addView(daidongDesc);


        // video play content
        LinearLayout vl = new LinearLayout(context);
        vl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        vl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        vl.setOrientation(LinearLayout.VERTICAL);
        mv1.addView(vl);

        // Card width is the screen width minus the key-32 value, centred; height is width * 97 /
        // 172 in integer arithmetic, so a 1000 px width gives 97000 / 172 = 563 px (563.95
        // truncated).
        int vWidth = ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpSizes.get(32).intValue();
        CardView playerCV = new CardView(context);
        playerCV.setId(R.id.video_card_container);
        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(vWidth, vWidth * 97 / 172);
        playParams.topMargin = TrackingCodes.dpSizes.get(14).intValue();
        playParams.gravity = Gravity.CENTER_HORIZONTAL;
        playerCV.setLayoutParams(playParams);
        // The radius rounds the card's corners and zero elevation drops its shadow.
        playerCV.setRadius(TrackingCodes.dpSizes.get(8).intValue());
        playerCV.setCardElevation(0);
        vl.addView(playerCV);

        videoView = new SuperPlayerView(context);
        videoView.setId(R.id.super_player_view);
        // The player fills the card.
        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        playerCV.addView(videoView);

        // setVideo runs once, right after the player joins the card and before this view is
        // attached to any window.
        videoView.setVideo();

    }

    /********************** tab部分  **************************/

    private void initStickyArea() {
        LinearLayout stickyLayout = new LinearLayout(context);
        stickyLayout.setOrientation(LinearLayout.VERTICAL);
        stickyLayout.setBackgroundColor(Color.WHITE);
        AppBarLayout.LayoutParams stikyParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Same scroll flags as the block above plus SNAP, so when a scroll stops part way the row
        // settles either fully shown or fully hidden.
        stikyParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        stickyLayout.setLayoutParams(stikyParams);
        stickyLayout.setElevation(0);
        appBarLayout.addView(stickyLayout);
        LinearLayout edl = new LinearLayout(context);
        edl.setOrientation(LinearLayout.HORIZONTAL);
        // Row height is the key-40 value, inset by the key-16 value on the left and top.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(40).intValue());
        ll.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        ll.topMargin = TrackingCodes.dpSizes.get(16).intValue();
        edl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        edl.setLayoutParams(ll);
        stickyLayout.addView(edl);


        // tabText1 starts in the selected style: 18 sp bold, dark text and an indicator drawable
        // under the text.
        tabText1 = new TextView(context);
        tabText1.setText("0-18岁基础认知");
        tabText1.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tabText1.setTextSize(18);
        tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabText1.setPadding(0, TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(20).intValue(), 0);
        Drawable sele = context.getDrawable(R.drawable.shape_tab_indicator_3);

        tabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, sele);
        tabText1.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(6).intValue());
        edl.addView(tabText1);


        tabText2 = new TextView(context);
        tabText2.setText("0-18岁成长体系");
        tabText2.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tabText2.setTextSize(14);
        tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Same padding as tabText1, so moving the selected style between labels changes colour,
        // size, typeface and bottom drawable but not spacing.
        tabText2.setPadding(0, TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(20).intValue(), 0);
        // No bottom drawable marks this label as unselected; its drawable padding is still set so
        // adding the indicator later gives the same gap as tabText1.
        tabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tabText2.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(6).intValue());
        edl.addView(tabText2);
    }
}
