/*
 * Binds family evaluation-record rows to a programmatically built FamRecordsListItemView. Each row
 * shows the member's name, a relation label mapped from a numeric identity code, the creation time
 * with an evaluation suffix, and a head image loaded with a fallback. The name is replaced with
 * "me" when the row's student id matches the cached user's. The action button gets the same "view"
 * style on every row.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.EvaluaZyjzFamListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamRecordsListItemView;

import www.yishanxiang.R;

public class FamRecordsListAdapter extends BaseQuickAdapter<EvaluaZyjzFamListBean.DataBean.ListFamilyDetailBean, BaseViewHolder> {

    public FamRecordsListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder provides the item view in code.
        super(0);
    }

    private String getFamilyIdentityText(String familyIdentity) {
        // Codes "1" to "8" map to the relation labels in order; any other string falls through to
        // "--".
        return familyIdentity.equals("1") ? "爷爷" :
                familyIdentity.equals("2") ? "奶奶" :
                        familyIdentity.equals("3") ? "外公" :
                                familyIdentity.equals("4") ? "外婆" :
                                        familyIdentity.equals("5") ? "爸爸" :
                                                familyIdentity.equals("6") ? "妈妈" :
                                                        familyIdentity.equals("7") ? "孩子" :
                                                                familyIdentity.equals("8") ? "孙子" : "--";
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluaZyjzFamListBean.DataBean.ListFamilyDetailBean bean) {
        holder.setText(R.id.tv_mine_account_list_name, bean.getStudent_name())
                .setText(R.id.tv_mine_family_identity, getFamilyIdentityText(bean.getFamily_identity()))
                .setText(R.id.tv_mine_account_list_time, bean.getCreate_time() + "测评");
        ImageView headImage = holder.getView(R.id.iv_mine_account_list_head);
        TextView evaluateBtn = holder.getView(R.id.tv_mine_account_list_eva_btn);
        // The people mipmap is shown if loading the portrait fails.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getHead_portrait(), headImage, R.mipmap.people);
        // This runs after the name was set above, so on the user's own record "我" overwrites the
        // student name.
        if (TextUtils.equals(CacheStore.getUserInfo().getStudentId(), bean.getStudent_id())) {
            holder.setText(R.id.tv_mine_account_list_name, "我");
        }

        // The button style and text are applied unconditionally, so every row shows the same "查看"
        // button regardless of record data.
        evaluateBtn.setBackgroundResource(R.drawable.shape_round_box_f9392_tm_ffffff_45);
        evaluateBtn.setText("查看");
        evaluateBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f93929));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamRecordsListItemView(getContext()));
    }
}
