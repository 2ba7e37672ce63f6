/*
 * Builds in code a fixed-height bottom panel with a back arrow on the left, a centred fixed title,
 * a thin divider and a RecyclerView for a list. The view sets no adapter, layout manager or click
 * handlers. Callers reach recyclerView, backIv and titleTv through the public fields, and a
 * RecyclerView draws no items until it has both a layout manager and an adapter. Each constructor
 * stores the context before initView, which reads it for every child it creates.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SelfInfoGLoginDevDialogView extends RelativeLayout {
    private Context mContext;
    public RelativeLayout parentLlay;
    public RecyclerView recyclerView;
    public ImageView backIv;
    public TextView   titleTv;

    public SelfInfoGLoginDevDialogView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SelfInfoGLoginDevDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public SelfInfoGLoginDevDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public SelfInfoGLoginDevDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Hierarchy: parentLlay fills this view with small side padding, ll_parent is the panel pinned
     * to its bottom, and ll_parent_child stacks the title row, the divider and the list
     * vertically.
     */
    private void initView() {
        parentLlay = new RelativeLayout(mContext);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        addView(parentLlay, layoutParams);
        LinearLayout ll_parent = new LinearLayout(mContext);
        ll_parent.setOrientation(LinearLayout.VERTICAL);
        ll_parent.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel height is fixed through ScreenUtils2.dp2px with 170 rather than wrapping its
        // content, so the list gets only the space left after the title row and the divider.
        LayoutParams ll_ParentLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 170));
        ll_ParentLP.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ll_ParentLP.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        ll_parent.setBackgroundResource(R.drawable.shape_btn_top_bg);
        parentLlay.addView(ll_parent, ll_ParentLP);
        LinearLayout ll_parent_child = new LinearLayout(mContext);
        ll_parent_child.setOrientation(LinearLayout.VERTICAL);
        ll_parent_child.setGravity(CENTER_HORIZONTAL);

        ll_parent.addView(ll_parent_child, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        RelativeLayout all_titleLlay = new RelativeLayout(mContext);
        all_titleLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        all_titleLlay.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        ll_parent_child.addView(all_titleLlay);
        backIv = new ImageView(mContext);
        LayoutParams backIvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The arrow is only centred vertically, so it sits at the start of the row. The title is
        // centred on the whole row on its own terms, so the arrow does not shift it.
        backIvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        backIv.setLayoutParams(backIvLp);
        backIv.setImageResource(R.mipmap.down_arrows_333333_icon);
        // Padding around the icon enlarges the area that receives taps for any click listener a
        // caller sets.
        backIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(6));
        all_titleLlay.addView(backIv);
        titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        titleTv.setTextSize(15);
        LayoutParams titleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTvLp.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setText("登录过的设备");
        all_titleLlay.addView(titleTv);

        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        ll_parent_child.addView(view, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.5f, 16, 0, 16, 0));

        recyclerView = new RecyclerView(mContext);
        // Wraps its content in height but stays inside the fixed panel; the horizontal margins
        // inset the list from the panel edges.
        LinearLayout.LayoutParams cardRecyclerViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardRecyclerViewLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        cardRecyclerViewLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Turns off the overscroll glow at the ends of the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(cardRecyclerViewLp);
        ll_parent_child.addView(recyclerView);
    }

}
