/*
 * Binds family-member rows into FamilyMemberListItemView rows. A null item marks a loading row:
 * convert covers the head image, relationship, name, householder icon, phone and ID views with a
 * Broccoli placeholder and keeps it. A real item first removes every kept placeholder, then fills
 * the masked name, phone and ID number, the avatar, the householder badge, the emergency-contact
 * strip and the relationship text. clearPlaceholders is public, so the owner can also strip
 * placeholders without binding a real row.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamilyMemberListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 家庭成员列表adapter
 */
public class FamilyMemberListAdapter extends BaseQuickAdapter<FamilyMemberListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Placeholders from null-item binds across all rows, removed together by clearPlaceholders.
     */
    private List<Broccoli> placeholders;

    public FamilyMemberListAdapter() {
        super(0);
        // Created in the constructor so a null-item bind can add to it immediately.
        placeholders = new ArrayList<>();
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyMemberListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberListBean.DataBean.RowsBean item) {
        FamilyMemberListItemView itemView = (FamilyMemberListItemView) helper.itemView;
        // 数据为空时显示占位图
        if (item == null) {
            // Each null item adds its own placeholder set, so several loading rows give several
            // entries.
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.mine_family_list_item_head_iv, R.id.mine_family_list_item_call_tv, R.id.mine_family_list_item_name_tv
                    , R.id.mine_family_list_item_householder_iv, R.id.mine_family_list_item_phone_pr_tv, R.id.mine_family_list_item_phone_tv
                    , R.id.mine_family_list_item_noid_pr_tv, R.id.mine_family_list_item_noid_tv);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Clears placeholders on every row, not just this one, before any real data is
            // written.
            clearPlaceholders();

            // The name uses maskName, while both the phone number and the ID number go through
            // maskIdCard.
            helper.setText(R.id.mine_family_list_item_name_tv, DataMasker.getInstance().maskName(item.getStudentName()))
                    .setText(R.id.mine_family_list_item_phone_tv, DataMasker.getInstance().maskIdCard(item.getStudentPhone()))
                    .setText(R.id.mine_family_list_item_noid_tv, DataMasker.getInstance().maskIdCard(item.getIdentityCardNo()));
            // The avatar loads with center crop and falls back to R.mipmap.people when loading
            // fails.
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), itemView.headIv, R.mipmap.people);
            // 是否是户主
            itemView.householderIv.setVisibility(View.GONE);
            // The badge is hidden first and shown only when isFamilyOwner is 1, so a recycled
            // householder row does not keep its badge.
            if (item.getIsFamilyOwner() == 1) {
                itemView.householderIv.setVisibility(View.VISIBLE);
                itemView.householderIv.setBackgroundResource(R.mipmap.family_member_householder_icon);
            }

            // 家庭关系
            String callStr = "";
            // Identities 1 to 8 map to relationship names; any other value leaves callStr empty,
            // and the relationship view is then hidden below.
            switch (item.getFamilyIdentity()) {
                case 1:
                    callStr = "爷爷";
                    break;
                case 2:
                    callStr = "奶奶";
                    break;
                case 3:
                    callStr = "外公";
                    break;
                case 4:
                    callStr = "外婆";
                    break;
                case 5:
                    callStr = " 爸爸";
                    break;
                case 6:
                    callStr = "妈妈";
                    break;
                case 7:
                    callStr = "孩子";
                    break;
                case 8:
                    callStr = "孙子";
                    break;
            }

            // The emergency strip shows only for the string "1"; any other value, including null,
            // hides it.
            if ("1".equals(item.getIsEmergencyContact())) {
                itemView.linearUrgent.setVisibility(View.VISIBLE);
            } else {
                itemView.linearUrgent.setVisibility(View.GONE);
            }

            itemView.callTv.setText(callStr);
            // Hidden when empty, so an unmapped identity leaves no blank relationship label.
            if (TextUtils.isEmpty(callStr)) {
                itemView.callTv.setVisibility(View.GONE);
            } else {
                itemView.callTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Safe to call repeatedly: after the first call the list is empty and the loop does nothing.
     */
    public void clearPlaceholders() {
        if (this.placeholders != null) {
            for (Broccoli broccoli : this.placeholders) {
                broccoli.removeAllPlaceholders();
            }
            this.placeholders.clear();
        }
    }
}
