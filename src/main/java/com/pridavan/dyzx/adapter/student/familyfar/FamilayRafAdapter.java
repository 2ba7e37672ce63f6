/*
 * Lists circle friends as a bordered avatar plus the friend memo as the name, forwarding a row tap
 * with its bean to a listener. convert drops null beans, and bindFriendItem fills the recycled row
 * built in createBaseViewHolder. The constructor is protected, so instances come from subclasses
 * or code in the same package.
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
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.interfaces.IFamilayRafItemClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.familyfar.FamilayRafItemView;

import www.yishanxiang.R;

/**
 * 家校圈好友列表 适配器
 */
public class FamilayRafAdapter extends BaseQuickAdapter<MemberListBean.DataBean.RowBeans, BaseViewHolder> {


    private IFamilayRafItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder holder, MemberListBean.DataBean.RowBeans bean) {
        if (bean == null) {
            return;
        }
        bindFriendItem(holder, bean);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilayRafItemView(getContext()));
    }

    public void bindFriendItem(BaseViewHolder holder, MemberListBean.DataBean.RowBeans item) {
        if (item == null) {
            return;
        }
        FamilayRafItemView view = (FamilayRafItemView) holder.itemView;

        RoundedImagView imgAvatarRiv = holder.getView(R.id.mine_family_raf_item_head_iv);
        TextView nickNameTv = holder.getView(R.id.mine_family_raf_item_name_tv);

        // A null or empty memo is normalized to an empty string on the bean itself before it is
        // shown as the name.
        if (TextUtils.isEmpty(item.getFriendMemo())) {
            item.setFriendMemo("");
        }

        // The border is set on every bind because the avatar view may come from a recycled row.
        imgAvatarRiv.setBorderWidth(1);
        imgAvatarRiv.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));

        // The avatar loads from the head portrait URL, with the people icon as the error image.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(), imgAvatarRiv, R.mipmap.people);
        nickNameTv.setText(item.getFriendMemo());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The analytics report comes first, then rapid repeat taps are dropped before any
                // listener sees them.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (listener != null) {
                    listener.mOnClickCallBackListener(v, item);
                }
            }
        });
    }

    protected FamilayRafAdapter() {
        // Layout id 0 because row views come from createBaseViewHolder.
        super(0);
    }
}
