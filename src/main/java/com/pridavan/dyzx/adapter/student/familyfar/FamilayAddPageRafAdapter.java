/*
 * Binds family-member rows, showing each member's head portrait and friend memo. convert forwards
 * only non-null items to bindItem, which also checks for null when called directly.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.familyfar.FamilayAddPageRafItemView;

import www.yishanxiang.R;

public class FamilayAddPageRafAdapter extends BaseQuickAdapter<MemberListBean.DataBean.RowBeans, BaseViewHolder> {
    public FamilayAddPageRafAdapter() {
        super(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean.RowBeans item) {
        if (item == null) {
            return;
        }
        bindItem(helper, item);
    }

    /**
     * 绑定资源数据
     */
    public void bindItem(BaseViewHolder helper, MemberListBean.DataBean.RowBeans item) {
        if(item == null){
            return;
        }
        ImageView headIv = (ImageView) helper.getView(R.id.mine_family_add_raf_item_head_iv);
        TextView nameTv = (TextView) helper.getView(R.id.mine_family_raf_add_item_name_tv);
        // A null or empty memo is written back into the bean as an empty string. Later reads of
        // getFriendMemo on this item then return "" rather than null.
        if (TextUtils.isEmpty(item.getFriendMemo())) {
            item.setFriendMemo("");
        }
        // The head-portrait value goes straight to the loader, with R.mipmap.people as the last
        // argument.
        String requestOptions = item.getHeadPortrait();
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), requestOptions, headIv, R.mipmap.people);
        nameTv.setText(item.getFriendMemo());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilayAddPageRafItemView(getContext()));
    }
}
