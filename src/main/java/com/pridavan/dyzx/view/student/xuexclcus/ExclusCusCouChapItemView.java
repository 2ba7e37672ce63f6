/*
 * Builds one chapter entry: a RelativeLayout holding a bordered, centered label and a small corner
 * badge that starts hidden. Every constructor stores the context and calls createView, which wraps
 * the pair in this vertical layout. Both TextViews are public and carry fixed ids, so callers can
 * set the label text and show the badge. The badge is added after the label and has the smaller
 * top margin, so when visible it draws over the label's upper right corner.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 课程节点布局
 */
public class ExclusCusCouChapItemView extends LinearLayout {
    /**
     * Kept so initItemView can create the child views and resolve colors.
     */
    private Context context;
    public TextView itemTv;
    public TextView tagTv;

    public ExclusCusCouChapItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusCouChapItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusCouChapItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        initItemView();
    }

    private void initItemView() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // CENTER_VERTICAL centers, within this RelativeLayout, any child that lacks its own
        // vertical rule.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(layout);

        itemTv = new TextView(context);
        itemTv.setId(R.id.excl_cust_card_plan_chap_item_tv);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin and the larger top margin leave room at the top right corner where the
        // badge overlaps the label.
        params.rightMargin = TrackingCodes.dpInPixels.get(4);
        params.topMargin = TrackingCodes.dpInPixels.get(11);
        itemTv.setLayoutParams(params);
        // 10 sp text, the unit TextView.setTextSize uses by default.
        itemTv.setTextSize(10);
        itemTv.setText("第一节");
        itemTv.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(5));
        itemTv.setTextColor(ContextCompat.getColor(context, R.color.color_707070));
        itemTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_4);
        // Centers the label text inside its bordered background.
        itemTv.setGravity(Gravity.CENTER);
        layout.addView(itemTv);


        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_chap_item_tag_tv);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = TrackingCodes.dpInPixels.get(6);
        // The badge is pinned to the right edge and given a smaller top margin than the label, so
        // it sits across the label's top border.
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        tagTv.setLayoutParams(params1);
        // A 6 sp text size keeps the badge small next to the label.
        tagTv.setTextSize(6);
        tagTv.setText("已学");
        tagTv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(1));
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setGravity(Gravity.CENTER);
        tagTv.setBackgroundResource(R.drawable.shape_round_tl_br_eb4035_4);
        layout.addView(tagTv);
        // Hidden at first; hiding it after addView leaves it in the tree, so a caller can show it
        // later through the public tagTv field.
        tagTv.setVisibility(View.GONE);
    }

}
