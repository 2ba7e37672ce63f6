/*
 * Builds one comment row entirely in code. The row has a circular avatar on the left, then a
 * weighted column with a bold title, up to four lines of comment text, a hidden details label and
 * a time line, then a square picture on the right, with a thin divider underneath. Each
 * constructor calls init, which stores the context before createView builds every child from
 * mContext. The child views are public fields created only here, so the caller fills in text and
 * images, and shows the details label, after construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class FamilyTrackCommentItemView extends LinearLayout {
    private Context mContext;

    public TextView commentContentTv;
    /**
     * Details label ("详情") placed over the end of the comment text; it starts GONE and nothing in
     * this class makes it visible.
     */
    public TextView commContentDetailsBtnTv;

    public CircleImageView headImg;
    public TextView titleTv;
    public TextView timeTv;
    /**
     * Right-hand picture; no image is set here, so it stays empty until the caller assigns one.
     */
    public ImageView imgIv;
    public View lineV;

    public FamilyTrackCommentItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyTrackCommentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyTrackCommentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyTrackCommentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @SuppressLint("ResourceType")
    private void createView() {
        //最外层视图
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        LinearLayout containerLay = new LinearLayout(mContext);
        containerLay.setOrientation(HORIZONTAL);
        LayoutParams containerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLay.setLayoutParams(containerLp);
        addView(containerLay);
        //头像
        headImg = new CircleImageView(mContext);
        // The avatar is square, using the dpInPixels entry for 40 on both sides; the same 40 entry
        // reappears in the divider's left margin.
        LayoutParams imgIvLp = new LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        imgIvLp.gravity = Gravity.TOP;
        headImg.setLayoutParams(imgIvLp);
        // Placeholder picture, shown until the caller replaces it with a real avatar.
        headImg.setImageResource(R.mipmap.people);
        containerLay.addView(headImg);


        //内容模块
        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(VERTICAL);
        // Width 0 with weight 1 makes this column take whatever the row has left after the fixed
        // parts: the 40 avatar, this column's 16 left margin, and the picture's 35 margin plus its
        // 56 width.
        LayoutParams contentLp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.weight = 1;
        contentLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        contentLay.setLayoutParams(contentLp);
        containerLay.addView(contentLay);

        //标题
        titleTv = new TextView(mContext);
        LayoutParams titleTvLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setMaxLines(1);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(14);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLay.addView(titleTv);

        //内容
        RelativeLayout contentTv_lay = new RelativeLayout(mContext);
        LayoutParams contentTv_lay_lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTv_lay_lp.topMargin = TrackingCodes.dpInPixels.get(2);
        contentTv_lay.setLayoutParams(contentTv_lay_lp);
        contentLay.addView(contentTv_lay);

        commentContentTv = new TextView(mContext);
        // This id is required because the details label's ALIGN_BOTTOM and ALIGN_END rules name it
        // as their anchor.
        commentContentTv.setId(R.id.family_track_comment_item_text_tv);
        commentContentTv.setTextSize(14);
        commentContentTv.setTextColor(getResources().getColor(R.color.color_3f3f3f));
        RelativeLayout.LayoutParams commentContentTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentContentTv.setLayoutParams(commentContentTvLp);
        // Long comments stop at four lines with an ellipsis at the end, which is the corner where
        // the details label sits.
        commentContentTv.setMaxLines(4);
        commentContentTv.setEllipsize(TextUtils.TruncateAt.END);

        contentTv_lay.addView(commentContentTv);

        commContentDetailsBtnTv = new TextView(mContext);
        commContentDetailsBtnTv.setId(R.id.family_track_comment_item_alltext_btn_tv);
        commContentDetailsBtnTv.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        commContentDetailsBtnTv.setTextSize(14);
        commContentDetailsBtnTv.setText("详情");
        RelativeLayout.LayoutParams contentDetailsBtnTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning bottom and end to the text view puts the label at the right edge of the last
        // visible line, overlapping the text there rather than sitting below it.
        contentDetailsBtnTvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_track_comment_item_text_tv);
        contentDetailsBtnTvLp.addRule(RelativeLayout.ALIGN_END, R.id.family_track_comment_item_text_tv);
        commContentDetailsBtnTv.setLayoutParams(contentDetailsBtnTvLp);
        contentTv_lay.addView(commContentDetailsBtnTv);
        commContentDetailsBtnTv.setVisibility(GONE);
        //时间
        timeTv = new TextView(mContext);
        LayoutParams timeTvLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeTvLp.topMargin = TrackingCodes.dpInPixels.get(4);
        timeTv.setLayoutParams(timeTvLp);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_787679));
        timeTv.setTextSize(12);
        contentLay.addView(timeTv);


        //图片
        imgIv = new ImageView(mContext);
        // Fixed 56 by 56 square, kept 35 away from the text column and pinned to the top like the
        // avatar.
        LayoutParams imgIvLayoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(56));
        imgIvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(35);
        imgIvLayoutParams.gravity = Gravity.TOP;
        imgIv.setLayoutParams(imgIvLayoutParams);
        containerLay.addView(imgIv);

        lineV = new View(mContext);
        lineV.setId(R.id.family_growth_gt_fp_item_dashed_line);
        LayoutParams lineVLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f));
        lineVLp.topMargin = TrackingCodes.dpInPixels.get(10);
        lineVLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        // The left margin is the avatar's 40 entry plus the content column's 16 entry, so the
        // divider starts at the same x position as the title and comment text, not under the
        // avatar.
        lineVLp.leftMargin = TrackingCodes.dpInPixels.get(40) + TrackingCodes.dpInPixels.get(16);
        lineV.setLayoutParams(lineVLp);
        lineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ececec));
        // Added to this outer vertical layout rather than to the row, so it runs below the whole
        // row, including the picture.
        addView(lineV);

    }

    /**
     * The context must be stored before createView, since every child view is built from mContext.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }
}
