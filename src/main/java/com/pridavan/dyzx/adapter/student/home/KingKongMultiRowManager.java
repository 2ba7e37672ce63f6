/*
 * Builds stacked, horizontally scrolling rows inside a given LinearLayout from a flat list of
 * items, each of which names its row (belongRow) and its place in that row (indexNo). setData
 * clears the container, sorts the items, groups them by row and calls addRow once per row in
 * numeric row order. Each row is a RecyclerView with its own HomeTopKingKongRowAdapter, and a
 * dashed divider goes between rows. rowViews remembers the created rows so a listener set after
 * setData can still be bound to them, while a listener set before setData is bound by addRow as
 * each row is made.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KingKongMultiRowManager {

    private Context context;
    private LinearLayout container;
    /**
     * Rows in the order addRow appended them; setData clears this list together with the
     * container's views, so the two stay in step.
     */
    private List<RecyclerView> rowViews = new ArrayList<>();
    /**
     * The click lambdas read this field at click time, not at bind time, so replacing it or
     * setting it to null changes behaviour for rows that are already bound.
     */
    private OnKingKongItemClickListener itemClickListener;

    public KingKongMultiRowManager(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * 创建分割线View
     */

    private View createDividerView() {
        // The divider's height and stroke width are both dpInPixels.get(1), so a line
        // drawn through the vertical centre fills the view.
        View dividerView = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#EFEFEF"));
                paint.setStrokeWidth(TrackingCodes.dpInPixels.get(1));
                // 设置虚线效果：线段长度和间距
                paint.setPathEffect(new DashPathEffect(new float[]{TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3)}, 0));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // A line through the vertical centre of the view.
                float y = getHeight() / 2f;
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        };

        // 设置View的层类型为软件渲染
        dividerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 设置分割线的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(1)
        );
        // Spacing from the row above and from both sides comes from dpInPixels.get(10) and
        // dpInPixels.get(20); there is no bottom margin, so the next row sits directly under the
        // line.
        params.topMargin = TrackingCodes.dpInPixels.get(10);
        params.leftMargin = TrackingCodes.dpInPixels.get(20);
        params.rightMargin = TrackingCodes.dpInPixels.get(20);
        dividerView.setLayoutParams(params);

        return dividerView;
    }

    /**
     * 添加新行，同时在该行的item上绑定新的点击监听
     */
    private void addRow(List<CarouselBean.DataBean> items, boolean isLastRow) {
        // Each call makes one independent row view; rows are never reused, because setData
        // rebuilds them all.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
        );
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the row does not pass scroll events to an enclosing
        // scrolling parent; it scrolls only horizontally on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClipToPadding(false);

        // 判断当前行是否没有大图组件（isBigImage == "1"）
        boolean allNormal = true;
        // A single item whose isBigImage is "1" puts the whole row on the big-item sizing path.
        for (CarouselBean.DataBean item : items) {
            if (item.getIsBigImage().equals("1")) {
                allNormal = false;
                break;
            }
        }

        // Item widths for this row are set on the adapter below, before setNewInstance hands it
        // the items.
        HomeTopKingKongRowAdapter adapter = new HomeTopKingKongRowAdapter(0);

        if (allNormal) {
            // 全为小组件，3到6个时按个数均分
            int rowItemCount = items.size();
            // Only 3 to 6 small items share the width from ScreenUtils2.getScreenWidth equally,
            // with zero padding so the shares span it. For example, a width of 1080 and 4 items
            // give a span of 4 and 270 each. With 1, 2 or 7+ items the default widths stay and the
            // row gets a left inset of dpInPixels.get(8) instead.
            if (rowItemCount > 2 && rowItemCount <= 6) {
                int parentWidth = ScreenUtils2.getScreenWidth(context);
                int itemWidth = parentWidth / rowItemCount;
                adapter.setSpanCount(rowItemCount);
                adapter.setNormalItemWidth(itemWidth);

                recyclerView.setPadding(0, 0, 0, 0);
            } else {
                // 否则左侧留出内边距
                recyclerView.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
            }
        } else {
            // 含大组件，3到4个时按个数均分
            int rowItemCount = items.size();
            // Rows with big items share the width only for 3 or 4 items, and no span count is set
            // on this path. For example, 1080 / 3 gives 360 per item. Any remainder from the
            // integer division is dropped.
            if (rowItemCount > 2 && rowItemCount <= 4) {
                int parentWidth = ScreenUtils2.getScreenWidth(context);
                int itemWidth = parentWidth / rowItemCount;
                adapter.setBigItemWidth(itemWidth);

                recyclerView.setPadding(0, 0, 0, 0);
            } else {
                // 否则左侧留出内边距
                recyclerView.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
            }
        }

        adapter.setNewInstance(items);
        // 如果有点击监听，为该行adapter绑定
        if (itemClickListener != null) {
            // The position given to the listener is the index within this row, not across all
            // rows. The size check skips positions beyond the adapter's current data.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (itemClickListener != null && position < adapter1.getData().size()) {
                   CarouselBean.DataBean item = (CarouselBean.DataBean) adapter1.getData().get(position);
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
        recyclerView.setAdapter(adapter);

        container.addView(recyclerView);
        rowViews.add(recyclerView);

        // Only rows that are not last get a divider after them, so n rows yield n − 1 dividers.
        if (!isLastRow) {
            View dividerView = createDividerView();
            container.addView(dividerView);
        }
    }

    /**
     * 直接为每行adapter绑定点击监听
     */
    private void rebindClickListeners() {
        // With no listener or no rows there is nothing to bind. Rows already bound keep their
        // lambdas, which check the field themselves.
        if (itemClickListener == null || rowViews.isEmpty()) return;
        for (int i = 0; i < rowViews.size(); i++) {
            // The cast holds because every RecyclerView in rowViews was given a
            // HomeTopKingKongRowAdapter in addRow.
            HomeTopKingKongRowAdapter adapter = (HomeTopKingKongRowAdapter) rowViews.get(i).getAdapter();
            if (adapter != null) {
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (itemClickListener != null && position < adapter1.getData().size()) {
                        CarouselBean.DataBean item = (CarouselBean.DataBean) adapter1.getData().get(position);
                        itemClickListener.onItemClick(item, position);
                    }
                });
            }
        }
    }

    /**
     * 设置数据（支持同一行多个icon）
     */
    public void setData(List<CarouselBean.DataBean> dataList) {
        // Clearing first makes repeated calls replace the rows instead of appending, and a null or
        // empty list leaves the container empty.
        container.removeAllViews();
        rowViews.clear();

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        List<CarouselBean.DataBean> sortedList = new ArrayList<>(dataList);
        // Items are sorted by belongRow and then by indexNo, both parsed as integers. A
        // non-numeric value throws NumberFormatException after the container has already been
        // cleared.
        Collections.sort(sortedList, new Comparator<CarouselBean.DataBean>() {
            @Override
            public int compare(CarouselBean.DataBean item1, CarouselBean.DataBean item2) {
                int row1 = Integer.parseInt(item1.getBelongRow());
                int row2 = Integer.parseInt(item2.getBelongRow());

                if (row1 != row2) {
                    return Integer.compare(row1, row2);
                }

                int index1 = Integer.parseInt(item1.getIndexNo());
                int index2 = Integer.parseInt(item2.getIndexNo());
                return Integer.compare(index1, index2);
            }
        });

        // Because items are added in sorted order, each row's list is already ordered by indexNo.
        // The HashMap loses the order between rows, so the keys are sorted again below.
        Map<String, List<CarouselBean.DataBean>> rowMap = new HashMap<>();

        for (CarouselBean.DataBean item : sortedList) {
            String belongRow = item.getBelongRow();
            if (!rowMap.containsKey(belongRow)) {
                rowMap.put(belongRow, new ArrayList<CarouselBean.DataBean>());
            }
            rowMap.get(belongRow).add(item);
        }

        List<String> rowKeys = new ArrayList<>(rowMap.keySet());
        // The keys are compared as numbers, so "2", "10", "1" become 1, 2, 10 rather than the
        // string order "1", "10", "2".
        Collections.sort(rowKeys, new Comparator<String>() {
            @Override
            public int compare(String row1, String row2) {
                return Integer.compare(Integer.parseInt(row1), Integer.parseInt(row2));
            }
        });

        for (int i = 0; i < rowKeys.size(); i++) {
            List<CarouselBean.DataBean> rowItems = rowMap.get(rowKeys.get(i));
            // This flag tells addRow whether to add a divider after the row.
            boolean isLastRow = (i == rowKeys.size() - 1);
            addRow(rowItems, isLastRow);
        }
    }

    /**
     * 设置点击监听，并为已有的行重新绑定
     */
    public void setOnItemClickListener(OnKingKongItemClickListener listener) {
        this.itemClickListener = listener;
        // This covers rows built by an earlier setData. Rows built later pick up the listener in
        // addRow.
        rebindClickListeners();
    }

    /**
     * 点击事件回调接口
     */
    public interface OnKingKongItemClickListener {
        void onItemClick(CarouselBean. DataBean item, int position);
    }
}
