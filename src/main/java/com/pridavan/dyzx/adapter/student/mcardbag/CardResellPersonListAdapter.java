/*
 * Shows candidate people for card reselling as ResellPeopleItemView rows built in code, and tracks
 * a single selected row. While the loading flag is set, convert shows Broccoli placeholders and
 * returns early; the first real bind removes all of them. The selection lives only in
 * checkedPosition. setCheckedPosition moves it and notifies the new and previous rows, and convert
 * repaints each row from that field. Because the beans never store it, the selection survives view
 * recycling.
 */
package com.pridavan.dyzx.adapter.student.mcardbag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.view.student.mcardbag.ResellPeopleItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CardResellPersonListAdapter extends BaseQuickAdapter<ResellPersonSelectBean.DataBean.RowsBean, BaseViewHolder> {
    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();

    /**
     * A value of -1 means no row is selected; convert compares this against each holder's layout
     * position.
     */
    private int checkedPosition = -1;         // 当前选中
    /**
     * The previous selection, kept only so its row can be redrawn unchecked; it is -1 until the
     * first selection.
     */
    private int lastCheckedPosition = -1;


    public CardResellPersonListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new ResellPeopleItemView(getContext()));
    }


    @Override
    protected void convert(BaseViewHolder helper, ResellPersonSelectBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        ResellPeopleItemView itemView = (ResellPeopleItemView) helper.itemView;
        RelativeLayout rlayContent = (RelativeLayout) helper.getView(R.id.card_resell_person_item_rlay);
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.card_resell_person_item_head_iv, R.id.card_resell_person_item_np_tv,
                    R.id.card_resell_person_item_cardid_tv, R.id.card_help_oneself_name_tv);
            broccoli.show();
            // Placeholders from all loading rows collect here and are removed together by the
            // first non-loading bind.
            placeholders.add(broccoli);
            return;
        } else {
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }


        ImageView ivHead = helper.getView(R.id.card_resell_person_item_head_iv);
        TextView tvNP = helper.getView(R.id.card_resell_person_item_np_tv);
        TextView tvNmae = helper.getView(R.id.card_help_oneself_name_tv);
        TextView tvCardId = helper.getView(R.id.card_resell_person_item_cardid_tv);
        TextView tvCreateTime = helper.getView(R.id.card_resell_person_item_create_time_tv);
        ImageView ivChecked = helper.getView(R.id.checked);
        //头像
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), ivHead, R.mipmap.people);
        tvNmae.setText(item.getName());
        //手机号
        tvNP.setText("手机号：" + DataMasker.getInstance().maskPhone(item.getPhone()));
        tvCardId.setText("身份证号：" + IdCardUtils.maskIdCard(item.getIdentityCardNo()));
        tvCreateTime.setText("注册时间：" + item.getCreateTime());

        // Every row is first reset to the unchecked background with the tick hidden, because a
        // recycled view may still carry the checked look of another position.
        rlayContent.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        ivChecked.setVisibility(View.GONE);

        // Only the row whose layout position equals checkedPosition is redrawn as checked.
        if (helper.getLayoutPosition() == checkedPosition) {
            showChecked(rlayContent, ivChecked);
        }

    }


    private void showChecked(RelativeLayout rlayContent, ImageView ivChecked) {
        rlayContent.setBackgroundResource(R.drawable.shape_account_bg);
        ivChecked.setVisibility(View.VISIBLE);
    }


    /**
     * Only stores the flag; call it before refreshing the list.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // 更新选中状态
    public void setCheckedPosition(int position) {
        // Out-of-range positions, including -1, are ignored, so this method cannot clear the
        // selection.
        if (position < 0 || position >= getData().size()) return;
        lastCheckedPosition = checkedPosition;
        checkedPosition = position;
        notifyItemChanged(checkedPosition);
        // Example: with row 2 checked, selecting 5 sets last to 2 and checked to 5, then rebinds
        // row 5 as checked and row 2 as unchecked. On the first selection last is -1, so only one
        // row is notified. Selecting the row that is already checked notifies it twice, and it
        // stays checked.
        if (lastCheckedPosition != -1) {
            notifyItemChanged(lastCheckedPosition);
        }
    }
}
