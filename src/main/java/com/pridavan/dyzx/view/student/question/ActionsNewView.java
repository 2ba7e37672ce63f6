/*
 * Builds a full-screen white layout entirely in code: a title bar on top, and under it a vertical
 * column. The column holds, in order, a fixed-height row with the city label, a centred label, a
 * search box and a right-hand text, then a location prompt strip, a scrollable tab strip, and a
 * ViewPager that takes the remaining height. The constructor runs init once, so every view exists
 * as soon as the object is built. The views are exposed as public fields so other code can change
 * them or attach listeners, and several of them start GONE or INVISIBLE.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * 活动新首页
*/
public class ActionsNewView extends RelativeLayout {
    /**
     * Saved from the constructor so that init and titleBarLay can create children and read colours
     * and drawables with it.
     */
    private Context context;
    public BaseTitleBarSeekView mTitleBar;
    public TextView searchAddress;
    public TextView courseOrActionTv;
    public RelativeLayout seekRlay;
    public LinearLayout prLlay;
    public TextView openLocation;
    public TextView titleTip;
    public ImageView closeIv;
    public ActionTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * All building happens in init, so all ten public fields are non-null once this constructor
     * returns.
     */
    public ActionsNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Unqualified LayoutParams resolves to
        // RelativeLayout.LayoutParams because this class extends RelativeLayout, which is why
        // addRule works on them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));
        //基础标题栏
        mTitleBar = titleBarLay();
        // The content column's BELOW rule refers to this id; without it the column would be laid
        // out from the top and overlap the title bar.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);
        //试题和内容区域盒子
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // The height is MATCH_PARENT, but the BELOW rule moves its top edge under the title bar,
        // so it fills only the space left below it.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        contentLay.setLayoutParams(contentParams);
        //地址和选课盒子
        RelativeLayout addressLay = new RelativeLayout(context);
        // The row has a fixed height. Children declared with height -1 fill it and are centred
        // vertically. Every size in this file is an int read by index from
        // TrackingCodes.dpInPixels.
        addressLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(32)));
        addressLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLay.addView(addressLay);
        //地址
        searchAddress = new TextView(context);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchParams.leftMargin = (int)TrackingCodes.dpInPixels.get(15);
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchAddress.setLayoutParams(searchParams);
        searchAddress.setId(R.id.tv_city_name);
        searchAddress.setTextSize(15);
        // Starts with this label and this tag; the tag is a String, so code that reads it gets
        // text, not a number.
        searchAddress.setText("全国");
        searchAddress.setTag("-88");
        searchAddress.setGravity(Gravity.CENTER);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        // The arrow sits to the right of the text, and the gap to it comes from the padding set
        // next.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.study_read_arrow_bot), null);
        searchAddress.setCompoundDrawablePadding((int)TrackingCodes.dpInPixels.get(3));
        addressLay.addView(searchAddress);
        //选课当做右按钮放置
        TextView courseTv = new TextView(context);
        // INVISIBLE keeps the label in the layout at the row's centre, taking space while drawing
        // nothing.
        courseTv.setVisibility(View.INVISIBLE);
        courseTv.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams courseParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        courseParams.addRule(RelativeLayout.CENTER_VERTICAL);
        courseParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        courseTv.setLayoutParams(courseParams);
        courseTv.setTextSize(16);
        courseTv.setText("活动");
        courseTv.setGravity(Gravity.CENTER);
        courseTv.setTextColor(context.getResources().getColor(R.color.black));
        addressLay.addView(courseTv);
        //搜索
        seekRlay = new RelativeLayout(context);
        // Stretches sideways between the city label on its left and the view holding
        // tv_action_right_btn on its right, and is vertically centred in the row.
        LayoutParams seekParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekParams.leftMargin = (int)TrackingCodes.dpInPixels.get(8);
        seekParams.addRule(RelativeLayout.CENTER_VERTICAL);
        seekParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_city_name);
        seekParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_action_right_btn);
        seekRlay.setLayoutParams(seekParams);
        // Hidden at start, so the row shows only the city label until other code makes the search
        // box visible.
        seekRlay.setVisibility(View.GONE);
        seekRlay.setBackgroundResource(R.drawable.shape_round_f1f3f5_30);
        seekRlay.setPadding((int)TrackingCodes.dpInPixels.get(12), (int)TrackingCodes.dpInPixels.get(8), (int)TrackingCodes.dpInPixels.get(12), (int)TrackingCodes.dpInPixels.get(8));
        addressLay.addView(seekRlay);

        ImageView seekIcon = new ImageView(context);
        // The hint text next to it is laid out RIGHT_OF this id, so the icon needs the id before
        // the text's rule can resolve.
        seekIcon.setId(R.id.iv_action_seek_icon);
        LayoutParams seekIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seekIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        seekIcon.setLayoutParams(seekIconParams);
        seekIcon.setImageResource(R.mipmap.action_top_seek_icon);
        seekRlay.addView(seekIcon);

        TextView seekContent = new TextView(context);
        // MATCH_PARENT width after the icon bounds the hint to the box, so single-line text is cut
        // with an ellipsis at the end when the box is narrow.
        LayoutParams seekContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekContentParams.leftMargin = (int)TrackingCodes.dpInPixels.get(8);
        seekContentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        seekContentParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_action_seek_icon);
        seekContent.setLayoutParams(seekContentParams);
        seekContent.setTextSize(12);
        seekContent.setSingleLine();
        seekContent.setEllipsize(TextUtils.TruncateAt.END);
        seekContent.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        seekContent.setText("搜索你感兴趣的活动");
        seekRlay.addView(seekContent);
        //我的活动
        courseOrActionTv = new TextView(context);
        courseOrActionTv.setId(R.id.tv_action_right_btn);
        RelativeLayout.LayoutParams action_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        action_Params.leftMargin = (int)TrackingCodes.dpInPixels.get(8);
        action_Params.rightMargin = (int)TrackingCodes.dpInPixels.get(15);
        action_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_END pins the text to the row's end edge, inset by the 15-unit right margin.
        action_Params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        courseOrActionTv.setLayoutParams(action_Params);
        courseOrActionTv.setTextSize(15);
        courseOrActionTv.setText("我的活动");
        courseOrActionTv.setGravity(Gravity.CENTER);
        courseOrActionTv.setTextColor(context.getResources().getColor(R.color.black));
        addressLay.addView(courseOrActionTv);
        // Hidden right after being added, so it takes no space in the row until shown.
        courseOrActionTv.setVisibility(View.GONE);

        //打开定位顶部
        prLlay = new LinearLayout(context);
        prLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams prLlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        prLlayParams.gravity = Gravity.CENTER_VERTICAL;
        prLlayParams.topMargin = (int)TrackingCodes.dpInPixels.get(7);
        prLlayParams.bottomMargin = (int)TrackingCodes.dpInPixels.get(3);
        prLlay.setLayoutParams(prLlayParams);
        prLlay.setVisibility(View.GONE);
        prLlay.setPadding((int)TrackingCodes.dpInPixels.get(15), 0, (int)TrackingCodes.dpInPixels.get(5), 0);
        prLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fce5e3));
        contentLay.addView(prLlay);
        //打开定位提示
        ImageView openIcon = new ImageView(context);
        LinearLayout.LayoutParams openIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        openIconParams.gravity = Gravity.CENTER_VERTICAL;
        openIcon.setLayoutParams(openIconParams);
        openIcon.setImageResource(R.mipmap.home_loca_ic);
        openIcon.setPadding(0, 0, (int)TrackingCodes.dpInPixels.get(5), 0);
        prLlay.addView(openIcon);

        openLocation = new TextView(context);
        openLocation.setId(R.id.tv_open_location_hint);
        openLocation.setTypeface(Typeface.DEFAULT_BOLD);
        openLocation.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        openLocation.setTextSize(12);
        openLocation.setSingleLine();
        openLocation.setText("打开定位");
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // antialiasing is switched back on in the next call.
        openLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        openLocation.getPaint().setAntiAlias(true);
        openLocation.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int)TrackingCodes.dpInPixels.get(30));
        openLocation.setLayoutParams(openParams);
        prLlay.addView(openLocation);
        //标题--跑马灯效果
        titleTip = new TextView(context);
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        // Starts with a comma because it reads on directly from the link text placed just before
        // it.
        titleTip.setText("，为您推荐更合适的活动");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the hint all the width left between the link text and the
        // close icon, so long text scrolls instead of pushing the icon out.
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(0, (int)TrackingCodes.dpInPixels.get(30));
        tipParams.weight = 1;
        titleTip.setLayoutParams(tipParams);
        prLlay.addView(titleTip);
        //关闭
        closeIv = new ImageView(context);
        closeIv.setId(R.id.iv_action_seek_icon);/** 警告--注意因使用id */
        LinearLayout.LayoutParams closeIvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeIvParams.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(closeIvParams);
        closeIv.setImageResource(R.mipmap.action_top_close_icon);
        // The padding enlarges the icon's bounds, and so its touch area, without scaling the
        // image.
        closeIv.setPadding((int)TrackingCodes.dpInPixels.get(10), (int)TrackingCodes.dpInPixels.get(3)
                , (int)TrackingCodes.dpInPixels.get(10), (int)TrackingCodes.dpInPixels.get(3));
        prLlay.addView(closeIv);
        //tab
        RelativeLayout tabLy = new RelativeLayout(context);
        // The wrapper is the same 42-unit height as the tab strip, so CENTER_IN_PARENT only
        // centres it.
        tabLy.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(42)));
        tabLayout = new ActionTabLayout(context);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(42));
        tabLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(tabLayoutParams);
        // Scrollable mode lets tabs keep their natural width and scroll sideways when they do not
        // fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content)
                , ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setPadding(0, (int)TrackingCodes.dpInPixels.get(5),
                0, (int)TrackingCodes.dpInPixels.get(5));
        tabLy.addView(tabLayout);
        //viewpager
        viewPager = new ViewPager(context);
        // A ViewPager needs an id when its pages are fragments, because the fragment manager finds
        // the container by that id.
        viewPager.setId(R.id.vp_top_question);
        // As the last child of the vertical column, a MATCH_PARENT height gives it the space left
        // under the rows above.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Final column order from top to bottom: address row, location strip, tab row, pager.
        contentLay.addView(tabLy);
        contentLay.addView(viewPager);
        addView(contentLay);
    }

    /**
     * Returns a new title bar built with the saved context; init calls it once.
     */
    private BaseTitleBarSeekView titleBarLay() {
        return new BaseTitleBarSeekView(context);
    }
}
