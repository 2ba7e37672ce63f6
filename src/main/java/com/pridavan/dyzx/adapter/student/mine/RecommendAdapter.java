/*
 * Binds each ExpertTeamBean.ListBean to a RecommendNewItemView built in code: avatar, name,
 * optional motto, follower count and a follow button styled by the item's follow flag. convert
 * rewrites the constraint anchors of the view's constraintLayout and lineView on every bind, so a
 * recycled row always takes the layout that matches its current motto.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.RecommendNewItemView;

import www.yishanxiang.R;

public class RecommendAdapter extends BaseQuickAdapter<ExpertTeamBean.ListBean, BaseViewHolder> {

    /**
     * Passes 0 as the layout id; rows are never inflated from a layout because
     * createBaseViewHolder supplies the view.
     */
    public RecommendAdapter( ) {
        super(0);

    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertTeamBean.ListBean item) {
        // Loads the portrait into the head image with R.drawable.lecturer_head passed as the error
        // drawable.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getHeadPortrait(),
                (ImageView) holder.getView(R.id.iv_mine_attention_head), R.drawable.lecturer_head);
        holder.setText(R.id.tv_mine_attention_nick, item.getStudentName());
        // The cast holds because createBaseViewHolder always wraps a RecommendNewItemView.
        RecommendNewItemView adapterItem = (RecommendNewItemView) holder.itemView;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adapterItem.constraintLayout.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) adapterItem.lineView.getLayoutParams();
        if (TextUtils.isEmpty(item.getMotto())){
            //如果简介为空
            holder.getView(R.id.motto).setVisibility(View.GONE);
            // With no motto the text block is centred vertically on the avatar and the divider is
            // anchored just under the avatar.
            layoutParams.topToTop=R.id.iv_mine_attention_head;
            layoutParams.bottomToBottom= R.id.iv_mine_attention_head;
            layoutParams2.topToBottom= R.id.iv_mine_attention_head;
        } else {
            holder.setText(R.id.motto,item.getMotto());
            holder.getView(R.id.motto).setVisibility(View.VISIBLE);
            // With a motto the block spans the parent height and the divider is anchored below the
            // block itself.
            layoutParams.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom= ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToBottom=adapterItem.constraintLayout.getId();
        }
        // Setting the params back applies the changed anchors; both branches assign all three
        // anchors, so nothing from a previously bound item survives.
        adapterItem.constraintLayout.setLayoutParams(layoutParams);
        adapterItem.lineView.setLayoutParams(layoutParams2);
        // Count and label are joined directly, e.g. 12 followers gives "12" followed by the
        // R.string.fans text.
        holder.setText(R.id.tv_mine_attention_fans, item.getFollowNums()+getContext().getString(R.string.fans));
        TextView attentionBtn = holder.getView(R.id.tv_mine_attention_focus);
        // Only the string "1" selects the grey already-followed style; null or any other value
        // shows the red follow button.
        if (TextUtils.equals("1", item.getIsMineFollow())) {
            attentionBtn.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
            attentionBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
            attentionBtn.setText(getContext().getString(R.string.question_expert_aleardy_follow));
        }else {
            attentionBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            attentionBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            attentionBtn.setText(getContext().getString(R.string.attention_btn_text));
        }
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new RecommendNewItemView(getContext()));
    }

}
