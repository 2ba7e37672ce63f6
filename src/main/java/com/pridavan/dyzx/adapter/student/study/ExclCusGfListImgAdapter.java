/*
 * Shows image URLs as centre-cropped thumbnails in FamTrackShareListImgItemView cells, built in
 * code with the argument 3. Null URLs are skipped, and a failed load falls back to the
 * color_f5f5f5 resource.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamTrackShareListImgItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExclCusGfListImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExclCusGfListImgAdapter() {
        // Layout id 0 is not used, because createBaseViewHolder builds each cell view itself.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListImgItemView(getContext(), 3));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        if (item == null){
            return;
        }
        FamTrackShareListImgItemView itemView = (FamTrackShareListImgItemView) helper.itemView;
        // The image container is made visible and the scale type set on each bind, so a recycled
        // cell does not keep an earlier state.
        itemView.imageLay.setVisibility(View.VISIBLE);
        itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item,itemView.image, R.color.color_f5f5f5);
    }
}
