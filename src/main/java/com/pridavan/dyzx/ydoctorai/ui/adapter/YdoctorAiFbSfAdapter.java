/*
 * Shows the picked LocalMedia images for a send screen in rows built as YDoctorAiFbSfItemView. An
 * item with an empty path becomes the add placeholder, which shows a position-based count out of 9
 * and hides the delete button. Any other item shows its image with the delete button.
 * setLoadImageList supplies per-position maps from path to a load state, which setLoading reads to
 * show a loading overlay.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFbSfItemView;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class YdoctorAiFbSfAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    //设置每张图片的加载状态
    private List<Map<String, Integer>> loadImageList = null;

    public YdoctorAiFbSfAdapter() {
        super(0);
    }

    /**
     * Entries are looked up by adapter position and then by media path, so the list must stay in
     * step with the adapter's data order.
     */
    public void setLoadImageList(List<Map<String, Integer>> imgStateMapList) {
        this.loadImageList = imgStateMapList;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorAiFbSfItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        YDoctorAiFbSfItemView itemView = (YDoctorAiFbSfItemView) holder.itemView;

        if (TextUtils.isEmpty(item.getPath())) {
            holder.getView(R.id.sc_send_circle_del).setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.GONE);
            itemView.placeImgLay.setVisibility(View.VISIBLE);
            // The count is the placeholder's adapter position, so a placeholder after three images
            // shows "3/9".
            itemView.placeText.setText(String.format("%d/9", holder.getAdapterPosition()));
        } else {
            itemView.placeImgLay.setVisibility(View.GONE);
            itemView.imageLay.setVisibility(View.VISIBLE);
            holder.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
            itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getPath(), itemView.image);
        }
    }

    /**
     * Any failure, such as a position past the list's end or a path with no entry (a null unboxed
     * for the == 0 test), is caught and only logged, leaving visibility unchanged.
     */
    private void setLoading(BaseViewHolder holder, LocalMedia item, YDoctorAiFbSfItemView itemView) {
        try {
            // 判断图片加载状态
            if (loadImageList != null && loadImageList.size() > 0) {
                Map<String, Integer> imgStateMap = loadImageList.get(holder.getAdapterPosition());
                // A state of 0 counts as loading; any other value counts as done.
                if (imgStateMap != null && imgStateMap.get(item.getPath()) == 0) {
                    itemView.loadImgLay.setVisibility(View.VISIBLE);
                    // 加载时 屏蔽删除按钮的点击事件
                    holder.getView(R.id.sc_send_circle_del).setVisibility(View.INVISIBLE);
                } else {
                    itemView.loadImgLay.setVisibility(View.GONE);
                    holder.getView(R.id.sc_send_circle_del).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logger2.error("YdoctorAiFbSfASdapter", "图片加载异常");
        }
    }
}
