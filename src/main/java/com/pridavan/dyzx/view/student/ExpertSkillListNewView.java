/*
 * Lays out a list screen in code, built the same way as ExpertConsultListNewView but with a
 * different background picture 240 units tall. The stretched picture sits at the top, the title
 * bar is drawn over it, and a column anchored below the title bar holds a ViewPager that takes the
 * rest. The right image of the title bar is hidden. Callers reach the three public views to fill
 * in content.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;

import www.yishanxiang.R;

public class ExpertSkillListNewView extends RelativeLayout {

    private Context context;

    public ImageView bgImgView;
    public BaseTitleBarSeekView mTitleBar;
    public ViewPager viewPager;

    public ExpertSkillListNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExpertSkillListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ExpertSkillListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ExpertSkillListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Each constructor assigns the context field first, since init reads it to create every
        // child.
        this.context = context;
        init();
    }


    private void init() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(context.getResources().getColor(R.color.white));

        bgImgView = new ImageView(context);
        bgImgView.setImageResource(R.mipmap.ic_find_bg);
        // Its height is the value ScreenUtils2.dp2px returns for 240. FIT_XY stretches the picture
        // to exactly that box, ignoring its aspect ratio.
        bgImgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 240)));
        bgImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImgView);

        // The title bar is added after the picture, so it is drawn on top of it.
        mTitleBar = titleBarLay();
        // The column's BELOW rule refers to this id, so the id has to be assigned for the pager to
        // start under the title bar.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);


        LinearLayout llay = new LinearLayout(context);
        llay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The column's top is pinned to the bottom of the title bar. MATCH_PARENT then extends it
        // to the bottom of this view.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        llay.setLayoutParams(layoutParams);
        addView(llay);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Turns off the overscroll effect at either end of the pages.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        llay.addView(viewPager);
    }

    /**
     * The right image is made INVISIBLE rather than GONE, so its slot still takes space and the
     * other title bar items stay where they are.
     */
    private BaseTitleBarSeekView titleBarLay() {
        BaseTitleBarSeekView mTitleBar = new BaseTitleBarSeekView(context);
        mTitleBar.rightImage.setVisibility(View.INVISIBLE);
        return mTitleBar;
    }


}
