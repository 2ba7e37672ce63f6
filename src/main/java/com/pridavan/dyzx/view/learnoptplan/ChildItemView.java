/*
 * Builds a single selectable row for a list of children, entirely in code. The row is a grey
 * rounded strip. A name text sits on the left, then a thin grey divider, then a fixed-width white
 * box in the middle holding a sort text and a hint arrow, with a selection icon pinned to the
 * right edge. Both constructors run the same initView, so the row looks the same whether it comes
 * from XML or from code. Nothing here sets texts, listeners or selection state. The public fields
 * are the only handles for changing the row later.
 */
package com.pridavan.dyzx.view.learnoptplan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenConfig;

import www.yishanxiang.R;

public class ChildItemView extends RelativeLayout {


    /**
     * Fixed-width horizontal box centred in the strip; the divider is anchored to it, and the name
     * text is anchored to the divider.
     */
    public LinearLayout layoutCenter;
    /**
     * Starts with the ic_unselect_child image; nothing in this class changes it.
     */
    public ImageView selectImg;
    public TextView tvChildSort, tvChildName;

    public ChildItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // These params apply when the row is added to a parent without params of its own; passing
        // params in addView replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout layoutMain = new RelativeLayout(context);
        LayoutParams layoutMainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top and bottom margins on the inner strip leave uncovered space between stacked rows, so
        // the grey backgrounds of two rows never touch.
        layoutMainParams.topMargin = DimenConfig.dpInPixels.get(8);
        layoutMainParams.bottomMargin =DimenConfig.dpInPixels.get(8);
        layoutMain.setLayoutParams(layoutMainParams);
        layoutMain.setBackgroundResource(R.drawable.shape_round_f5f5f5_16);
        addView(layoutMain);

        layoutCenter = new LinearLayout(context);
        // The id must be set before the divider's LEFT_OF rule reads it through getId. Without it,
        // getId returns View.NO_ID and the rule has nothing to anchor to.
        layoutCenter.setId(R.id.layout_center_child_sort);
        layoutCenter.setOrientation(LinearLayout.HORIZONTAL);
        layoutCenter.setGravity(RelativeLayout.CENTER_VERTICAL);
        layoutCenter.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        // The box is 80 dp wide; after 4 dp of padding on each side, 72 dp remain for the sort
        // text and the arrow.
        LayoutParams layoutCenterParams = new LayoutParams(DimenConfig.dpInPixels.get(80), LayoutParams.WRAP_CONTENT);
        layoutCenterParams.addRule(CENTER_IN_PARENT);
        layoutCenterParams.topMargin = DimenConfig.dpInPixels.get(4);
        layoutCenterParams.bottomMargin = DimenConfig.dpInPixels.get(4);
        layoutCenter.setLayoutParams(layoutCenterParams);
        layoutCenter.setPadding(DimenConfig.dpInPixels.get(4), DimenConfig.dpInPixels.get(6), DimenConfig.dpInPixels.get(4), DimenConfig.dpInPixels.get(6));
        layoutMain.addView(layoutCenter);

        tvChildSort = new TextView(context);
        tvChildSort.setGravity(RelativeLayout.CENTER_VERTICAL);
        tvChildSort.setTextSize(15);
        tvChildSort.setText("");
        // This call replaces the earlier setGravity, so the sort text ends up centred both ways.
        tvChildSort.setGravity(Gravity.CENTER);
        tvChildSort.setTextColor(ContextCompat.getColor(context,R.color.color_b9b9b9));

        // Zero width with weight 1 gives the sort text whatever the arrow leaves. For example, an
        // arrow drawn 12 dp wide leaves the text 72 − 12 = 60 dp.
        LinearLayout.LayoutParams tvChildSortParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tvChildSortParams.weight = 1;
        tvChildSort.setLayoutParams(tvChildSortParams);
        layoutCenter.addView(tvChildSort);

        ImageView imgHint = new ImageView(context);
        LinearLayout.LayoutParams imgHintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgHintParams.gravity = Gravity.CENTER_VERTICAL;
        imgHint.setLayoutParams(imgHintParams);
        imgHint.setImageResource(R.mipmap.learn_opt_conio_item_right_icon);
        layoutCenter.addView(imgHint);

        selectImg = new ImageView(context);
        // An 18 dp square, vertically centred and inset 16 dp from the right edge; no other
        // child's rule refers to it.
        LayoutParams selectImgParams = new LayoutParams(DimenConfig.dpInPixels.get(18), DimenConfig.dpInPixels.get(18) );
        selectImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        selectImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectImgParams.rightMargin = DimenConfig.dpInPixels.get(16);
        selectImg.setLayoutParams(selectImgParams);
        selectImg.setImageResource(R.mipmap.ic_unselect_child);
        layoutMain.addView(selectImg);

        View topIndicatorLineView = new View(context);
        topIndicatorLineView.setId(R.id.top_indicator_line);
        LayoutParams view_params = new LayoutParams(DimenConfig.dpInPixels.get(2),  DimenConfig.dpInPixels.get(20));
        view_params.rightMargin = DimenConfig.dpInPixels.get(20);
        view_params.leftMargin = DimenConfig.dpInPixels.get(6);
        view_params.addRule(RelativeLayout.LEFT_OF, layoutCenter.getId());
        view_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        topIndicatorLineView.setLayoutParams(view_params);
        topIndicatorLineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_dbdbdb));
        layoutMain.addView(topIndicatorLineView);

        tvChildName = new TextView(context);
        tvChildName.setGravity(RelativeLayout.CENTER_VERTICAL);
        tvChildName.setTextSize(15);
        tvChildName.setGravity(Gravity.CENTER);
        tvChildName.setText("");
        tvChildName.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        // MATCH_PARENT width combined with LEFT_OF stretches the name text from the strip's left
        // edge up to the divider, and Gravity.CENTER centres the name within that span.
        LayoutParams tvChildNameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tvChildNameParams.addRule(RelativeLayout.LEFT_OF, topIndicatorLineView.getId());
        tvChildNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvChildNameParams.leftMargin = DimenConfig.dpInPixels.get(6);
        tvChildName.setLayoutParams(tvChildNameParams);
        layoutMain.addView(tvChildName);

    }

}
