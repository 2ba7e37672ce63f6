/*
 * Builds, entirely in code, the 我的提问 screen as a full-screen vertical column: a hidden video
 * player, a title bar with a centred tab strip and a back button, a one-line divider, and a
 * ViewPager below. Both constructors store the context and then call init, which adds the children
 * in that top-to-bottom order. The public fields expose the tabs, pager, player and back button so
 * the owning screen can attach an adapter, link the tabs to the pages and set click handlers.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dimensionValues;

/**
 * 我的提问
 */
public class MineQuestionView extends LinearLayout {

    /**
     * Set before init runs in each constructor, because the helper methods use it to create every
     * child view.
     */
    private Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SuperPlayerView videoView;
    public ImageView backImage;


    public MineQuestionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MineQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The order of the addView calls fixes the vertical order: initVideo runs first so the player
     * sits above the title bar, initTop comes next, and the divider and pager are added last.
     */
    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        initVideo();
        initTop();
        //导航下面的分割线
        View line1 = new View(context);
        // The divider is one unit high after conversion by ScreenUtils2.dp2px, and it spans the
        // full width under the title bar.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 1.0F));
        line1.setLayoutParams(lp1);
        line1.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        viewPager = new ViewPager(context);
        // A ViewPager needs its own view id so that fragment-based adapters can attach pages to it
        // and saved state can be restored.
        viewPager.setId(R.id.vp_top_question);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(lp4);
        // Turns off the edge glow when the pages are dragged past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(line1);
        addView(viewPager);
    }


    private void initTop() {
        //顶部
        RelativeLayout topLayout = new RelativeLayout(context);
        // The bar height is the value stored under key 44 in dimensionValues, and the back button
        // fills that height because of its MATCH_PARENT params.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(44));
        topLayout.setLayoutParams(lp1);
        addView(topLayout);
        //顶部中间
        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(lp5);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll when the
        // tabs overflow, instead of squeezing them into equal slots.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator is drawn only under the tab's content, the text is gray normally and black
        // when selected, and a null ripple removes the tap highlight.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_text), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);
        topLayout.addView(tabLayout);

        //顶部返回
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(lp6);
        // The horizontal padding widens the touch target around the icon without changing its
        // drawn size.
        backImage.setPadding(dimensionValues.get(15), 0, dimensionValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topLayout.addView(backImage);
    }


    private void initVideo() {
        //视频
        videoView = new SuperPlayerView(context);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(lp2);
        // A GONE view takes no space, so the title bar is the first visible row until a caller
        // makes the player visible.
        videoView.setVisibility(GONE);
        addView(videoView);
    }

}
