/*
 * Binds membership plans into MembersItemView rows that show range name, price, rights name and
 * learner count. The personal flag picks the status badge and button background. A tag the caller
 * passes to setSelectedTag picks one of four artwork sets, and that set is applied to every row on
 * bind.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.view.student.mine.MembersItemView;

import www.yishanxiang.R;

public class MemberClassListAdapter extends BaseQuickAdapter<MemberClassBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * While null or empty, the artwork switch is skipped and rows keep whatever artwork they
     * already have.
     */
    private String selectedTag = null;

    public MemberClassListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberClassBean.DataBean.ListBean item) {
        MembersItemView itemView = (MembersItemView) helper.itemView;
        itemView.tvStatus.setText(item.getRangeName());
        itemView.amountTv.setText(item.getLearnPrice());
        itemView.nickText.setText((item.getRightsName()));
        // The learner count is shown with a suffix; for example, "120" gives "120人已学".
        itemView.introduceText.setText(item.getLearnCount() + "人已学");

        // Only "2" selects the first badge and background; null or any other value gets the
        // second.
        if (TextUtils.equals("2", item.getPersonal())) {
            itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_grqy_bg, 0, 0, 0);
            itemView.linearbtn0.setBackgroundResource(R.drawable.shape_round_study_member);
        } else {
            itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_qjqy_bg, 0, 0, 0);
            itemView.linearbtn0.setBackgroundResource(R.drawable.shape_round_study_dd4f70);
        }

        if (!TextUtils.isEmpty(selectedTag)) {
            // Several spellings share one set; for example, "中关VIP" and "中关vip" give the same
            // artwork, while unknown tags change nothing.
            switch (selectedTag) {
                case "卓越家族":
                    itemView.linayout.setBackgroundResource(R.mipmap.member_zy_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.member_zy_cm_icon);
                    itemView.studybtn.setBackgroundResource(R.mipmap.member_zy_right_btn_icon);
                    break;
                case "卓培计划":
                case "卓越家族培养计划":
                    itemView.linayout.setBackgroundResource(R.mipmap.member_zp_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.member_zp_cm_icon);
                    itemView.studybtn.setBackgroundResource(R.mipmap.member_zp_right_btn_icon);
                    break;
                case "卓越父母课":
                    itemView.linayout.setBackgroundResource(R.mipmap.member_yxfm_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.member_yxfm_cm_icon);
                    itemView.studybtn.setBackgroundResource(R.mipmap.member_yxfm_right_btn_icon);
                    break;
                case "中关":
                case "中关VIP":
                case "中关Vip":
                case "中关vip":
                    itemView.linayout.setBackgroundResource(R.mipmap.member_zg_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.member_zg_cm_icon);
                    itemView.studybtn.setBackgroundResource(R.mipmap.member_zg_right_btn_icon);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MembersItemView(getContext()));
    }

    /**
     * No refresh is triggered here, so the new tag takes effect only when rows are next bound.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }
}
