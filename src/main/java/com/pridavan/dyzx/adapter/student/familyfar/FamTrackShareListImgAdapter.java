/*
 * Fills an image-picker grid from LocalMedia entries. An entry with an empty or null path becomes
 * a placeholder slot, and any other entry becomes a center-cropped picture with its delete control
 * shown. Cells use the FamTrackShareListImgItemView constructor that takes only a context.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamTrackShareListImgItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class FamTrackShareListImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public FamTrackShareListImgAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListImgItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalMedia localMedia) {
        FamTrackShareListImgItemView itemView = (FamTrackShareListImgItemView) helper.itemView;
        // Which branch runs depends only on the path; nothing else about the LocalMedia is read.
        if (TextUtils.isEmpty(localMedia.getPath())) {
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.GONE);
            itemView.placeImgLay.setVisibility(View.VISIBLE);
            // The count is the slot's adapter position, so a placeholder after two pictures sits
            // at position 2 and reads "2/9".
            itemView.placeText.setText(String.format("%d/9", helper.getAdapterPosition()));
        } else {
            // Both branches set every view they toggle, since a recycled cell may come from either
            // branch.
            itemView.placeImgLay.setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.VISIBLE);
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), localMedia.getPath(), itemView.image);
        }
    }
}
