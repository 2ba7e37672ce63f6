/*
 * Fills a row of four home-screen course entries in HomeTopItemView2 cells, choosing each title
 * and bundled image by the holder's layout position rather than from the bound DataBean. Images
 * load through GlideImageUtils with an empty URL and a mipmap as the error image.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomeTopItemView2;

import www.yishanxiang.R;

public class HomeTopRelAdapter2 extends BaseQuickAdapter<CarouselBean.DataBean, BaseViewHolder> {

    /**
     * Layout id 0 is not inflated, because createBaseViewHolder returns a view built in code.
     */
    protected HomeTopRelAdapter2() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CarouselBean.DataBean dataBean) {
        HomeTopItemView2 itemView = (HomeTopItemView2) baseViewHolder.itemView;
        // Visibility is set before the position check, so it applies to every position.
        itemView.expertView.setVisibility(View.VISIBLE);
        // Only positions 0 to 3 are mapped. Any later position leaves the view's previous title
        // and image in place.
        int index = baseViewHolder.getLayoutPosition();
        if (index == 0) {
            itemView.expertView.setText("专业课");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_zyk_ic_2);
        } else if (index == 1) {
            itemView.expertView.setText("研修课");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_pxy_ic_2);
        } else if (index == 2) {
            itemView.expertView.setText("线下课");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_xxk_ic_2);
        }else if (index == 3) {
            itemView.expertView.setText("习惯广场");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_xggc_ic_2);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        HomeTopItemView2 itemView = new HomeTopItemView2(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
