/*
 * Binds a comment row into a QuestionDetailAnswerNewItemView with like animation, a delete control
 * for the user's own comment, and a "view all" label when there are more than two replies. Up to
 * two replies are shown in the first two slots of a CommentReplyLayListView. Reply slots are
 * filled in a task posted through AndroidUtilities.runOnUIThread from bindReplies. bindReplyItem
 * fills one slot and then wires its star, delete and avatar views to replyListener, passing the
 * row position and the reply index 0 or 1. The listener is read when a click happens, so
 * setReplyListener can be called any time before the clicks it should receive.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class AnswerNewItemProvider extends BaseItemProvider<PassLoveCommentBean.RowsBean> {
    /**
     * The constructor replaces this default. The value is handed to each item view when it is
     * created.
     */
    private int displayMode = 1;
    /**
     * Set in onCreateViewHolder and compared in convert with the comment author. Reply delete
     * checks read CacheStore directly instead.
     */
    private String currentUserId;

    /**
     * All three clickable views forward to the same callback with identical arguments, so the
     * listener must tell them apart by the View it receives. New listeners are attached on every
     * bind, so a recycled slot reports its current row and reply index. A null listener makes
     * every click a no-op.
     */
    private void bindReplyClickListeners(QuestionDetailAnswerReplyItemView view, int position, int replyPosition, final PassLoveCommentBean.RowsBean.CommentReplyListDTO addressItemBean) {
        if (view == null) {
            return;
        }
        view.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click-tracking hook is called before the event is forwarded to the listener.
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(addressItemBean, v, position, replyPosition);
                }
            }
        });
        view.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                //删除
                if (replyListener != null) {

                    replyListener.btnOnClickListener(addressItemBean, v, position, replyPosition);
                }
            }
        });
        view.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(addressItemBean, v, position, replyPosition);
                }
            }
        });
    }

    /**
     * Mirrors the comment binding in convert for a single reply. Unlike convert, it finishes by
     * attaching the click listeners.
     */
    private void bindReplyItem(QuestionDetailAnswerReplyItemView view, final PassLoveCommentBean.RowsBean.CommentReplyListDTO addressItemBean, int position, int replyposition) {
        if (view == null) {
            return;
        }
        ImageView imageView = view.findViewById(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), addressItemBean.getReplyPersonImg(), imageView);

        String userName = "";
        if (!TextUtils.isEmpty(addressItemBean.getReplyPerson()))
            userName = addressItemBean.getReplyPerson();
        String publishTime = "0";
        if (!TextUtils.isEmpty(addressItemBean.getCreateTime()))
            publishTime = addressItemBean.getCreateTime();
        //昵称
        TextView textTextView = view.findViewById(R.id.tv_question_detail_answer_nick);
        textTextView.setText(userName);

        //时间
        TextView tvTime = view.findViewById(R.id.tv_question_detail_answer_time);
        tvTime.setText(publishTime);

        //点赞
        LinearLayout imageViewLin = view.findViewById(R.id.llay_question_detail_answer_like);
        ImageView imageViewIcon = view.findViewById(R.id.iv_question_detail_answer_like);

        TextView textViewCount = view.findViewById(R.id.tv_question_detail_answer_like);
        // The raw count is shown without the "0" fallback used for names and times, so a null
        // count leaves the text empty.
        textViewCount.setText(addressItemBean.getThumbUpNum());

        // "0" shows the static off icon. Any other status shows the liked state, animated only
        // when the bean asks for it.
        if (TextUtils.equals("0", addressItemBean.getThumbUpStatus())) {
            imageViewIcon.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, false);
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            // With the animation flag false, the on icon is set directly. With it true, the icon
            // resource is left to applyLikeIconLayout with animate=true.
            if (!addressItemBean.isNeedAnimation()) {
                imageViewIcon.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, true);
            }
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            // Clearing the flag makes the animation play once. For example, a reply liked with
            // needAnimation true animates on this bind, and the next rebind shows the static on
            // icon.
            addressItemBean.setNeedAnimation(false);
        }

        //删除
        TextView deleteText = view.findViewById(R.id.tv_circle_detail_comment_delete);
        // Delete is visible only when the reply author equals the current user id.
        // TextUtils.equals also matches when both ids are null.
        if (TextUtils.equals(addressItemBean.getReplyPersonId(), CacheStore.getUserInfo().getUserId())) {
            deleteText.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
        }

        //内容
        PackUpUnfoidNewTextView contentText = view.findViewById(R.id.tv_question_detail_answer_content);
        contentText.setMaxLine(5);
        contentText.contentTextShowDispose(addressItemBean.getReplyContent());

        // Listeners are attached after the content, using the same bean and indices the slot was
        // just filled with.
        bindReplyClickListeners(view, position, replyposition, addressItemBean);
    }

    /**
     * Sets up the inline reply slots. A null or empty list hides both slots, one reply shows only
     * the first, and two or more show both. Binding the data is posted to the UI thread, so slot
     * contents are filled after this method returns.
     */
    private void bindReplies(final LinearLayout linearLayout, final int position, final List<PassLoveCommentBean.RowsBean.CommentReplyListDTO> list) {
        int size = 1;
        boolean flag = true;
        if (list != null && list.size() > 0) {

        } else {
            flag = false;

            // Every branch casts the LinearLayout argument, so callers must pass a
            // CommentReplyLayListView. convert passes the rv_question_expert_detail view.
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) linearLayout;
            commentReplyLayListView.itemView1.setVisibility(View.GONE);

            commentReplyLayListView.itemView2.setVisibility(View.GONE);

        }
        if (flag && list.size() == 1) {
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) linearLayout;
            commentReplyLayListView.itemView1.setVisibility(View.VISIBLE);
            commentReplyLayListView.itemView2.setVisibility(View.GONE);

        }
        // Example: a list of three replies makes size 2, shows both slots, and only replies 0 and
        // 1 are bound. The rest are reached through the "view all" label.
        if (flag && list.size() >= 2) {
            size = 2;
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) linearLayout;
            commentReplyLayListView.itemView1.setVisibility(View.VISIBLE);
            commentReplyLayListView.itemView2.setVisibility(View.VISIBLE);

        }
        // finalSize is 2 for two or more replies and 1 otherwise. For a null or empty list,
        // list.get(0) then throws inside the try. The exception is only printed, so the hidden
        // slots keep their previous content.
        final int finalSize = size;

        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (finalSize == 1) {
                        // The reply index passed here, 0 or 1, becomes the replyPosition reported
                        // to the listener for that slot.
                        bindReplyItem(((CommentReplyLayListView) linearLayout).itemView1, list.get(0), position, 0);
                    }
                    if (finalSize == 2) {
                        bindReplyItem(((CommentReplyLayListView) linearLayout).itemView1, list.get(0), position, 0);
                        bindReplyItem(((CommentReplyLayListView) linearLayout).itemView2, list.get(1), position, 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Package-private and read lazily inside each click handler, so replacing it affects views
     * that are already bound.
     */
    IIssueAnswerReplyAdapterItemNewListener replyListener;

    public void setReplyListener(IIssueAnswerReplyAdapterItemNewListener replyListener) {
        this.replyListener = replyListener;
    }

    public AnswerNewItemProvider(int displayMode_) {
        displayMode = displayMode_;
    }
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
        // Same caching as in the older provider, taken once per holder creation.
        currentUserId = CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerNewItemView itemView = new QuestionDetailAnswerNewItemView(getContext(), viewType, displayMode);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PassLoveCommentBean.RowsBean data) {
        QuestionDetailAnswerNewItemView itemView = (QuestionDetailAnswerNewItemView) helper.itemView;
        ImageView imageView = helper.getView(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), data.getCommentPersonImg(), imageView);
        RelativeLayout rLay_replayTag = helper.getView(R.id.lin_queation_tag);
        ImageView lay_replayImage = helper.getView(R.id.image_queation_tag_icon);
        TextView lay_replayText = helper.getView(R.id.tv_queation_tag);

        // Holds the inline reply slots and is passed to bindReplies at the end of convert.
        LinearLayout rv_question_expert_detail = helper.getView(R.id.rv_question_expert_detail);
        rLay_replayTag.setVisibility(View.GONE);

        String userName = "";
        if (!TextUtils.isEmpty(data.getCommentPerson()))
            userName = data.getCommentPerson();
        String publishTime = "0";
        if (!TextUtils.isEmpty(data.getCreateTime()))
            publishTime = data.getCreateTime();
        helper.setText(R.id.tv_question_detail_answer_nick, userName)
                .setText(R.id.tv_question_detail_answer_time, publishTime);


        // The content view id differs from the reply slots' content id. The same five-line limit
        // applies.
        PackUpUnfoidNewTextView contentText = helper.getView(R.id.tv_study_famous_comment_list_content);
        contentText.setMaxLine(5);
        contentText.contentTextShowDispose(data.getCommentContent());

        LinearLayout imageViewLin = helper.getView(R.id.llay_question_detail_answer_like);
        ImageView imageViewIcon = helper.getView(R.id.iv_question_detail_answer_like);

        TextView textViewCount = helper.getView(R.id.tv_question_detail_answer_like);
        // The raw count is shown with no "0" fallback.
        textViewCount.setText(data.getThumbUpNum());

        if (TextUtils.equals("0", data.getThumbUpStatus())) {
            imageViewIcon.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, false);
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            if (!data.isNeedAnimation()) {
                imageViewIcon.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, imageViewLin, imageViewIcon, true);
            }
            textViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            // Clearing the flag after binding limits the like animation to one bind of this row.
            data.setNeedAnimation(false);
        }

        // The user's own comment shows delete and hides both follow controls. For others, delete
        // is hidden and the follow flag "1" shows the "more" icon, while any other value shows the
        // follow button.
        if (TextUtils.equals(data.getCommentPersonId(), currentUserId)) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
            if (TextUtils.equals("1", data.getIsMineFollow())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(Dimens.dimensionValues.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }

        }
        // The label needs a non-null reply list and a total above 2. For example, a total of "5"
        // makes the label visible with 5 in its text, while "2", an empty total or a null list
        // hides it.
        if (data.getCommentReplyList() != null && !TextUtils.isEmpty(data.getReplyTotal()) && Integer.parseInt(data.getReplyTotal()) > 2) {
            String replyTotal = "查看全部 " + Integer.parseInt(data.getReplyTotal()) + " 条回复";
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_question_expert_reply_unfold)).setText(replyTotal);
        } else {
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }
        // The holder's layout position becomes the position argument reported by every reply click
        // in this row.
        bindReplies(rv_question_expert_detail, helper.getLayoutPosition(), data.getCommentReplyList());
    }
}
