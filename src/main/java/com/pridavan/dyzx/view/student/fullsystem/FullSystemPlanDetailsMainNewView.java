/*
 * Builds a screen body entirely in code: a row with two selector pills and, beneath it, a
 * pull-to-refresh area that holds a list and a hidden no-data view. All four constructors call
 * init, which creates each view and sets its size and placement rules. init gives the row an id so
 * that later RelativeLayout rules can anchor to it. The views a caller needs to fill or listen to
 * are exposed as public fields, since there are no getters.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class FullSystemPlanDetailsMainNewView extends RelativeLayout {
        public RecyclerView mRecyclerView;
        public SmartRefreshLayout refreshLayout;
        public LinearLayout layoutContent;
        public BaseNoDataView baseNoDataView;
        public LinearLayout selectAgeLayout;
        public TextView ageTextView;
        public LinearLayout selectChildLayout;
        public TextView childTextView;
        private Context context;

        public FullSystemPlanDetailsMainNewView(Context context) {
        super(context);
        init(context);
    }

        public FullSystemPlanDetailsMainNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

        public FullSystemPlanDetailsMainNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

        /**
         * RelativeLayout gained this four-argument constructor in API level 21, so this overload
         * is only usable from that level.
         */
        public FullSystemPlanDetailsMainNewView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

        /**
         * Child views must be created in this order. Each view whose id is used in a rule (the
         * selector row, the age pill) gets setId before any rule reads getId.
         */
        private void init(Context context) {
        this.context = context;
        
        RelativeLayout layout2 = new RelativeLayout(context);
        // The BELOW rules on refreshLayout and mRecyclerView read this id through getId(). Without
        // setId they would get View.NO_ID and have nothing to anchor to.
        layout2.setId(R.id.layout_selector);
        // Full width, and only as tall as the
        // selector pills.
        ViewGroup.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams)layoutParams1).setMargins(0, ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f));
        layout2.setLayoutParams(layoutParams1);
        addView(layout2);
        selectAgeLayout = new LinearLayout(context);
        selectAgeLayout.setId(R.id.layout_age_group_select);
        selectAgeLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectAgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The inner padding keeps the label and the arrow 16dp in from the pill's bordered
        // background.
        selectAgeLayout.setPadding(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);
        // The pill size is looked up with keys 120 and 34, not computed by dp2px. This makes the
        // age pill wider than the child pill, which uses key 110.
        ViewGroup.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(120), TrackingCodes.dpInPixels.get(34));
        ((RelativeLayout.LayoutParams)layoutParams2).addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout.LayoutParams)layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup.MarginLayoutParams)layoutParams2).setMargins(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);

        selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_4df92c1b_10);
        selectAgeLayout.setLayoutParams(layoutParams2);
        layout2.addView(selectAgeLayout);
        
        ageTextView = new TextView(context);
        ageTextView.setTextSize(16f);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the label whatever width the arrow icon leaves inside the
        // pill, so the arrow keeps its natural size.
        LinearLayout.LayoutParams  layoutParams10 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams10.weight = 1;
        // The placeholder is shown until a caller writes a real value through ageTextView.
        ageTextView.setText("--");
        ageTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ageTextView.setLayoutParams(layoutParams10);
        selectAgeLayout.addView(ageTextView);


        // Added after the label, so the arrow sits at the pill's right end.
        ImageView textView12 = new ImageView(context);
        LinearLayout.LayoutParams  layoutParams122 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView12.setImageResource(R.mipmap.ic_select_child_indicator);
        textView12.setLayoutParams(layoutParams122);
        selectAgeLayout.addView(textView12);


        selectChildLayout = new LinearLayout(context);
        selectChildLayout.setId(R.id.layout_child_group_select);
        selectChildLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectChildLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectChildLayout.setPadding(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);
        ViewGroup.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110), TrackingCodes.dpInPixels.get(34));
        ((RelativeLayout.LayoutParams)layoutParams3).addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout.LayoutParams)layoutParams3).addRule(RelativeLayout.LEFT_OF, R.id.layout_age_group_select);

        selectChildLayout.setBackgroundResource(R.drawable.shape_border_line_4df92c1b_10);
        selectChildLayout.setLayoutParams(layoutParams3);
        layout2.addView(selectChildLayout);

        childTextView = new TextView(context);
        // This label is 14sp, while the age label above is 16sp.
        childTextView.setTextSize(14f);
        childTextView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams  layoutParams101 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams101.weight = 1;
        childTextView.setText("--");
        childTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        childTextView.setLayoutParams(layoutParams101);
        selectChildLayout.addView(childTextView);


        ImageView textView121 = new ImageView(context);
        LinearLayout.LayoutParams  layoutParams1231 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView121.setImageResource(R.mipmap.ic_select_child_indicator);
        textView121.setLayoutParams(layoutParams1231);
        selectChildLayout.addView(textView121);

        RelativeLayout layout12 = new RelativeLayout(context);
        RelativeLayout.LayoutParams  layoutParams111 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,55f));
        layoutParams111.addRule(RelativeLayout.BELOW, layout2.getId());
        layout12.setLayoutParams(layoutParams111);
        layout12.setBackgroundResource(R.mipmap.bg_full_system_title_1);

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);

        // Plain ViewGroup.LayoutParams that fill the refresh layout. This container is what the
        // refresh layout pulls and scrolls.
        layoutContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.refresh_layout);
        RelativeLayout.LayoutParams  layoutParamsHttp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The refresh area starts below the selector row, after the row's 16dp bottom margin, and
        // fills the rest of this view.
        layoutParamsHttp.addRule(RelativeLayout.BELOW, layout2.getId());

        refreshLayout.setLayoutParams(layoutParamsHttp);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // The header and footer supply the pull-down and pull-up indicator views. Refresh is
        // enabled next so that pull-down triggers it.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);

        // layoutContent is the refresh layout's single content child, so the list and the no-data
        // view move together when pulled.
        refreshLayout.addView(layoutContent);

        mRecyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams  layoutParamsmRecyclerView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsmRecyclerView.addRule(RelativeLayout.BELOW, layout2.getId());
        mRecyclerView.setLayoutParams(layoutParamsmRecyclerView);

        // The list goes in first and the no-data view after it, in vertical order.
        layoutContent.addView(mRecyclerView);
        // Added to this view after layout2, so it is drawn over the row wherever the two overlap.
        addView(refreshLayout);

        baseNoDataView = new BaseNoDataView(context);
        // GONE rather than INVISIBLE, so it takes no space in layoutContent until a caller makes
        // it visible.
        baseNoDataView.setVisibility(GONE);
        layoutContent.addView(baseNoDataView);

    }
}
