/*
 * Binds picked media into SendCircleItemView grid cells. An item with an empty path acts as the
 * upload slot: it hides the delete control and shows the upload icon centred without scaling. An
 * item with a path shows the delete control and loads its file through Glide, centre-cropped.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.question.SendCircleItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SendCircleAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public SendCircleAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SendCircleItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        SendCircleItemView itemView = (SendCircleItemView) holder.itemView;
        // A null or empty path marks the upload slot. Visibility and scale type are set in both
        // branches because one recycled view can switch between the upload slot and a media cell.
        if (TextUtils.isEmpty(item.getPath())) {
            holder.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER);
            itemView.image.setImageResource(R.mipmap.fabu_shangchuan);
        } else {
            holder.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getPath(), itemView.image);
        }
    }
}
