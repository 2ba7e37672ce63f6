/*
 * Builds in code the screen for booking a paid consultation with an expert. The root is a
 * full-size RelativeLayout holding a header image, a toolbar overlay, a fixed booking button at
 * the bottom, and a CoordinatorLayout that fills the space between the toolbar and that button.
 * Inside the coordinator, an AppBarLayout holds a header that scrolls away (avatar, name, a
 * number, follow button, tags and intro text). Below it, a NestedScrollView stacks the
 * consultation-type, date, time-tab, question and notice sections in the order the constructor
 * calls their builders. The constructor builds the whole tree once and stores the widgets a caller
 * must fill in public fields. consultItem and noticeItem later append rows to the llConsult and
 * llNotice containers it created, and the inner AutoHeightViewPager sizes itself through the
 * shared measureHeight helper.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.tablayout.MtabLayout;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 * <p>
 * 专家详情付费咨询view
 */
public class ExpertsHomeConsultView extends RelativeLayout {

    /**
     * Full-size white layer inside the toolbar that starts at alpha 0; nothing in this class
     * changes that alpha, so a caller that wants the toolbar to turn opaque must set it.
     */
    public View bgView;
    public ImageView bgImage;
    public ImageView backImage;
    /**
     * Toolbar title centered horizontally below the status bar; like bgView it starts at alpha 0
     * and gets no text here.
     */
    public TextView centerText;
    public ImageView ivShare;

    /**
     * Booking button inside the white bottom bar; this class sets only its look and label, with no
     * click listener.
     */
    public TextView btnOK;
    public AppBarLayout appBarLayout;
    public NestedScrollView nestedScrollView;
    public LinearLayout scrLayout;
    public CircleImageView headImage;
    public LinearLayout gridLayout;
    public TextView nameText;
    /**
     * The constructor passes this field to addTabTextView as valueText, so it sits in a row under
     * nameText and starts with the text "556".
     */
    public TextView tvFans;
    /**
     * Follow button pinned to the bottom-right of the header info block; its text and listener are
     * left to the caller.
     */
    public TextView focusText;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * tagFourText and tagFiveText are created with visibility GONE, unlike the first three tags,
     * so they take no space until a caller shows them.
     */
    public TextView tagFourText;
    public TextView tagFiveText;
    public TextView saidText;
    /**
     * Pixel value ScreenUtils2.dp2px returns for 1; sizes written as dp * n scale by it, e.g. with
     * dp = 3 the bottom bar height dp * 60 is 180 pixels.
     */
    private int dp;
    /**
     * Pager inside intervalMake, paired with tabLayout above it by the caller; it is an
     * inner-class instance because AutoHeightViewPager is non-static.
     */
    public AutoHeightViewPager viewPager;
    public RecyclerView dateRecycler;
    /**
     * Message overlaid on dateRecycler in the same RelativeLayout; it starts GONE and has no text
     * here.
     */
    public TextView prTv;
    public MtabLayout tabLayout;
    public LinearLayout intervalMake;
    /**
     * Container for the cards consultItem adds; it starts GONE, so those cards stay hidden until a
     * caller makes llConsult visible.
     */
    public LinearLayout llConsult;
    public LinearLayout llNotice;
    /**
     * Question-and-tags section built by makeTimeView; it starts GONE.
     */
    public LinearLayout llMake;
    public FlowTagView mAgeView;
    public FlowTagView mTagView;
    public TextView timeTitleText;
    public TextView phoneTitleText;
    public FlowTagView timeView;
    public FlowTagView phoneView;
    public EditText etAsk;

    /**
     * Builds the whole view tree in one pass. Children added to the root later draw above earlier
     * ones, so the toolbar covers the header image, and the CoordinatorLayout is kept clear of the
     * toolbar only by its top margin.
     */
    public ExpertsHomeConsultView(Context context) {
        super(context);

        // Both the toolbar height and the header image height add this value, so the toolbar
        // content can be pushed below the status bar with a top margin of the same size.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        dp = ScreenUtils2.dp2px(context, 1);
        // Lets the root itself hold focus in touch mode, so focus can rest on the container
        // instead of being forced onto a focusable child such as etAsk.
        setFocusableInTouchMode(true);
        setBackgroundColor(getResources().getColor(R.color.white));
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //顶部背景图
        bgImage = new ImageView(context);
        // Height is the status bar plus TrackingCodes.dpInPixels.get(126), taller than the
        // toolbar's status bar plus get(48), so the image also shows behind the top of the
        // scrolling header.
        bgImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight + TrackingCodes.dpInPixels.get(126)));
        bgImage.setBackgroundResource(R.mipmap.experts_home_bg);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage);

        //头部
        RelativeLayout toolBar = new RelativeLayout(context);
        // Reused as the CoordinatorLayout's top margin, which keeps the scrolling area from
        // starting under the toolbar.
        int toolbarHeight = statusBarHeight + TrackingCodes.dpInPixels.get(48);
        toolBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight));
        addView(toolBar);

        //透明度透明view
        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts fully transparent, so only the header image shows through the toolbar at first.
        bgView.setAlpha(0f);
        toolBar.addView(bgView);

        //返回按钮图标
        backImage = new ImageView(context);
        LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The icon's height matches the toolbar, and the top margin of statusBarHeight places it
        // in the part below the status bar; the share icon and title use the same margin.
        llp.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(llp);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        toolBar.addView(backImage);

        //中间标题
        centerText = new TextView(context);
        LayoutParams tllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tllp.setMargins(0, statusBarHeight, 0, 0);
        // Only horizontal centering is set; vertical centering inside the area below the status
        // bar comes from Gravity.CENTER on the text.
        tllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(tllp);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(0f);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        toolBar.addView(centerText);

        //分享按钮
        ivShare = new ImageView(context);
        ivShare.setImageResource(R.mipmap.experts_home_share);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        LayoutParams lub = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lub.setMargins(0, statusBarHeight, TrackingCodes.dpInPixels.get(15), 0);
        // ALIGN_PARENT_END puts the share icon at the end edge, and the right margin of get(15)
        // plus the asymmetric padding set its spacing.
        lub.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolBar.addView(ivShare, lub);

        //底部按钮
        LinearLayout ll_continue = new LinearLayout(context);
        ll_continue.setOrientation(LinearLayout.VERTICAL);
        ll_continue.setPadding(dp * 20, dp * 10, dp * 20, 0);
        // This id is required: the CoordinatorLayout below is placed ABOVE R.id.member_btn_next,
        // and without it that rule has nothing to anchor to.
        ll_continue.setId(R.id.member_btn_next);
        ll_continue.setBackgroundColor(getResources().getColor(R.color.white));
        LayoutParams parmas5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp * 60);
        // Pinned to the bottom, with a fixed height of 60 dp units and 10 units of top padding,
        // leaving room for the 40-unit button.
        parmas5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(ll_continue, parmas5);

        btnOK = new TextView(context);
        btnOK.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnOK.setTextColor(getResources().getColor(R.color.white));
        btnOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnOK.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnOK.setText("立即预约");
        btnOK.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp * 40);
        ll_continue.addView(btnOK, lp1);

        //中间布局
        CoordinatorLayout toolClo = new CoordinatorLayout(context);
        LayoutParams tcl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Top margin equals the toolbar height, so the scrolling content starts right below the
        // toolbar, while the header image behind it still shows through.
        tcl.setMargins(0, toolbarHeight, 0, 0);
        // Keeps the coordinator, and so every scrolling section, above the bottom bar instead of
        // under it.
        tcl.addRule(RelativeLayout.ABOVE, R.id.member_btn_next);
        toolClo.setLayoutParams(tcl);
        addView(toolClo);

        //滑动的头部布局
        appBarLayout = new AppBarLayout(context);
        // WRAP_CONTENT height lets the app bar take the natural height of the header content.
        CoordinatorLayout.LayoutParams parmas = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(parmas);
        toolClo.addView(appBarLayout);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams llon = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL makes the header move with nested scrolling, and EXIT_UNTIL_COLLAPSED stops it at
        // its minimum height. scrLayout gets no minimum height here, so the whole header can
        // scroll out.
        llon.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(llon);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Children of the header block can never take focus, so focus changes cannot pull the app
        // bar to show one of them.
        contentView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(contentView);
        appBarLayout.addView(scrLayout);

        RelativeLayout inforLayout = new RelativeLayout(context);
        // Fixed height of get(113). Avatar, name block and follow button are all aligned to this
        // block's bottom edge.
        inforLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(113)));
        contentView.addView(inforLayout);

        //内容view
        View bgViewInfo = new View(context);
        // The rounded background fills only the bottom get(65) of the get(113) block. The get(80)
        // avatar, also bottom-aligned, therefore sticks out above the band onto the header image.
        LayoutParams cc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(65));
        cc.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bgViewInfo.setLayoutParams(cc);
        bgViewInfo.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        inforLayout.addView(bgViewInfo);

        //头像布局
        RelativeLayout llFocus = new RelativeLayout(context);
        // The name block uses this id in its RIGHT_OF rule, so the avatar container must keep it.
        llFocus.setId(R.id.tv_focus_tag);
        LayoutParams ord = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(80));
        ord.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ord.setMargins(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        llFocus.setLayoutParams(ord);
        llFocus.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        // The white circle background with get(3) padding shows as a ring around the
        // CircleImageView, which fills the rest of the container.
        llFocus.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        inforLayout.addView(llFocus);

        headImage = new CircleImageView(context);
        LayoutParams cncot = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cncot.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        cncot.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headImage.setLayoutParams(cncot);
        llFocus.addView(headImage);

        gridLayout = new LinearLayout(context);
        gridLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams ctxx = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ctxx.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Sits just right of the avatar container and is lifted get(15) from the bottom so it
        // lines up with the band under the avatar.
        ctxx.addRule(RelativeLayout.RIGHT_OF, R.id.tv_focus_tag);
        ctxx.leftMargin = TrackingCodes.dpInPixels.get(10);
        ctxx.bottomMargin = TrackingCodes.dpInPixels.get(15);
        gridLayout.setLayoutParams(ctxx);
        inforLayout.addView(gridLayout);


        nameText = new TextView(context);
        tvFans = new TextView(context);
        // addTabTextView styles both passed views and returns their column; only nameText and the
        // tvFans field stay reachable afterwards.
        View viewFans = addTabTextView(context, R.id.ll_main_fans, nameText, tvFans);
        gridLayout.addView(viewFans);

        //关注
        focusText = new TextView(context);
        // Fixed get(28) height with get(7) vertical padding leaves little room for the 12sp text;
        // a get(40) side padding gives the button its width.
        LayoutParams lpf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        lpf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpf.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpf.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20));
        focusText.setPadding(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7));
        focusText.setLayoutParams(lpf);
        focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
        focusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        focusText.setGravity(Gravity.CENTER);
        focusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        inforLayout.addView(focusText);

        //内容
        LinearLayout llInfoMessage = new LinearLayout(context);
        llInfoMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        llInfoMessage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        llInfoMessage.setOrientation(LinearLayout.VERTICAL);
        llInfoMessage.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        // Added to contentView after inforLayout, so the tags and intro text follow the avatar
        // block vertically inside the scrolling header.
        contentView.addView(llInfoMessage);

        LinearLayout llTag = new LinearLayout(context);
        llTag.setOrientation(LinearLayout.HORIZONTAL);
        llTag.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        llInfoMessage.addView(llTag);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams llonee = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first tag has no left margin, and tags two and three get get(8) each, so the gaps
        // fall only between chips.
        llonee.setMargins(0, 0, 0, 0);
        tagOneText.setLayoutParams(llonee);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagOneText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        llTag.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams llonet = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llonet.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        tagTwoText.setLayoutParams(llonet);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTwoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagTwoText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        llTag.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams llontht = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llontht.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        tagThreeText.setLayoutParams(llontht);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagThreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagThreeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagThreeText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        llTag.addView(tagThreeText);

        tagFourText = new TextView(context);
        LinearLayout.LayoutParams llfour = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The hidden fourth and fifth tags use 14sp text and no chip background, unlike the first
        // three. If shown, they join the same horizontal row.
        llfour.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(6));
        tagFourText.setLayoutParams(llfour);
        tagFourText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagFourText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagFourText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagFourText.setVisibility(View.GONE);
        llTag.addView(tagFourText);

        tagFiveText = new TextView(context);
        LinearLayout.LayoutParams llfive = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llfive.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        tagFiveText.setLayoutParams(llfive);
        tagFiveText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagFiveText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagFiveText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagFiveText.setVisibility(View.GONE);
        llTag.addView(tagFiveText);

        // Full-width intro text under the tag row, separated by a top margin of get(10); its
        // content is set by the caller.
        saidText = new TextView(context);
        LinearLayout.LayoutParams llonei = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llonei.topMargin = TrackingCodes.dpInPixels.get(10);
        saidText.setLayoutParams(llonei);
        saidText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        saidText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        llInfoMessage.addView(saidText);

        // scrLayout has not been laid out yet, so getHeight() returns 0 here. The scroll view's
        // height is therefore the full screen height, and its top margin on the next lines is 0.
        int appBarHeight = ScreenUtils2.getScreenHeight(context) - scrLayout.getHeight();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, appBarHeight);
        params.setMargins(0, scrLayout.getHeight(), 0, 0);
        // The CoordinatorLayout positions the scroll view through this CustomBehavior instead of
        // through the default scrolling behavior of AppBarLayout.
        params.setBehavior(new CustomBehavior(context));
        nestedScrollView = new NestedScrollView(context);
        // OVER_SCROLL_NEVER removes the edge glow, matching the pager inside.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        toolClo.addView(nestedScrollView, params);

        LinearLayout llLayout = new LinearLayout(context);
        llLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lyp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Single vertical child required by NestedScrollView; every section builder below appends
        // to it.
        nestedScrollView.addView(llLayout, lyp);

        // Call order fixes the vertical order of the sections: consultation types, appointment
        // dates, time tabs and pager, question form, then notices. Reordering these calls reorders
        // the screen.
        consultSelectView(context, llLayout);

        orderTimeView(context, llLayout);

        intervalTimeView(context, llLayout);

        makeTimeView(context, llLayout);

        noticeView(context, llLayout);
    }

    /**
     * Builds a vertical column: textView on top, then a horizontal row holding valueText and a
     * hidden "粉丝数" label. It restyles the two passed views and adds them, so neither may already
     * have a parent.
     */
    private View addTabTextView(Context context, int id, TextView textView, TextView valueText) {
        LinearLayout linearLayoutViewText = new LinearLayout(context);
        linearLayoutViewText.setId(id);
        linearLayoutViewText.setOrientation(LinearLayout.VERTICAL);
        linearLayoutViewText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams ltrlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(ltrlp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The second setTypeface replaces the DEFAULT_BOLD set on the line above, so the face
        // shown is the one from FontUtils.getBebasTypeface.
        textView.setTypeface(FontUtils.getBebasTypeface(context));
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        linearLayoutViewText.addView(textView);
        LinearLayout tmpLinearLayout = new LinearLayout(context);
        tmpLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tmpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tmpLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        tmpLinearLayout.setLayoutParams(tmpLayoutParams);
        linearLayoutViewText.addView(tmpLinearLayout);
        valueText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Both views passed in are created fresh by the constructor, so this text is what
        // valueText shows until a caller sets another.
        valueText.setText("556");
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueText.setTextColor(context.getResources().getColor(R.color.black));
        valueText.setGravity(Gravity.CENTER);
        tmpLinearLayout.addView(valueText);

        // This local tvFans shadows the field of the same name. It is a separate label that stays
        // GONE and is not reachable after this method returns.
        TextView tvFans = new TextView(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = TrackingCodes.dpInPixels.get(3);
        tvFans.setLayoutParams(lp2);
        tvFans.setText("粉丝数");
        tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvFans.setTextColor(context.getResources().getColor(R.color.color_666666));
        tvFans.setGravity(Gravity.CENTER);
        tvFans.setVisibility(View.GONE);
        tmpLinearLayout.addView(tvFans);

        return linearLayoutViewText;
    }

    /**
     * 选择咨询方式
     *
     * @param activity context
     * @param layout   View
     */
    private void consultSelectView(Context activity, LinearLayout layout) {
        // This divider is held only in a local variable and starts GONE, so no code outside this
        // method can show it.
        View view1 = new View(activity);
        view1.setVisibility(View.GONE);
        view1.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        layout.addView(view1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));

        // Starts GONE along with its divider; consultItem adds its cards here.
        llConsult = new LinearLayout(activity);
        llConsult.setVisibility(View.GONE);
        llConsult.setOrientation(LinearLayout.VERTICAL);
        llConsult.setBackgroundColor(getResources().getColor(R.color.white));
        // Padding values are multiples of the dp field, e.g. 15 * dp on the sides, the same
        // spacing the other section containers use.
        llConsult.setPadding(15 * dp, 20 * dp, 15 * dp, 15 * dp);
        layout.addView(llConsult, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(activity);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText("咨询方式");
        llConsult.addView(textView);
    }

    /**
     * 选择预约时间
     *
     * @param activity context
     * @param layout   View
     */
    private void intervalTimeView(Context activity, LinearLayout layout) {
        // Grey 8-high separator between the date section and this one; the height goes through
        // LayoutParamsUtils.linearLayoutParams like the other separators.
        View view2 = new View(activity);
        view2.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        layout.addView(view2, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));

        intervalMake = new LinearLayout(activity);
        intervalMake.setOrientation(LinearLayout.VERTICAL);
        intervalMake.setBackgroundColor(getResources().getColor(R.color.white));
        // Left padding is 0 here, unlike the other sections, so the tab strip starts at the edge.
        // The pager below gets its own left padding of 20 * dp instead.
        intervalMake.setPadding(0, 20 * dp, 15 * dp, 15 * dp);
        layout.addView(intervalMake, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout llTitle = new LinearLayout(activity);
        llTitle.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llRp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        intervalMake.addView(llTitle, llRp);

        tabLayout = new MtabLayout(activity);
        // Fixed get(40) height with wrapping width. In MODE_FIXED the tabs share that width, which
        // follows the tab contents.
        LayoutParams ctxx = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(ctxx);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(activity, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        // First color is for unselected tabs and second for the selected one. setTextColor below
        // sets the same grey on MtabLayout.
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.color_6d6d6d), ContextCompat.getColor(activity, R.color.black));
        // A null ripple color turns off the ripple when a tab is tapped.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(6);
        tabLayout.setTextColor(ContextCompat.getColor(activity, R.color.color_6d6d6d));
        llTitle.addView(tabLayout);

        View v = new View(activity);
        // Spacer between the tab strip and the hint; its params come from
        // LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1).
        LinearLayout.LayoutParams rp = LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1);
        llTitle.addView(v, rp);

        TextView tv = new TextView(activity);
        // setTextSize with a plain float uses SP, so this matches COMPLEX_UNIT_SP 11.
        tv.setTextSize(11);
        tv.setTextColor(getResources().getColor(R.color.color_eb4035));
        tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_gth_bg, 0, 0, 0);
        tv.setText("只可选择一种咨询方式");
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL lines up the warning icon and text with the middle of the 40-high tab
        // strip.
        lp1.gravity = Gravity.CENTER_VERTICAL;
        llTitle.addView(tv, lp1);
        // Its height follows the tallest loaded page; see AutoHeightViewPager.
        viewPager = new AutoHeightViewPager(activity);
        // The id lets a ViewPager save and restore its current page by id; without a unique id
        // that state is not kept.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPadding(20 * dp, 0, 0, 0);
        intervalMake.addView(viewPager);
    }


    /**
     * 预约时间
     *
     * @param activity
     * @param layout
     */
    private void orderTimeView(Context activity, LinearLayout layout) {
        // This local named timeView is only the separator; the public timeView field is a
        // different FlowTagView and is not created in this class.
        View timeView = new View(activity);
        timeView.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        layout.addView(timeView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));

        LinearLayout llTime = new LinearLayout(activity);
        llTime.setOrientation(LinearLayout.VERTICAL);
        llTime.setBackgroundColor(getResources().getColor(R.color.white));
        llTime.setPadding(15 * dp, 20 * dp, 15 * dp, 15 * dp);
        layout.addView(llTime, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(activity);
        title.setTextSize(16);
        title.setTextColor(getResources().getColor(R.color.text_color_black));
        title.setText("预约时间");
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.bottomMargin = 8 * dp;
        llTime.addView(title, llp);

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llTime.addView(relativeLayout);

        dateRecycler = new RecyclerView(activity);
        // This local named dp shadows the int field for the rest of the method. Any later dp * n
        // here would refer to this LayoutParams and not compile, so use this.dp instead.
        LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.addView(dateRecycler, dp);

        prTv = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centered horizontally and dropped get(50) from the top of the date area, so when shown
        // it appears over the recycler's space.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(50);
        prTv.setLayoutParams(layoutParams);
        prTv.setTextColor(ContextCompat.getColor(activity, R.color.black_text));
        prTv.setVisibility(View.GONE);
        prTv.setTextSize(15);
        relativeLayout.addView(prTv);

    }

    /**
     * 预约问题
     *
     * @param activity
     * @param layout
     */
    private void makeTimeView(Context activity, LinearLayout layout) {
        llMake = new LinearLayout(activity);
        // The whole question form starts GONE, including the input and both tag groups.
        llMake.setVisibility(View.GONE);
        llMake.setOrientation(LinearLayout.VERTICAL);
        llMake.setBackgroundColor(getResources().getColor(R.color.white));
        // Top padding is 0, so the title sits directly under the previous section with no
        // separator before it.
        llMake.setPadding(15 * dp, 0 * dp, 15 * dp, 15 * dp);
        layout.addView(llMake, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView makeText = new TextView(activity);
        makeText.setTextSize(16);
        makeText.setTextColor(getResources().getColor(R.color.text_color_black));
        makeText.setText("预约问题");
        makeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.bottomMargin = 10 * dp;
        llMake.addView(makeText, p);

        etAsk = new EditText(activity);
        // setBackgroundResource on the next line replaces this null, so the visible background is
        // the rounded grey shape.
        etAsk.setBackground(null);
        etAsk.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_2);
        etAsk.setHint("请描述清楚您的问题，方便老师正确的分析与回答（必填，10-2000字）");
        etAsk.setPadding(15 * dp, 17 * dp, 15 * dp, 17 * dp);
        // START gravity places typed text and the hint at the top-start corner of the 280-high box
        // instead of its vertical center.
        etAsk.setGravity(Gravity.START);
        etAsk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Height 280 goes through LayoutParamsUtils.linearLayoutParams; the hint asks for 10-2000
        // characters, and nothing in this class enforces or counts them.
        llMake.addView(etAsk, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 280));

        TextView ageTextView = new TextView(activity);

        LinearLayout.LayoutParams llpAge = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpAge.topMargin = 16 * dp;
        ageTextView.setLayoutParams(llpAge);
        ageTextView.setTextSize(16);
        ageTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ageTextView.setTextColor(getResources().getColor(R.color.text_color_black));
        ageTextView.setText(R.string.expert_age_select_title);
        llMake.addView(ageTextView);

        // Tag cloud for the age choice; its tags and selection handling are set by the caller.
        mAgeView = new FlowTagView(activity);
        LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ap.topMargin = TrackingCodes.dpInPixels.get(10);
        mAgeView.setLayoutParams(ap);
        llMake.addView(mAgeView);


        LinearLayout linearLayout = new LinearLayout(activity);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A larger top margin of get(40) separates the tag group from the age group above.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(40);
        linearLayout.setLayoutParams(layoutParams1);
        llMake.addView(linearLayout);

        TextView tv1 = new TextView(activity);
        tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv1.setTextSize(16);
        tv1.setTextColor(getResources().getColor(R.color.text_color_black));
        tv1.setText(R.string.expert_tag_select_title);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(tv1);

        TextView tv2 = new TextView(activity);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity lines the smaller 13sp note up with the baseline area of the 16sp title
        // beside it.
        layoutParams2.gravity = Gravity.BOTTOM;
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(10);
        tv2.setLayoutParams(layoutParams2);
        tv2.setTextSize(13);
        tv2.setTextColor(getResources().getColor(R.color.color_666666));
        tv2.setText(R.string.expert_tag1_select_title);
        linearLayout.addView(tv2);


        mTagView = new FlowTagView(activity);
        LinearLayout.LayoutParams pv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pv.topMargin = TrackingCodes.dpInPixels.get(10);
        // A bottom margin of get(20) gives the last item of the form space before the following
        // separator.
        pv.bottomMargin = TrackingCodes.dpInPixels.get(20);
        mTagView.setLayoutParams(pv);
        llMake.addView(mTagView);

    }


    /**
     * Picks the pager height for heightMeasureSpec from view's measured height. EXACTLY returns
     * the spec size; AT_MOST clamps, e.g. spec 500 with a 620-high page gives 500 and a 300-high
     * page gives 300; UNSPECIFIED returns the page height unchanged. A null view counts as height
     * 0.
     */
    private int measureHeight(int measureSpec, View view) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            int result = 0;
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
            return result;
        }
    }

    /**
     * 提示信息
     *
     * @param activity
     * @param layout
     */
    private void noticeView(Context activity, LinearLayout layout) {
        // Unlike the consult divider, this one is visible, so the notice block always has a
        // separator above it.
        View view1 = new View(activity);
        view1.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        layout.addView(view1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));

        llNotice = new LinearLayout(activity);
        llNotice.setOrientation(LinearLayout.VERTICAL);
        llNotice.setBackgroundColor(getResources().getColor(R.color.white));
        llNotice.setPadding(15 * dp, 20 * dp, 15 * dp, 15 * dp);
        LinearLayout.LayoutParams nlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The large 140 * dp bottom margin leaves empty scroll space under the notices at the end
        // of the content.
        nlp.bottomMargin = 140 * dp;
        layout.addView(llNotice, nlp);

        TextView textView = new TextView(activity);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText("咨询须知");
        llNotice.addView(textView);
    }

    /**
     * Appends one selectable card to llConsult. icon is a drawable resource id, top is a top
     * margin in multiples of dp, and tag is stored with setTag so the shared onClickListener can
     * tell which card was tapped.
     */
    public void consultItem(Context context, int icon, int top, String title, String content, String prices,
                            String tag, OnClickListener onClickListener) {

        /**
         * 咨询方式
         */
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Each card is its own RelativeLayout, so the ids iv_avatar and tag1 repeat across cards
        // without clashing. Rules resolve only among one card's children.
        relativeLayout.setBackgroundResource(R.drawable.shape_round_box_f0f0f0_10);
        relativeLayout.setPadding(16 * dp, 15 * dp, 16 * dp, 15 * dp);
        relativeLayout.setOnClickListener(onClickListener);
        relativeLayout.setTag(tag);

        LinearLayout.LayoutParams rll = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // top = 0 puts a card flush against the previous child, and top = 12 with dp = 3 gives a
        // 36-pixel gap.
        rll.topMargin = top * dp;
        llConsult.addView(relativeLayout, rll);

        //头像
        ImageView img = new ImageView(context);
        img.setImageResource(icon);
        img.setId(R.id.iv_avatar);
        // The 40 by 40 size goes through LayoutParamsUtils.relativeLayoutParamsSize; the title and
        // content align to this icon's top and bottom edges.
        LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(40, 40);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(img, lp);

        //标题
        TextView textView = new TextView(context);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.color_3d3d3d));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(title);

        LayoutParams tp1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_TOP and END_OF the icon put the title at the icon's top edge, and the content text
        // below mirrors this with ALIGN_BOTTOM.
        tp1.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
        tp1.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        tp1.setMarginStart(10 * dp);
        relativeLayout.addView(textView, tp1);

        TextView contentText = new TextView(context);
        contentText.setTextColor(getResources().getColor(R.color.color_b3b3b3));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentText.setText(content);

        LayoutParams crp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        crp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_avatar);
        crp.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        crp.setMarginStart(10 * dp);
        relativeLayout.addView(contentText, crp);

        TextView priceTv = new TextView(context);
        priceTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        priceTv.setText(prices);
        // The "¥" sign below is placed START_OF this id, so the id must be set before adding the
        // sign.
        priceTv.setId(R.id.tag1);

        LayoutParams prp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Price is pinned to the end edge and vertically centered. The title and content are not
        // constrained against it, so long text can run under the price.
        prp.addRule(RelativeLayout.ALIGN_PARENT_END);
        prp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(priceTv, prp);

        TextView rmb = new TextView(context);
        rmb.setTextColor(getResources().getColor(R.color.color_f92c1b));
        rmb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The prices argument is shown as passed, after this fixed currency sign.
        rmb.setText("¥");

        LayoutParams rmbp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rmbp.addRule(RelativeLayout.CENTER_VERTICAL);
        rmbp.addRule(RelativeLayout.START_OF, R.id.tag1);
        relativeLayout.addView(rmb, rmbp);
    }


    /**
     * Appends a bold title and a grey content line to llNotice on each call. Margin arguments 0,
     * 15, 0, 0 and 0, 6, 0, 0 go to LayoutParamsUtils for the title and content.
     */
    public void noticeItem(Context context, String title, String content) {
        TextView textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(title);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llNotice.addView(textView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        TextView textView1 = new TextView(context);
        textView1.setTextColor(getResources().getColor(R.color.color_b3b3b3));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView1.setText(content);
        llNotice.addView(textView1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 6, 0, 0));
    }


    /**
     * ViewPager whose height follows its tallest attached page instead of the parent spec alone.
     * It is non-static, so it can only be created through an instance of the enclosing view, as
     * intervalTimeView does, and it uses the outer measureHeight.
     */
    public class AutoHeightViewPager extends ViewPager {

        /**
         * Code-only constructor used by intervalTimeView.
         */
        public AutoHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The base pass sets the measured width and lays out pages; the height it picks is
            // replaced by setMeasuredDimension below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Child indexes do not follow page positions once pages are detached, so every loaded
            // page is measured with the pager's own specs and the tallest one is kept. With no
            // children, child is null and the height comes only from the spec mode.
            View child = null;
            for (int i = 0; i < getChildCount(); i++) {
                View page = getChildAt(i);
                page.measure(widthMeasureSpec, heightMeasureSpec);
                if (child == null || page.getMeasuredHeight() > child.getMeasuredHeight()) {
                    child = page;
                }
            }
            // Keeps the width from the base pass and takes the height from measureHeight. Under an
            // UNSPECIFIED spec, such as inside the NestedScrollView, it becomes the tallest page's
            // height.
            setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
        }

        /**
         * Constructor taking an AttributeSet; it also needs an enclosing instance because the
         * class is not static.
         */
        public AutoHeightViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
