/*
 * Binds each followed person onto a MineAttentionItemView built in code: avatar, nickname, motto,
 * fan count and a follow-state button. Layout id 0 goes to the base class because no layout is
 * inflated.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MineAttentionBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.MineAttentionItemView;

import www.yishanxiang.R;

public class MineAttentionAdapter extends BaseQuickAdapter<MineAttentionBean.FollowListBean, BaseViewHolder> {
    public MineAttentionAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MineAttentionItemView view = new MineAttentionItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAttentionBean.FollowListBean item) {
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getFollwPersonImg(), helper.getView(R.id.iv_mine_attention_head));
        helper.setText(R.id.tv_mine_attention_nick, item.getFollowPersonName());
        helper.setText(R.id.tv_mine_attention_introduce, item.getFollowPersonMotto());
        // The count and the localized fans suffix are joined with no separator; 12 fans gives "12"
        // followed by the fans string.
        helper.setText(R.id.tv_mine_attention_fans, item.getFansCount() + getContext().getString(R.string.fans));
        TextView mFocusTv = helper.getView(R.id.tv_mine_attention_focus);
        // Only the exact string "1" counts as already followed. Any other value, including null,
        // gets the follow styling. Both branches set background, colour and text, so a recycled
        // row never mixes the two states.
        if (TextUtils.equals("1", item.getIsConcern())){
            mFocusTv.setBackgroundResource(R.drawable.shape_round_bg_50);
            mFocusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            mFocusTv.setText(getContext().getString(R.string.has_been_focused_on));
        }else {
            mFocusTv.setBackgroundResource(R.drawable.shape_round_study_buy);
            mFocusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mFocusTv.setText(getContext().getString(R.string.focus_on));
        }
    }

}
