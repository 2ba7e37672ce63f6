/*
 * Binds a shared-image list item to a FamTrackShareListImgItemView built with the argument 2. The
 * picture is shown center-cropped from the item's image URL.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamTrackShareListImgItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class FamTrackListImgAdapter extends BaseQuickAdapter<FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean, BaseViewHolder> {
    public FamTrackListImgAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean item) {
        if (item == null) {
            return;
        }
        FamTrackShareListImgItemView itemView = (FamTrackShareListImgItemView) helper.itemView;
        // Only the image layout is made visible. This adapter never touches the placeholder
        // layout.
        itemView.imageLay.setVisibility(View.VISIBLE);
        itemView.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder item from FamGroFpFrgListAdapter.setupImageList carries only an id, so
        // it reaches this load with no image URL. The last argument is the add-image mipmap.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getImgUrl(), itemView.image,R.mipmap.fma_track_add_img_icon);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListImgItemView(getContext(),2));
    }
}
