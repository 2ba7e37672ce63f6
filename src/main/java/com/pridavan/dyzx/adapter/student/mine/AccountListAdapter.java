/*
 * Binds family account cards into an AccountListItemView built in code, because the layout id
 * passed to the superclass is 0. Each card shows a name, a masked phone number, a family-identity
 * label, an ID card line and a head image. The selected flag switches the head background and the
 * select icon. A family relation of "0" shows the current-account badge.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.AccountListItemView;

import www.yishanxiang.R;

public class AccountListAdapter extends BaseQuickAdapter<AccountListBean.DataBean, BaseViewHolder> {

    /**
     * 家庭身份：1爷爷、2奶奶、3外公、4外婆、5爸爸、6妈妈、7孩子、8孙子
     */
    private String familyIdentityLabel(String familyIdentity) {
        // familyIdentity must be non-null, because equals is called on it. The match is exact, so
        // a value such as "01" returns "".
        if (familyIdentity.equals("1")) {
            return "爷爷";
        }
        if (familyIdentity.equals("2")) {
            return "奶奶";
        }
        if (familyIdentity.equals("3")) {
            return "外公";
        }
        if (familyIdentity.equals("4")) {
            return "外婆";
        }
        if (familyIdentity.equals("5")) {
            return "爸爸";
        }
        if (familyIdentity.equals("6")) {
            return "妈妈";
        }
        if (familyIdentity.equals("7")) {
            return "孩子";
        }
        if (familyIdentity.equals("8")) {
            return "孙子";
        }
        return "";
    }


    public AccountListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the item view in code rather
        // than inflating a layout.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListBean.DataBean item) {
        // The phone number goes through DataMasker.maskIdCard before display. The card line is the
        // string resource, then a full-width colon, then the raw value.
        helper.setText(R.id.tv_mine_account_list_name, item.getStudentName())
                .setText(R.id.tv_mine_account_list_phone,
                        "手机号："+ DataMasker.getInstance().maskIdCard(item.getStudentPhone()))
                .setText(R.id.tv_mine_family_id,familyIdentityLabel(item.getFamilyIdentity()))
                .setText(R.id.tv_mine_account_list_card, getContext().getString(R.string.study_offline_sure_order_card)+"："+item.getIdentityCardNo());
        ImageView iv_mine_account_list_head = helper.getView(R.id.iv_mine_account_list_head);
        RelativeLayout ly_specia_head_list=helper.getView(R.id.ly_specia_head_list);
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), iv_mine_account_list_head, R.mipmap.people);
        // Both branches set the background and the select icon, so a recycled holder always
        // reflects the current item's selection.
        if (item.isSelect()) {
            ly_specia_head_list.setBackgroundResource(R.drawable.shape_account_bg);
            helper.setGone(R.id.iv_mine_account_list_select, false);
        } else {
            ly_specia_head_list.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
            iv_mine_account_list_head.setBackgroundResource(0);
            helper.setGone(R.id.iv_mine_account_list_select, true);
        }
        // 添加是当前账号标志
        TextView tvMineFamilyType = helper.getView(R.id.tv_mine_family_type);
        // Reset to VISIBLE on every bind, then hidden unless the relation is "0", because a
        // recycled view may have been hidden before.
        tvMineFamilyType.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.getFamilyRelation(), "0")) {
            tvMineFamilyType.setText(R.string.mine_family_owner); // 当前账号
        }else {
            tvMineFamilyType.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {

        // layoutResId is ignored, and every holder wraps a new AccountListItemView.
        AccountListItemView myaccountListItemView = new AccountListItemView(getContext());

        return super.createBaseViewHolder(myaccountListItemView);
    }
}
