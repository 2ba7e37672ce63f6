/*
 * Binds expert Q&A items into ExpertMovesItemView rows built in code. A null item gets Broccoli
 * placeholders over the title, tags, teacher head, video and content views. The first real item
 * bound strips every collected placeholder. A real row shows a pause icon when a play URL exists,
 * plus the cover, the title behind an ask icon, up to three labels, the teacher's head and name,
 * and the question content. setShowTopDivider turns on a divider that only the first row shows.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.student.question.ExpertMovesItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExpertMovesAdapter extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {
    /**
     * Filled by null rows and emptied when any real row binds.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();
    public SuperPlayerView playerView;//用户查找到需要关闭或暂停的播放器

    private boolean showTopDivider;

    public boolean compact = false;

    public ExpertMovesAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ExpertMovesItemView(getContext()));
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ExpertsSubscribeBean.ListBean o) {
        ExpertMovesItemView view = (ExpertMovesItemView) baseViewHolder.itemView;
        // A null item is a loading row. Returning early keeps every getter below from running on
        // null.
        if (o == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.sc_expert_sub_title, R.id.sc_expert_sub_tag, R.id.sc_Expert_sub_onehead, R.id.question_expert_video, R.id.sc_expert_sub_content);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // Binding any real item removes the shimmer from every view collected so far and then
        // empties the list.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        // The pause icon shows only when videoStorage is non-null and its play URL is non-empty.
        if (o.getVideoStorage() != null && !TextUtils.isEmpty(o.getVideoStorage().getPlayUrl())) {
            view.ivPause.setVisibility(View.VISIBLE);
        } else {
            view.ivPause.setVisibility(View.GONE);
        }
        // With an empty cover URL, the image view is left as it is. The f5f5f5 color appears only
        // when a load fails.
        if (!TextUtils.isEmpty(o.getListCoverImg())) {
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), o.getListCoverImg(), view.imageCover,R.color.color_f5f5f5);
        }
        TextView titleView = baseViewHolder.getView(R.id.sc_expert_sub_title);
        // When showTopDivider is false, the top view's visibility is not touched here. When it is
        // true, only layout position 0 shows the top view.
        if (showTopDivider) {
            if (baseViewHolder.getLayoutPosition() == 0) {
                baseViewHolder.setGone(R.id.sc_expert_sub_top_view, false);
            } else {
                baseViewHolder.setGone(R.id.sc_expert_sub_top_view, true);
            }
        }
        // Two leading spaces: the span replaces the first one with the ask icon, and the second
        // one separates the icon from the title. For example, "Why?" renders as icon, space,
        // "Why?".
        SpannableString spannableString = new SpannableString("  " + o.getQuestionTitle());
        ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.ic_ask);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        // The labels show only when the list is non-empty and its first entry is non-null. With 2
        // labels, tags one and two show and three is set gone. Labels beyond the third are
        // ignored.
        if (o.getFiveLabelList() != null && o.getFiveLabelList().size() > 0 && o.getFiveLabelList().get(0) != null) {
            baseViewHolder.setVisible(R.id.sc_expert_sub_tag, true);
            baseViewHolder.setVisible(R.id.sc_expert_sub_tag_one, true);
            baseViewHolder.setText(R.id.sc_expert_sub_tag_one, o.getFiveLabelList().get(0).getLabelName());
            if (o.getFiveLabelList().size() > 1) {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_two, true);
                baseViewHolder.setText(R.id.sc_expert_sub_tag_two, o.getFiveLabelList().get(1).getLabelName());
            } else {
                baseViewHolder.setGone(R.id.sc_expert_sub_tag_two, true);
            }
            if (o.getFiveLabelList().size() > 2) {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_three, true);
                baseViewHolder.setText(R.id.sc_expert_sub_tag_three, o.getFiveLabelList().get(2).getLabelName());
            } else {
                baseViewHolder.setGone(R.id.sc_expert_sub_tag_three, true);
            }
        } else {
            baseViewHolder.setGone(R.id.sc_expert_sub_tag, true);
        }
        OneHeadView oneHeadView = baseViewHolder.getView(R.id.sc_Expert_sub_onehead);
        oneHeadView.setVisibility(View.VISIBLE);
        if (o != null) {
            oneHeadView.addHomeHead(o.getHeadPortrait(), o.getTeacherName());
        } else {
            oneHeadView.setVisibility(View.GONE);
        }
        TextView contentText = baseViewHolder.getView(R.id.sc_expert_sub_content);
        contentText.setText(o.getQuestionContent());
    }

    /**
     * Returns the public playerView field. Nothing in this adapter assigns it.
     */
    public SuperPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Call before binding; rows already bound keep their current divider state.
     */
    public void setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }


}
