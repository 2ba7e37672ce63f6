/*
 * Binds one comment row of PassLoveCommentBean.RowsBean into a QuestionDetailAnswerItemView2 that
 * is built in code with the chosen display mode. onCreateViewHolder reads the current user id, and
 * convert later compares it with the comment author. convert fills in the avatar, name, time,
 * content collapsed to five lines, and the like count and state. It then picks between a follow
 * button and a "more" icon based on authorship and follow state. Reply listeners are accepted but
 * never stored.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class AnswerItemProvider extends BaseItemProvider<PassLoveCommentBean.RowsBean> {
    /**
     * Read from CacheStore each time a view holder is created, never in convert. Every bind
     * compares it with the comment author.
     */
    private String currentUserId;

    public AnswerItemProvider(int displayMode_) {
        displayMode = displayMode_;
    }
    /**
     * The field initializer runs before the constructor body, so the constructor argument always
     * replaces the default of 1. The value is passed to each item view at creation.
     */
    private int displayMode=1;
    /* 同类型多布局的时候，使用type值区分 */
    @Override
    public int getItemViewType() {
        return 1;
    }

    /* 条目视图由代码创建，不使用布局id */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Cached here so that convert, which runs many times per holder, does not read the user
        // info on every bind.
        currentUserId = CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerItemView2 itemView = new QuestionDetailAnswerItemView2(getContext(), viewType, displayMode);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PassLoveCommentBean.RowsBean data) {
        QuestionDetailAnswerItemView2 itemView = (QuestionDetailAnswerItemView2) helper.itemView;
        ImageView imageView = helper.getView(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), data.getCommentPersonImg(), imageView);
        RelativeLayout rLay_replayTag = helper.getView(R.id.lin_queation_tag);
        ImageView lay_replayImage = helper.getView(R.id.image_queation_tag_icon);
        TextView lay_replayText = helper.getView(R.id.tv_queation_tag);

        // The tag row is hidden on every bind, so a recycled view never shows it for this item
        // type.
        rLay_replayTag.setVisibility(View.GONE);

        String userName = "";
        if (!TextUtils.isEmpty(data.getCommentPerson()))
            userName = data.getCommentPerson();
        // A missing time shows "0", while a missing name shows an empty string.
        String publishTime = "0";
        if (!TextUtils.isEmpty(data.getCreateTime()))
            publishTime = data.getCreateTime();
        helper.setText(R.id.tv_question_detail_answer_nick, userName)
                .setText(R.id.tv_question_detail_answer_time, publishTime);


        PackUpUnfoidNewTextView contentText = helper.getView(R.id.tv_question_detail_answer_content);
        // The five-line limit is reapplied on every bind because item views are recycled across
        // rows.
        contentText.setMaxLine(5);
        contentText.contentTextShowDispose(data.getCommentContent());
        TextView textViewCount = helper.getView(R.id.tv_question_detail_answer_like);
        String thumbUpNum = data.getThumbUpNum();
        // A null or empty count displays "0".
        textViewCount.setText(TextUtils.isEmpty(thumbUpNum)?"0":thumbUpNum);

        // Only the exact string "0" counts as not liked. A null status fails TextUtils.equals and
        // so shows the liked icon and red text.
        if (TextUtils.equals("0", data.getThumbUpStatus())) {
            textViewCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        } else {
            textViewCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        }

        // TextUtils.equals treats two nulls as equal, so a row with no author id counts as the
        // user's own comment while the cached id is also null. Own comments hide both controls.
        if (TextUtils.equals(data.getCommentPersonId(), currentUserId)) {
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            // A follow flag of "1" shows the "more" icon. Any other value, including null, shows
            // the follow button instead.
            if (TextUtils.equals("1", data.getIsMineFollow())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                // The icon, padding and text of the follow button are set again on every bind, so
                // a recycled view always shows the follow state.
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(Dimens.dimensionValues.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }

        }
    }

    public void setReplyListener(IIssueAnswerReplyAdapterItemListener replyListener) {
        // 此条目不处理回复监听
    }
}
