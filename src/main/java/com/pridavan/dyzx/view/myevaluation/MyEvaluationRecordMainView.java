/*
 * Builds the evaluation-record screen in code. It shows a background image stretched over the
 * whole view, a status-bar spacer, a title row with a back icon, a bold heading, and a list
 * filling the space below the heading. RelativeLayout places each item below the previous one
 * through its id. The background is added first, so it draws under everything else. The back icon
 * and the list are public fields for outside code; nothing here sets data or listeners.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.graphics.Typeface;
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
 * 测评记录页面
 */

public class MyEvaluationRecordMainView extends RelativeLayout {
    /**
     * Back icon, the only child of the title row.
     */
    public ImageView backImage;
    /**
     * List of records. Its vertical LinearLayoutManager is set here, but its adapter is not.
     */
    public RecyclerView mRecyclerView;

    public MyEvaluationRecordMainView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Lets the root itself take focus in touch mode.
        setFocusableInTouchMode(true);
        // Full-size background using FIT_XY, which stretches the image to the view's exact size
        // without keeping its aspect ratio.
        ImageView backgroundImage = new ImageView(context);
        backgroundImage.setImageResource(R.mipmap.bg_myevaluation_record);
        backgroundImage.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backgroundImage);

        View view = new View(context);
        // This spacer id also appears in the other screens of this package. Rules only look among
        // siblings of one parent, so the repeat does not clash.
        view.setId(R.id.statu_view);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(view);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setId(R.id.layout_evaluation_map_title);
        // The unnumbered line after this anchors the title row under the spacer via
        // R.id.statu_view.
        titleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((LayoutParams) titleLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(titleLayout);

        backImage = new ImageView(context);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.setMarginStart(ScreenUtils2.dp2px(context, 16));
        backImage.setLayoutParams(layoutParams1);
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLayout.addView(backImage);

        // Heading below the title row, with the same left indent as the column on the map screen.
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.BELOW, titleLayout.getId());
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(25);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        TextView textView1 = new TextView(context);
        // Reuses R.id.tv_evaluation_map as the heading's id. The list below is anchored to it.
        textView1.setId(R.id.tv_evaluation_map);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        textView1.setTextSize(26);
        textView1.setText("测评记录");
        textView1.setTypeface(Typeface.DEFAULT_BOLD);
        textView1.setLayoutParams(layoutParams2);
        addView(textView1);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // MATCH_PARENT height below the heading lets the list take all remaining space to the
        // bottom.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_evaluation_map);
        mRecyclerView.setLayoutParams(layoutParams);
        // Applied after setLayoutParams but still used, because the view holds this same params
        // object. It leaves a wide gap between the heading and the list.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(52);
        addView(mRecyclerView);
    }

    /**
     * Each constructor calls RelativeLayout's matching constructor and then builds the same
     * children.
     */
    public MyEvaluationRecordMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationRecordMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyEvaluationRecordMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
