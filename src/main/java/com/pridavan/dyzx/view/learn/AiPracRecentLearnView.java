/*
 * Builds a full-screen page in code. A background image spans the top, and over it sits a column
 * padded below the status bar. The column holds a header row with a back icon and a centered bold
 * title, then a pull-to-refresh list with a hidden empty-data placeholder. Each constructor calls
 * initView, which stores the context that createView and initListView then read. Callers set the
 * title, the list adapter, the listeners and the placeholder's visibility through the public
 * fields.
 */
package com.pridavan.dyzx.view.learn;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 最近练习
 */
public class AiPracRecentLearnView extends FrameLayout {
    public ImageView backImage;
    public TextView titleText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    /**
     * Set by initView before createView runs. Every child view is built from it.
     */
    private Context mContext;

    public AiPracRecentLearnView(Context context) {
        super(context);
        initView(context);
    }

    public AiPracRecentLearnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AiPracRecentLearnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AiPracRecentLearnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    //下拉刷新列表
    private void initListView(LinearLayout vParent) {
        refreshLayout = new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams refreshLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);//设置布局
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));//设置头布局
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));//设置尾布局
        vParent.addView(refreshLayout);

        // Single content child of the refresh layout, so the list and the placeholder overlap in
        // the same area.
        RelativeLayout vList = new RelativeLayout(mContext);
        LinearLayout.LayoutParams vListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        vList.setLayoutParams(vListParams);//设置布局
        refreshLayout.addView(vList);

        recyclerView = new RecyclerView(mContext);
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//设置上下滑到尽头后不可超出一定距离
        vList.addView(recyclerView);

        //暂无数据
        baseNoDataView = new BaseNoDataView(mContext);
        // Starts hidden. It is added after the list, so it draws over the list once made visible.
        baseNoDataView.setVisibility(android.view.View.GONE);
        vList.addView(baseNoDataView);
    }

    private void initView(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Public. Each call adds a fresh set of children and repoints the public fields at them, so a
     * second call stacks a second page over the first.
     */
    public void createView() {
        // Pixels for one dp. Sizes below are whole multiples of it; for example, the header is 47
        // of these.
        int dp = ScreenUtils2.dp2px(mContext, 1);
        int statusHeight = ScreenUtils2.getStatusBarHeight(mContext);
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(linearLayoutParams);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf6f6));


        ImageView topBg = new ImageView(mContext);
        RelativeLayout.LayoutParams topBgParams = new RelativeLayout.LayoutParams(screenWidth,
                (int) (screenWidth * 170 / 187.5));
        topBg.setLayoutParams(topBgParams);
        topBg.setScaleType(ImageView.ScaleType.FIT_XY);
        topBg.setBackgroundResource(R.mipmap.mine_learn_page_bg);
        // Added first, so the FrameLayout draws the content column over this image.
        addView(topBg);

        LinearLayout layoutContent = new LinearLayout(mContext);
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutContent.setLayoutParams(lLayoutParams);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        // Top padding equal to the status bar height keeps the header below the status bar.
        layoutContent.setPadding(0, statusHeight, 0, 0);
        addView(layoutContent);

        RelativeLayout layoutHead = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutHeadParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 47*dp);
        layoutHead.setLayoutParams(layoutHeadParams);
        layoutContent.addView(layoutHead);

        //返回按钮
        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams lLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(lLayoutParams1);
        // Horizontal padding widens the tappable area around the back icon.
        backImage.setPadding(15*dp,0,15*dp,0);
        backImage.setImageResource(R.mipmap.base_back);
        // This id lets other code look up the back icon by R.id.iv_base_back.
        backImage.setId(R.id.iv_base_back);
        layoutHead.addView(backImage);

        //标题
        titleText = new TextView(mContext);
        RelativeLayout.LayoutParams lLayoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(lLayoutParams2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16f);
        int maxLength = 10;
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // The filter also applies to text set from code, so a title longer than 10 characters is
        // cut to 10.
        titleText.setFilters(filters);
        layoutHead.addView(titleText);

        // The list goes in last, so it fills the column's remaining height under the header.
        initListView(layoutContent);
    }

}
