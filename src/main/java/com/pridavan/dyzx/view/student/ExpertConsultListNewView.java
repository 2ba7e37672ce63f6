/*
 * Builds a full-screen list page in code. A 150-unit stretched background image lies at the top,
 * the title bar is layered over it, and below the title bar a column holds a ViewPager that fills
 * the rest. The title bar's right image is hidden. bgImgView, mTitleBar and viewPager are public
 * so that callers can set the title, pages and handlers.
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

public class ExpertConsultListNewView extends RelativeLayout {

    private Context context;

    public ImageView bgImgView;
    public BaseTitleBarSeekView mTitleBar;
    public ViewPager viewPager;

    public ExpertConsultListNewView(Context context) {
        super(context);
        // Each constructor stores the context before calling init, because init builds every child
        // from this field.
        this.context = context;
        init();
    }

    public ExpertConsultListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ExpertConsultListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ExpertConsultListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }


    private void init() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(context.getResources().getColor(R.color.white));

        bgImgView = new ImageView(context);
        bgImgView.setImageResource(R.mipmap.ic_livehm_bg);
        // The image is added first, so everything added later is drawn over it. Its height comes
        // from ScreenUtils2.dp2px(context, 150), and FIT_XY stretches the picture to fill that
        // box.
        bgImgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 150)));
        bgImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImgView);

        mTitleBar = titleBarLay();
        // The id must be set on the title bar because the rule below places the pager column by
        // this id.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);


        LinearLayout llay = new LinearLayout(context);
        llay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This rule anchors the column's top to the title bar's bottom. Without it, the column
        // would start at the top of this view and cover the title bar.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        llay.setLayoutParams(layoutParams);
        addView(llay);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Turns off the overscroll glow at the first and last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        llay.addView(viewPager);
    }

    /**
     * INVISIBLE rather than GONE keeps the right image's space in the title bar, so the rest of
     * the bar keeps its position.
     */
    private BaseTitleBarSeekView titleBarLay() {
        BaseTitleBarSeekView mTitleBar = new BaseTitleBarSeekView(context);
        mTitleBar.rightImage.setVisibility(View.INVISIBLE);
        return mTitleBar;
    }

}
