/*
 * Renders media for a completed custom check-in as image tiles with no delete control, and draws
 * entries whose path is empty as a placeholder tile.
 */
package com.pridavan.dyzx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.CustPunchListImgItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 自定义打卡成功后图片列表
 */
public class CustPunchDiaListSuccImgAdapter  extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public CustPunchDiaListSuccImgAdapter() {
        super(0);
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Mode 1 is passed to the item view, where the editing adapter passes 0.
        CustPunchListImgItemView itemView = new CustPunchListImgItemView(getContext(), 1);
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalMedia item) {
        CustPunchListImgItemView itemView = (CustPunchListImgItemView) helper.itemView;
        // Empty path: a placeholder tile labelled with the adapter position over 9, e.g. position
        // 4 shows 4/9.
        if (TextUtils.isEmpty(item.getPath())) {
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.GONE);
            itemView.placeImgLay.setVisibility(View.VISIBLE);
            itemView.placeText.setText(String.format("%d/9", helper.getAdapterPosition()));
        } else {
            itemView.placeImgLay.setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.VISIBLE);
            // Unlike the editing list, the delete control stays hidden for real images too, so no
            // tile here shows it.
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loaded center-cropped from the item path through GlideImageUtils.
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getPath(), itemView.image);
        }
    }
}
