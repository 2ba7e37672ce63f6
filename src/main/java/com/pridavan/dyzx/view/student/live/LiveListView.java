/*
 * Builds a live-broadcast list screen entirely in code as a vertical LinearLayout. From top to
 * bottom it holds a header row (back image on the left, tab strip centred), a thin divider, a
 * banner row for a live session, and a ViewPager that fills the rest. That vertical order comes
 * from the order of the addView calls. The child views are kept in public fields so the owning
 * screen can attach click handlers, bind the tabs to the pager, and show or fill in the banner.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

/**
 * 直播列表view
 */
public class LiveListView extends LinearLayout {
    /**
     * Public so the owning screen can set text and click handlers after construction; each field
     * is assigned once while the view is built.
     */
    public TextView lookLive;
    public TextView liveName;
    private Context context;
    public LinearLayout topLayout;
    public ImageView backImage;
    public ViewPager viewPager;
    public MtabLayout tabLayout;

    /**
     * Only a Context constructor exists, so this view is created in code rather than inflated from
     * XML, and the whole child tree exists once it returns.
     */
    public LiveListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Header row spans the full width; its height is the size TrackingCodes.dpInPixels gives
        // for 44.
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // Giving the back image this id lets other code find it with
        // findViewById(R.id.iv_base_back).
        backImage.setId(R.id.iv_base_back);
        relativeLayout.addView(backImage);
        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the tab strip on the whole header, whatever the width of the
        // back image.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(params);
        // MODE_FIXED makes the tabs share the strip's width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_text), ContextCompat.getColor(context, R.color.color_f92c1b));
        // Passing null removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(16);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        relativeLayout.addView(tabLayout);
        addView(relativeLayout);
        View line = new View(context);
        // Half-unit divider under the header, converted to pixels by ScreenUtils2.dp2px.
        LinearLayout.LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(line);
        // Called after the divider and before the pager is added, so the banner sits between them;
        // moving this call changes where the banner appears.
        initTop();
        viewPager = new ViewPager(context);
        // A ViewPager needs an id so fragment-based adapters can tag and restore its pages.
        viewPager.setId(R.id.vp_top_question);
        // As the last child with MATCH_PARENT height, the pager takes the remaining vertical
        // space.
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.setTabRippleColor(null);
        // Turns off the overscroll glow at the first and last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);
    }

    /**
     * 初始化头部的直播场
     */
    private void initTop() {
        // Rounded banner row: a small image, the live title and a button, laid out left to right
        // in the order they are added.
        topLayout = new LinearLayout(context);
        LayoutParams hiddenParms = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        hiddenParms.leftMargin = TrackingCodes.dpInPixels.get(15);
        hiddenParms.rightMargin = TrackingCodes.dpInPixels.get(15);
        hiddenParms.topMargin = TrackingCodes.dpInPixels.get(10);
        hiddenParms.bottomMargin = TrackingCodes.dpInPixels.get(10);
        LayoutParams topParse = new LayoutParams(hiddenParms);
        topLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        topLayout.setLayoutParams(topParse);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setBackgroundResource(R.drawable.shape_round_strock_color_f7f7f7_10);
        topLayout.setGravity(Gravity.CENTER);
        // Hidden by default and GONE, so it takes no space until a caller makes topLayout visible.
        topLayout.setVisibility(View.GONE);
        ImageView liveImage = new ImageView(context);
        liveImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Icon is 10 by 10 in dpInPixels units, with a 10 gap before the title.
        LayoutParams imageLayoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        imageLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        liveImage.setLayoutParams(imageLayoutParams);
        topLayout.addView(liveImage);
        GlideImageUtils.getInstance().loadResourceImage(context, R.mipmap.live_liveimg_bg, liveImage);
        liveName = new TextView(context);
        // Zero width with weight 1 makes the title take all the space left over, which pushes the
        // button to the right edge.
        LayoutParams liveNameParms = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        liveNameParms.weight = 1;
        liveName.setLayoutParams(liveNameParms);
        liveName.setTextSize(13);
        liveName.setTextColor(context.getResources().getColor(R.color.black_text));
        liveName.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        liveName.setSingleLine();
        // Long titles stay on one line and are cut with an ellipsis at the end.
        liveName.setEllipsize(TextUtils.TruncateAt.END);
        liveName.setText(R.string.live_live_broadcasting);
        RelativeLayout lookLiveLayout = new RelativeLayout(context);
        // Fixed-size pill background (60 by 20 in dpInPixels units) that holds the button text.
        lookLiveLayout.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(20)));
        lookLiveLayout.setBackgroundResource(R.drawable.shape_round_live_ff5539_20);
        lookLive = new TextView(context);
        RelativeLayout.LayoutParams lookLiveParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lookLiveParms.addRule(RelativeLayout.CENTER_IN_PARENT);
        lookLive.setLayoutParams(lookLiveParms);
        lookLive.setTextSize(11);
        lookLive.setTextColor(context.getResources().getColor(R.color.white));
        // Arrow drawable shown after the button text, 5 units away from it.
        lookLive.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.live_list_top_arrow), null);
        lookLive.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        lookLive.setGravity(Gravity.CENTER);
        lookLive.setText(R.string.live_look_live);
        lookLiveLayout.addView(lookLive);
        topLayout.addView(liveName);
        topLayout.addView(lookLiveLayout);
        // Added to this view immediately, so the call order in init decides the banner's position.
        addView(topLayout);
    }
}
