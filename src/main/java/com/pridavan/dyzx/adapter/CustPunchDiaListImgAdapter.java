/*
 * Renders a list of picked media as image tiles with a delete control, and draws entries whose
 * path is empty as a placeholder tile instead.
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
 * 自定义打卡数据内容列表：图片列表
 */
public class CustPunchDiaListImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public CustPunchDiaListImgAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 is passed to the item view; the success-list adapter passes 1 and otherwise binds
        // almost the same way.
        CustPunchListImgItemView itemView = new CustPunchListImgItemView(getContext(), 0);
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalMedia item) {
        CustPunchListImgItemView itemView = (CustPunchListImgItemView) helper.itemView;
        // An empty path means a placeholder: the delete control is hidden and the image area is
        // swapped for the placeholder, labelled with the adapter position over 9, e.g. position 2
        // shows 2/9.
        if (TextUtils.isEmpty(item.getPath())) {
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.GONE);
            itemView.placeImgLay.setVisibility(View.VISIBLE);
            itemView.placeText.setText(String.format("%d/9", helper.getAdapterPosition()));
        } else {
            // A real path hides the placeholder, shows the delete control and loads the path
            // center-cropped through GlideImageUtils.
            itemView.placeImgLay.setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.VISIBLE);
            helper.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getPath(), itemView.image);
        }
    }
}
