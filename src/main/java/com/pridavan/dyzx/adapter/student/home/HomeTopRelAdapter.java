/*
 * Fills a fixed row of four home-screen entries in HomeTopItemView cells, with each title and
 * image chosen only by the holder's layout position. The bound DataBean is not read. Each image
 * goes through GlideImageUtils with an empty URL and a bundled mipmap as the error image.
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
import com.pridavan.dyzx.view.student.pay.AccountController;

import www.yishanxiang.R;

public class HomeTopRelAdapter extends BaseQuickAdapter<CarouselBean.DataBean, BaseViewHolder> {

    /**
     * Layout id 0 goes unused, since createBaseViewHolder builds each cell in code.
     */
    protected HomeTopRelAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CarouselBean.DataBean dataBean) {
        HomeTopItemView itemView = (HomeTopItemView) baseViewHolder.itemView;
        itemView.expertView.setVisibility(View.VISIBLE);
        // Positions 0 to 3 each get a set title and image. A position of 4 or more only has its
        // title view made visible, so its text and image stay as the view last held them.
        int index = baseViewHolder.getLayoutPosition();
        if (index == 0) {
            itemView.expertView.setText("卓越父母课");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_yxfm_ic);
        } else if (index == 1) {
            itemView.expertView.setText("卓越家族");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_zyjz_ic);
        } else if (index == 2) {
            // getPlanState() is compared with "1", so a null state would throw
            // NullPointerException here.
            if (AccountController.getInstance().getPlanState().equals("1")) {
                itemView.expertView.setText("卓培计划");
                GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_zyjh_ic);
            } else {
                itemView.expertView.setText("卓培计划");
                GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_zyjh_ic);
            }

        } else if (index == 3) {
            itemView.expertView.setText("中关VIP");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.bgImage, R.mipmap.home_zpjx_ic);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        HomeTopItemView itemView = new HomeTopItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
