/*
 * Binds family member rows in the emergency contact list, and a null item is the signal for a
 * skeleton row. A null row gets Broccoli placeholders over its eight views, and these stay until
 * clearPlaceholders runs, which each real bind calls first. A real bind sets the masked name and
 * phone, the id-card number, an avatar with a fallback image, a householder badge, a relation
 * label from the identity code, and a top background chosen by the select flag.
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
import com.pridavan.dyzx.view.student.mine.FamilyUrgentListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class EmergencyContactListAdapter extends BaseQuickAdapter<FamilyMemberListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Placeholders from null-item rows; clearPlaceholders removes all of them at once.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, FamilyMemberListBean.DataBean.RowsBean item) {
        // The cast comes before the null check because skeleton rows need the view too.
        FamilyUrgentListItemView view = (FamilyUrgentListItemView) holder.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(
                    view,
                    R.id.mine_family_list_item_head_iv,
                    R.id.mine_family_list_item_call_tv,
                    R.id.mine_family_list_item_name_tv,
                    R.id.mine_family_list_item_householder_iv,
                    R.id.mine_family_list_item_phone_pr_tv,
                    R.id.mine_family_list_item_phone_tv,
                    R.id.mine_family_list_item_noid_pr_tv,
                    R.id.mine_family_list_item_noid_tv
            );
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // This clears the placeholders of every row, not just this one, so one real item ends
            // skeleton mode for the whole list.
            clearPlaceholders();
            // The name and phone pass through DataMasker, while the id-card number is set as
            // received.
            holder.setText(R.id.mine_family_list_item_name_tv, DataMasker.getInstance().maskName(item.getStudentName()))
                    .setText(R.id.mine_family_list_item_phone_tv, DataMasker.getInstance().maskIdCard( item.getStudentPhone()))
                    .setText(R.id.mine_family_list_item_noid_tv, item.getIdentityCardNo());

            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), view.headIv, R.mipmap.people);

            // The badge is hidden first so a recycled row does not keep it; only an owner flag of
            // exactly 1 shows it.
            view.householderIv.setVisibility(View.GONE);
            if (item.getIsFamilyOwner() == 1) {
                view.householderIv.setVisibility(View.VISIBLE);
                view.householderIv.setBackgroundResource(R.mipmap.family_member_householder_icon);
            }
            String callStr = "";
            // Codes 1 to 8 map to relation labels. Any other code, such as 0 or 9, leaves the
            // label empty, and the view is then hidden.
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
                    callStr = "爸爸";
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
                default:
                    break;
            }
            view.callTv.setText(callStr);
            if (TextUtils.isEmpty(callStr)) {
                view.callTv.setVisibility(View.GONE);
            } else {
                view.callTv.setVisibility(View.VISIBLE);
            }

            // The top image is chosen on every bind, so the selected look follows the item flag
            // after recycling.
            if (item.isSelect()) {
                view.topBgIv.setImageResource(R.mipmap.ic_urgent_is);
            } else {
                view.topBgIv.setImageResource(R.mipmap.ic_urgent_on);
            }

        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        FamilyUrgentListItemView familyListItemView = new FamilyUrgentListItemView(getContext());
        return super.createBaseViewHolder(familyListItemView);
    }

    public EmergencyContactListAdapter() {
        super(0);
    }

    /**
     * When the list is empty this does nothing, and the list is emptied afterwards so placeholders
     * are never removed twice.
     */
    public void clearPlaceholders() {
        if (placeholders != null) {
            for (Broccoli placeholder : placeholders) {
                placeholder.removeAllPlaceholders();
            }
            placeholders.clear();
        }
    }
}
