/*
 * Builds a full-screen page shell in code. A white background holds a coloured header backing and
 * a header image stacked at the top, and over them a vertical column, padded down by the
 * status-bar height, with a toolbar (back arrow and centred bold title), a fixed-mode tab strip, a
 * thin divider and a ViewPager that fills the rest. The tab strip, pager, back arrow and title are
 * public fields for the owner to wire up; every constructor builds the tree once through init.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout3;

import www.yishanxiang.R;

public class MineCourseView extends RelativeLayout {
    private Context mContext;
    public MtabLayout3 tabLayout;
    public ViewPager viewPager;
    public ImageView backImage;
    public TextView titleText;
    public MineCourseView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        // One-dp unit in pixels, multiplied later for fixed heights: 47 for the toolbar, 44 for
        // the tabs, and 15 for the back arrow's side padding.
        int space1dp = ScreenUtils2.dp2px(mContext,1);
        // Used as the column's top padding, so the toolbar starts below the status bar while the
        // header artwork still reaches the top edge.
        int dsh = ScreenUtils2.getStatusBarHeight(mContext);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        //顶部图片
        ImageView mCardBgImage = new ImageView(mContext);
        mCardBgImage.setId(R.id.iv_main_close);
        mCardBgImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        mCardBgImage.setImageResource(R.mipmap.mine_card_bg);
        mCardBgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Header backing: a view with a drawable background and a fixed height, placed behind the
        // header image.
        TextView mTVCardBg = new TextView(mContext);
        // Coloured backing for the header. Its height comes from TrackingCodes.dpInPixels
        // at index 128.
        RelativeLayout.LayoutParams mCardBgImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(128));
        mTVCardBg.setLayoutParams(mCardBgImageParams);
        mTVCardBg.setBackgroundResource(R.drawable.mine_card_bg);
        // Add order sets the stacking: the backing is drawn first, then the image, then the
        // content column on top. With no rules, all three are pinned to the parent's top-left.
        addView(mTVCardBg);
        addView(mCardBgImage);

        //根布局
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0,dsh,0,0);
        addView(linearLayout);

        //toobar
        RelativeLayout toolbarRlay = new RelativeLayout(mContext);
        // Toolbar height is 47 dp units; with the back arrow at MATCH_PARENT height, the arrow's
        // touch area covers the full toolbar height.
        toolbarRlay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,space1dp*47));
        linearLayout.addView(toolbarRlay);

        backImage = new ImageView(mContext);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        backImage.setPadding(space1dp*15,0,space1dp*15,0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        toolbarRlay.addView(backImage);


        titleText = new TextView(mContext);
        RelativeLayout.LayoutParams titleTextsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Centred in the whole toolbar, not in the space beside the back arrow, so the title stays
        // centred on screen.
        titleTextsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextsParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        titleText.setTextSize(16);
        // TextView applies its filters in setText too, so any title longer than 10 characters is
        // cut to its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        toolbarRlay.addView(titleText);


        //tab
        tabLayout = new MtabLayout3(mContext);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,space1dp*44);
        tabLayout.setLayoutParams(tabLayoutParams);
        // fixed tab mode
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // Keeps the selected-tab indicator as wide as the tab's content rather than the full tab.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tabs and the second for the selected one, which
        // matches the indicator colour.
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.home_tv_bottom_content),ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        linearLayout.addView(tabLayout);

        View view = new View(mContext);
        // A half-dp divider between the tabs and the pages.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,0.5f)));
        view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.background));
        linearLayout.addView(view);

        //content
        viewPager = new ViewPager(mContext);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The id lets the pager save and restore its state (such as the current page) with the
        // view hierarchy.
        viewPager.setId(R.id.vp_study);
        // Being last in the vertical column, MATCH_PARENT height gives the pager whatever height
        // is left below the toolbar, tabs and divider.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        linearLayout.addView(viewPager);

    }

    /**
     * Stores the context before createView, which reads mContext for sizes, colours and children.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public MineCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCourseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
