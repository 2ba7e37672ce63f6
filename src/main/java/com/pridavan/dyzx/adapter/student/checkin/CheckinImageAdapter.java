/*
 * Shows picked check-in photos as grid cells built in code as CheckinImageItemView. A null entry,
 * or one whose path is empty, is drawn as the add slot with no image or delete control. Any other
 * entry shows its image with the delete control. The layout id 0 given to the super constructor is
 * never inflated, because createBaseViewHolder supplies the view itself.
 */
package com.pridavan.dyzx.adapter.student.checkin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.checkin.CheckinImageItemView;

import www.yishanxiang.R;

public class CheckinImageAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder> {
    public CheckinImageAdapter(){
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckinImageItemView imageItemView = new CheckinImageItemView(getContext());
        return super.createBaseViewHolder(imageItemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia data) {
        CheckinImageItemView itemView = (CheckinImageItemView) holder.itemView;
        View delLay = holder.getView(R.id.sc_send_circle_del);
        View addLay = holder.getView(R.id.layout_select_img);
        // Both null and an empty path count as the add slot, so an entry with no path renders as
        // the add button instead of a blank image.
        if (data == null || TextUtils.isEmpty(data.getPath())){
            itemView.image.setVisibility(View.GONE);
            delLay.setVisibility(View.GONE);
            addLay.setVisibility(View.VISIBLE);
        }else {
            itemView.image.setVisibility(View.VISIBLE);
            delLay.setVisibility(View.VISIBLE);
            addLay.setVisibility(View.GONE);
            // CENTER_CROP fills the cell and crops the edges instead of stretching the photo.
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(),data.getPath(),itemView.image);
        }
    }
}
