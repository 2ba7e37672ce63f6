/*
 * Builds, entirely in code, a vertical section: a title row with a heading and a hidden "更多" link,
 * then a white rounded panel holding a vertical RecyclerView with a hidden empty-state block
 * layered over it. Every constructor goes through init, which stores the context and then runs
 * createView. createView calls initTitleView before it adds the panel, so the title row is the
 * first child and the panel the second. The child views are public fields, so the owning code can
 * fill the list, toggle noDataLay and moveTv, and change the title text.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * @describe 成长足迹页面
 */
public class ExclusCusMadeTrackListView extends LinearLayout {
    /**
     * Set by init before any view is built; every helper creates its children from it, so it must
     * be assigned first.
     */
    private Context mContext;
    /**
     * Only its size, margins, layout manager and overscroll mode are configured in this class.
     */
    public RecyclerView footprintRv;
    public LinearLayout noDataLay;
    public LinearLayout taskTitleLay;
    public TextView titleTv;
    public TextView moveTv;

    public ExclusCusMadeTrackListView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        //主布局
        setOrientation(LinearLayout.VERTICAL);
        // Spacing here and below comes from TrackingCodes.dpInPixels, looked up by the number
        // passed to get; these top and bottom margins separate the whole section from whatever
        // sits around it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        setLayoutParams(layoutParams);
        // Runs before the panel is added, which makes the title row the first child of this
        // vertical layout and places it above the panel.
        initTitleView();
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LayoutParams layoutParams_rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams_rl.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams_rl.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_rl.rightMargin = TrackingCodes.dpInPixels.get(16);
        relativeLayout.setLayoutParams(layoutParams_rl);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        addView(relativeLayout);

        //足迹列表
        footprintRv = new RecyclerView(mContext);
        // RelativeLayout params are needed because the list's parent is the RelativeLayout panel,
        // not this LinearLayout.
        RelativeLayout.LayoutParams globalRecyclerViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        globalRecyclerViewLayoutParams.setMargins(TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2));
        footprintRv.setLayoutParams(globalRecyclerViewLayoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        footprintRv.setLayoutManager(linearLayoutManager);
        // OVER_SCROLL_NEVER turns off the overscroll effect when the list reaches either end.
        footprintRv.setOverScrollMode(OVER_SCROLL_NEVER);
        relativeLayout.addView(footprintRv);

        //无数据
        initNoDataView(relativeLayout);
    }

    /**
     * Shared by all four constructors and run after super, so the hierarchy is built once per
     * instance however the view is created.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * 无数据
     */
    private void initNoDataView(RelativeLayout rootView) {
        // The empty-state block is added after the list, so inside the RelativeLayout it draws on
        // top of it; it starts GONE and takes no space until shown.
        noDataLay = new LinearLayout(mContext);
        noDataLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams_ndlay = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 72 and 67 margins give the empty state vertical room inside the wrap-content panel,
        // and the two centring rules place it in the middle of the panel.
        layoutParams_ndlay.topMargin = TrackingCodes.dpInPixels.get(72);
        layoutParams_ndlay.bottomMargin = TrackingCodes.dpInPixels.get(67);
        layoutParams_ndlay.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams_ndlay.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        noDataLay.setLayoutParams(layoutParams_ndlay);
        noDataLay.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.addView(noDataLay);
        noDataLay.setVisibility(GONE);

        ImageView noDataImg = new ImageView(mContext);
        // Resource IDs let the owning code find these children with findViewById.
        noDataImg.setId(R.id.iv_no_data);
        noDataImg.setImageResource(R.mipmap.xy_footpr_no_data_img);
        LinearLayout.LayoutParams layoutParams_nding = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(67));
        noDataLay.addView(noDataImg, layoutParams_nding);

        TextView goExpertTv = new TextView(mContext);
        goExpertTv.setId(R.id.tv_go_expert);
        goExpertTv.setTextSize(14);
        goExpertTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1c4ce));
        goExpertTv.setText("没有相关信息~");
        goExpertTv.setGravity(Gravity.CENTER);
        // The message's top margin of 20 spaces it below the image, which is fixed at 100 by 67 in
        // the values dpInPixels returns.
        LinearLayout.LayoutParams layoutParams_expt = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_expt.topMargin = TrackingCodes.dpInPixels.get(20);
        noDataLay.addView(goExpertTv, layoutParams_expt);
    }

    private void initTitleView() {
        // LayoutParams resolves to LinearLayout.LayoutParams because this class extends
        // LinearLayout, which matches both this row's parent and the children added to the row.
        taskTitleLay = new LinearLayout(mContext);
        taskTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams_lay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams_lay.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_lay.rightMargin = TrackingCodes.dpInPixels.get(10);
        taskTitleLay.setLayoutParams(layoutParams_lay);
        taskTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(taskTitleLay);

        titleTv = new TextView(mContext);
        // Width 0 with weight 1 makes the title take all horizontal space left after moveTv, which
        // pushes the link to the row's right edge.
        LayoutParams layoutParams_title1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams_title1.weight = 1;
        titleTv.setLayoutParams(layoutParams_title1);
        // setTextSize with a bare number uses scaled pixels (sp).
        titleTv.setTextSize(17);
        titleTv.setText("成长足迹");
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        taskTitleLay.addView(titleTv);

        moveTv = new TextView(mContext);
        LayoutParams layoutParams_move = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moveTv.setLayoutParams(layoutParams_move);
        moveTv.setTextSize(14);
        moveTv.setText("更多");
        moveTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        moveTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        taskTitleLay.addView(moveTv);
        // GONE rather than INVISIBLE, so while hidden the link takes no space and the title spans
        // the whole row.
        moveTv.setVisibility(GONE);
    }

    public ExclusCusMadeTrackListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusCusMadeTrackListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusCusMadeTrackListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
