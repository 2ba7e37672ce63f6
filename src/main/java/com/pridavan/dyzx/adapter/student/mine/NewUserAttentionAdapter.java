/*
 * Binds each followed user onto a NewUserAttentionItemView: avatar, nickname, motto, fan count, a
 * follow button and, for instructors, an identity tag. Each optional element gets a definite
 * visibility on every bind, so a recycled row keeps nothing from its previous item. Layout id 0
 * goes to the base class because the view is built in code.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.UserAttentionBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.NewUserAttentionItemView;

import www.yishanxiang.R;

public class NewUserAttentionAdapter extends BaseQuickAdapter<UserAttentionBean.FollowListBean, BaseViewHolder> {

    public NewUserAttentionAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        NewUserAttentionItemView view = new NewUserAttentionItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAttentionBean.FollowListBean item) {
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getFollwPersonImg(), helper.getView(R.id.iv_mine_attention_head));
        helper.setText(R.id.tv_mine_attention_nick, item.getFollowPersonName());
        helper.setText(R.id.tv_mine_attention_introduce, item.getFollowPersonMotto());
        helper.setText(R.id.tv_mine_attention_fans, item.getFansCount() + getContext().getString(R.string.fans));
        TextView mIntroduceTv = helper.getView(R.id.tv_mine_attention_introduce);
        // Visibility is reset before the emptiness check; without the reset, a row that once had
        // an empty motto would stay hidden.
        mIntroduceTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getFollowPersonMotto())) {
            mIntroduceTv.setVisibility(View.GONE);
        }
        TextView mFocusTv = helper.getView(R.id.tv_mine_attention_focus);
        // Only "1" counts as followed, with the literal 已关注 text. Any other value gets the follow
        // button on the eb4035 background.
        if (TextUtils.equals("1", item.getIsConcern())) {
            mFocusTv.setBackgroundResource(R.drawable.shape_round_bg_50);
            mFocusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            mFocusTv.setText("已关注");
        } else {
            mFocusTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            mFocusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mFocusTv.setText(getContext().getString(R.string.focus_on));
        }
        TextView mIdentityTag = helper.getView(R.id.tv_queation_tag);
        // When instructorIdentity is "1", the tag shows the identity name after a padded bar, as "
        // |  " followed by the name; otherwise the tag is hidden.
        if (TextUtils.equals("1", item.getInstructorIdentity())) {
            mIdentityTag.setText("  |  " + item.getIdentityName());
            mIdentityTag.setVisibility(View.VISIBLE);
        } else {
            mIdentityTag.setVisibility(View.GONE);
        }
    }

}
