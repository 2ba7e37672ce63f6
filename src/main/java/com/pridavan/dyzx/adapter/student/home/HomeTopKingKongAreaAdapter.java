/*
 * Feeds a home-screen grid of entries from CarouselBean.DataBean, one HomeTopKingKongItemView per
 * cell, each fixed at a fifth of the screen width. setNewInstance sorts incoming data by row and
 * then by index before the base adapter stores it. For each cell, convert uses the big-image flag
 * to show and bind one of the view's two sub-views and hide the other.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeTopItemView;
import com.pridavan.dyzx.view.student.home.HomeTopItemView2;
import com.pridavan.dyzx.view.student.home.HomeTopKingKongItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import www.yishanxiang.R;

public class HomeTopKingKongAreaAdapter extends BaseQuickAdapter<CarouselBean.DataBean, BaseViewHolder> {

    /**
     * The layout id 0 is not inflated, because createBaseViewHolder builds the item view in code.
     */
    protected HomeTopKingKongAreaAdapter() {
        super(0);
    }

    /***
     * 右侧小的组合Item数据
     */
    private void bindSmallItem(HomeTopItemView2 view, CarouselBean.DataBean dataBean) {
        view.expertView.setVisibility(View.VISIBLE);
        view.expertView.setText(dataBean.getKkTitle());
        GlideImageUtils.getInstance().loadDrawable(getContext(), dataBean.getImgPath(), view.bgImage);
    }

    /***
     * 普通大的Item数据
     */
    private void bindBigItem(HomeTopItemView view, CarouselBean.DataBean dataBean) {
        view.expertView.setVisibility(View.VISIBLE);
        view.expertView.setText(dataBean.getKkTitle());
        GlideImageUtils.getInstance().loadDrawable(getContext(), dataBean.getImgPath(), view.bgImage);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CarouselBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        HomeTopKingKongItemView itemView = (HomeTopKingKongItemView) baseViewHolder.itemView;
        // Only the exact string "1" selects the big sub-view, and any other value takes the small
        // branch. A null flag throws NullPointerException.
        if (dataBean.getIsBigImage().equals("1")) {
            //普通大的Item数据
            baseViewHolder.setGone(R.id.home_top_kk_right_view, false);
            baseViewHolder.setGone(R.id.home_top_kk_other_view, true);

            bindBigItem(itemView.itemView, dataBean);
        } else {
            //右侧小的组合Item数据
            baseViewHolder.setGone(R.id.home_top_kk_right_view, true);
            baseViewHolder.setGone(R.id.home_top_kk_other_view, false);

            bindSmallItem(itemView.itemView2, dataBean);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        HomeTopKingKongItemView itemView = new HomeTopKingKongItemView(getContext());
        // Integer division drops any remainder. A 1080px screen gives 216px per cell, and 1082px
        // still gives 216px, so five cells may leave a few pixels unused.
        int itemWidth = ScreenUtils2.getScreenWidth(getContext()) / 5;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return super.createBaseViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts only data items and returns 0 when the list is null, replacing the base adapter's
        // own count.
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public void setNewInstance(List<CarouselBean.DataBean> list) {
        // Null or empty input goes to the base adapter unchanged, so no sort or parse is
        // attempted.
        if (list == null || list.isEmpty()) {
            super.setNewInstance(list);
        } else {
            // 1. 创建副本，避免修改原始数据集合
            List<CarouselBean.DataBean> sortedList = new ArrayList<>(list);
            // 2. 排序规则
            Collections.sort(sortedList, new Comparator<CarouselBean.DataBean>() {
                @Override
                public int compare(CarouselBean.DataBean o1, CarouselBean.DataBean o2) {
                    // 主要排序：按行号从小到大（belongRow字段）
                    int rowCompare = Integer.compare(Integer.parseInt(o1.getBelongRow()), Integer.parseInt(o2.getBelongRow()));
                    // For example, inputs with (row, index) of ("2","3"), ("1","5") and ("1","1")
                    // end up as (1,1), (1,5), (2,3). Collections.sort is stable, so equal pairs
                    // keep their input order.
                    if (rowCompare != 0) {
                        return rowCompare; // 行号不同则直接返回
                    }
                    // 次要排序：当行号相同时，按索引号从小到大（indexNo字段）
                    return Integer.compare(Integer.parseInt(o1.getIndexNo()), Integer.parseInt(o2.getIndexNo()));
                }
            });

            // 3. 调用父类方法更新数据
            super.setNewInstance(sortedList);
        }
    }
}
