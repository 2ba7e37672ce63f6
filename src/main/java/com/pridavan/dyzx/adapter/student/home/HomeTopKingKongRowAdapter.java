/*
 * Binds CarouselBean.DataBean entries into HomeTopKingKongItemView cells and sizes each cell again
 * on every bind. Holders start MATCH_PARENT wide. convert then replaces that with a width from the
 * setters or, if none was set, one derived from the screen width. The big-image flag picks which
 * sub-view is shown and bound and which width applies. Setter values take effect only at the next
 * bind, since none of the setters refreshes the list.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.utils.ScreenUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomeTopItemView;
import com.pridavan.dyzx.view.student.home.HomeTopItemView2;
import com.pridavan.dyzx.view.student.home.HomeTopKingKongItemView;

import www.yishanxiang.R;

public class HomeTopKingKongRowAdapter extends BaseQuickAdapter<CarouselBean.DataBean, BaseViewHolder> {

    /**
     * Divisor for the fallback normal width. setSpanCount keeps it positive.
     */
    private int spanCount = 5;
    /**
     * Zero or less means convert uses the screen-derived fallback instead.
     */
    private int normalItemWidth = 0; // 普通Item宽度
    private int bigItemWidth = 0;    // 大Item宽度

    public HomeTopKingKongRowAdapter(int layoutId) {
        super(layoutId);
    }

    /***
     * 小Item数据绑定
     */
    private void bindSmallItem(HomeTopItemView2 view, CarouselBean.DataBean dataBean) {
        view.expertView.setVisibility(View.VISIBLE);
        view.expertView.setText(dataBean.getKkTitle());
        GlideImageUtils.getInstance().loadDrawable(getContext(), dataBean.getImgPath(), view.bgImage);
    }

    /***
     * 大Item数据绑定
     */
    private void bindBigItem(HomeTopItemView view, CarouselBean.DataBean dataBean) {
        view.expertView.setVisibility(View.VISIBLE);
        view.expertView.setText(dataBean.getKkTitle());
        GlideImageUtils.getInstance().loadDrawable(getContext(), dataBean.getImgPath(), view.bgImage);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CarouselBean.DataBean item) {
        if (item == null) return;

        HomeTopKingKongItemView itemView = (HomeTopKingKongItemView) holder.itemView;

        if (item.getIsBigImage().equals("1")) {
            // 大Item
            holder.setGone(R.id.home_top_kk_right_view, false);
            holder.setGone(R.id.home_top_kk_other_view, true);

            // Without a positive override, the big width is (screen width minus
            // TrackingCodes.dpInPixels.get(20)) / 5, always 5 whatever spanCount is. For example,
            // a 1080px screen with that value at 60 gives 1020 / 5 = 204px.
            int width = bigItemWidth > 0 ? bigItemWidth : (ScreenUtils.getScreenWidth(getContext()) - TrackingCodes.dpInPixels.get(20)) / 5;
            // Params are set on every bind because a recycled holder may have been sized for the
            // other branch.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
            bindBigItem(itemView.itemView, item);
        } else {
            // 普通Item（组合模式）
            holder.setGone(R.id.home_top_kk_right_view, true);
            holder.setGone(R.id.home_top_kk_other_view, false);

            // This fallback divides by spanCount instead, so with spanCount 4 the 1080px example
            // gives 1020 / 4 = 255px.
            int width = normalItemWidth > 0 ? normalItemWidth : (ScreenUtils.getScreenWidth(getContext()) - TrackingCodes.dpInPixels.get(20)) / spanCount;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
            bindSmallItem(itemView.itemView2, item);
        }
    }

    /**
     * 设置大Item宽度
     */
    public void setBigItemWidth(int bigItemWidth) {
        this.bigItemWidth = bigItemWidth;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        HomeTopKingKongItemView itemView = new HomeTopKingKongItemView(getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return super.createBaseViewHolder(itemView);
    }

    /**
     * 设置 spanCount 用于计算普通 Item 宽度
     */
    public void setSpanCount(int spanCount) {
        // Zero or negative counts fall back to 5, which keeps the fallback division in convert
        // from dividing by zero.
        this.spanCount = spanCount > 0 ? spanCount : 5;
    }

    /**
     * 设置普通Item的宽度
     */
    public void setNormalItemWidth(int normalItemWidth) {
        this.normalItemWidth = normalItemWidth;
    }
}
