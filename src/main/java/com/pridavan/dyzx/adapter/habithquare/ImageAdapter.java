/*
 * Shows a list of image strings, each loaded by GlideImageUtils into an ImageItemView2 cell built
 * in code. The no-argument constructor starts with no items; the list constructor is the one
 * PublishCommentListAdapter uses for each post's images.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.habithquare.ImageItemView2;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public ImageAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ImageItemView2(getContext()));
    }

    public ImageAdapter(@Nullable List<String> data) {
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageItemView2 imageItemView = (ImageItemView2) helper.itemView;
        // Each string is passed straight to the loader as the image source.
        GlideImageUtils.getInstance().loadDrawable(getContext(), item, imageItemView.image);
    }
}
