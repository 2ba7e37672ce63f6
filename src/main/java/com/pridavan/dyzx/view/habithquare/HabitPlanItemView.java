/*
 * Builds a habit-plan card entirely in code. It has an optional header row and, below it, a
 * content panel. The panel holds a plan title, a sign-in summary, a row of avatars with a
 * participant count, a habit label and a join button. All four constructors end in initView, which
 * creates every child and links them with RelativeLayout rules that point at view ids. Every text
 * starts empty except the fixed 全部 and 加入 labels. The public fields are what a caller uses
 * afterwards to set texts, fill the avatars, attach listeners and show the header or its
 * right-hand link, both of which start GONE.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

/**
 * Each view field is assigned once in initView and is non-null once any constructor returns;
 * nothing in this class fills them with data, so their contents come entirely from the caller.
 */
public class HabitPlanItemView extends RelativeLayout {
    /**
     * id:layout_habit_title
     */
    public RelativeLayout layoutHabitTitle;

    /**
     * Header text, bottom-aligned with a 12dp left and 6dp bottom margin so it rests near the
     * lower edge of the 46dp bar over the point image; setTextSize(20) is in sp, drawn bold.
     */
    public TextView tvHabitPlanTitle;

    /**
     * Right-hand link inside the header holding the 全部 label and an arrow; it starts GONE
     * separately from the header, so both the header and this link must be made visible for it to
     * appear.
     */
    public LinearLayout layoutRight;

    /**
     * 内容背景图片区域
     */
    public RelativeLayout layoutContent;
    /**
     * 任务计划标题
     */
    public TextView tvTitle;

    /**
     * 打卡总天数
     */
    public TextView tvTotalDays;

    /**
     * 累计打卡人次
     */
    public TextView tvSignedInNum;

    /**
     * 三个头像
     */
    public ThreeHeadView threeHeadView;


    /**
     * 参加人数
     */
    public TextView tvJoInNum;

    /**
     * 习惯名称
     */
    public TextView tvHabitName;

    /**
     * 加入  按钮
     */
    public TextView btnJoin;

    /**
     * Whichever constructor runs, initView runs last, so a view created from XML gets the same
     * children as one created in code.
     */
    public HabitPlanItemView(Context context) {
        super(context);
        initView(context);
    }

    public HabitPlanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitPlanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HabitPlanItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // These params are replaced if a parent adds this view with its own params. The bottom
        // margin is the value at index 10 of TrackingCodes.dpInPixels, used as pixels.
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        setLayoutParams(rootParams);
        //标题栏样式
        layoutHabitTitle = new RelativeLayout(context);
        // The header starts hidden, and the content panel then sits at the top; once the header is
        // made visible, the BELOW rule on the content panel pushes it down by the bar height.
        layoutHabitTitle.setVisibility(View.GONE);
        // The id is set before layoutContent's BELOW rule reads it through getId; without it getId
        // returns View.NO_ID and the rule would have nothing to anchor to.
        layoutHabitTitle.setId(R.id.layout_habit_title);
        // Header height comes from ScreenUtils2.dp2px, while most sizes further down are read from
        // TrackingCodes.dpInPixels by key.
        LayoutParams titleBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 46.0F));
        layoutHabitTitle.setLayoutParams(titleBarParams);

        //小点背景图片
        ImageView pointImage = new ImageView(context);
        pointImage.setImageResource(R.mipmap.iv_full_system_title_point_bg);
        LayoutParams pointImageParams = new LayoutParams(ScreenUtils2.dp2px(context, 30.0F), ScreenUtils2.dp2px(context, 30.0F));
        // The point image is pinned to the bar's bottom-left corner; the title is added after it,
        // so RelativeLayout draws the title on top of the image.
        pointImageParams.addRule(ALIGN_PARENT_BOTTOM);
        pointImage.setLayoutParams(pointImageParams);
        layoutHabitTitle.addView(pointImage);

        LayoutParams planTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        planTitleParams.setMargins(ScreenUtils2.dp2px(context, 12.0F), 0, 0, ScreenUtils2.dp2px(context, 6.0F));
        planTitleParams.addRule(ALIGN_PARENT_BOTTOM);
        tvHabitPlanTitle = new TextView(context);
        tvHabitPlanTitle.setLayoutParams(planTitleParams);
        tvHabitPlanTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvHabitPlanTitle.setTextSize(20);
        tvHabitPlanTitle.setText("");
        tvHabitPlanTitle.setTypeface(Typeface.DEFAULT_BOLD);
        layoutHabitTitle.addView(tvHabitPlanTitle);
        addView(layoutHabitTitle);

        layoutRight = new LinearLayout(context);
        layoutRight.setId(R.id.layout_right_more);
        layoutRight.setVisibility(View.GONE);
        // Full bar height plus CENTER_VERTICAL and vertical gravity keep 全部 and the arrow centred
        // in the 46dp bar at its right edge.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        layoutRight.setOrientation(LinearLayout.HORIZONTAL);
        layoutRight.setGravity(Gravity.CENTER_VERTICAL);
        layoutRight.setLayoutParams(rightParams);
        layoutHabitTitle.addView(layoutRight);
        TextView allText = new TextView(context);
        allText.setText("全部");
        allText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        allText.setTextSize(14);
        layoutRight.addView(allText);
        ImageView arrowImage = new ImageView(context);
        arrowImage.setImageResource(R.mipmap.right_black_arrow);
        arrowImage.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 20.0F), ScreenUtils2.dp2px(context, 20.0F)));
        layoutRight.addView(arrowImage);

        //======================================内容区域样式

        layoutContent = new RelativeLayout(context);
        LayoutParams layoutContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutContentParams.addRule(BELOW, layoutHabitTitle.getId());
        layoutContent.setLayoutParams(layoutContentParams);
        // The panel is wrap_content, so its height follows the three stacked rows and the button,
        // with this image drawn as the background behind them.
        layoutContent.setBackgroundResource(R.mipmap.habit_plan_bg_1);
        addView(layoutContent);
        //计划标题
        tvTitle = new TextView(context);
        // This id anchors signInDaysLayout's BELOW rule, which starts the vertical stack of title,
        // sign-in row and avatar row.
        tvTitle.setId(R.id.tv_habit_title);
        LayoutParams tvTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTitleParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0, 0);
        // The width cap is 60% of the screen width, cast down to an int: a 1080-px screen gives
        // 648, and 1081 gives 648.6, which becomes 648. Together with one line and END ellipsis, a
        // longer title is cut off with an ellipsis.
        tvTitle.setMaxWidth((int) (ScreenUtils2.getScreenWidth(context) * 0.6));
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setTextSize(16);
        tvTitle.setText("");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_731210));
        layoutContent.addView(tvTitle);

        //打卡日期两部分
        LinearLayout signInDaysLayout = new LinearLayout(context);
        signInDaysLayout.setId(R.id.layout_signin_days);
        signInDaysLayout.setGravity(Gravity.CENTER_VERTICAL);
        signInDaysLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams signInDaysLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin is read with the same key as the title's, so both rows line up; the 8
        // above and below separate this row from the title and from the avatar row.
        signInDaysLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        signInDaysLayoutParams.addRule(BELOW, tvTitle.getId());
        signInDaysLayout.setLayoutParams(signInDaysLayoutParams);
        layoutContent.addView(signInDaysLayout);
        //打卡总天数
        tvTotalDays = new TextView(context);
        LinearLayout.LayoutParams tvTotalDaysParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTotalDays.setLayoutParams(tvTotalDaysParams);
        tvTotalDays.setTextSize(14);
        tvTotalDays.setText("");
        tvTotalDays.setTextColor(ContextCompat.getColor(context, R.color.color_731210));
        signInDaysLayout.addView(tvTotalDays);
        //中间间隔线
        View divider = new View(context);
        // The divider is 1 wide and 16 tall from dpInPixels; the margins below go onto the same
        // params object already passed to setLayoutParams, so they still apply at layout.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(16));
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_333333));
        dividerParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        dividerParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        signInDaysLayout.addView(divider);
        //累计打卡
        tvSignedInNum = new TextView(context);
        LinearLayout.LayoutParams tvSignedInNumParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvSignedInNum.setLayoutParams(tvSignedInNumParams);
        tvSignedInNum.setTextSize(14);
        tvSignedInNum.setText("");
        tvSignedInNum.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        signInDaysLayout.addView(tvSignedInNum);

        //参加人数与头像
        LinearLayout photoJoinLayout = new LinearLayout(context);
        // The id is read by btnJoin's ABOVE rule and by nothing else here, so moving or resizing
        // this row also moves the button.
        photoJoinLayout.setId(R.id.layout_photo_join_nums);
        photoJoinLayout.setOrientation(LinearLayout.HORIZONTAL);
        photoJoinLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layout_photo_join_numsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // No top margin is needed because signInDaysLayout already has an 8 bottom margin; the 8
        // below gives the panel its bottom padding.
        layout_photo_join_numsParams.setMargins(TrackingCodes.dpInPixels.get(16), 0, 0, TrackingCodes.dpInPixels.get(8));
        layout_photo_join_numsParams.addRule(BELOW, signInDaysLayout.getId());
        photoJoinLayout.setLayoutParams(layout_photo_join_numsParams);
        layoutContent.addView(photoJoinLayout);

        //三个头像
        threeHeadView = new ThreeHeadView(context);
        threeHeadView.setId(R.id.habit_plan_three_headview);
        // Height is fixed from dpInPixels key 24 and width is wrap_content, so ThreeHeadView's own
        // measuring decides how wide the avatar stack gets.
        LinearLayout.LayoutParams threeHeadViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(24));
        threeHeadView.setLayoutParams(threeHeadViewParams);
        photoJoinLayout.addView(threeHeadView);
        //参加人数:
        tvJoInNum = new TextView(context);
        LinearLayout.LayoutParams tvJoInNumParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin is the only space between the avatar stack and the count text.
        tvJoInNumParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        tvJoInNum.setLayoutParams(tvJoInNumParams);
        tvJoInNum.setTextSize(12);
        tvJoInNum.setText("");
        tvJoInNum.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        photoJoinLayout.addView(tvJoInNum);

        //习惯名称
        tvHabitName = new TextView(context);
        LayoutParams tvHabitNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The habit label is pinned to the panel's top-right and has no rule tying it to the
        // title; the title's 60% width cap leaves the rest of that band.
        tvHabitNameParams.addRule(ALIGN_PARENT_RIGHT);
        tvHabitNameParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        tvHabitNameParams.topMargin = TrackingCodes.dpInPixels.get(4);
        tvHabitName.setLayoutParams(tvHabitNameParams);
        tvHabitName.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvHabitName.setTextSize(13);
        tvHabitName.setText("");
        layoutContent.addView(tvHabitName);

        //加入按钮
        btnJoin = new TextView(context);
        btnJoin.setId(R.id.btn_join_plan);
        LayoutParams btnJoinParams = new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(28));
        // ABOVE plus ALIGN_PARENT_RIGHT puts the button's bottom edge at the top of the avatar row
        // on the right, so its height in the panel follows the title and sign-in rows above.
        btnJoinParams.addRule(ABOVE, photoJoinLayout.getId());
        btnJoinParams.addRule(ALIGN_PARENT_RIGHT);
        btnJoinParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        btnJoin.setLayoutParams(btnJoinParams);
        btnJoin.setGravity(Gravity.CENTER);
        btnJoin.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        btnJoin.setTextSize(14);
        btnJoin.setText("加入");
        btnJoin.setBackgroundResource(R.drawable.bg_habit_plan_join);
        layoutContent.addView(btnJoin);


    }


}
