/*
 * Binds followed-user entries into UserAttentionItemView rows, filling in the avatar, name, motto,
 * fan count, follow-button state and an expert tag chosen by instructor identity.
 * createBaseViewHolder builds the row view in code, so the zero layout id passed to super is not
 * inflated, and convert looks up each child view by id on that built view.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.UserAttentionBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.UserAttentionItemView;

import www.yishanxiang.R;

public class UserAttentionAdapter extends BaseQuickAdapter<UserAttentionBean.FollowListBean, BaseViewHolder> {

    public UserAttentionAdapter() {
        super(0);
    }

    /**
     * Each bind sets text, visibility and styling again, so a recycled row does not keep the
     * previous user's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserAttentionBean.FollowListBean item) {
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getFollwPersonImg(), (ImageView) helper.getView(R.id.iv_mine_attention_head));
        helper.setText(R.id.tv_mine_attention_nick, item.getFollowPersonName());
        helper.setText(R.id.tv_mine_attention_introduce, item.getFollowPersonMotto());
        // The fan count is followed directly by the fans string resource, with no separator.
        helper.setText(R.id.tv_mine_attention_fans, item.getFansCount() + getContext().getString(R.string.fans));

        TextView tvMineAttentionIntroduce = (TextView) helper.getView(R.id.tv_mine_attention_introduce);
        // The motto line is made visible first and hidden only when the motto is empty or null.
        tvMineAttentionIntroduce.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getFollowPersonMotto())) {
            tvMineAttentionIntroduce.setVisibility(View.GONE);
        }

        TextView tvMineAttentionFocus = (TextView) helper.getView(R.id.tv_mine_attention_focus);
        // isConcern "1" gives the followed style and text; any other value, null included, gives
        // the follow button.
        if (TextUtils.equals("1", item.getIsConcern())) {
            tvMineAttentionFocus.setBackgroundResource(R.drawable.shape_round_bg_50);
            tvMineAttentionFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            tvMineAttentionFocus.setText(getContext().getString(R.string.has_been_focused_on));
        } else {
            tvMineAttentionFocus.setBackgroundResource(R.drawable.shape_round_study_buy);
            tvMineAttentionFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvMineAttentionFocus.setText(getContext().getString(R.string.focus_on));
        }

        // 专家标签
        RelativeLayout linQueationTag = (RelativeLayout) helper.getView(R.id.lin_queation_tag);
        ImageView queationTagIcon = (ImageView) helper.getView(R.id.image_queation_tag_icon);
        TextView tvQueationTag = (TextView) helper.getView(R.id.tv_queation_tag);
        // Identities "1" and "2" share the tutor icon and background, while "3", "4" and "5" each
        // pick their own pair; every one of these branches fills the tag text from
        // getIdentityName.
        if (TextUtils.equals("1", item.getInstructorIdentity())) {
            linQueationTag.setVisibility(View.GONE);
            queationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
            tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tvQueationTag.setText(item.getIdentityName());
        } else if (TextUtils.equals("2", item.getInstructorIdentity())) {
            linQueationTag.setVisibility(View.GONE);
            queationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
            tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tvQueationTag.setText(item.getIdentityName());
        } else if (TextUtils.equals("3", item.getInstructorIdentity())) {
            linQueationTag.setVisibility(View.GONE);
            queationTagIcon.setImageResource(R.mipmap.education_appraiser_icon);
            tvQueationTag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tvQueationTag.setText(item.getIdentityName());
        } else if (TextUtils.equals("4", item.getInstructorIdentity())) {
            linQueationTag.setVisibility(View.GONE);
            queationTagIcon.setImageResource(R.mipmap.education_guide_icon);
            tvQueationTag.setBackgroundResource(R.mipmap.education_guide_bg);
            tvQueationTag.setText(item.getIdentityName());
        } else if (TextUtils.equals("5", item.getInstructorIdentity())) {
            linQueationTag.setVisibility(View.GONE);
            queationTagIcon.setImageResource(R.mipmap.education_training_icon);
            tvQueationTag.setBackgroundResource(R.mipmap.education_training_bg);
            tvQueationTag.setText(item.getIdentityName());
        } else {
            linQueationTag.setVisibility(View.GONE);
        }

    }

    /**
     * layoutResId is ignored, and each row gets a new UserAttentionItemView.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new UserAttentionItemView(getContext()));
    }
}
