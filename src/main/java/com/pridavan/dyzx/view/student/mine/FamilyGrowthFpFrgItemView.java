/*
 * Builds one timeline entry in code. A small icon sits at the top left with a dashed vertical line
 * below it and a bold title to its right. Under the title, a column holds an image grid, a time
 * row with share and comment icons, and a comment box. All constructors call init, which runs
 * createView once; createView places the icon, line and title by RelativeLayout rules. It then
 * fills the content column through initImageUI, initTimeLay and initCommentLayout, and that call
 * order is also their top-to-bottom order. Each piece a caller needs to fill or hide is kept in a
 * public field.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.SpacesItemDecoration;

import www.yishanxiang.R;

/**
 * 描述：成长-足迹
 */
public class FamilyGrowthFpFrgItemView extends RelativeLayout {
    private Context mContext;
    public ImageView iconIv;
    public View dashedLine;
    public TextView titleTv;
    public RecyclerView imgRcv;
    public LinearLayout timeLay;
    public LinearLayout commentLay;
    public TextView timeTv;
    public ImageView shareIv,commentIv;
    public RecyclerView commentRcv;

    public FamilyGrowthFpFrgItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowthFpFrgItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowthFpFrgItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowthFpFrgItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Every instance built here gets this same root id.
        setId(R.id.family_growth_gt_fp_item_view);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        iconIv = new ImageView(mContext);
        iconIv.setId(R.id.family_growth_gt_fp_item_icon_iv);
        // A 16 by 16 square with no position rules, so it sits at the item's top-left corner and
        // anchors both the title and the line.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        iconIv.setLayoutParams(iconParams);
        addView(iconIv);

        dashedLine = new View(mContext);
        dashedLine.setId(R.id.family_growth_gt_fp_item_dashed_line);
        // The line starts with zero height, so it shows nothing until its height is changed; its
        // width is ScreenUtils2.dp2px(mContext, 0.8f).
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(mContext, 0.8f), 0);
        lineParams.addRule(BELOW, iconIv.getId());
        lineParams.addRule(ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        lineParams.topMargin = ScreenUtils2.dp2px(mContext,1.5f);
        // The left offset of 7.4 plus half the 0.8 width puts the line's center at 7.8, close to
        // the middle of the 16-wide icon above it.
        lineParams.leftMargin = ScreenUtils2.dp2px(mContext,7.4f);
        dashedLine.setLayoutParams(lineParams);
        // Draws this view in a software layer instead of through hardware acceleration when it
        // renders its background drawable.
        dashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashedLine.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line2);
        addView(dashedLine);

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.family_growth_gt_fp_item_title_tv);
        RelativeLayout.LayoutParams titleLay = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLay.addRule(RelativeLayout.RIGHT_OF, iconIv.getId());
        // A negative top margin of 2.5 lifts the title so its first text line lines up with the
        // small icon beside it rather than sitting lower.
        titleLay.topMargin = -ScreenUtils2.dp2px(mContext, 2.5f);
        titleLay.leftMargin = TrackingCodes.dpInPixels.get(6);
        // Long titles stop at two lines and end in an ellipsis.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setLayoutParams(titleLay);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        titleTv.setTextSize(14);
        titleTv.setGravity(Gravity.TOP);
        // Placeholder text until a caller sets the real title.
        titleTv.setText("----");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(titleTv);

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setId(R.id.family_growth_content_lay);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsContent.addRule(BELOW, titleTv.getId());
        // Aligning with the title's left edge indents the whole content column past the icon,
        // leaving the icon's column free for the dashed line.
        paramsContent.addRule(ALIGN_LEFT, titleTv.getId());
        contentLay.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
        contentLay.setLayoutParams(paramsContent);
        addView(contentLay);

        // The call order sets the vertical order inside the column: images first, then the time
        // row, then the comment box.
        initImageUI(contentLay);
        initTimeLay(contentLay);
        initCommentLayout(contentLay);
    }

    private void initImageUI(LinearLayout parentLay) {
        imgRcv = new RecyclerView(mContext);
        imgRcv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        imgRcv.setId(R.id.family_growth_img_reclyview);
        LinearLayout.LayoutParams imgParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgRcv.setLayoutParams(imgParams);
        // FullyGridLayoutManager with 3 spans lays the images out three per row, and
        // SpacesItemDecoration adds gaps of TrackingCodes.dpInPixels.get(4) between them.
        imgRcv.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        int spacingInPixels = TrackingCodes.dpInPixels.get(4);
        imgRcv.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        parentLay.addView(imgRcv);
    }

    private void initTimeLay(LinearLayout parentLay) {
        timeLay = new LinearLayout(mContext);
        timeLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams timLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeLay.setLayoutParams(timLp);
        parentLay.addView(timeLay);

        timeTv = new TextView(mContext);
        timeTv.setId(R.id.family_growth_gt_fp_item_time_tv);
        // Zero width with weight 1 lets the time text take all leftover width, pushing the share
        // and comment icons to the row's right end.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        timeParams.weight = 1f;
        timeTv.setLayoutParams(timeParams);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_b9b9b9));
        timeTv.setTextSize(12);
        timeTv.setText("--");
        timeTv.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(6));
        timeLay.addView(timeTv);

        shareIv = new ImageView(mContext);
        shareIv.setId(R.id.family_track_share_iv);
        LinearLayout.LayoutParams shaLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareIv.setLayoutParams(shaLp);
        // Equal padding of 4 on every side enlarges the icon's tap area beyond the drawn image.
        shareIv.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        shareIv.setImageResource(R.mipmap.family_track_share_icon);
        timeLay.addView(shareIv);

        commentIv = new ImageView(mContext);
        commentIv.setId(R.id.family_track_comment_iv);
        LinearLayout.LayoutParams comLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Separates the comment icon from the share icon.
        comLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        commentIv.setLayoutParams(comLp);
        commentIv.setImageResource(R.mipmap.family_track_comment_icon);
        commentIv.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        timeLay.addView(commentIv);
    }

    /**
     * Builds a rounded, padded box under the time row that holds the vertical comment list. The
     * box is kept in commentLay so it can be shown or hidden as a whole.
     */
    private void initCommentLayout(LinearLayout parentLay) {
        commentLay = new LinearLayout(mContext);
        commentLay.setId(R.id.family_track_comment_lay);
        commentLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams comLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        comLp.topMargin = TrackingCodes.dpInPixels.get(5);
        commentLay.setLayoutParams(comLp);
        commentLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_4);
        commentLay.setPadding(TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(10));
        parentLay.addView(commentLay);


        commentRcv = new RecyclerView(mContext);
        ViewGroup.LayoutParams params6 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentRcv.setLayoutParams(params6);
        // A vertical, non-reversed list, so comments stack top to bottom in adapter order.
        commentRcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentRcv.setOverScrollMode(OVER_SCROLL_NEVER);
        commentLay.addView(commentRcv);
    }
}
