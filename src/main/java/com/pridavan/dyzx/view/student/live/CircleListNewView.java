/*
 * Builds a white full-screen page with a title bar at the top, a 0.8dp divider line and a
 * ViewPager that fills the remaining height. All four constructors run the same init, so the view
 * is assembled the same way whether it is created in code or inflated from XML.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;

import www.yishanxiang.R;

/**
 *
 * 圈子列表
 */
public class CircleListNewView extends RelativeLayout {

    public BaseTitleBarSeekView mTitleBar;
    private Context context;
    public ViewPager viewPager;

    public CircleListNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));

        // The title bar needs its id before the column below can use a BELOW rule against
        // rl_action_title_bar; without it the rule is ignored, and the column would start at the
        // top and cover the bar.
        mTitleBar = titleBarLay();
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);

        View spView = new View(context);
        spView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f)));
        spView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line1));
        linearLayout.addView(spView);

        viewPager = new ViewPager(context);
        // The id also lets the pager's state be saved and restored with the view hierarchy.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Turns off the edge glow when swiping past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(viewPager);
    }


    /**
     * 初始化title，给页面顶部添加header栏
     *
     */
    private BaseTitleBarSeekView titleBarLay() {
        BaseTitleBarSeekView titleBarSeekView = new BaseTitleBarSeekView(context);
        // INVISIBLE hides the right image but keeps the space it takes in the bar.
        titleBarSeekView.rightImage.setVisibility(INVISIBLE);
        return titleBarSeekView;
    }

    public CircleListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CircleListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public CircleListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
