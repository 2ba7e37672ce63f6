/*
 * Binds each picked LocalMedia in the add-record image grid to a row view built in code, switching
 * between an add tile and a thumbnail with a delete icon. The choice rests on the compressed path
 * alone: an empty path means the add tile, and any other path means an image loaded from that
 * path. Both taps go through one listener callback, which receives null for the add tile and the
 * compressed path for a delete, so the listener can tell the two apart by that argument as well as
 * by the tapped view.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.interfaces.IFamilyAddRecordOnClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.familyfar.FamilyAddRecordImgListItemView;

import www.yishanxiang.R;

/**
 * 家校录添加内容 图片列表 适配器
 */
public class FamilayAddRecordImgListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    /**
     * Receives taps from both the add tile and the delete icon; when null, taps are ignored.
     */
    private IFamilyAddRecordOnClickListener listener;

    public FamilayAddRecordImgListAdapter(IFamilyAddRecordOnClickListener listener) {
        // Layout id 0 is passed because createBaseViewHolder builds each row view in code instead
        // of inflating a layout.
        super(0);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyAddRecordImgListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia bean) {
        bindMediaItem(holder, bean);
    }

    public void bindMediaItem(BaseViewHolder holder, LocalMedia item) {
        // A null entry leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        RoundedImagView itemTipTv = holder.getView(R.id.mine_family_rocord_default_add_tv);
        RelativeLayout imgRlay = holder.getView(R.id.mine_family_rocord_img_rlay);
        RoundedImagView imgIv = holder.getView(R.id.mine_family_rocord_img_iv);
        ImageView imgDel = holder.getView(R.id.mine_family_rocord_delete_iv);
        //默认全部隐藏
        imgRlay.setVisibility(View.GONE);
        itemTipTv.setVisibility(View.GONE);
        // Exactly one of the two views ends up visible: an entry with no compressed path becomes
        // the add tile, otherwise the image frame is shown.
        if (TextUtils.isEmpty(item.getCompressPath())) {
            itemTipTv.setVisibility(View.VISIBLE);
            imgRlay.setVisibility(View.GONE);
        } else {
            itemTipTv.setVisibility(View.GONE);
            imgRlay.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getCompressPath())) {
            // The image view shows the compressed file, with a plain color resource passed as the
            // error drawable.
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getCompressPath(), imgIv, R.color.color_f5f5f5);
        }

        itemTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO autotrack SDK, then drops the tap if
                // ActivityStack flags it as too soon after the previous one.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (listener != null) {
                    listener.mOnClickCallBackListener(v, null);
                }
            }
        });

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (listener != null) {
                    // The compressed path identifies which picked image the listener should act
                    // on.
                    listener.mOnClickCallBackListener(v, item.getCompressPath());
                }
            }
        });
    }
}
