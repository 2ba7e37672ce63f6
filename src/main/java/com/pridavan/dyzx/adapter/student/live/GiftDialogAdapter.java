/*
 * Shows gifts in a dialog list, using a GiftListView built in code for each holder instead of an
 * inflated layout. convert marks the selected gift with a rounded background and fills in its
 * image and money label.
 */
package com.pridavan.dyzx.adapter.student.live;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.GiftListBean;
import com.pridavan.dyzx.view.student.live.GiftListView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class GiftDialogAdapter extends BaseQuickAdapter<GiftListBean.GiftBean, BaseViewHolder> {
    public GiftDialogAdapter() {
        // Layout id 0 because createBaseViewHolder below supplies a code-built view, so nothing is
        // inflated.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, GiftListBean.GiftBean uploadTaskBean) {
        GiftListView itemView = (GiftListView) baseViewHolder.itemView;
        // The background is cleared in the unselected case, because recycled views would otherwise
        // keep the highlight of an earlier selected gift.
        if (uploadTaskBean.isSel()) {
            itemView.giftImage.setBackgroundResource(R.drawable.shape_round_eb4035_transparent_8);
        } else {
            itemView.giftImage.setBackground(null);
        }
        itemView.giftImage.setImageResource(uploadTaskBean.getGiftImg());
        // The money is turned into a string and passed as the format argument of the
        // live_gift_money resource.
        itemView.giftMoney.setText(getContext().getResources().getString(R.string.live_gift_money,""+uploadTaskBean.getMoney()));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new GiftListView(getContext()));
    }
}
