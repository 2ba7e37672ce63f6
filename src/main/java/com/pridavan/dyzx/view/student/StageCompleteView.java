/*
 * Builds a stage-completion screen entirely in code: a fixed background image at the top, a
 * full-size scrolling column of content, and a back-button bar laid over both. Children of a
 * RelativeLayout are drawn in the order they are added, so the image goes first, the scroll column
 * second and the back bar last. This keeps the bar on top while content scrolls beneath it. The
 * column holds a mascot, a title and subtitle, a two-column stats row, a next-level card, a
 * summary card and a block of buttons. Views that other code needs are public fields, and most of
 * their text starts as dash placeholders.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StageCompleteView extends RelativeLayout {
    public ImageView homeBgImage;
    public ImageView backIv;
    public ImageView mascotBgIv;
    public ImageView mascotIv;
    public TextView titleTv;
    public TextView subtitleTv;
    public TextView taskCountTv;
    public TextView dayCountTv;
    public TextView sectionTitleTv;
    public LinearLayout nextLevelCard;
    public ImageView levelIconIv;
    public TextView nextLevelNameTv;
    public TextView nextLevelTaskTv;
    public ImageView arrowIv;
    public TextView summaryInsightTv;
    public TextView summaryDescTv;
    public TextView btnTopLeft;
    public TextView btnTopRight;
    public TextView btnMain;

    /**
     * Only this one-argument constructor exists, so the view can be built from code but not
     * inflated from XML, because inflation calls the (Context, AttributeSet) constructor.
     */
    public StageCompleteView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // This color shows wherever the top image and the cards do not cover the view, mainly
        // below the 240-high image.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));

        // 1. 背景底图
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.stage_complete_top_bg);
        // The height is fixed and FIT_XY stretches the image to exactly this box, so its aspect
        // ratio is not kept on wide or narrow screens.
        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 240));
        homeBgImage.setLayoutParams(bgParams);
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        // 2. 根布局
        LinearLayout rootLay = new LinearLayout(context);
        rootLay.setOrientation(LinearLayout.VERTICAL);
        // The column fills the whole view and has no background of its own, so the top image added
        // before it stays visible behind the scrolling content.
        rootLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rootLay);

        NestedScrollView scrollview = new NestedScrollView(context);
        scrollview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Disables the edge glow or stretch effect shown when the list is dragged past either end.
        scrollview.setOverScrollMode(OVER_SCROLL_NEVER);
        rootLay.addView(scrollview);

        // The two heights are added below as the content's top margin, so the first item starts
        // beneath the area taken by the back bar. For example, a status bar of 72 px and a 180 px
        // entry for 60 push the content down 252 px.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        int topBarHeight = TrackingCodes.dpInPixels.get(60);

        LinearLayout mineFrgLayout = new LinearLayout(context);
        mineFrgLayout.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params are used because NestedScrollView is a FrameLayout. It accepts only
        // one direct child, so every section below goes into this single column. The wrap-content
        // height lets the column grow taller than the screen, which is what makes it scroll.
        FrameLayout.LayoutParams mineFrgLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mineFrgLayoutParams.topMargin = statusBarHeight + topBarHeight;
        mineFrgLayout.setLayoutParams(mineFrgLayoutParams);
        scrollview.addView(mineFrgLayout);

        // 3. 小鸡布局
        RelativeLayout mascotContainer = new RelativeLayout(context);
        mascotContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mascotContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        mineFrgLayout.addView(mascotContainer);
        mascotBgIv = new ImageView(context);
        RelativeLayout.LayoutParams mascotBgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mascotBgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mascotBgIv.setLayoutParams(mascotBgParams);
        mascotBgIv.setImageResource(R.mipmap.stage_complete_mascot_bg);
        mascotContainer.addView(mascotBgIv);

        mascotIv = new ImageView(context);
        // The mascot has a fixed box and is added after the background, so it draws over it. Its
        // top margin of the 17 entry moves it down inside the background area.
        RelativeLayout.LayoutParams mascotParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(107),
                TrackingCodes.dpInPixels.get(138));
        mascotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mascotParams.topMargin = TrackingCodes.dpInPixels.get(17);
        mascotIv.setLayoutParams(mascotParams);
        mascotIv.setImageResource(R.mipmap.stage_complete_mascot);
        // FIT_CENTER scales the picture to fit inside the fixed box while keeping its aspect
        // ratio, leaving empty bands if the shapes differ.
        mascotIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mascotContainer.addView(mascotIv);

        // 4. 标题 / 副标题
        titleTv = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.topMargin = TrackingCodes.dpInPixels.get(20);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTextSize(22);
        titleTv.setGravity(Gravity.CENTER);
        // Placeholder text shown until real values are set through the public field.
        titleTv.setText("--");
        mineFrgLayout.addView(titleTv);

        subtitleTv = new TextView(context);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleParams.gravity = Gravity.CENTER_HORIZONTAL;
        subtitleParams.topMargin = TrackingCodes.dpInPixels.get(8);
        subtitleTv.setLayoutParams(subtitleParams);
        subtitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        subtitleTv.setTextSize(14);
        subtitleTv.setGravity(Gravity.CENTER);
        subtitleTv.setText("---");
        mineFrgLayout.addView(subtitleTv);

        // 5. 统计
        LinearLayout statsRow = new LinearLayout(context);
        RelativeLayout.LayoutParams statsRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Equal left and right margins of the 40 entry narrow the stats row, so the two columns
        // sit closer to the center than the cards below.
        statsRowParams.setMargins(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(40), 0);
        statsRow.setLayoutParams(statsRowParams);
        statsRow.setOrientation(LinearLayout.HORIZONTAL);
        statsRow.setGravity(Gravity.CENTER);
        mineFrgLayout.addView(statsRow);

        // 添加任务完成和完成时间
        LinearLayout statsTaskCountLay = new LinearLayout(context);
        statsTaskCountLay.setOrientation(LinearLayout.VERTICAL);
        statsTaskCountLay.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1, used for both stat columns, splits the width left after the
        // fixed divider equally between them. For example, a 1000 px row with a 3 px divider gives
        // each column about 498 px.
        statsTaskCountLay.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        statsRow.addView(statsTaskCountLay);
        taskCountTv = new TextView(context);
        taskCountTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        taskCountTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        taskCountTv.setTextSize(22);
        taskCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        taskCountTv.setGravity(Gravity.CENTER);
        taskCountTv.setText("-");
        statsTaskCountLay.addView(taskCountTv);

        TextView taskCountLabelTv = new TextView(context);
        taskCountLabelTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        taskCountLabelTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        taskCountLabelTv.setTextSize(12);
        taskCountLabelTv.setGravity(Gravity.CENTER);
        taskCountLabelTv.setText("任务完成");
        statsTaskCountLay.addView(taskCountLabelTv);

        View statsCenterLine = new View(context);
        // The divider has a fixed size and no weight, so LinearLayout gives it its width first and
        // shares out the rest to the two weighted columns.
        statsCenterLine.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(40)));
        statsCenterLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e8e8e8));
        statsRow.addView(statsCenterLine);

        LinearLayout statsCompletionTimeLay = new LinearLayout(context);
        statsCompletionTimeLay.setOrientation(LinearLayout.VERTICAL);
        statsCompletionTimeLay.setGravity(Gravity.CENTER);
        statsCompletionTimeLay.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        statsRow.addView(statsCompletionTimeLay);
        dayCountTv = new TextView(context);
        dayCountTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dayCountTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        dayCountTv.setTextSize(22);
        dayCountTv.setGravity(Gravity.CENTER);
        dayCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The placeholder already carries the day unit, so code that sets this field supplies the
        // full string and not just the number.
        dayCountTv.setText("-天");
        statsCompletionTimeLay.addView(dayCountTv);

        TextView dayCountLabelTv = new TextView(context);
        dayCountLabelTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dayCountLabelTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        dayCountLabelTv.setTextSize(12);
        dayCountLabelTv.setGravity(Gravity.CENTER);
        dayCountLabelTv.setText("完成时间");
        statsCompletionTimeLay.addView(dayCountLabelTv);

        // 6. 下一关信息
        sectionTitleTv = new TextView(context);
        RelativeLayout.LayoutParams secTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        secTitleParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10));
        sectionTitleTv.setLayoutParams(secTitleParams);
        sectionTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        sectionTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sectionTitleTv.setTextSize(14);
        sectionTitleTv.setText("下一关卡主题");
        mineFrgLayout.addView(sectionTitleTv);

        // A horizontal card with the icon, a text column and an arrow. Its padding of the 15 entry
        // on all sides keeps the content away from the rounded edges of the drawable.
        nextLevelCard = new LinearLayout(context);
        RelativeLayout.LayoutParams nextLevelCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nextLevelCardParams.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        nextLevelCard.setLayoutParams(nextLevelCardParams);
        nextLevelCard.setOrientation(LinearLayout.HORIZONTAL);
        nextLevelCard.setGravity(Gravity.CENTER_VERTICAL);
        nextLevelCard.setBackgroundResource(R.drawable.shape_round_white_card_10);
        nextLevelCard.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        mineFrgLayout.addView(nextLevelCard);

        levelIconIv = new ImageView(context);
        RelativeLayout.LayoutParams levelIconParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(48), TrackingCodes.dpInPixels.get(48));
        levelIconIv.setLayoutParams(levelIconParams);
        levelIconIv.setImageResource(R.mipmap.stage_complete_level_icon);
        levelIconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        nextLevelCard.addView(levelIconIv);

        LinearLayout nextLevelLay = new LinearLayout(context);
        nextLevelLay.setOrientation(LinearLayout.VERTICAL);
        // The weighted text column takes all width left after the icon and arrow, which pins the
        // arrow to the card's right edge and keeps long names from pushing it off.
        nextLevelLay.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        nextLevelLay.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        nextLevelCard.addView(nextLevelLay);
        nextLevelNameTv = new TextView(context);
        nextLevelNameTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        nextLevelNameTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        nextLevelNameTv.setTextSize(14);
        nextLevelNameTv.setText("--");
        nextLevelLay.addView(nextLevelNameTv);

        nextLevelTaskTv = new TextView(context);
        RelativeLayout.LayoutParams nextLevelTaskParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nextLevelTaskParams.topMargin = TrackingCodes.dpInPixels.get(4);
        nextLevelTaskTv.setLayoutParams(nextLevelTaskParams);
        nextLevelTaskTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        nextLevelTaskTv.setTextSize(12);
        nextLevelTaskTv.setText("-个任务");
        nextLevelLay.addView(nextLevelTaskTv);

        arrowIv = new ImageView(context);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        arrowIv.setLayoutParams(arrowParams);
        arrowIv.setImageResource(R.mipmap.stage_complete_arrow_icon);
        arrowIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        nextLevelCard.addView(arrowIv);

        // 7. 阶段总结
        TextView summaryTitleTv = new TextView(context);
        RelativeLayout.LayoutParams summaryTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summaryTitleParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10));
        summaryTitleTv.setLayoutParams(summaryTitleParams);
        summaryTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        summaryTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        summaryTitleTv.setTextSize(14);
        summaryTitleTv.setText("阶段总结");
        mineFrgLayout.addView(summaryTitleTv);

        LinearLayout summaryLay = new LinearLayout(context);
        RelativeLayout.LayoutParams summaryLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summaryLayParams.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        summaryLay.setLayoutParams(summaryLayParams);
        summaryLay.setOrientation(LinearLayout.VERTICAL);
        summaryLay.setBackgroundResource(R.drawable.shape_round_white_card_10);
        summaryLay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        mineFrgLayout.addView(summaryLay);

        summaryInsightTv = new TextView(context);
        summaryInsightTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        summaryInsightTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        summaryInsightTv.setTextSize(16);
        // Passing null with BOLD gives the default family in bold, the same look that
        // defaultFromStyle gives the other bold labels.
        summaryInsightTv.setTypeface(null, Typeface.BOLD);
        summaryInsightTv.setText("--");
        summaryLay.addView(summaryInsightTv);
        // It starts GONE, so it takes no space and the description is the first visible line in
        // the card until this view is shown.
        summaryInsightTv.setVisibility(View.GONE);

        summaryDescTv = new TextView(context);
        RelativeLayout.LayoutParams summaryDescParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summaryDescParams.topMargin = TrackingCodes.dpInPixels.get(6);
        summaryDescTv.setLayoutParams(summaryDescParams);
        summaryDescTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        summaryDescTv.setTextSize(13);
        // The first argument is extra space added to every line, and a multiplier of 1.0 leaves
        // the normal line height unchanged.
        summaryDescTv.setLineSpacing(TrackingCodes.dpInPixels.get(4), 1.0f);
        summaryDescTv.setText("---");
        summaryLay.addView(summaryDescTv);

        View placeholder = new View(context);
        // An empty 20-high spacer between the summary card and the button block. It adds to the
        // block's own top margin of the 16 entry.
        placeholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(20)));
        mineFrgLayout.addView(placeholder);

        // 8. 底部按钮区域
        LinearLayout aniLay = new LinearLayout(context);
        RelativeLayout.LayoutParams aniParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin of the 30 entry leaves room after the last button when the column is
        // scrolled to its end.
        aniParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(30));
        aniLay.setLayoutParams(aniParams);
        aniLay.setOrientation(LinearLayout.VERTICAL);

        mineFrgLayout.addView(aniLay);

        LinearLayout btnTopRow = new LinearLayout(context);
        btnTopRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnTopRow.setOrientation(LinearLayout.HORIZONTAL);

        aniLay.addView(btnTopRow);

        btnTopLeft = new TextView(context);
        // Both top buttons use width 0 with weight 1. While btnTopRight is GONE, LinearLayout
        // leaves it out of the weight sum, so this button fills the whole row. Once the right
        // button is shown, each takes half of the row minus the 12 gap.
        LinearLayout.LayoutParams btnTopLeftParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(40), 1);
        btnTopLeft.setLayoutParams(btnTopLeftParams);
        btnTopLeft.setGravity(Gravity.CENTER);
        btnTopLeft.setTextColor(ContextCompat.getColor(context, R.color.color_df7604));
        btnTopLeft.setTextSize(14);
        btnTopLeft.setBackgroundResource(R.drawable.shape_stage_complete_btn_light);
        btnTopLeft.setText("继续学习");
        btnTopRow.addView(btnTopLeft);

        btnTopRight = new TextView(context);
        LinearLayout.LayoutParams btnTopRightParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(40), 1);
        btnTopRightParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        btnTopRight.setLayoutParams(btnTopRightParams);
        btnTopRight.setGravity(Gravity.CENTER);
        btnTopRight.setTextColor(ContextCompat.getColor(context, R.color.color_df7604));
        btnTopRight.setTextSize(14);
        btnTopRight.setBackgroundResource(R.drawable.shape_stage_complete_btn_light);
        btnTopRight.setText("再次打卡");
        // Hidden at first, which lets the left button span the full row as traced above.
        btnTopRight.setVisibility(View.GONE);
        btnTopRow.addView(btnTopRight);

        btnMain = new TextView(context);
        // The main button spans the full width beneath the top row, and its top margin of the 12
        // entry matches the gap between the two top buttons.
        LinearLayout.LayoutParams btnMainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        btnMainParams.topMargin = TrackingCodes.dpInPixels.get(12);
        btnMain.setLayoutParams(btnMainParams);
        btnMain.setGravity(Gravity.CENTER);
        btnMain.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnMain.setTextSize(14);
        btnMain.setBackgroundResource(R.drawable.shape_gradient_orange_btn_25);
        btnMain.setText("学员感悟-马上打卡");
        aniLay.addView(btnMain);

        // Added last, so it draws above the scrolling content and still receives taps there. Its
        // top margin of the status bar height keeps it below the status bar.
        RelativeLayout widgetTopLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams widgetTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50));
        widgetTopParams.topMargin = ScreenUtils2.getStatusBarHeight(context);
        widgetTopLay.setLayoutParams(widgetTopParams);
        addView(widgetTopLay);

        backIv = new ImageView(context);
        // The 47 height is centered vertically in the 50-high bar. The width wraps the icon, so
        // the left and right padding (15 and 6) widen the tappable area around the arrow.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 47));
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backIv.setLayoutParams(backParams);
        backIv.setPadding(ScreenUtils2.dp2px(context, 15), 0, ScreenUtils2.dp2px(context, 6), 0);
        backIv.setImageResource(R.mipmap.base_back);
        backIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        widgetTopLay.addView(backIv);
    }
}
