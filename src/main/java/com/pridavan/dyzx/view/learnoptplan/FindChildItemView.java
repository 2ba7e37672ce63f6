/*
 * Lays out, in code, one row for choosing a child. The row holds a name on the left, a short grey
 * divider, a centred white box containing a sort label and an arrow, and a selection icon at the
 * right end, all on a grey rounded strip. Each constructor calls initView, so XML-inflated and
 * code-created rows come out identical. The row starts with empty texts and the unselected icon.
 * Any later content or state comes from code that writes through the public fields, because this
 * class sets neither data nor listeners.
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

public class FindChildItemView extends RelativeLayout {


    public LinearLayout layoutCenter;
    /**
     * Shows ic_unselect_child from construction on; this class never replaces the image.
     */
    public ImageView selectImg;
    /**
     * Both texts start as empty strings and receive no click handling here.
     */
    public TextView tvChildSort, tvChildName;

    public FindChildItemView(Context context) {
        super(context);
        initView(context);
    }

    public FindChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Used only if the parent adds this row without supplying params; supplied params take
        // their place.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout layoutMain = new RelativeLayout(context);
        LayoutParams layoutMainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // An 8 dp margin above and below the grey strip leaves a gap between rows that no
        // background fills.
        layoutMainParams.topMargin = DimenConfig.dpInPixels.get(8);
        layoutMainParams.bottomMargin =DimenConfig.dpInPixels.get(8);
        layoutMain.setLayoutParams(layoutMainParams);
        layoutMain.setBackgroundResource(R.drawable.shape_round_f5f5f5_16);
        addView(layoutMain);

        layoutCenter = new LinearLayout(context);
        // Set before the divider reads it via getId for its LEFT_OF rule. An unset id would be
        // View.NO_ID, and the divider would lose its anchor.
        layoutCenter.setId(R.id.layout_center_child_sort);
        layoutCenter.setOrientation(LinearLayout.HORIZONTAL);
        layoutCenter.setGravity(RelativeLayout.CENTER_VERTICAL);
        layoutCenter.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        LayoutParams layoutCenterParams = new LayoutParams(DimenConfig.dpInPixels.get(80), LayoutParams.WRAP_CONTENT);
        layoutCenterParams.addRule(CENTER_IN_PARENT);
        layoutCenterParams.topMargin = DimenConfig.dpInPixels.get(4);
        layoutCenterParams.bottomMargin = DimenConfig.dpInPixels.get(4);
        layoutCenter.setLayoutParams(layoutCenterParams);
        // With an 80 dp width and 4 dp side padding, the box has 72 dp of content width for the
        // label and the arrow.
        layoutCenter.setPadding(DimenConfig.dpInPixels.get(4), DimenConfig.dpInPixels.get(6), DimenConfig.dpInPixels.get(4), DimenConfig.dpInPixels.get(6));
        layoutMain.addView(layoutCenter);

        tvChildSort = new TextView(context);
        tvChildSort.setGravity(RelativeLayout.CENTER_VERTICAL);
        tvChildSort.setTextSize(15);
        tvChildSort.setText("");
        tvChildSort.setGravity(Gravity.CENTER);
        tvChildSort.setTextColor(ContextCompat.getColor(context,R.color.color_b9b9b9));

        // The label gets width 0 and weight 1, so it takes the space the arrow leaves. For
        // example, an arrow 12 dp wide leaves the label 72 − 12 = 60 dp.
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
        LayoutParams selectImgParams = new LayoutParams(DimenConfig.dpInPixels.get(18), DimenConfig.dpInPixels.get(18) );
        selectImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        selectImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectImgParams.rightMargin = DimenConfig.dpInPixels.get(16);
        selectImg.setLayoutParams(selectImgParams);
        selectImg.setImageResource(R.mipmap.ic_unselect_child);
        layoutMain.addView(selectImg);

        View topIndicatorLineView = new View(context);
        // The divider needs an id of its own because the name text is placed LEFT_OF it.
        topIndicatorLineView.setId(R.id.top_indicator_line);
        // A 2 dp by 20 dp bar placed left of the centre box, with 20 dp of margin between them and
        // 6 dp of margin on its own left.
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
        // Full width cut off at the divider by LEFT_OF; the name is centred within the remaining
        // span to the divider's left.
        LayoutParams tvChildNameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tvChildNameParams.addRule(RelativeLayout.LEFT_OF, topIndicatorLineView.getId());
        tvChildNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvChildNameParams.leftMargin = DimenConfig.dpInPixels.get(6);
        tvChildName.setLayoutParams(tvChildNameParams);
        layoutMain.addView(tvChildName);

    }

}
