/*
 * Builds the whole activities screen in code from the constructor, so every public field is set
 * once construction returns and callers can use it right away. The layout is a title bar with a
 * column held below it by an id rule. The column holds four rows in order: a 32dp city row, a
 * location prompt strip, a 45dp tab row and a pager that takes the rest. The search box and the
 * prompt strip start GONE, and callers show them by changing their visibility. Callers also fill
 * the tabs and pager and attach click handlers through the public fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * Full-screen screen for activities built in code: the title bar on top, then a vertical column
 * with the city row, a hidden location prompt strip, the tab row and the pager. All sizes come
 * from dpInPixels.get(n).
 */
public class ActionsView extends RelativeLayout {


    /**
     * Kept so that init and titleBarLay, both run from the constructor, can build child views with
     * it.
     */
    private Context context;
    public   MtabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView closeIv;
    public TextView titleTip,openLocation;
    public TextView courseOrActionTv,searchAddress;
    public BaseTitleBarSeekView mTitleBar;
    /**
     * Starts GONE and holds the location icon, the underlined location link, the scrolling tip and
     * closeIv, so changing this one view's visibility shows or hides all four together.
     */
    public LinearLayout prLlay;

    /**
     * Starts GONE; when shown it stretches across the city row and holds the search icon and the
     * one-line hint.
     */
    public RelativeLayout seekRlay;

    /**
     * There is only a Context constructor, so LayoutInflater, which needs a (Context,
     * AttributeSet) constructor, cannot build this view from XML; it must be created in code.
     */
    public ActionsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));

        mTitleBar = titleBarLay();
        // The column below is placed with a BELOW rule on this id, and without it the column would
        // start at the top edge and be drawn over the bar.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column fills the height under the bar, and its children stack in the order they are
        // added. The pager is added last, so it gets whatever height the fixed rows and the strip
        // leave.
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        linearLayoutParams.addRule(BELOW,R.id.rl_action_title_bar);
        linearLayout.setLayoutParams(linearLayoutParams);

        RelativeLayout cityLay =new RelativeLayout(context);
        // The row height is fixed at 32dp. Its labels are as tall as the row and use CENTER
        // gravity, so their text sits in the row's vertical middle.
        cityLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,dpInPixels.get(32)));
        cityLay.setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        searchAddress = new TextView(context);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        searchParams.leftMargin = dpInPixels.get(15);
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchAddress.setLayoutParams(searchParams);
        // The search box's RIGHT_OF rule looks up this id, so the box begins 8dp to the right of
        // this label and moves when the label's text gets longer or shorter.
        searchAddress.setId(R.id.tv_city_name);
        searchAddress.setTextSize(15);
        // Starts on the whole-country text, with a down arrow drawn 3dp to the right of the text.
        searchAddress.setText("全国");
        searchAddress.setTag("-88");
        searchAddress.setGravity(Gravity.CENTER);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getDrawable(R.mipmap.study_read_arrow_bot),null);
        searchAddress.setCompoundDrawablePadding(dpInPixels.get(3));
        cityLay.addView(searchAddress);


        TextView addTV = new TextView(context);
        // INVISIBLE, unlike GONE, keeps this centered label measured and placed even though it is
        // not drawn.
        addTV.setVisibility(View.INVISIBLE);
        addTV.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        addTV.setLayoutParams(addParams);
        addTV.setTextSize(16);
        addTV.setText("活动");
        addTV.setGravity(Gravity.CENTER);
        addTV.setTextColor(context.getResources().getColor(R.color.black));
        cityLay.addView(addTV);

        seekRlay  = new RelativeLayout(context);
        RelativeLayout.LayoutParams ParamsSeek = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ParamsSeek.leftMargin = dpInPixels.get(8);
        ParamsSeek.addRule(RelativeLayout.CENTER_VERTICAL);
        ParamsSeek.addRule(RelativeLayout.RIGHT_OF,R.id.tv_city_name);
        // The box runs from the city label to the view with the right-button id, so its width
        // shrinks as either label's text grows.
        ParamsSeek.addRule(RelativeLayout.LEFT_OF,R.id.tv_action_right_btn);
        seekRlay.setLayoutParams(ParamsSeek);
        seekRlay.setVisibility(View.GONE);
        seekRlay.setBackgroundResource(R.drawable.shape_round_f1f3f5_30);
        // The 12dp side and 8dp top and bottom padding inside the rounded background set the box's
        // size around its icon and hint.
        seekRlay.setPadding(dpInPixels.get(12),dpInPixels.get(8),dpInPixels.get(12),dpInPixels.get(8));
        cityLay.addView(seekRlay);

        ImageView seekImg = new ImageView(context);
        seekImg.setId(R.id.iv_action_seek_icon);
        RelativeLayout.LayoutParams seekImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seekImgParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        seekImg.setLayoutParams(seekImgParams);
        seekImg.setImageResource(R.mipmap.action_top_seek_icon);
        seekRlay.addView(seekImg);

        TextView seekTV = new TextView(context);
        // The hint fills the box to the right of the icon. A single line with an end ellipsis cuts
        // long text short instead of wrapping and growing past the 32dp row.
        RelativeLayout.LayoutParams seekTvParams= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        seekTvParams.leftMargin = dpInPixels.get(8);
        seekTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        seekTvParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_action_seek_icon);
        seekTV.setLayoutParams(seekTvParams);
        seekTV.setTextSize(12);
        seekTV.setSingleLine();
        seekTV.setEllipsize(TextUtils.TruncateAt.END);
        seekTV.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        seekTV.setText("搜索你感兴趣的活动");
        seekRlay.addView(seekTV);


        courseOrActionTv = new TextView(context);
        courseOrActionTv.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams courseParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        courseParams.leftMargin = dpInPixels.get(8);
        courseParams.rightMargin = dpInPixels.get(15);
        courseParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Pinned to the end edge with a 15dp margin, matching the city label's 15dp start margin
        // on the other side.
        courseParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        courseOrActionTv.setLayoutParams(courseParams);
        courseOrActionTv.setTextSize(15);
        courseOrActionTv.setText("我的活动");
        courseOrActionTv.setGravity(Gravity.CENTER);
        courseOrActionTv.setTextColor(context.getResources().getColor(R.color.black));
        cityLay.addView(courseOrActionTv);

        linearLayout.addView(cityLay);

        prLlay = new LinearLayout(context);
        prLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams prLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        prLlayParams.gravity = Gravity.CENTER_VERTICAL;
        prLlayParams.topMargin = dpInPixels.get(7);
        prLlayParams.bottomMargin = dpInPixels.get(3);
        prLlay.setLayoutParams(prLlayParams);
        prLlay.setVisibility(View.GONE);
        // The 15dp start padding lines the location icon up with the city label above it.
        prLlay.setPadding(dpInPixels.get(15),0,dpInPixels.get(5),0);
        prLlay.setBackgroundColor(ContextCompat.getColor(context,R.color.color_fce5e3));
        linearLayout.addView(prLlay);

        ImageView locationIcon = new ImageView(context);
        LinearLayout.LayoutParams llpLocationIcon = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        llpLocationIcon.gravity = Gravity.CENTER_VERTICAL;
        locationIcon.setLayoutParams(llpLocationIcon);
        locationIcon.setImageResource(R.mipmap.home_loca_ic);
        locationIcon.setPadding(0,0,dpInPixels.get(5),0);
        prLlay.addView(locationIcon);

        openLocation = new TextView(context);
        openLocation.setId(R.id.tv_open_location_hint);
        openLocation.setTypeface(Typeface.DEFAULT_BOLD);
        openLocation.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        openLocation.setTextSize(12);
        openLocation.setSingleLine();
        openLocation.setText("打开定位");
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is turned back on in the next line. If the two lines were swapped, the
        // text would lose anti-aliasing.
        openLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        openLocation.getPaint().setAntiAlias(true);
        openLocation.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams llpOpenLocation = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,dpInPixels.get(30));
        openLocation.setLayoutParams(llpOpenLocation);
        prLlay.addView(openLocation);

        titleTip = new TextView(context);
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        // A marquee only scrolls while its TextView is focused or selected, which is why the view
        // is made focusable below. A repeat limit of -1 makes the scrolling repeat without end.
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        // The text opens with a full-width comma, so it reads as one sentence with the link before
        // it: turn on location, to recommend more suitable activities for you.
        titleTip.setText("，为您推荐更合适的活动");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // A width of 0 with weight 1 gives the tip all the width left by the link and the close
        // icon. Long text then scrolls inside that space instead of pushing the close icon out of
        // the strip.
        LinearLayout.LayoutParams titleTipParams = new LinearLayout.LayoutParams(0,dpInPixels.get(30));
        titleTipParams.weight = 1;
        titleTip.setLayoutParams(titleTipParams);

        prLlay.addView(titleTip);

        closeIv = new ImageView(context);
        closeIv.setId(R.id.iv_action_seek_icon);
        LinearLayout.LayoutParams llpImageCancel = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpImageCancel.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(llpImageCancel);
        closeIv.setImageResource(R.mipmap.action_top_close_icon);
        // The 10dp side and 3dp top and bottom padding make the close view larger than its image,
        // which widens the area that takes touches.
        closeIv.setPadding(dpInPixels.get(10), dpInPixels.get(3), dpInPixels.get(10), dpInPixels.get(3));
        prLlay.addView(closeIv);

        RelativeLayout tabRlay = new RelativeLayout(context);
        // The row is 45dp tall while the tab strip is 40dp and sits at the row's top-left, which
        // leaves 5dp of space under the tabs.
        tabRlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,dpInPixels.get(45)));
        tabLayout =new  MtabLayout(context);
        LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dpInPixels.get(40));
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The indicator shape comes from the drawable and is then tinted with the same color
        // passed as the selected text color below, so the line under a tab matches that tab's
        // text.
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple color removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context,R.color.color_6d6d6d));
        tabRlay.addView(tabLayout);

        viewPager = new ViewPager(context);
        // A fragment pager adapter attaches its pages to the pager through this container id, so
        // the pager needs an id before such an adapter is set.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        linearLayout.addView(tabRlay);
        linearLayout.addView(viewPager);

        addView(linearLayout);
    }
    /**
     * Returns a title bar built only from the context; titles, buttons and listeners are set later
     * through mTitleBar.
     */
    private BaseTitleBarSeekView titleBarLay(){
        return new BaseTitleBarSeekView(context);
    }
}
