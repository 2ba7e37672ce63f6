/*
 * Builds, entirely in code, a full-screen page with a title bar on top and a vertical column below
 * it. The column holds, in order, a hidden top bar (city label, search pill and a right-hand
 * text), a hidden location-prompt strip, a scrollable tab row and a ViewPager. Every piece is
 * created once by init() from the constructor. The pieces the owning screen needs are exposed as
 * public fields so it can reveal, fill and wire them. Relative placement depends on ids that are
 * set on anchor views before the rules that name them are resolved at layout time.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.tablayout.ActionTabLayout;

import www.yishanxiang.R;

/**
 * The only constructor takes a bare Context, so this view is built from code rather than XML. The
 * public fields are non-null only after the constructor's call to init() returns.
 */
public class VipParentActionView extends RelativeLayout {
    /**
     * Kept for init() and titleBarLay(); it must be assigned before init() runs.
     */
    private Context context;
    public BaseTitleBarSeekView mTitleBar;//标题
    public RelativeLayout topActionLay;//顶部活动
    public TextView searchAddress;//搜索用户所在地
    /**
     * Right-aligned text in the top bar; it starts GONE even when the top bar is shown.
     */
    public TextView courseOrActionTv;
    public RelativeLayout seekRlay;//活动搜索区域
    public LinearLayout prLlay;//定位相关
    public TextView openLocation;//打开位置信息
    public TextView titleTip;//通告信息
    /**
     * Close icon at the right end of the location strip; click handling is left to the owner.
     */
    public ImageView closeIv;
    /**
     * Scrollable tab row; the owner pairs it with viewPager.
     */
    public ActionTabLayout tabLayout;
    public ViewPager viewPager;

    public VipParentActionView(Context context) {
        super(context);
        // The assignment has to precede init(), because init() dereferences context on its first
        // lines and would throw otherwise.
        this.context = context;
        init();
    }

    private void init() {
        // These are this class's RelativeLayout params; a parent that adds the view with its own
        // params replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));

        mTitleBar = titleBarLay();
        // The id lets llMain's BELOW rule find the title bar, so the column starts under it
        // instead of overlapping it.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout llMain = new LinearLayout(context);
        llMain.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        llMain.setLayoutParams(layoutParams1);


        topActionLay = new RelativeLayout(context);
        // LinearLayout params are used because the bar's parent is the vertical llMain; the height
        // is the dpInPixels entry for 32.
        topActionLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(32)));
        topActionLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        searchAddress = new TextView(context);
        // Hidden by default, so the city selector appears only when the owner makes it visible.
        searchAddress.setVisibility(GONE);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        searchAddress.setLayoutParams(layoutParams2);
        searchAddress.setId(R.id.tv_city_name);
        searchAddress.setTextSize(15);
        searchAddress.setText("全国");
        // The region code is stored as a String tag, not an int, so any comparison must be done on
        // the String or after parsing it.
        searchAddress.setTag("-88");// -88 代表全国
        searchAddress.setGravity(Gravity.CENTER);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        Drawable drawable = context.getDrawable(R.mipmap.study_read_arrow_bot);
        // Intrinsic bounds place the arrow drawable after the text at its natural size, with no
        // manual setBounds call.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        searchAddress.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        topActionLay.addView(searchAddress);


        TextView titleBarRightBtn = new TextView(context);
        // INVISIBLE instead of GONE keeps the view measured and occupying its centred slot while
        // nothing is drawn.
        titleBarRightBtn.setVisibility(INVISIBLE);
        titleBarRightBtn.setId(R.id.tv_action_right_btn);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleBarRightBtn.setLayoutParams(layoutParams3);
        titleBarRightBtn.setTextSize(16);
        titleBarRightBtn.setText("活动");
        titleBarRightBtn.setGravity(Gravity.CENTER);
        titleBarRightBtn.setTextColor(context.getResources().getColor(R.color.black));
        topActionLay.addView(titleBarRightBtn);

        seekRlay = new RelativeLayout(context);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        // The search pill stretches horizontally between the view with the city-name id and the
        // view carrying the right-button id.
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.tv_city_name);
        layoutParams4.addRule(RelativeLayout.LEFT_OF, R.id.tv_action_right_btn);
        seekRlay.setLayoutParams(layoutParams4);
        seekRlay.setVisibility(GONE);
        seekRlay.setBackgroundResource(R.drawable.shape_round_f1f3f5_30);
        // The padding gives the icon and hint a margin inside the rounded background drawable.
        seekRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8));
        topActionLay.addView(seekRlay);


        ImageView ivAction = new ImageView(context);
        ivAction.setId(R.id.iv_action_seek_icon);
        LayoutParams layoutParams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ivAction.setLayoutParams(layoutParams5);
        ivAction.setImageResource(R.mipmap.action_top_seek_icon);
        seekRlay.addView(ivAction);

        TextView tvAction = new TextView(context);
        LayoutParams layoutParams6 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams6.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL);
        // Resolves because ivAction got its id before being added; without the id the hint would
        // overlap the icon.
        layoutParams6.addRule(RelativeLayout.RIGHT_OF, R.id.iv_action_seek_icon);
        tvAction.setLayoutParams(layoutParams6);
        tvAction.setTextSize(12);
        tvAction.setSingleLine();
        // A single line ending in an ellipsis keeps long hints from wrapping the fixed-height bar.
        tvAction.setEllipsize(TextUtils.TruncateAt.END);
        tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvAction.setText("搜索你感兴趣的活动");
        seekRlay.addView(tvAction);


        courseOrActionTv = new TextView(context);
        courseOrActionTv.setId(R.id.tv_action_right_btn);
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams7.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams7.rightMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams7.addRule(RelativeLayout.CENTER_VERTICAL);
        // END rather than RIGHT so the text moves to the left edge in right-to-left locales.
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        courseOrActionTv.setLayoutParams(layoutParams7);
        courseOrActionTv.setTextSize(15);
        courseOrActionTv.setText("我的活动");
        courseOrActionTv.setGravity(Gravity.CENTER);
        courseOrActionTv.setTextColor(context.getResources().getColor(R.color.black));
        topActionLay.addView(courseOrActionTv);
        courseOrActionTv.setVisibility(GONE);
        // The whole top bar ships hidden, and the owner must show topActionLay and then any child
        // it needs.
        topActionLay.setVisibility(GONE);
        llMain.addView(topActionLay);

        prLlay = new LinearLayout(context);
        prLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams13.gravity = Gravity.CENTER_VERTICAL;
        layoutParams13.topMargin = TrackingCodes.dpInPixels.get(7);
        layoutParams13.bottomMargin = TrackingCodes.dpInPixels.get(3);
        // The strip sits between the top bar and the tabs; its 7/3 margins come from dpInPixels
        // like every other size here.
        prLlay.setLayoutParams(layoutParams13);
        prLlay.setVisibility(GONE);
        prLlay.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        prLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fce5e3));
        llMain.addView(prLlay);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams8.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams8);
        imageView.setImageResource(R.mipmap.home_loca_ic);
        imageView.setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        prLlay.addView(imageView);


        openLocation = new TextView(context);
        openLocation.setId(R.id.tv_open_location_hint);
        openLocation.setTypeface(Typeface.DEFAULT_BOLD);
        openLocation.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        openLocation.setTextSize(12);
        openLocation.setSingleLine();
        openLocation.setText("打开定位");
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so the next line turns it back on.
        openLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        openLocation.getPaint().setAntiAlias(true);
        openLocation.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        openLocation.setLayoutParams(layoutParams9);
        prLlay.addView(openLocation);

        titleTip = new TextView(context);
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        // A marquee only scrolls while the TextView is focused or selected, which is why it is
        // made focusable below; a repeat limit of -1 means it loops forever.
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        // The text opens with a comma so it reads as the continuation of openLocation's text that
        // sits just before it.
        titleTip.setText("，为您推荐更合适的活动");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the hint all space left after openLocation and closeIv,
        // which keeps closeIv pinned at the right edge.
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(30));
        layoutParams10.weight = 1;
        titleTip.setLayoutParams(layoutParams10);
        prLlay.addView(titleTip);

        closeIv = new ImageView(context);
        closeIv.setId(R.id.iv_action_seek_icon);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams11.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(layoutParams11);
        closeIv.setImageResource(R.mipmap.action_top_close_icon);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        prLlay.addView(closeIv);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Wrapper for the tab row with a fixed height of the dpInPixels entry for 42; the tab
        // layout inside is centred in it.
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42)));
        tabLayout = new ActionTabLayout(context);
        LayoutParams layoutParams12 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        layoutParams12.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(layoutParams12);
        // Scrollable mode lets many tabs keep their natural width instead of being squeezed into
        // the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple colour removes the press ripple from tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        relativeLayout.addView(tabLayout);


        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // MATCH_PARENT height as the last child of the vertical column lets the pager take
        // whatever height the rows above leave.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Disables the edge glow when paging past the first or last page.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The order of these addView calls sets the vertical order: top bar, location strip, tab
        // row, then pager.
        llMain.addView(relativeLayout);
        llMain.addView(viewPager);

        addView(llMain);
    }


    /**
     * Creates a fresh title bar from the stored context, so it works only after context has been
     * set.
     */
    private BaseTitleBarSeekView titleBarLay() {
        return new BaseTitleBarSeekView(context);
    }
}
