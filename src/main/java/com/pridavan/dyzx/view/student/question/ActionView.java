/*
 * Builds, entirely in code, a full-screen white page laid out as one vertical column. The column
 * holds a top bar, a hidden prompt row, a tab strip, and a view pager that takes the rest of the
 * height. The top bar has a city label, a centered title, a hidden rounded search box between
 * them, and a text button on the right. The prompt row has an underlined location link, a
 * scrolling hint and a close icon. All children are created in init, which the only constructor
 * calls. The views callers need are public fields, so owners can attach listeners, toggle
 * visibility and connect tabLayout to viewPager after construction.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class ActionView extends RelativeLayout {
    private Context context;

    /**
     * Every public field is assigned during init. Each holds its view once the constructor
     * returns.
     */
    public ImageView closeIv;
    public TextView courseOrActionTv;
    public RelativeLayout seekRlay;
    public TextView searchAddress;
    public TextView openLocation;
    public LinearLayout prLlay;
    public MtabLayout tabLayout;
    public TextView titleTip;
    public ViewPager viewPager;

    public ActionView(Context context) {
        super(context);
        // context must be stored before init runs, because init reads resources through it and
        // builds every child with it.
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));
        // Children of this column appear top to bottom in the order they are added: top bar,
        // prompt row, tab row, then pager.
        LinearLayout llay = new LinearLayout(context);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Fixed-height top bar. Each dimension in this view comes from TrackingCodes.dpInPixels,
        // looked up by the number given.
        RelativeLayout rlayTop = new RelativeLayout(context);
        rlayTop.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(44)));
        rlayTop.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // City label, starting with the text "全国" and a string tag. Its id is the anchor for the
        // search box's RIGHT_OF rule.
        searchAddress = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);

        searchAddress.setLayoutParams(layoutParams1);
        searchAddress.setId(R.id.tv_city_name);
        searchAddress.setTextSize(15);
        searchAddress.setText("全国");
        searchAddress.setTag("-88");
        searchAddress.setGravity(Gravity.CENTER);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        // Arrow drawable on the right-hand side of the text, separated from it by the padding set
        // on the next line.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.study_read_arrow_bot), null);
        searchAddress.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        rlayTop.addView(searchAddress);

        // Title text. CENTER_HORIZONTAL keeps it in the middle of the bar whatever width the side
        // views take.
        TextView centerBtn = new TextView(context);
        centerBtn.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        centerBtn.setLayoutParams(layoutParams2);
        centerBtn.setTextSize(16);
        centerBtn.setText("活动");
        centerBtn.setGravity(Gravity.CENTER);
        centerBtn.setTextColor(context.getResources().getColor(R.color.black));
        rlayTop.addView(centerBtn);

        // Search box, hidden by default. Its width is MATCH_PARENT, but the RIGHT_OF and LEFT_OF
        // rules limit it to the span between the city label and the view carrying
        // tv_action_right_btn.
        seekRlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.tv_city_name);
        layoutParams3.addRule(RelativeLayout.LEFT_OF, R.id.tv_action_right_btn);

        seekRlay.setLayoutParams(layoutParams3);
        seekRlay.setVisibility(GONE);
        seekRlay.setBackgroundResource(R.drawable.shape_round_f1f3f5_30);
        seekRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8));
        rlayTop.addView(seekRlay);

        // Search icon. Its id anchors the hint text's RIGHT_OF rule, so the hint starts just after
        // it.
        ImageView imgTop = new ImageView(context);
        imgTop.setId(R.id.iv_action_seek_icon);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        imgTop.setLayoutParams(layoutParams4);
        imgTop.setImageResource(R.mipmap.action_top_seek_icon);
        seekRlay.addView(imgTop);

        // The hint takes the width to the icon's right and is cut with an ellipsis at the end when
        // it does not fit on one line.
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.iv_action_seek_icon);

        textView.setLayoutParams(layoutParams5);
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView.setText("搜索你感兴趣的活动");
        seekRlay.addView(textView);

        // ALIGN_PARENT_END pins this button to the end edge of the bar, so in right-to-left
        // layouts it sits on the left.
        courseOrActionTv = new TextView(context);
        courseOrActionTv.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams6.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams6.rightMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        courseOrActionTv.setLayoutParams(layoutParams6);
        courseOrActionTv.setTextSize(15);
        courseOrActionTv.setText("我的活动");
        courseOrActionTv.setGravity(Gravity.CENTER);
        courseOrActionTv.setTextColor(context.getResources().getColor(R.color.black));
        rlayTop.addView(courseOrActionTv);
        // The top bar goes into the column before the prompt row, which keeps it at the very top.
        llay.addView(rlayTop);

        // Prompt row, hidden by default. From left to right it holds the location link, the hint
        // and the close icon.
        prLlay = new LinearLayout(context);
        prLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams7.gravity = Gravity.CENTER_VERTICAL;
        layoutParams7.topMargin = TrackingCodes.dpInPixels.get(7);
        layoutParams7.bottomMargin = TrackingCodes.dpInPixels.get(3);
        prLlay.setLayoutParams(layoutParams7);
        prLlay.setVisibility(GONE);
        prLlay.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        prLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fce5e3));
        llay.addView(prLlay);

        openLocation = new TextView(context);
        openLocation.setId(R.id.tv_open_location_hint);
        openLocation.setTypeface(Typeface.DEFAULT_BOLD);
        openLocation.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        openLocation.setTextSize(12);
        openLocation.setSingleLine();
        openLocation.setText("打开定位");
        // setFlags replaces the whole paint flag set, which drops anti-aliasing along with any
        // other flags. The next line turns anti-aliasing back on, so these two calls must stay in
        // this order.
        openLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        openLocation.getPaint().setAntiAlias(true);
        openLocation.setGravity(Gravity.CENTER_VERTICAL);
        // Same fixed height as titleTip, so the link and the hint line up vertically.
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        openLocation.setLayoutParams(layoutParams8);
        prLlay.addView(openLocation);

        titleTip = new TextView(context);
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTypeface(Typeface.DEFAULT_BOLD);
        titleTip.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        // MARQUEE scrolls only on a single-line view that is selected or focused. That is why the
        // view is single-line and focusable in touch mode, and a repeat limit of -1 makes it
        // scroll without end.
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        // The text opens with a comma so that it reads on from the link text just before it.
        titleTip.setText("，为您推荐更合适的活动");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the hint all the width left after the link and the icon,
        // which pushes the close icon to the row's end.
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(
                0, TrackingCodes.dpInPixels.get(30));
        layoutParams9.weight = 1;
        titleTip.setLayoutParams(layoutParams9);
        prLlay.addView(titleTip);

        // The padding around the icon makes the view, and so its touch area, larger than the image
        // itself.
        closeIv = new ImageView(context);
        closeIv.setId(R.id.iv_action_seek_icon);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams10.gravity = Gravity.CENTER_VERTICAL;

        closeIv.setLayoutParams(layoutParams10);
        closeIv.setImageResource(R.mipmap.action_top_close_icon);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        prLlay.addView(closeIv);

        // A 45-high row holding the 40-high tab strip. The strip has no placement rules, so it
        // sits at the row's top-left.
        RelativeLayout rlayTab = new RelativeLayout(context);
        rlayTab.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(45)));

        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(layoutParams11);
        // Fixed mode lays the tabs out without horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);//设置指示器的长度是否充满tab
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d),
                ContextCompat.getColor(context, R.color.black));
        // A null ripple color removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        rlayTab.addView(tabLayout);

        // A view id is needed when a fragment pager adapter is attached, because such adapters
        // place their fragments into the container by its id.
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // As the last child of the vertical column, a MATCH_PARENT height gives the pager all the
        // space left below the rows above it.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Turns off the overscroll glow at the first and last pages.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The tab row is added before the pager so that the tabs sit directly above the pages.
        llay.addView(rlayTab);
        llay.addView(viewPager);
        addView(llay);
    }

}
