/*
 * Builds a question home page in code: a fixed-height row with tabs on the left and a search
 * button on the right, then a thin divider, then a ViewPager for the tab pages. init() runs once
 * from the constructor. It nests the row, divider and pager in a vertical LinearLayout inside this
 * RelativeLayout. The tab strip, pager, search icon and row are public, so the owning screen can
 * attach an adapter, link the tabs and handle search clicks.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class QuestionView extends RelativeLayout {

    private Context context;
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView seachImage;
    public RelativeLayout tabRelative;

    public QuestionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabRelative = new RelativeLayout(context);
        // The row height uses key 45 of TrackingCodes.dpInPixels, and the tabs use key
        // 40.
        tabRelative.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(45)));

        // The tabs get no RelativeLayout rules, so they sit at the row's top-left with a wrapping
        // width and only their height fixed.
        tabLayout = new MtabLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator spans the whole tab width here, unlike QuestionHelpView, which passes
        // false.
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d)
                , ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);

        //搜索按钮背景
        FrameLayout frameLayout = new FrameLayout(context);
        // The search button frame has a fixed size. It is centred vertically and pinned to the
        // row's right edge, and its background image is drawn behind the icon.
        LayoutParams frameLayout2LayoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(30));
        frameLayout2LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        frameLayout2LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        frameLayout2LayoutParams.rightMargin = TrackingCodes.dpInPixels.get(20);
        frameLayout.setBackgroundResource(R.mipmap.question_search_bg);
        frameLayout.setLayoutParams(frameLayout2LayoutParams);

        seachImage = new ImageView(context);
        // The id lets click handling recognise this icon as R.id.search_question_suspension.
        seachImage.setId(R.id.search_question_suspension);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Inside the frame the icon hugs the right side. Its padding on all four sides enlarges
        // the touch area without moving the image.
        layoutParams2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(4);
        seachImage.setLayoutParams(layoutParams2);
        seachImage.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3));
        seachImage.setImageResource(R.mipmap.home_stu_search);
        frameLayout.addView(seachImage);


        tabRelative.addView(tabLayout);
        tabRelative.addView(frameLayout);

        View view = new View(context);
        // A one-dp divider, converted with ScreenUtils2.dp2px, separates the tab row from the
        // pages.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,1)));
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.background));

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // As the last child of the vertical column with MATCH_PARENT height, the pager takes the
        // height left after the row and divider.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The order of these addView calls sets the top-to-bottom order: row, divider, pager.
        linearLayout.addView(tabRelative);
        linearLayout.addView(view);
        linearLayout.addView(viewPager);
        addView(linearLayout);

    }
}
