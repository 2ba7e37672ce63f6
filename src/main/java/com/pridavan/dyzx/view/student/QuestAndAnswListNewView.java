/*
 * Lays out a white full-screen RelativeLayout in three layers: a background image at the top, a
 * title bar drawn over that image, and a ViewPager filling everything below the title bar. All
 * four constructors store the context first and then call init, which needs it to create each
 * child. The pager gets no adapter here; it, the title bar and the image are reachable through
 * public fields.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;

import www.yishanxiang.R;

public class QuestAndAnswListNewView extends RelativeLayout {

    public ViewPager viewPager;

    public BaseTitleBarSeekView mTitleBar;

    public ImageView bgImgView;

    /**
     * Set by every constructor before init runs, because init reads it for each child it creates.
     */
    private Context context;

    public QuestAndAnswListNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public QuestAndAnswListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public QuestAndAnswListNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public QuestAndAnswListNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(context.getResources().getColor(R.color.white));

        // The image is added first and given no position rules. It therefore sits at the top-left
        // and is drawn beneath the title bar and pager, which are added after it.
        bgImgView = new ImageView(context);
        bgImgView.setImageResource(R.mipmap.ic_find_bg);
        LinearLayout.LayoutParams bgImgViewParamParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 240));
        bgImgView.setLayoutParams(bgImgViewParamParam);
        bgImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImgView);

        mTitleBar = titleBarLay();
        // bottomLay's BELOW rule refers to this id. Without it the pager would start at the top
        // and overlap the title bar.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout bottomLay = new LinearLayout(context);
        bottomLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams bottomLayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomLayParams.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        bottomLay.setLayoutParams(bottomLayParams);
        addView(bottomLay);

        viewPager = new ViewPager(context);
        // ViewPager needs a unique id to save its state and to work with fragment-based adapters.
        viewPager.setId(R.id.vp_top_question);
        LinearLayout.LayoutParams viewPagerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParam);
        // Turns off the edge glow when the user swipes past the first or last page.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        bottomLay.addView(viewPager);


    }

    private BaseTitleBarSeekView titleBarLay(){
        BaseTitleBarSeekView mTitleBar =new BaseTitleBarSeekView(context);
        // INVISIBLE rather than GONE keeps the space of the right image, so the rest of the bar
        // stays where it would otherwise be.
        mTitleBar.rightImage.setVisibility(INVISIBLE);
        return mTitleBar;
    }

}
