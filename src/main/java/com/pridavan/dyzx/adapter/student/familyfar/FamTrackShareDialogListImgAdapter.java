/*
 * Shows LocalMedia entries as center-cropped pictures loaded from their local path, in cells built
 * with the argument 1. Unlike the picker grids, it has no placeholder branch and never changes the
 * delete control.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamTrackShareListImgItemView;

import org.jetbrains.annotations.NotNull;

public class FamTrackShareDialogListImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public FamTrackShareDialogListImgAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListImgItemView(getContext(),1));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia localMedia) {
        // Null entries are skipped, but an entry with an empty path still goes to the loader.
        if(localMedia == null){
            return;
        }
        FamTrackShareListImgItemView itemView = (FamTrackShareListImgItemView) holder.itemView;
        itemView.imageLay.setVisibility(View.VISIBLE);
        itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.getInstance().loadDrawable(getContext(), localMedia.getPath(), itemView.image);
    }
}
