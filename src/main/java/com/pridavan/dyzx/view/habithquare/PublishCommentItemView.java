/*
 * Builds in code one comment row: an avatar and name line, the comment text, a three-column grid
 * of pictures, and a footer with a time stamp on the left and two icon-and-count pairs (star and
 * commit) on the right. initView creates each public field once per construction. The public
 * fields are how text, images, the grid's adapter and click listeners get attached; none of them
 * is set here.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class PublishCommentItemView extends LinearLayout {

    public CircleImageView circleImageView;
    public TextView tvUser;
    public TextView tvContent;
    public RecyclerView recyclerView;
    public TextView tvDateTime;
    public LinearLayout starLin;
    public ImageView starImg;
    public TextView tvLike;
    public LinearLayout commitLin;
    public ImageView commitImg;
    public TextView commitText;

    public PublishCommentItemView(Context context) {
        super(context);
        initView(context);
    }

    public PublishCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishCommentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        this.setOrientation(LinearLayout.VERTICAL);
        // The row sets its own MATCH_PARENT-by-WRAP_CONTENT params, so it spans its parent's width
        // when it is added without params of its own.
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        LinearLayout lay1 = new LinearLayout(context);
        lay1.setGravity(Gravity.CENTER_VERTICAL);
        // This class extends LinearLayout, so the bare name LayoutParams here means
        // LinearLayout.LayoutParams. That matches lay1, tvContent and recyclerView, which are
        // children of LinearLayouts.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params.topMargin = TrackingCodes.dpInPixels.get(5);
        params.bottomMargin = TrackingCodes.dpInPixels.get(5);
        lay1.setLayoutParams(params);
        circleImageView = new CircleImageView(context);
        circleImageView.setId(R.id.iv_circle_photo);
        // The avatar is 32 units, with 16 to its left and 10 before the name, so the name starts
        // 16 + 32 + 10 = 58 units from the row's left edge.
        LayoutParams params2 = new LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        params2.leftMargin = TrackingCodes.dpInPixels.get(16);
        params2.rightMargin = TrackingCodes.dpInPixels.get(10);
        circleImageView.setLayoutParams(params2);
        lay1.addView(circleImageView);
        tvUser = new TextView(context);
        LayoutParams params3 = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvUser.setLayoutParams(params3);
        tvUser.setTextSize(14);
        tvUser.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        lay1.addView(tvUser);
        this.addView(lay1);
        tvContent = new TextView(context);
        LayoutParams params4 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params4.topMargin = TrackingCodes.dpInPixels.get(8);
        tvContent.setLayoutParams(params4);
        tvContent.setTextSize(14);
        // The text is indented by a 40-unit left padding rather than a margin, so the TextView
        // still spans the full width and its touch area includes the indent.
        tvContent.setPadding(TrackingCodes.dpInPixels.get(40), 0,TrackingCodes.dpInPixels.get(15), 0);
        tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        this.addView(tvContent);
        recyclerView = new RecyclerView(context);
        LayoutParams params5 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Margins of 36 left, 12 top, 20 right and 12 bottom frame the grid, and its three columns
        // split the width that is left. For example, a 360-unit row gives (360 - 36 - 20) / 3 ≈
        // 101 units per cell.
        params5.setMargins(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(12));
        recyclerView.setLayoutParams(params5);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling list.
        recyclerView.setNestedScrollingEnabled(false);
        this.addView(recyclerView);
        // The footer is a RelativeLayout, so its children take RelativeLayout.LayoutParams
        // explicitly. The date's 40-unit left margin lines it up with tvContent's 40-unit padding.
        RelativeLayout lay2 = new RelativeLayout(context);
        lay2.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params6 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params6.bottomMargin = TrackingCodes.dpInPixels.get(10);
        lay2.setLayoutParams(params6);
        this.addView(lay2);
        tvDateTime = new TextView(context);
        tvDateTime.setTextSize(12);
        tvDateTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params7.leftMargin = TrackingCodes.dpInPixels.get(40);
        tvDateTime.setLayoutParams(params7);
        lay2.addView(tvDateTime);
        starLin = new LinearLayout(context);
        // starLin must have this id before commitLin's LEFT_OF rule reads starLin.getId() further
        // down; without an id, that rule would not find starLin.
        starLin.setId(R.id.ll_sc_star);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params8.rightMargin = TrackingCodes.dpInPixels.get(14);
        starLin.setLayoutParams(params8);
        starLin.setOrientation(HORIZONTAL);
        starImg = new ImageView(context);
        starImg.setId(R.id.iv_sc_star);
        // LayoutParamsUtils.linearLayoutParams builds the icon's params, which suits starLin
        // because starLin is a LinearLayout.
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        starImg.setImageResource(R.mipmap.give_a_like_off);
        starLin.addView(starImg);
        tvLike = new TextView(context);
        tvLike.setId(R.id.tv_sc_star);
        tvLike.setTextSize(12);
        tvLike.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        // The 4-unit left padding separates the count from its icon.
        tvLike.setPadding(TrackingCodes.dpInPixels.get(4), 0,0,0);
        starLin.addView(tvLike);
        lay2.addView(starLin);
        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // commitLin sits left of starLin with 24 units between them. Since starLin is pinned right
        // and wraps its content, a longer count pushes both pairs further left.
        params9.rightMargin = TrackingCodes.dpInPixels.get(24);
        params9.addRule(RelativeLayout.LEFT_OF, starLin.getId());
        commitLin.setLayoutParams(params9);
        commitLin.setOrientation(HORIZONTAL);
        commitImg = new ImageView(context);
        commitImg.setId(R.id.iv_sc_commit);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitImg);
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(TrackingCodes.dpInPixels.get(4), 0,0,0);
        commitLin.addView(commitText);
        lay2.addView(commitLin);
    }
}
