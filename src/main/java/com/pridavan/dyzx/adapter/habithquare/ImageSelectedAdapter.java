/*
 * Shows picked LocalMedia items as ImageItemView cells, where an item with an empty path stands
 * for the add-image slot rather than a picture. For real items the delete control's visibility
 * follows showDeleteButton, which only the two-argument constructor can change from its default of
 * true.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.habithquare.ImageItemView;

import java.util.List;

import www.yishanxiang.R;

public class ImageSelectedAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private boolean showDeleteButton = true;

    /**
     * Keeps the default showDeleteButton of true, so every picture gets a delete control.
     */
    public ImageSelectedAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ImageItemView(getContext()));
    }

    public ImageSelectedAdapter(@Nullable List<LocalMedia> data, boolean showDeleteButton) {
        super(0, data);
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageItemView imageItemView = (ImageItemView) helper.itemView;

        // TextUtils.isEmpty treats a null path as empty too, so such an item shows the select
        // layout and never a delete control.
        if (TextUtils.isEmpty(item.getPath())) {
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            imageItemView.image.setVisibility(View.GONE);
            imageItemView.layoutSelect.setVisibility(View.VISIBLE);
        } else {
            imageItemView.image.setVisibility(View.VISIBLE);
            imageItemView.layoutSelect.setVisibility(View.GONE);
            if (showDeleteButton) {
                helper.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            }

            // CENTER_CROP is set before loading so the picture fills the cell, cropping rather
            // than letterboxing.
            imageItemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getPath(), imageItemView.image);
        }
    }

}
