/*
 * Builds the family-member grid. Each entry is either a real member, shown with avatar, masked
 * name and identity label, or a slot for adding a member. The two are told apart by whether the
 * student phone is empty. A member whose relation is "0" also carries the owner tag. The item view
 * is built in code, so layout id 0 goes to the base class.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.MineFamilyItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MineFamilyAdapter extends BaseQuickAdapter<AccountListBean.DataBean, BaseViewHolder> {

    public MineFamilyAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MineFamilyItemView view = new MineFamilyItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AccountListBean.DataBean item) {

        ImageView headView = helper.getView(R.id.mine_family_head);
        TextView nameView = helper.getView(R.id.mine_family_name);
        TextView identityView = helper.getView(R.id.tv_mine_family_identity);
        // The identity label is set before the slot check, so an add slot also gets a label, which
        // that branch then hides.
        identityView.setText(getFamilyIdentityName(item.getFamilyIdentity()));
        TextView familyTypeView = helper.getView(R.id.tv_mine_family_type);
        if (TextUtils.equals(item.getFamilyRelation(), "0")) {
            familyTypeView.setVisibility(View.VISIBLE);
            familyTypeView.setText(R.string.mine_family_owner);
        } else {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE, and clears an owner tag
            // left on a recycled row.
            familyTypeView.setVisibility(View.INVISIBLE);
        }


        // An empty or null phone marks the add slot: avatar and identity are hidden, the plus sign
        // is shown and the grey background view is set gone.
        if (TextUtils.isEmpty(item.getStudentPhone())) {//是否新增
            headView.setVisibility(View.GONE);
            identityView.setVisibility(View.GONE);
            helper.setGone(R.id.mine_family_head_bg, true);//灰色背景图
            helper.setGone(R.id.mine_family_add, false);//+
            // If the slot is the only entry, the list holds no members yet, so the prompt is the
            // start-a-family string; otherwise it is the add-your-family string.
            if (getData().size() == 1) {//去组建家庭
                nameView.setText(getContext().getString(R.string.to_start_a_family));
            } else {//添加您的家人
                nameView.setText(getContext().getString(R.string.add_your_family));
            }
        } else {//加载头像
            headView.setVisibility(View.VISIBLE);
            identityView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.mine_family_add, true);//+
            helper.setGone(R.id.mine_family_head_bg, false);//灰色背景图
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), headView);
            // The name is shown only after DataMasker.maskName has processed it. The avatar branch
            // also restores every view the add-slot branch hid.
            nameView.setText(DataMasker.getInstance().maskName(item.getStudentName()));
        }


    }


    //familyIdentity 1爷爷 2奶奶 3外公 4外婆 5爸爸 6妈妈 7孩子 8孙子
    private String getFamilyIdentityName(String familyIdentity) {
        return familyIdentity.equals("1") ? "爷爷" : familyIdentity.equals("2") ? "奶奶" : familyIdentity.equals("3") ? "外公" : familyIdentity.equals("4") ? "外婆" : familyIdentity.equals("5") ? "爸爸" : familyIdentity.equals("6") ? "妈妈" : familyIdentity.equals("7") ? "孩子" : familyIdentity.equals("8") ? "孙子" : "";
    }
}
