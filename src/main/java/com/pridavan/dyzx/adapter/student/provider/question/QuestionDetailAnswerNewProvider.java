/*
 * Binds one answer row of a question detail list, with the row built in code as a
 * QuestionDetailAnswerNewItemView. The row shows the author header, the collapsible answer text,
 * the like state, follow or delete controls and up to two inline replies. convert fills the row
 * and, when the answer has replies, hands them to bindReplyList. bindReplyList sets which reply
 * slots are visible and defers bindReplyItem to a posted Runnable. bindReplyItem fills each slot
 * and then wires click handlers that forward to the listener given to setReplyListener.
 * currentUserId is read in onCreateViewHolder and compared in convert, so a holder must be created
 * before rows are bound.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Item provider for view type 1; listType is passed unchanged into every item view it creates.
 */
public class QuestionDetailAnswerNewProvider extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    /**
     * Id of the signed-in user, refreshed from CacheStore each time a holder is created; it stays
     * null until the first onCreateViewHolder, and until then TextUtils.equals matches only a null
     * studentId.
     */
    private String currentUserId;
    private int listType=0;
    /**
     * Receives clicks from the reply slots; while it is null, reply clicks do nothing beyond the
     * autotrack call.
     */
    private IIssueAnswerReplyAdapterItemNewListener replyListener;
    public QuestionDetailAnswerNewProvider(int listType){
        this.listType=listType;
    }

    /**
     * Most views are set in both branches of each check, so a recycled holder does not keep the
     * state of the row it showed before.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QuestionAnswerBean.ListBean item) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), ivHead);

        RelativeLayout lin_queation_tag=baseViewHolder.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon=baseViewHolder.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag=baseViewHolder.getView(R.id.tv_queation_tag);
        LinearLayout rv_question_expert_detail=baseViewHolder.getView(R.id.rv_question_expert_detail);
        // Identity codes 1 to 5 pick an icon and a background for the tag, and codes 1 and 2 share
        // the tutor images. The tag row is set GONE in every branch, including unknown codes, so
        // the icon and text are prepared but not displayed.
        if (TextUtils.equals("1",item.getInstructorIdentity())){//导师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("2",item.getInstructorIdentity())){//讲师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("3",item.getInstructorIdentity())) {//专家
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("4",item.getInstructorIdentity())) {//导助
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("5",item.getInstructorIdentity())) {//培训老师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else {
            lin_queation_tag.setVisibility(View.GONE);
        }

        // Falls back to the student name when the nickname is null or empty.
        String nickName;
        if (!TextUtils.isEmpty(item.getNickName())) {
            nickName = item.getNickName();
        } else {
            nickName = item.getStudentName();
        }
        // createTime must be a numeric timestamp for Long.parseLong. A missing value becomes "0"
        // so parsing succeeds, while a non-numeric string throws NumberFormatException out of
        // convert.
        String time;
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            time = item.getCreateTime();
        } else {
            time = "0";
        }
        baseViewHolder.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(time)));

        // The answer text goes through the collapsible text view, limited to five lines.
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = baseViewHolder.getView(R.id.tv_study_famous_comment_list_content);
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getAnswerContent());

        LinearLayout llayLike = baseViewHolder.getView(R.id.llay_question_detail_answer_like);
        ImageView imgLike = baseViewHolder.getView(R.id.iv_question_detail_answer_like);
        TextView tvLike = baseViewHolder.getView(R.id.tv_question_detail_answer_like);
        tvLike.setText(item.getAgreeNum());
        // An isAgree of "0" shows the off icon, and any other value, including null, counts as
        // liked. needAnimation is a one-shot flag: when it is set, the layout is applied with
        // animation and the static on icon is not set. The flag is then cleared, so the next
        // rebind of the same item shows the static icon.
        if (TextUtils.equals("0", item.getIsAgree())) {
            imgLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike,false);
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));

        } else {
            if (!item.isNeedAnimation()) {
                imgLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, false);

            }else {
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, true);
            }
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            item.setNeedAnimation(false);
        }

        //删除
        if (TextUtils.equals(item.getStudentId(), currentUserId)) {
            baseViewHolder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
            //关注
            if (TextUtils.equals("1",item.getIsConcern())){//已关注
                baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            }else{//未关注
                baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView)baseViewHolder.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView)baseViewHolder.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView)baseViewHolder.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }

        ((TextView)baseViewHolder.getView(R.id.rv_circle_detail_comment_reply)).setText(item.getReplyCommentCount());
        // The unfold hint appears only when a reply list exists and the count string parses above
        // 2; for example, "5" gives 查看全部 5 条回复 >. A count that is not an integer throws
        // NumberFormatException.
        if (item.getReplyCommentList()!=null&&!TextUtils.isEmpty(item.getReplyCommentCount())&&Integer.parseInt(item.getReplyCommentCount())>2){
            baseViewHolder.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            String tips="查看全部 "+Integer.parseInt(item.getReplyCommentCount())+" 条回复"+" >";
            ((TextView)baseViewHolder.getView(R.id.tv_question_expert_reply_unfold)).setText(tips);
        }else {
            baseViewHolder.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }

        // The reply container is shown only for a non-empty list. layoutPosition is passed along
        // so that reply clicks can report which answer row they belong to.
        if (item.getReplyCommentList()!=null&&item.getReplyCommentList().size()>0){
            if (rv_question_expert_detail.getVisibility() != View.VISIBLE) {
                rv_question_expert_detail.setVisibility(View.VISIBLE);
            }
            bindReplyList(rv_question_expert_detail,baseViewHolder.getLayoutPosition(),item.getReplyCommentList());
        }else {
            rv_question_expert_detail.setVisibility(View.GONE);
        }

        // The reply count view is visible only when the application tenantId equals "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }

    }

    /**
     * The container must be a CommentReplyLayListView, which has exactly two reply slots. Size 0
     * hides both slots, 1 shows the first, and 2 or more show the first two items in both slots.
     */
    private void bindReplyList(LinearLayout rv_question_expert_detail, int layoutPosition, List<QuestionAnswerBean.ReplyCommentListBean> list) {
        // hasItem guards the size checks below against a null list.
        boolean hasItem = false;
        if (list != null && list.size() > 0) {
            hasItem = true;
        } else {
            ((CommentReplyLayListView)rv_question_expert_detail).itemView1.setVisibility(View.GONE);
            ((CommentReplyLayListView)rv_question_expert_detail).itemView2.setVisibility(View.GONE);
        }
        // Defaults to 1 so that a list of fewer than two items binds only the first slot.
        int childViewCount = 1;
        if (hasItem && list.size() == 1) {
            ((CommentReplyLayListView)rv_question_expert_detail).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView)rv_question_expert_detail).itemView2.setVisibility(View.GONE);
        }
        if (hasItem && list.size() >= 2) {
            childViewCount = 2;
            ((CommentReplyLayListView)rv_question_expert_detail).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView)rv_question_expert_detail).itemView2.setVisibility(View.VISIBLE);
        }
        // Slot binding runs inside the Runnable handed to AndroidUtilities.post, after the
        // visibility changes above; the position and list are captured when the task is posted.
        final int finalChildViewCount = childViewCount;
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown while binding is caught and printed rather than escaping
                // the posted task. This includes list.get(0) on an empty list, where the slot
                // count would still be 1.
                try {
                    if (finalChildViewCount == 1){
                        bindReplyItem(( (CommentReplyLayListView)rv_question_expert_detail).itemView1, list.get(0), layoutPosition, 0);
                    }
                    if (finalChildViewCount == 2) {
                        bindReplyItem(( (CommentReplyLayListView)rv_question_expert_detail).itemView1, list.get(0), layoutPosition, 0);
                        bindReplyItem(( (CommentReplyLayListView)rv_question_expert_detail).itemView2, list.get(1), layoutPosition, 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills one reply slot from the bean and then wires its clicks; a null slot view is left
     * untouched.
     */
    private void bindReplyItem(QuestionDetailAnswerReplyItemView itemView,
                                 final QuestionAnswerBean.ReplyCommentListBean bean,
                                 final int position, final int index) {
        if (itemView == null) {
            return;
        }
        ImageView ivHead = itemView.findViewById(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), bean.getHeadPortrait(), ivHead);

        String nickName;
        if (!TextUtils.isEmpty(bean.getNickName())) {
            nickName = bean.getNickName();
        } else {
            nickName = bean.getStudentName();
        }
        // Unlike the answer time, the reply time is shown as the raw createTime string, or "0"
        // when empty, with no formatting.
        String time;
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            time = bean.getCreateTime();
        } else {
            time = "0";
        }
        ((TextView)itemView.findViewById(R.id.tv_question_detail_answer_nick)).setText(nickName);
        ((TextView)itemView.findViewById(R.id.tv_question_detail_answer_time)).setText(time);

        LinearLayout llayLike = itemView.findViewById(R.id.llay_question_detail_answer_like);
        ImageView imgLike = itemView.findViewById(R.id.iv_question_detail_answer_like);
        TextView tvLike = itemView.findViewById(R.id.tv_question_detail_answer_like);
        tvLike.setText(bean.getAgreeNum());
        if (TextUtils.equals("0", bean.getIsAgree())) {
            imgLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike,false);
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));

        } else {
            if (!bean.isNeedAnimation()) {
                imgLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, false);
            }else {
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, true);
            }
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            bean.setNeedAnimation(false);
        }


        // Delete is offered only on the current user's own reply; the user id is read from
        // CacheStore on every bind instead of from currentUserId.
        TextView textViews = itemView.findViewById(R.id.tv_circle_detail_comment_delete);
        if (TextUtils.equals(bean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            textViews.setVisibility(View.VISIBLE);
        } else {
            textViews.setVisibility(View.GONE);
        }

        PackUpUnfoidNewTextView packUpUnfoidNewTextView = itemView.findViewById(R.id.tv_question_detail_answer_content);
        // userid is empty, so name equals the comment content. The first span styles the whole
        // text with TextViewTextStyle42, and the second span covers zero characters; for example,
        // "hi" gives spans 0 to 2 and 2 to 2. A null comment content makes nickname.length()
        // throw, and the catch in bindReplyList absorbs that exception.
        String userid="";
        String nickname=bean.getCommentContent();
        String name = userid + nickname;
        SpannableString sp = new SpannableString(name);
        sp.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle42),
                0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle43), nickname.length(),
                name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        packUpUnfoidNewTextView.contentTextShowDispose(sp);
        packUpUnfoidNewTextView.setMaxLine(5);

        bindReplyClickListeners(itemView, position, index, bean);
    }

    /**
     * The three clickable parts forward the same bean, the clicked view, the answer row position
     * and the slot index (0 or 1), so the listener tells the actions apart by the view. Each click
     * is first passed to the GrowingIO autotrack injector. The position is fixed when the slot is
     * bound, not when it is clicked.
     */
    private void bindReplyClickListeners(QuestionDetailAnswerReplyItemView itemView, final int holderPosition, final int index, final QuestionAnswerBean.ReplyCommentListBean curBean) {
        if (itemView == null){
            return;
        }

        itemView.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (replyListener != null){
                    replyListener.btnOnClickListener(curBean,view, holderPosition,index);
                }
            }
        });

        itemView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (replyListener != null){
                    replyListener.btnOnClickListener(curBean,view,holderPosition,index);
                }
            }
        });

        itemView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (replyListener != null){
                    replyListener.btnOnClickListener(curBean,view,holderPosition,index);
                }
            }
        });

    }

    /**
     * Builds the row in code from the view type and listType, which is why getLayoutId returns 0.
     * It also refreshes currentUserId before any convert on the new holder.
     */
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        currentUserId=CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerNewItemView questionDetailAnswerItemView = new QuestionDetailAnswerNewItemView
                (getContext(), viewType,listType);
        return new BaseViewHolder(questionDetailAnswerItemView);
    }
    //用来标识是哪条item，level 在数据实体中判断
    @Override
    public int getItemViewType() {
        // Items whose type is 1 are routed by the adapter to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The click handlers read this field at click time, so setting it after rows are bound still
     * reaches those rows.
     */
    public void setReplyListener(IIssueAnswerReplyAdapterItemNewListener replyListener){
        this.replyListener=replyListener;
    }
}
