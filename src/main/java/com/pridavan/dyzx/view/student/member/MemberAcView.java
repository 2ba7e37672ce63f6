/*
 * Lays out a member screen in code as layers in one RelativeLayout: a full-width header image, a
 * full-size ViewPager over it, a top bar with a transparent white strip and a scrollable tab
 * strip, and a hidden reminder bar pinned to the bottom. Every constructor calls init, which
 * stores the Context and runs createView. createView builds the layers in drawing order and ends
 * by calling bottomAdvDep. The pager, tabs, strip alpha, hairline and bottom bar are left for the
 * caller to drive through public fields.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MenberTabLayout;

import www.yishanxiang.R;

public class MemberAcView extends RelativeLayout {
    private Context mContext;
    /**
     * Public handles for the caller; all of them stay null until createView and bottomAdvDep have
     * run.
     */
    public RelativeLayout topView,badRlay;
    public ImageView backImage;
    public MenberTabLayout tabLayout;
    public ViewPager viewPager;
    public View lineV,bgView;
    public TextView badTv;
    public MemberAcView(Context context) {
        super(context);
        init(context);
    }

    public MemberAcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberAcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MemberAcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        createView();
    }

    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));

        ImageView mbBg = new ImageView(mContext);
        // The height follows a 375:240 ratio of the screen width; for example, 1080 px wide gives
        // 1080*240/375 = 691 px after integer division.
        LayoutParams params = new LayoutParams(screenWidth,screenWidth*240/375);
        mbBg.setLayoutParams(params);
        mbBg.setImageResource(R.mipmap.member_top_bg_img);
        mbBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mbBg);

        viewPager = new ViewPager(mContext);
        // ViewPager needs an id to save and restore its state, and fragment-based pager adapters
        // also rely on it.
        viewPager.setId(R.id.vp_mine_study);
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // Added after the image and with no position rules, so it fills the view from the top and
        // covers the image.
        addView(viewPager);

        topView = new RelativeLayout(mContext);
        topView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Added after the pager, so the tab bar floats over the top of the pages.
        addView(topView);



        bgView = new View(mContext);
        bgView.setId(R.id.my_xd_title_rlay);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(45)));
        // Starts fully transparent so the header image shows behind the tabs; raising the alpha
        // turns it into a solid white 45 dp strip.
        bgView.setAlpha(0);
        topView.addView(bgView);

        tabLayout = new MenberTabLayout(mContext);
        tabLayout.setId(R.id.member_top_tab_lay);
        // 40 dp tall with a 5 dp top margin, which fits within the 45 dp strip behind it.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(40));
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        tabLayout.setLayoutParams(layoutParams);
        // 可滚动模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero indicator height hides the underline, and the null ripple color below removes the
        // touch ripple.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.color_625c57));
        tabLayout.setTabRippleColor(null);
        topView.addView(tabLayout);

        lineV = new View(mContext);
        RelativeLayout.LayoutParams dLineLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,0.5f));
        // Needs the id set on tabLayout above; without it getId() would return NO_ID and the
        // hairline would have no anchor.
        dLineLayParams.addRule(RelativeLayout.BELOW, tabLayout.getId());
        lineV.setLayoutParams(dLineLayParams);
        lineV.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f6f8fa));
        // Starts hidden; when shown it draws a 0.5 dp line directly under the tabs.
        lineV.setVisibility(View.GONE);
        topView.addView(lineV);


        bottomAdvDep();

    }

    //底部 尾款提示栏
    private void bottomAdvDep() {
        // Builds the balance-payment reminder bar. It is added last, so it overlays the bottom of
        // the pager, and it stays hidden until a caller changes badRlay's visibility.
        badRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bar pins to the parent bottom.
        params.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        badRlay.setLayoutParams(params);
        badRlay.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));

        badRlay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fff2f1));
        badRlay.setVisibility(View.GONE);
        addView(badRlay);


        badTv = new TextView(mContext);
        RelativeLayout.LayoutParams badParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered horizontally; the vertical space comes from the bar's 10 dp top and bottom
        // padding.
        badParams.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE);
        badTv.setLayoutParams(badParams);
        badTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_eb4035));
        badTv.setTextSize(14f);
        badTv.setText("您已支付定金，请尽快补缴尾款");
        badRlay.addView(badTv);

        badRlay.setVisibility(GONE);
    }
}
