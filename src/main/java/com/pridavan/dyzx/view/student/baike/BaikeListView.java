/*
 * Builds a list screen in code: a background image, a status-bar spacer, a title bar holding a
 * BaseTitleBarSeekView, a hidden age-group selector and a SmartRefreshLayout below it. The refresh
 * layout's single content child is a vertical LinearLayout holding the RecyclerView and a
 * BaseNoDataView. The no-data view starts GONE, so callers switch between the list and the empty
 * state by changing visibility. Pull-down and pull-up use MClassicsHeader and MClassicsFooter.
 * Everything is built once in init(), and the parts a caller fills, toggles or listens to are
 * public fields.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class BaikeListView extends RelativeLayout {
    private Context context;
    public ImageView homeBgImage;
    public View statuView;
    public LinearLayout selectLayout;
    public TextView ageTextView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView mRecyclerView;
    public BaseTitleBarSeekView mTitleBar;
    public BaseNoDataView baseNoDataView;
    public BaikeListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public BaikeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
    private void init(){
        // Lets this root hold focus while in touch mode.
        setFocusableInTouchMode(true);
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.ic_baike_bg);
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,240)));
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);

        RelativeLayout topTitleLayout = new RelativeLayout(context);
        topTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLayout.setId(R.id.layout_baike_top_title);
        topTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topTitleLayout.setBackgroundColor(Color.RED);
        addView(topTitleLayout);

        //顶部标题 始-----------------------------------
        mTitleBar = new BaseTitleBarSeekView(context);
        topTitleLayout.addView(mTitleBar);
        //顶部标题 终-----------------------------------

        //选择年龄段
        selectLayout = new LinearLayout(context);
        selectLayout.setId(R.id.iv_baike_age_group_select);
        selectLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectLayout.setPadding(30,0,30,0);
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(120),
                TrackingCodes.dpInPixels.get(34));
        params.addRule(RelativeLayout.BELOW, R.id.layout_baike_top_title);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The side margin of 16dp and the top margin of 16dp are scaled, but the 10 right margin
        // is in raw pixels.
        params.setMargins(ScreenUtils2.dp2px(context,16),ScreenUtils2.dp2px(context,16),10,0);
        selectLayout.setBackgroundResource(R.drawable.shape_color_ffffff_15);
        selectLayout.setLayoutParams(params);
        // Starts GONE. refreshLayout is anchored BELOW this selector, and RelativeLayout then
        // follows the selector's own BELOW rule, so the list sits directly under the title bar
        // until the selector is shown.
        selectLayout.setVisibility(GONE);
        addView(selectLayout);

        ageTextView = new TextView(context);
        ageTextView.setTextSize(14);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the label all the width left after the arrow icon. This
        // keeps the arrow at the right end of the get(120)-wide box.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params2.weight = 1;
        // This text stays until a caller sets the chosen age group through ageTextView.
        ageTextView.setText("一月龄");
        ageTextView.setLayoutParams(params2);
        selectLayout.addView(ageTextView);

        ImageView selectImg = new ImageView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selectImg.setImageResource(R.mipmap.iv_select_age_group);
        selectImg.setLayoutParams(params3);
        selectLayout.addView(selectImg);

        //下拉刷新 始-----------------------------------
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refresh = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refresh.addRule(RelativeLayout.BELOW, R.id.iv_baike_age_group_select);
        refreshLayout.setLayoutParams(refresh);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The refresh layout is offered focus before any of its descendants.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // 声明一个下拉刷新的 头
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));

        // 声明一个上拉刷新 页脚
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // SmartRefreshLayout gets this one LinearLayout as its content, so pull gestures move the
        // list and the no-data view together.
        LinearLayout lin = new LinearLayout(context);
        lin.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 20, 30 and 20 padding values are raw pixels, with no bottom padding.
        lin.setPadding(20, 30, 20, 0);
        lin.setLayoutParams(params4);
        lin.setOrientation(LinearLayout.VERTICAL);
        refreshLayout.addView(lin);

        mRecyclerView = new RecyclerView(context);

        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params6.addRule(RelativeLayout.BELOW, R.id.iv_baike_age_group_select);
        mRecyclerView.setLayoutParams(params6);
        // Added first, so the list sits above the no-data view in the vertical LinearLayout.
        lin.addView(mRecyclerView);

        addView(refreshLayout);
        // Added after the RecyclerView, so when shown it appears below the list. It starts GONE
        // and callers toggle it through the public field.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        lin.addView(baseNoDataView);
    }

}
