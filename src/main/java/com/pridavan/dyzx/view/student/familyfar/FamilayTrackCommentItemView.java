/*
 * Builds in code one comment entry for a track list: a spacer strip at the top, then the comment
 * text capped at four lines, with a "详情" label pinned to the text's bottom end and hidden at
 * first. The text view, the label and the spacer are public fields. Nothing here sets the comment
 * text, a click handler or a colour for the strip.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 跟踪列表评论
 */
public class FamilayTrackCommentItemView extends LinearLayout {

    private Context mContext;
    public TextView commentContentTv;
    public TextView commContentDetailsBtnTv;
    public View lineV;


    /**
     * All four constructors run init, so the strip, text and label are built the same way in every
     * case.
     */
    public FamilayTrackCommentItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilayTrackCommentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilayTrackCommentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilayTrackCommentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);

        lineV = new View(mContext);
        lineV.setId(R.id.family_track_comment_item_divider);
        // The strip spans the full width, with its height taken from key 8 of
        // TrackingCodes.dpSizes. It has no background here, so on its own it is blank space above
        // the comment.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpSizes.get(8).intValue());
        lineV.setLayoutParams(layoutParams);
        addView(lineV);


        // The RelativeLayout lets the label be positioned against the text with ALIGN rules, which
        // a LinearLayout parent can't apply.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);

        commentContentTv = new TextView(mContext);
        commentContentTv.setId(R.id.family_track_comment_item_text_tv);
        commentContentTv.setTextSize(12f);
        commentContentTv.setTextColor(getResources().getColor(R.color.color_3f3f3f));

        RelativeLayout.LayoutParams commentContentTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        commentContentTv.setLayoutParams(commentContentTvParams);
        // With four lines and END ellipsizing, a longer comment ends in an ellipsis at the close
        // of the fourth line.
        commentContentTv.setMaxLines(4);
        commentContentTv.setEllipsize(TextUtils.TruncateAt.END);
        relativeLayout.addView(commentContentTv);

        commContentDetailsBtnTv = new TextView(mContext);
        commContentDetailsBtnTv.setId(R.id.family_track_comment_item_alltext_btn_tv);
        commContentDetailsBtnTv.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        commContentDetailsBtnTv.setTextSize(12f);
        commContentDetailsBtnTv.setText("详情");
        RelativeLayout.LayoutParams commContentDetailsBtnTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_BOTTOM and ALIGN_END put the label on the text's bottom end. The text is
        // MATCH_PARENT wide, so the label sits at the far end of the last visible line, and
        // because it is added later it draws over that text.
        commContentDetailsBtnTvParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.family_track_comment_item_text_tv);
        commContentDetailsBtnTvParams.addRule(RelativeLayout.ALIGN_END,R.id.family_track_comment_item_text_tv);
        commContentDetailsBtnTv.setLayoutParams(commContentDetailsBtnTvParams);
        relativeLayout.addView(commContentDetailsBtnTv);
        // The label starts GONE, so it neither shows nor takes touches until outside code changes
        // its visibility.
        commContentDetailsBtnTv.setVisibility(GONE);

    }
}
