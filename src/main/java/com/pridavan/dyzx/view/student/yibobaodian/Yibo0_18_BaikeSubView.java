/*
 * Builds a two-pane list screen in code. A fixed-width category list sits on the left, and a
 * pull-to-refresh area fills the rest, holding the content list and an empty-state view that share
 * one slot. The fields are public so callers set adapters and listeners. finishRefreshOrLoad ends
 * whichever refresh or load-more is running, and updateNoDataState swaps the list and the empty
 * view.
 */
package com.pridavan.dyzx.view.student.yibobaodian;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class Yibo0_18_BaikeSubView extends LinearLayout {

    /**
     * Vertical container owned by refreshLayout; it stacks recyclerView and baseNoDataView, and
     * after updateNoDataState only one of them is visible.
     */
    private LinearLayout layoutRight;
    public RecyclerView typeView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    /**
     * Every constructor defers to LinearLayout and then builds the same child tree through
     * initView.
     */
    public Yibo0_18_BaikeSubView(Context context) {
        super(context);
        initView(context);
    }

    public Yibo0_18_BaikeSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Yibo0_18_BaikeSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Yibo0_18_BaikeSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // 最底层布局
        LinearLayout layoutBottom = new LinearLayout(context);
        // One horizontal row filling this view; the left list and the right area split its width.
        layoutBottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutBottom.setOrientation(LinearLayout.HORIZONTAL);
        addView(layoutBottom);


        // 左边 type
        initLeftTypeView(context, layoutBottom);

        // 右边 刷新控件
        initRightContentArea(context, layoutBottom);
    }

    private void initLeftTypeView(Context context, LinearLayout layoutBottom) {
        typeView = new RecyclerView(context);
        // The left list has a fixed 102 dp width converted to pixels, so the right area gets all
        // the remaining width.
        LinearLayout.LayoutParams typeParams = new LayoutParams(ScreenUtils2.dp2px(context, 102), LayoutParams.MATCH_PARENT);
        typeView.setLayoutParams(typeParams);
        typeView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        typeView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Adds a 1 dp gap under every item; super clears outRect first, so only the bottom offset
        // ends up set.
        typeView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dp2px(context, 1);
            }
        });

        layoutBottom.addView(typeView);
    }

    private void initRightContentArea(Context context, LinearLayout layoutBottom) {
        refreshLayout = new SmartRefreshLayout(context);
        // Width 0 with weight 1 makes the refresh area take exactly the width left after the 102
        // dp list.
        LinearLayout.LayoutParams typeInfoParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        refreshLayout.setElevation(0);
        refreshLayout.setLayoutParams(typeInfoParams);
        refreshLayout.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // The header and footer show the pull-down refresh and pull-up load-more indicators that
        // finishRefreshOrLoad later closes.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        refreshLayout.setEnableOverScrollDrag(false);  //是否启用越界拖动（仿苹果效果）
        layoutBottom.addView(refreshLayout);

        layoutRight = new LinearLayout(context);
        LinearLayout.LayoutParams anthorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutRight.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        layoutRight.setLayoutParams(anthorParams);
        layoutRight.setOrientation(LinearLayout.VERTICAL);
        // The LinearLayout becomes the refresh layout's content, so the list and the empty view
        // are pulled together.
        refreshLayout.addView(layoutRight);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyParams);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so item
        // updates need no relayout of this view.
        recyclerView.setHasFixedSize(true);
        layoutRight.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        LinearLayout.LayoutParams noDataParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        baseNoDataView.setLayoutParams(noDataParams);
        // The empty view starts hidden; both children are MATCH_PARENT in a vertical layout, so
        // the one left visible takes the whole area.
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setGravity(Gravity.CENTER);
        layoutRight.addView(baseNoDataView);
    }



    /**
     * Pass true after a pull-down refresh and false after a load-more; only the matching indicator
     * is dismissed.
     */
    public void finishRefreshOrLoad(boolean isRefresh) {
        if(isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * true shows the list and hides the empty view, false does the reverse, so the two are never
     * both visible after this call.
     */
    public void updateNoDataState(boolean hasData) {
        recyclerView.setVisibility(hasData ? VISIBLE : GONE);
        baseNoDataView.setVisibility(hasData ? GONE : VISIBLE);
    }
}
