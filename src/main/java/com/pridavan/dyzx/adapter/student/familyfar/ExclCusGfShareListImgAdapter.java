/*
 * Fills an image-picker grid from LocalMedia entries. An entry with an empty path becomes a
 * placeholder slot showing a count out of nine. Any other entry shows its picture, center-cropped,
 * with a delete control. Each cell is a FamTrackShareListImgItemView built with the argument 4.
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

public class ExclCusGfShareListImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public ExclCusGfShareListImgAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListImgItemView(getContext(), 4));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalMedia localMedia) {
        FamTrackShareListImgItemView itemView = (FamTrackShareListImgItemView) helper.itemView;
        // TextUtils.isEmpty treats a null path the same as an empty one, so both are drawn as the
        // placeholder.
        if (TextUtils.isEmpty(localMedia.getPath())) {
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.GONE);
            itemView.placeImgLay.setVisibility(View.VISIBLE);
            // The adapter position is the number of entries before the slot, so a placeholder
            // after three pictures sits at position 3 and reads "3/9".
            itemView.placeText.setText(String.format("%d/9", helper.getAdapterPosition()));
        } else {
            itemView.placeImgLay.setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.VISIBLE);
            // Both branches set every view they toggle, because a recycled cell may arrive from
            // either branch.
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), localMedia.getPath(), itemView.image);
        }
    }
}
