/*
 * Builds a growth-plan panel in code. Its header holds a round child photo with a ribbon label,
 * centred between an age text on the left and height and weight texts on the right, each paired
 * with an indicator-line image. Below the header is a scrolling body text, and a decorative image
 * is pinned to the panel's bottom edge. Every constructor calls init, which stores the context and
 * then runs createView once to build the whole tree. The left and right groups are not anchored to
 * the photo: all three are centred, and large one-sided paddings shift the side groups apart.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class MineGrowthPlanFrgView extends RelativeLayout {
    /**
     * init sets this before calling createView, which uses it to create every child, so that order
     * must hold.
     */
    private Context mContext;
    public TextView bottomTextTv;
    public TextView colorRibTv;
    public CircleImageView headIv;
    public TextView birthdayTextTv, heightInfoTextTv, weightInfoTextTv;
    public ImageView birthdayIndiLineIv, bodyIndiLineIv;

    public MineGrowthPlanFrgView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // The padding is 16dp on the sides, 10dp at the top and only 1dp at the bottom, so the
        // bottom image sits almost on the panel's edge.
        setPadding(dpInPixels.get(16), dpInPixels.get(10), dpInPixels.get(16), dpInPixels.get(1));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // parentllay stacks the header above the scroll area; the bottom image is added to the
        // outer RelativeLayout instead, so it can overlay them.
        LinearLayout parentllay = new LinearLayout(mContext);
        parentllay.setOrientation(LinearLayout.VERTICAL);
        parentllay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(parentllay);
        RelativeLayout headRlay = new RelativeLayout(mContext);
        headRlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentllay.addView(headRlay);
        LinearLayout bLay = new LinearLayout(mContext);
        bLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams tblp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tblp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tblp.topMargin=dpInPixels.get(4);
        bLay.setLayoutParams(tblp);
        // A box that is centred and WRAP_CONTENT, with 1dp left and 147dp right padding, puts its
        // content's right edge at centre + (c - 146)/2 for content width c; for c = 80dp that is
        // 33dp left of centre, just past half of the 64dp photo.
        bLay.setPadding(dpInPixels.get(1), 0, dpInPixels.get(147), 0);
        headRlay.addView(bLay);
        birthdayTextTv = new TextView(mContext);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        blp.bottomMargin = dpInPixels.get(4);
        blp.leftMargin = dpInPixels.get(3);
        blp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        birthdayTextTv.setLayoutParams(blp);
        birthdayTextTv.setTextSize(12);
        birthdayTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7c4039));
        birthdayTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        birthdayTextTv.setText("10岁3个月");
        bLay.addView(birthdayTextTv);
        birthdayIndiLineIv = new ImageView(mContext);
        LinearLayout.LayoutParams bilp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // RIGHT gravity puts the left indicator line against the group's inner edge, on the side
        // facing the photo.
        bilp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.RIGHT;
        birthdayIndiLineIv.setLayoutParams(bilp);
        birthdayIndiLineIv.setImageResource(R.mipmap.mine_gp_left_indicator_line);
        bLay.addView(birthdayIndiLineIv);

        LinearLayout statisticsLay = new LinearLayout(mContext);
        statisticsLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp1=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1.topMargin=dpInPixels.get(4);
        statisticsLay.setLayoutParams(lp1);
        // The mirror case: 172dp left and 1dp right padding start the content at centre + (171 -
        // c)/2, so for c = 80dp the height and weight texts begin about 45dp right of centre.
        statisticsLay.setPadding(dpInPixels.get(172), 0, dpInPixels.get(1), 0);
        headRlay.addView(statisticsLay);
        heightInfoTextTv = new TextView(mContext);
        LinearLayout.LayoutParams hilp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hilp.bottomMargin = dpInPixels.get(4);
        hilp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        hilp.leftMargin = dpInPixels.get(23);
        heightInfoTextTv.setLayoutParams(hilp);
        heightInfoTextTv.setTextSize(12);
        heightInfoTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7c4039));
        heightInfoTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        heightInfoTextTv.setText("身高180CM");
        statisticsLay.addView(heightInfoTextTv);
        bodyIndiLineIv = new ImageView(mContext);
        LinearLayout.LayoutParams bdlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bdlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.LEFT;
        bodyIndiLineIv.setLayoutParams(bdlp);
        bodyIndiLineIv.setImageResource(R.mipmap.mine_gp_right_indicator_line);
        statisticsLay.addView(bodyIndiLineIv);
        weightInfoTextTv = new TextView(mContext);
        LinearLayout.LayoutParams wilp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wilp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        wilp.leftMargin = dpInPixels.get(23);
        // A negative 3dp top margin pulls the weight text up toward the indicator line above it.
        wilp.topMargin = -dpInPixels.get(3);
        weightInfoTextTv.setLayoutParams(wilp);
        weightInfoTextTv.setTextSize(12);
        weightInfoTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7c4039));
        weightInfoTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        weightInfoTextTv.setText("体重150KG");
        statisticsLay.addView(weightInfoTextTv);

        // headlay is added after both side groups, so wherever they overlap, the photo and ribbon
        // draw on top.
        RelativeLayout headlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams hlLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hlLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headlay.setLayoutParams(hlLP);
        headRlay.addView(headlay);
        headIv = new CircleImageView(mContext);
        RelativeLayout.LayoutParams lplp = new RelativeLayout.LayoutParams(dpInPixels.get(64), dpInPixels.get(64));
        lplp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headIv.setLayoutParams(lplp);
        headIv.setId(R.id.mine_gp_head_img_iv);
        headIv.setImageResource(R.mipmap.is_ic_children);
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headlay.addView(headIv);
        colorRibTv = new TextView(mContext);
        RelativeLayout.LayoutParams bblpa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bblpa.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // headIv.getId() is read after setId above; read earlier, it would be View.NO_ID and the
        // BELOW rule would anchor to nothing.
        bblpa.addRule(RelativeLayout.BELOW, headIv.getId());
        // The negative 10dp top margin lifts the ribbon so it overlaps the bottom of the photo by
        // 10dp.
        bblpa.topMargin = -dpInPixels.get(10);
        colorRibTv.setLayoutParams(bblpa);
        colorRibTv.setBackgroundResource(R.mipmap.mine_growth_plan_color_rib);
        colorRibTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        colorRibTv.setTextSize(12);
        colorRibTv.setGravity(Gravity.CENTER);
        // The padding is 2dp at the top and 12dp at the bottom, so the text sits in the upper part
        // of the ribbon image.
        colorRibTv.setPadding(dpInPixels.get(12), dpInPixels.get(2), dpInPixels.get(12), dpInPixels.get(12));
        headlay.addView(colorRibTv);

        // Added after the header with MATCH_PARENT height, the scroll view fills the remaining
        // height of parentllay; a NestedScrollView holds just one direct child, here the body
        // text.
        NestedScrollView msRlay = new NestedScrollView(mContext);
        LayoutParams msllp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        msllp.topMargin = dpInPixels.get(8);
        msllp.bottomMargin = dpInPixels.get(14);
        msRlay.setLayoutParams(msllp);
        msRlay.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentllay.addView(msRlay);
        bottomTextTv = new TextView(mContext);
        LinearLayout.LayoutParams bblp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomTextTv.setLayoutParams(bblp);
        // A multiplier of 1.2 spaces the 14sp body lines at 1.2 times the font's default line
        // height.
        bottomTextTv.setLineSpacing(0, 1.2f);
        bottomTextTv.setTextSize(14);
        bottomTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        bottomTextTv.setPadding(0, dpInPixels.get(1), 0, dpInPixels.get(11));
        msRlay.addView(bottomTextTv);

        ImageView blur = new ImageView(mContext);
        LayoutParams lylp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The image is aligned to the parent's bottom and added last, so it draws over the bottom
        // of the scroll area and stays in place while the text scrolls.
        lylp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        blur.setLayoutParams(lylp);
        blur.setImageResource(R.mipmap.family_member_growup_plan_line_bg);
        addView(blur);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * The XML constructors build the same tree; attrs and style are passed only to the superclass
     * and read nowhere else here.
     */
    public MineGrowthPlanFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineGrowthPlanFrgView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MineGrowthPlanFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
