/*
 * Builds a page with a background image across the top, a title bar drawn over it, and a ViewPager
 * filling the rest of the space below the title bar. The background height follows the screen
 * width. The pager's container is placed with a BELOW rule on the title bar's id.
 */
package com.pridavan.dyzx.view.student.live;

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

public class LiveListNewView extends RelativeLayout {

    private Context context;
    public ViewPager viewPager;
    public BaseTitleBarSeekView mTitleBar;

    public LiveListNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));

        int width = ScreenUtils2.getScreenWidth(context);

        // Scales the background to a 375:305 width-to-height ratio; multiplying first keeps
        // precision in integer math. For example, a 1080-pixel width gives 329400 / 375 = 878.
        int height = (width * 305)/375;

        ImageView bgImage = new ImageView(context);
        bgImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,height));
        bgImage.setImageResource(R.drawable.shape_new_live_list_top_bg);
        addView(bgImage);

        mTitleBar = titleBarLay();
        // Added after the background image so it draws over it. Its id is the anchor for the pager
        // container's BELOW rule.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams linearLayoutParm = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayoutParm.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        linearLayout.setLayoutParams(linearLayoutParm);

        addView(linearLayout);

        viewPager = new ViewPager(context);
        // Fragment pager adapters attach pages to the container's id, so the pager needs an id of
        // its own.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(viewPager);

    }

    private BaseTitleBarSeekView titleBarLay(){

        BaseTitleBarSeekView titleBarSeekView = new BaseTitleBarSeekView(context);
        // INVISIBLE hides the right image but keeps its space in the title bar, unlike GONE.
        titleBarSeekView.rightImage.setVisibility(View.INVISIBLE);

        return  titleBarSeekView;
    }

    public LiveListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LiveListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API level 21.
     */
    public LiveListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
