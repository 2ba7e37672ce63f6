/*
 * Binds CarouselBean.DataBean entries into HomeTopKingKongItemView cells, choosing per item
 * between the view's big sub-view and its small combined sub-view. Unlike
 * HomeTopKingKongAreaAdapter, it keeps data in the order given and sets no cell width. It picks
 * the branch with the numeric isRight value rather than the big-image string.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomeTopItemView;
import com.pridavan.dyzx.view.student.home.HomeTopItemView2;
import com.pridavan.dyzx.view.student.home.HomeTopKingKongItemView;

import www.yishanxiang.R;

public class HomeTopKingKongAreaAdapter2 extends BaseQuickAdapter<CarouselBean.DataBean, BaseViewHolder> {

    /**
     * Layout id 0 is unused because createBaseViewHolder supplies a view built in code.
     */
    protected HomeTopKingKongAreaAdapter2() {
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
        // An isRight value of exactly 1 shows and binds the big sub-view while hiding the small
        // one. Any other number shows and binds the small one instead.
        if (dataBean.getIsRight() == 1) {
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
        // No layout params are set here, unlike the fixed fifth-of-screen width in
        // HomeTopKingKongAreaAdapter.
        return super.createBaseViewHolder(itemView);
    }
}
