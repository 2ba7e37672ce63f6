/*
 * Builds the evaluation-map home screen in code. A fixed-height banner sits at the top, with a
 * status-bar spacer and a title row holding only a back icon. Below them runs a column: a record
 * link, a large heading, a tagline badge, a problem-collection image, and a list that fills the
 * rest. An illustration is pinned at the top right. RelativeLayout resolves positions from BELOW
 * rules that chain each element to the one above by id, while drawing order follows the order of
 * the addView calls. Four children are public fields; no data or listeners are set here.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 测评地图主页面
 */

public class MyEvaluationMapMainView extends RelativeLayout {
    /**
     * Back icon, the only child of the title row.
     */
    public ImageView backImage;
    /**
     * Horizontal row holding the record label and an arrow icon. It is public so outside code can
     * reach it.
     */
    public LinearLayout layoutRecord;
    public RecyclerView mRecyclerView;
    /**
     * Image under the tagline, drawn with corner radius 5 through RoundedImagView.
     */
    public RoundedImagView problemCollectionImage;

    public MyEvaluationMapMainView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setFocusableInTouchMode(true);
        // The banner is added first, so everything added later draws over it. It has no id and no
        // vertical rule, so it sits at the top and nothing is positioned relative to it.
        ImageView introduceView = new ImageView(context);
        introduceView.setImageResource(R.mipmap.ic_baike_bg);
        introduceView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 240)));
        introduceView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(introduceView);

        // Status-bar spacer, also at the top and overlapping the banner. It is the anchor for both
        // the title row and the illustration.
        View view = new View(context);
        view.setId(R.id.statu_view);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context)));
        addView(view);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setId(R.id.layout_evaluation_map_title);
        // The unnumbered line after this places the title row under the spacer through
        // R.id.statu_view.
        titleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((LayoutParams) titleLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(titleLayout);

        backImage = new ImageView(context);
        // No CENTER_VERTICAL rule is added here, unlike the details screen. The MATCH_PARENT
        // height already spans the title row.
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.setMarginStart(ScreenUtils2.dp2px(context, 16));
        backImage.setLayoutParams(layoutParams1);
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLayout.addView(backImage);

        // Placed below the title row and indented from the left. The heading further down depends
        // on this row's id R.id.tv_evaluation_record.
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.BELOW, titleLayout.getId());
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(25);
        layoutRecord = new LinearLayout(context);
        layoutRecord.setId(R.id.tv_evaluation_record);
        layoutRecord.setOrientation(LinearLayout.HORIZONTAL);
        layoutRecord.setGravity(Gravity.CENTER_VERTICAL);
        layoutRecord.setLayoutParams(layoutParams2);
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setTextSize(14);
        textView.setText("测评记录");
        textView.setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);

        ImageView imageRecord = new ImageView(context);
        LayoutParams layoutParams5 = new LayoutParams(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        imageRecord.setLayoutParams(layoutParams5);
        imageRecord.setImageResource(R.mipmap.ic_right_arrow);
        // The label is added before the arrow, so the row shows text then arrow. The label's end
        // padding is the only gap between them.
        layoutRecord.addView(textView);
        layoutRecord.addView(imageRecord);
        addView(layoutRecord);

        // The heading sits below the record row and carries R.id.tv_evaluation_map, which the
        // tagline uses as its anchor.
        LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.BELOW, layoutRecord.getId());
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(25);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(10);
        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_evaluation_map);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_6b000e));
        textView1.setTextSize(32);
        textView1.setText("测评地图");
        textView1.setTypeface(Typeface.DEFAULT_BOLD);
        textView1.setLayoutParams(layoutParams3);
        addView(textView1);

        // A fixed height with Gravity.CENTER centres the tagline vertically inside its background.
        // The horizontal padding sets the badge width around the text.
        LayoutParams layoutParams4 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        layoutParams4.addRule(RelativeLayout.BELOW, textView1.getId());
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(25);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(10);
        TextView evaluationMapDesc = new TextView(context);
        evaluationMapDesc.setId(R.id.tv_evaluation_map_desc);
        evaluationMapDesc.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        evaluationMapDesc.setTextSize(16);
        evaluationMapDesc.setGravity(Gravity.CENTER);
        evaluationMapDesc.setText("测出方向，育见未来");
        evaluationMapDesc.setPadding(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 0);
        evaluationMapDesc.setBackgroundResource(R.drawable.shapre_f92c1b_3);
        evaluationMapDesc.setLayoutParams(layoutParams4);
        addView(evaluationMapDesc);

        // Fixed-size illustration pinned to the right edge, below the status spacer plus a top
        // margin. It sits beside the title and record rows rather than in the column. It is added
        // after the text, so it draws over any text it overlaps.
        LayoutParams layoutParams2_1 = new LayoutParams(TrackingCodes.dpInPixels.get(150), TrackingCodes.dpInPixels.get(131));
        layoutParams2_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2_1.addRule(RelativeLayout.BELOW, view.getId());
        layoutParams2_1.topMargin = TrackingCodes.dpInPixels.get(20);
        ImageView evaluationMapImage = new ImageView(context);
        evaluationMapImage.setImageResource(R.mipmap.ic_eval_map_pic);
        evaluationMapImage.setLayoutParams(layoutParams2_1);
        addView(evaluationMapImage);

        // This image gets R.id.iv_problem_collection, which the list's BELOW rule refers to.
        problemCollectionImage = new RoundedImagView(context);
        problemCollectionImage.setId(R.id.iv_problem_collection);
        problemCollectionImage.setCornerRadius(5);
        LayoutParams layoutParams6 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Refers to the tagline by resource id. This resolves because the tagline set that id on
        // itself earlier.
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.tv_evaluation_map_desc);
        layoutParams6.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), 0);
        problemCollectionImage.setLayoutParams(layoutParams6);
        problemCollectionImage.setImageResource(R.mipmap.problem_collection_bg);
        // CENTER_CROP scales the image to fill its bounds and cuts off whatever overflows instead
        // of stretching it.
        problemCollectionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(problemCollectionImage);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // MATCH_PARENT height below the image makes the list take all remaining space down to the
        // bottom of this view.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.iv_problem_collection);
        mRecyclerView.setLayoutParams(layoutParams);
        // This is set after setLayoutParams yet still applies. The view keeps this same params
        // object and reads the margin at the next layout pass.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        addView(mRecyclerView);
    }

    /**
     * Every constructor calls RelativeLayout's matching constructor and then builds the same
     * children.
     */
    public MyEvaluationMapMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationMapMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyEvaluationMapMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
