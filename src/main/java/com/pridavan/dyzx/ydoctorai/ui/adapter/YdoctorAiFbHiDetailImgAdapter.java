/*
 * Shows a list of image URLs in rows built as YDoctorAiFbHiDetailImgItemView, loading each one
 * center-cropped through GlideImageUtils.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFbHiDetailImgItemView;

import org.jetbrains.annotations.NotNull;

public class YdoctorAiFbHiDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public YdoctorAiFbHiDetailImgAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorAiFbHiDetailImgItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String imgUrl) {
        YDoctorAiFbHiDetailImgItemView itemView = (YDoctorAiFbHiDetailImgItemView) holder.itemView;
        // An empty URL returns before any load, so a recycled row keeps the image it showed last.
        if (TextUtils.isEmpty(imgUrl)) return;

        itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.getInstance().loadDrawable(getContext(), imgUrl, itemView.image);
    }
}
