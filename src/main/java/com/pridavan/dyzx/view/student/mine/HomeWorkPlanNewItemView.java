package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeWorkPlanNewItemView extends LinearLayout {
    private Context context;
    public TextView stageTitleTv, tvMore;
    public RecyclerView recyclerView;

    public HomeWorkPlanNewItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        //创建一个父类容器
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The space above the header row is the value at index 14 of dpInPixels.
        linearLayoutLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        addView(linearLayout);

        stageTitleTv = new TextView(context);
        stageTitleTv.setMaxLines(1);
        stageTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        // Width 0 and weight 1 give the title all width the link does not need, so the link stays
        // at the right edge and a long title is cut with an ellipsis on its single line.
        LinearLayout.LayoutParams titleTvLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleTvLp.weight = 1;
        stageTitleTv.setLayoutParams(titleTvLp);
        stageTitleTv.setTextSize(18);
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        linearLayout.addView(stageTitleTv);

        // Left visible, so the row always shows the link next to the title.
        tvMore = new TextView(context);
        tvMore.setId(R.id.layout_right_more);
        LinearLayout.LayoutParams tvLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMore.setLayoutParams(tvLayoutParams);
        tvMore.setText("更多 >");
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvMore.setTextSize(12);
        linearLayout.addView(tvMore);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(llp);
        // Nested scrolling stays at the RecyclerView default here, so inside a scrolling parent
        // this list takes part in nested scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }

    /**
     * Used for XML inflation; attrs go to LinearLayout first, then createView sets the orientation
     * to vertical regardless of the XML.
     */
    public HomeWorkPlanNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public HomeWorkPlanNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
