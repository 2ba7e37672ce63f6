/*
 * Builds, entirely in code, one card for a live question session. The outer LinearLayout wraps a
 * RelativeLayout whose width is fixed to the screen width minus ScreenUtils2.dp2px(context, 45).
 * init() fills that container with a white rounded panel. The panel holds a bold title with a date
 * line and a time line stacked below it, a hidden VIP badge right of the title, and a cover at the
 * right edge. Along the bottom of the panel are a start button on the left and a remind label on
 * the right. init() adds to the relativeLayouts field, so the constructor must create that
 * container first. The texts and images are public fields for outside code to fill.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class QuestionExpertLiveItemView extends LinearLayout {

    private Context context;
    public TextView titleText;
    public TextView timeText;
    public TextView dateText;
    public RoundedImagView coverImage;
    public ImageView vipImage;
    public TextView startText;
    public TextView remindText;
    public TextView questionText;
    public RelativeLayout relativeLayouts;

    public QuestionExpertLiveItemView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //布局实际宽度
        int realWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 15 * 3);
        relativeLayouts = new RelativeLayout(context);
        // For example, on a 1080 px wide screen where dp2px turns 45 into 135, the container is
        // 1080 - 135 = 945 px wide. Its height wraps the panel.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, LayoutParams.WRAP_CONTENT);
        relativeLayouts.setLayoutParams(layoutParams);
        addView(relativeLayouts);
        // This call must come after relativeLayouts is assigned above. init() adds its panel to
        // that field and would throw a NullPointerException if the field were still null.
        init();
    }

    private void init() {
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        relativeLayout1.setBackgroundResource(R.drawable.shape_round_white_8);
        relativeLayout1.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(18));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin (key 12) insets the panel inside the fixed-width container. The panel's
        // own padding (keys 15 and 18) keeps its content off the rounded edges.
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        relativeLayout1.setLayoutParams(layoutParams);
        relativeLayouts.addView(relativeLayout1);
        View view = new View(context);
        view.setId(R.id.view_question_live_right);
        view.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10)));
        // Starts GONE and takes no space until outside code shows it; its id lets that code find
        // it.
        view.setVisibility(View.GONE);
        relativeLayouts.addView(view);
        //第一部分 标题
        titleText = new TextView(context);
        titleText.setId(R.id.tv_question_live_title);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(context.getResources().getColor(R.color.color_323334));
        titleText.setTextSize(16);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleLayoutParams);
        titleText.setText("");
        //日期
        dateText = new TextView(context);
        dateText.setId(R.id.tv_question_live_data);
        dateText.setTextColor(context.getResources().getColor(R.color.color_323334));
        dateText.setTextSize(12);
        RelativeLayout.LayoutParams dateLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dateLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        // BELOW resolves against a sibling id in the same RelativeLayout. The title, date and time
        // therefore all have to be added to relativeLayout1, which the addView calls at the end of
        // init() do.
        dateLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_question_live_title);
        dateText.setLayoutParams(dateLayoutParams);
        dateText.setText("第122期提问时间：7月21日");
        //时间
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_live_time);
        timeText.setTextColor(context.getResources().getColor(R.color.color_323334));
        timeText.setTextSize(12);
        RelativeLayout.LayoutParams timeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        timeLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_question_live_data);
        timeText.setLayoutParams(timeLayoutParams);


        //是否vip
        vipImage = new ImageView(context);
        // While GONE, RelativeLayout ignores the badge. Showing it places a box sized by keys 60
        // and 20 to the right of the title.
        vipImage.setVisibility(View.GONE);
        vipImage.setId(R.id.image_question_live_vip);
        RelativeLayout.LayoutParams vipLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(20));
        vipLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_question_live_title);
        vipLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        vipImage.setLayoutParams(vipLayoutParams);
        vipImage.setImageResource(R.mipmap.home_bottom_vip);


        //封面
        coverImage = new RoundedImagView(context);
        coverImage.setId(R.id.image_question_live_cover);
        coverImage.setCornerRadius(3);
        RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(60));
        // ALIGN_PARENT_RIGHT is a yes/no rule, so RelativeLayout treats any non-zero subject,
        // including this title id, as true. The cover simply pins to the panel's right edge.
        coverLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_question_live_title);
        coverLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        coverImage.setLayoutParams(coverLayoutParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //开始
        startText = new TextView(context);
        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(27));
        startLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The start button sits below the cover with a key 20 gap and is also held to the panel's
        // bottom. It gets no text here, so its label comes from outside code.
        startLayoutParams.addRule(RelativeLayout.BELOW, R.id.image_question_live_cover);
        startLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        startText.setLayoutParams(startLayoutParams);
        startText.setId(R.id.tv_question_expert_start);
        startText.setTextSize(12);
        startText.setTextColor(context.getResources().getColor(R.color.color_323334));
        startText.setBackgroundResource(R.drawable.shape_round_f0f1f2_3);
        startText.setGravity(Gravity.CENTER);


        //是否提醒
        remindText = new TextView(context);
        // These are LinearLayout params because remindText lives in the horizontal wrapper below,
        // not directly in the panel. Its top margin matches the start button's.
        LinearLayout.LayoutParams remindLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        remindLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        remindText.setLayoutParams(remindLayoutParams);
        remindText.setId(R.id.tv_question_expert_remind);
        remindText.setTextSize(12);
        remindText.setTextColor(context.getResources().getColor(R.color.color_323334));
        remindText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_expert_msg), null, null, null);
        remindText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        remindText.setText(R.string.sc_expert_question);
        remindText.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams linearLayoutPa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The wrapper repeats the start button's bottom and below-cover rules but also aligns
        // right. The remind label therefore sits at the bottom-right, opposite the start button.
        linearLayoutPa.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayoutPa.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayoutPa.addRule(RelativeLayout.BELOW, R.id.image_question_live_cover);
        linearLayout.setLayoutParams(linearLayoutPa);
        linearLayout.addView(remindText);
        // Children are added only after every rule is built. RelativeLayout resolves id rules at
        // layout time, so this order only sets drawing order, with later views drawn over earlier
        // ones.
        relativeLayout1.addView(titleText);
        relativeLayout1.addView(dateText);
        relativeLayout1.addView(timeText);
        relativeLayout1.addView(vipImage);
        relativeLayout1.addView(coverImage);
        relativeLayout1.addView(startText);
        relativeLayout1.addView(linearLayout);
    }

}
