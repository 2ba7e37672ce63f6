/*
 * Builds the evaluation-details screen in code. It stacks a status-bar spacer, then a title row,
 * then a white rounded list. The title row holds a back icon, a title, a modify-answer button and
 * a note. Every constructor runs initView once, so the children exist as soon as the object does.
 * The back icon, button, note and list are public fields that code outside the view can reach
 * after construction. This view sets no click handling, adapter or data itself.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 我的测评详情
 */

public class MyEvaluationDetailsView extends RelativeLayout {
    /**
     * Back icon at the left of the title row. It is public so outside code can attach behaviour to
     * it.
     */
    public ImageView backImage;
    public TextView tvRightBtn;
    public RecyclerView mRecyclerView;
    /**
     * Grey note placed just left of tvRightBtn in the title row. Its text is fixed here.
     */
    public TextView tvModifyDesc;

    public MyEvaluationDetailsView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Creates and adds all children in one pass. RelativeLayout positions them by rules that refer
     * to siblings by id, so each id must be set before another child's rule reads it with getId.
     */
    private void initView(Context context) {
        // Lets the root itself take focus in touch mode.
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_eaf2fe));

        // Empty spacer as tall as the value from ScreenUtils2.getStatusBarHeight. With no vertical
        // rule it sits at the top, and the title row is anchored below it through its id.
        View view1 = new View(context);
        view1.setId(R.id.statu_view);
        view1.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(view1);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setId(R.id.layout_evaluation_map_title);
        // The BELOW rule added on the next line resolves only because the spacer above carries
        // R.id.statu_view and is a sibling in this same layout.
        titleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((LayoutParams) titleLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(titleLayout);


        backImage = new ImageView(context);
        // MATCH_PARENT height makes the icon span the whole title row vertically. The end padding
        // widens its area toward the title.
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.setMarginStart(ScreenUtils2.dp2px(context, 16));
        backImage.setLayoutParams(layoutParams1);
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // The id must be set here, before layoutParams2 reads backImage.getId() for its RIGHT_OF
        // rule, or that rule would have no anchor.
        backImage.setId(R.id.iv_base_back);
        titleLayout.addView(backImage);

        TextView TextView1 = new TextView(context);
        TextView1.setText("测评详情");
        TextView1.setTextSize(18f);
        TextView1.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, backImage.getId());
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView1.setLayoutParams(layoutParams2);
        titleLayout.addView(TextView1);


        tvRightBtn = new TextView(context);
        // The id is set first because tvModifyDesc's LEFT_OF rule reads it.
        tvRightBtn.setId(R.id.tv_btn_myevaluation_modify);
        LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge of the title row. The note then lines up to its left, so the
        // pair reads note then button from left to right.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.setMarginEnd(ScreenUtils2.dp2px(context, 16));
        tvRightBtn.setTextSize(14f);
        tvRightBtn.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tvRightBtn.setLayoutParams(layoutParams3);
        tvRightBtn.setText("修改答案");
        tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_f12556_16);
        tvRightBtn.setGravity(Gravity.CENTER);
        tvRightBtn.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(6));
        titleLayout.addView(tvRightBtn);


        tvModifyDesc = new TextView(context);
        tvModifyDesc.setTextSize(14);
        tvModifyDesc.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        tvModifyDesc.setText("（仅可修改1次答案）");
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, tvRightBtn.getId());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // rightMargin keeps a gap between the note and the button.
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        tvModifyDesc.setLayoutParams(layoutParams);
        titleLayout.addView(tvModifyDesc);

        // Rounded list placed below the title row, with margins outside its background and padding
        // inside it.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // WRAP_CONTENT height lets the white background shrink to the rows it holds instead of
        // filling the screen.
        LayoutParams layoutParams4 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.BELOW, titleLayout.getId());
        layoutParams4.setMargins( TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        mRecyclerView.setLayoutParams(layoutParams4);
        mRecyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_15);
        mRecyclerView.setPadding(  TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        addView(mRecyclerView);
    }

    /**
     * Each constructor passes its arguments to RelativeLayout and then builds the same children.
     * Inflating from XML therefore yields the same child tree as creating the view in code.
     */
    public MyEvaluationDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyEvaluationDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
