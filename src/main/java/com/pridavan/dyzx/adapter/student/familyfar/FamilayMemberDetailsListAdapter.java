/*
 * Shows family members as an avatar with a colored border and a relation label, and forwards a row
 * tap with its row bean to a listener. Each bean's familyIdentity code is mapped to a Chinese
 * relation name by getRelationName; codes outside "1" to "8" show an empty label. Rows are built
 * in code, and convert skips null beans before bindMemberItem fills the row.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.interfaces.IFamilayMemDeListItemClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.familyfar.FamilayMemberDetailsListItemView;

import www.yishanxiang.R;

/**
 * 家庭成员列表 适配器
 */
public class FamilayMemberDetailsListAdapter extends BaseQuickAdapter<FamilyMemberDetailListBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Receives the tapped row view and its bean; when null, taps are ignored.
     */
    private IFamilayMemDeListItemClickListener listener;

    public FamilayMemberDetailsListAdapter(IFamilayMemDeListItemClickListener listener) {
        // Layout id 0 because rows come from createBaseViewHolder rather than an inflated layout.
        super(0);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilayMemberDetailsListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyMemberDetailListBean.DataBean.RowsBean bean) {
        if (bean == null) {
            return;
        }
        bindMemberItem(holder, bean);
    }

    public void bindMemberItem(BaseViewHolder holder, FamilyMemberDetailListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // Assumes the holder's root is the FamilayMemberDetailsListItemView created in
        // createBaseViewHolder; the cast fails for any other view.
        FamilayMemberDetailsListItemView view = (FamilayMemberDetailsListItemView) holder.itemView;

        RoundedImagView imgAvatarRiv = holder.getView(R.id.mine_family_raf_item_head_iv);
        TextView nickNameTv = holder.getView(R.id.mine_family_raf_item_name_tv);

        // A null or empty portrait is written back on the bean as an empty string, so the loader
        // receives a non-null URL, with the people icon passed as the error image.
        if (TextUtils.isEmpty(item.getHeadPortrait())) {
            item.setHeadPortrait("");
        }

        // The border is set on every bind because the avatar view may come from a recycled row.
        imgAvatarRiv.setBorderWidth(1);
        imgAvatarRiv.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));

        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), imgAvatarRiv, R.mipmap.people);
        String identityStr=getRelationName(item.getFamilyIdentity());
        nickNameTv.setText(identityStr);

        // The whole row is clickable, and the bean captured here is the one bound at this time,
        // not whatever the row shows after later rebinds.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (listener != null) {
                    listener.mOnClickCallBackListener(v, item);
                }
            }
        });
    }

    /**
     * Compares the code with equals, so relationId must be non-null; e.g. "5" returns 爸爸, while
     * "9" falls through every branch and returns the empty string.
     */
    private String getRelationName(String relationId){
        String name="";
        if(relationId.equals("1")){
            name = "爷爷";
        }else if(relationId.equals("2")){
            name = "奶奶";
        }else if(relationId.equals("3")){
            name = "外公";
        }else if(relationId.equals("4")){
            name = "外婆";
        }else if(relationId.equals("5")){
            name = "爸爸";
        }else if(relationId.equals("6")){
            name = "妈妈";
        }else if(relationId.equals("7")){
            name = "孩子";
        }else if(relationId.equals("8")){
            name = "孙子";
        }
        return name;
    }
}
