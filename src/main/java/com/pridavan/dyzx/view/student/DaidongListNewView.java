/*
 * Builds a full-screen page as a white RelativeLayout. A vertical LinearLayout holds a ViewPager
 * that fills it, and a title bar is added after that column so it is drawn over the top of the
 * pager. Each of the four constructors stores the context and calls init. init builds the column
 * and the pager, then asks titleBarLay for the bar. The pager and bar are public fields, so pages
 * and title actions are set up from outside.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.view.BaseTitleBarSeekView;

import www.yishanxiang.R;

public class DaidongListNewView extends RelativeLayout {
    /**
     * Must be assigned before init, which builds every child with it.
     */
    private Context context;
    public ImageView bgImgView;
    public BaseTitleBarSeekView mTitleBar;
    public ViewPager viewPager;

    public DaidongListNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DaidongListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DaidongListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DaidongListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This superclass constructor needs API 21 or later.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);//设置线性布局方向
        contentLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(contentLay);

        viewPager = new ViewPager(context);
        // A ViewPager needs an id when its pages are fragments, because fragment adapters use it
        // to tag them.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentLay.addView(viewPager);

        // No alignment rule is added, so the bar sits at the top-left and overlaps the first part
        // of the pager rather than pushing it down.
        mTitleBar = titleBarLay();
        mTitleBar.setId(R.id.rl_action_title_bar);
        this.addView(mTitleBar);
    }

    private BaseTitleBarSeekView titleBarLay() {
        BaseTitleBarSeekView baseTitleBarView = new BaseTitleBarSeekView(context);
        // INVISIBLE rather than GONE keeps the right image's space, so the rest of the bar keeps
        // its positions.
        baseTitleBarView.rightImage.setVisibility(View.INVISIBLE);
        return baseTitleBarView;
    }
}
