package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.checkin.InsightRecordAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.checkin.LevelCheckInRecordBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * This class represents a view that displays check-in records for a given level.
 * It includes a RecyclerView for displaying the records, a SmartRefreshLayout for handling refresh events,
 * and an empty view for when there are no records to display.
 */
public class LevelCheckInsightPageView extends LinearLayout {

    /**
     * Tab 1 turns on the adapter's mine mode and bottom spacing between items. Any other value
     * gets neither.
     */
    public final int tab;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public InsightRecordAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView btnEmptyGo;

    /**
     * Paging state kept for the caller. In this view only resetPage changes it, and it resets
     * pageNum and hasMore only.
     */
    public int pageNum = 1;
    public boolean loading = false;
    public boolean hasMore = true;
    public boolean loaded  = false;
    public final List<LevelCheckInRecordBean> dataList = new ArrayList<>();

    /**
     * Constructs a new instance of the LevelCheckInsightPageView class.
     * @param context The context in which the view is running, typically an Activity.
     * @param tab The tab index that the view is associated with.
     */
    public LevelCheckInsightPageView(Context context, int tab) {
        super(context);
        this.tab = tab;
        init(context);
    }

    /**
     * Initializes the view by setting up the RecyclerView, SmartRefreshLayout, and empty view.
     * @param context The context in which the view is running, typically an Activity.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        // Load-more from the refresh layout is off, so its footer never triggers further pages.
        // Only pull-to-refresh is enabled here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        LayoutParams lpRefresh = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // The refresh layout and the empty layout both take weight 1. switchEmpty keeps exactly
        // one of them visible, so that one fills the height.
        lpRefresh.weight = 1;
        refreshLayout.setLayoutParams(lpRefresh);
        addView(refreshLayout);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // No item animator, so diffed updates from applyData are applied without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(false);

        SmartRefreshLayout.LayoutParams lpRv = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lpRv);
        refreshLayout.addView(recyclerView);

        adapter = new InsightRecordAdapter();
        adapter.setMineMode(tab == 1);
        adapter.addChildClickViewIds(R.id.iv_insight_ai_chat);
        recyclerView.setAdapter(adapter);

        if (tab == 1) {
            int space = TrackingCodes.dpInPixels.get(16);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    // Every item, including the last one, gets this gap below it.
                    outRect.bottom = space;
                }
            });
        }

        emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER);
        emptyLayout.setVisibility(GONE);
        LayoutParams lpEmpty = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lpEmpty.weight = 1;
        emptyLayout.setLayoutParams(lpEmpty);
        addView(emptyLayout);

        ImageView ivEmpty = new ImageView(context);
        // Square image sized to 480/1125 of the screen width. Multiplying first keeps precision:
        // 1080 px gives 1080*480/1125 = 460 after integer division.
        int imgW = ScreenUtils2.getScreenWidth(context) * 480 / 1125;
        ivEmpty.setLayoutParams(new LayoutParams(imgW, imgW));
        ivEmpty.setImageResource(R.mipmap.insight_empty);
        emptyLayout.addView(ivEmpty);

        TextView tvEmpty = new TextView(context);
        tvEmpty.setText("暂无内容");
        tvEmpty.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvEmpty.setTextSize(14);
        LayoutParams lpEmptyTv = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpEmptyTv.topMargin = TrackingCodes.dpInPixels.get(10);
        tvEmpty.setLayoutParams(lpEmptyTv);
        emptyLayout.addView(tvEmpty);

        btnEmptyGo = new TextView(context);
        btnEmptyGo.setText("马上打卡");
        btnEmptyGo.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnEmptyGo.setTextSize(15);
        btnEmptyGo.setGravity(Gravity.CENTER);
        btnEmptyGo.setBackgroundResource(R.drawable.bg_habit_plan_join);
        LayoutParams lpBtn = new LayoutParams(
                TrackingCodes.dpInPixels.get(120),
                TrackingCodes.dpInPixels.get(40));
        lpBtn.topMargin = TrackingCodes.dpInPixels.get(30);
        btnEmptyGo.setLayoutParams(lpBtn);
        emptyLayout.addView(btnEmptyGo);
    }

    /**
     * Applies a list of level check-in records to the adapter.
     * @param list The list of level check-in records to be displayed.
     */
    public void applyData(List<LevelCheckInRecordBean> list) {
        // Copies into a new list so the adapter does not hold the caller's list, and later edits
        // to that list cannot bypass the diff. A null list throws here.
        adapter.setDiffNewData(new ArrayList<>(list));
    }

    /**
     * Resets the page number and indicates that there are more records to be loaded.
     */
    public void resetPage() {
        // Leaves loading, loaded and the displayed data untouched.
        pageNum = 1;
        hasMore = true;
    }

    /**
     * Switches the empty view and refresh layout visibility based on the provided parameters.
     * @param empty Whether to display an empty list or a non-empty list.
     * @param firstPage Whether the go button is shown while the list is empty.
     */
    public void switchEmpty(boolean empty, boolean firstPage) {
        boolean showGo = empty && firstPage;
        // == binds left to right, so this reads (emptyLayout visible) == empty. Returns early when
        // both the empty layout and the go button already match the requested state.
        if (emptyLayout.getVisibility() == VISIBLE == empty &&
                (btnEmptyGo.getVisibility() == VISIBLE) == showGo) return;
        emptyLayout.setVisibility(empty ? VISIBLE : GONE);
        refreshLayout.setVisibility(empty ? GONE : VISIBLE);
        recyclerView.setVisibility(empty ? GONE : VISIBLE);
        // The go button appears only for an empty first page. An empty later page shows the empty
        // view without it.
        btnEmptyGo.setVisibility(showGo ? VISIBLE : GONE);
        // Pull-to-refresh is off while empty, and the refresh layout is GONE, so the empty view
        // offers only the go button.
        refreshLayout.setEnableRefresh(!empty);
    }
}
