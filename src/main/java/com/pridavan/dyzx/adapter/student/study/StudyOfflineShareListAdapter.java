/*
 * Shows course comments, with each row built in code as a StudyFamousCommentItemView. A null entry
 * shows a Broccoli placeholder that stays until clearPlaceholders is called. A real comment binds
 * its avatar, relative time, like state, star score, up to three labels, and either the delete
 * control for the signed-in user's own comment or follow controls for other users. Up to two reply
 * previews are drawn into the CommentReplyLayListView by bindReplyList, in a Runnable posted for
 * later. When the reply count is above two, a "view all replies" link is shown. Reply clicks go to
 * replyListener with the comment's position and the reply's index.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.IStudyAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;
import com.pridavan.dyzx.view.student.study.StudyFamousCommentItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyOfflineShareListAdapter extends BaseQuickAdapter<OffineCommentsBean.DataBean.CommentListBean, BaseViewHolder> {
    /**
     * Gets one Broccoli for every null row bound. clearPlaceholders clears their shimmer but never
     * removes them from this list.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * May be null. The reply click handlers check it at click time, so it can be set after
     * binding.
     */
    private IStudyAnswerReplyAdapterItemListener replyListener;

    public StudyOfflineShareListAdapter() {
        // Layout id 0 because createBaseViewHolder supplies a view built in code.
        super(0);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyFamousCommentItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, OffineCommentsBean.DataBean.CommentListBean questionsBeans) {
        //假数据
        if (questionsBeans == null) {
            // The rating bar is hidden for placeholder rows, and the real bind makes it visible
            // again further down.
            holder.setGone(R.id.rb_study_famous_comment_list, true);
            StudyFamousCommentItemView view = (StudyFamousCommentItemView) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view,
                    R.id.iv_study_famous_comment_list_head,
                    R.id.tv_study_famous_comment_list_nick,
                    R.id.tv_study_famous_comment_list_content,
                    R.id.iv_question_detail_answer_like,
                    R.id.tv_question_detail_answer_like,
                    R.id.tv_question_detail_answer_time,

                    R.id.rl_sc_follow,
                    R.id.tv_study_famous_comment_list_tag_one,
                    R.id.tv_study_famous_comment_list_tag_two,
                    R.id.tv_study_famous_comment_list_tag_three,
                    R.id.tv_study_famous_comment_list_delete,
                    R.id.tv_study_famous_comment_list_reply,
                    R.id.rb_study_famous_comment_list);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        // The cast assumes every holder came from createBaseViewHolder. The rating bar is reached
        // through this view's field.
        StudyFamousCommentItemView itemView = (StudyFamousCommentItemView) holder.itemView;
        ImageView iv_study_famous_comment_list_head = holder.getView(R.id.iv_study_famous_comment_list_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), questionsBeans.getHeadPortrait(), iv_study_famous_comment_list_head);


        // createTime may be a "yyyy-MM-dd HH:mm:ss" string or epoch millis, and a "-" or ":" picks
        // the date parser. An empty value or a parse failure shows "0". Without those characters
        // the value is read as millis. A negative millis value contains "-" and goes to the date
        // parser.
        String time = "";
        if (!TextUtils.isEmpty(questionsBeans.getCreateTime())) {
            if (questionsBeans.getCreateTime().contains("-") || questionsBeans.getCreateTime().contains(":")) {
                try {
                    time = DateUtils2.formatTimeAgo(DateUtils2.parseToMillis(questionsBeans.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    e.printStackTrace();
                    time = "0";
                }
            } else {
                try {
                    time = DateUtils2.formatTimeAgo(Long.parseLong(questionsBeans.getCreateTime()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    time = "0";
                }
            }
        } else {
            time = "0";
        }
        //评论者昵称
        holder.setText(R.id.tv_study_famous_comment_list_nick, questionsBeans.getNickName())
                .setText(R.id.tv_question_detail_answer_like, questionsBeans.getAgreeNum())
                .setText(R.id.tv_question_detail_answer_time, time);


        PackUpUnfoidNewTextView tv_study_famous_comment_list_content = holder.getView(R.id.tv_study_famous_comment_list_content);
        // Long content is folded to five lines by PackUpUnfoidNewTextView.
        tv_study_famous_comment_list_content.setMaxLine(5);
        tv_study_famous_comment_list_content.contentTextShowDispose(questionsBeans.getCommentContent());

        //点赞
        LinearLayout llay_question_detail_answer_like
                = holder.getView(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like
                = holder.getView(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like
                = (TextView) holder.getView(R.id.tv_question_detail_answer_like);
        tv_question_detail_answer_like.setText(questionsBeans.getAgreeNum());
        //点赞
        //1 点赞 0取消点赞
        if (TextUtils.equals("0", questionsBeans.getIsMineAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                    iv_question_detail_answer_like, false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.
                    getColor(getContext(), R.color.color_a7a7a7));
        } else {
            //点赞
            if (!questionsBeans.isNeedAnimation()) {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                        iv_question_detail_answer_like, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                        iv_question_detail_answer_like, true);
            }
            tv_question_detail_answer_like.setTextColor(ContextCompat.
                    getColor(getContext(), R.color.color_a7a7a7));
            questionsBeans.setNeedAnimation(false);
        }


        //评星
        holder.setGone(R.id.rb_study_famous_comment_list, false);
        // commentScore must be a numeric string. Float.parseFloat throws on null or non-numeric
        // text, and nothing here catches it.
        itemView.ratingBar.setStar(Float.parseFloat(questionsBeans.getCommentScore()));
        //标签

        if (questionsBeans.getCommentLabel().size() > 0) {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_one, false);
            holder.setText(R.id.tv_study_famous_comment_list_tag_one, questionsBeans.getCommentLabel().get(0));
        } else {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_one, true);
        }
        //标签2
        if (questionsBeans.getCommentLabel().size() > 1) {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_two, false);
            holder.setText(R.id.tv_study_famous_comment_list_tag_two, questionsBeans.getCommentLabel().get(1));
        } else {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_two, true);
        }
        //标签3
        if (questionsBeans.getCommentLabel().size() > 2) {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_three, false);
            holder.setText(R.id.tv_study_famous_comment_list_tag_three, questionsBeans.getCommentLabel().get(2));
        } else {
            holder.setGone(R.id.tv_study_famous_comment_list_tag_three, true);
        }
        // The row counts as the user's own when the comment's studentId equals the cached user id.
        // Then delete is shown and both the more icon and the follow button are hidden. Otherwise
        // delete is hidden and the follow state picks between the more icon and the follow button.
        UserInfoBean inforVo = CacheStore.getUserInfo();
        //自己
        if (TextUtils.equals(questionsBeans.getStudentId(), inforVo.getUserId())) {
            holder.setGone(R.id.tv_study_famous_comment_list_delete, false);
            View view = holder.getView(R.id.image_sc_more);
            view.setVisibility(View.GONE);
            View view2 = holder.getView(R.id.tv_sc_follow);
            view2.setVisibility(View.GONE);
        } else {
            holder.setGone(R.id.tv_study_famous_comment_list_delete, true);
            // "1" means the user already follows this commenter, so only the more icon is shown.
            // Any other value shows the follow button with its icon, 3dp padding and text, and
            // these are reset on every bind.
            if (TextUtils.equals("1", questionsBeans.getIsMineFollow())) {
                //如果已经关注
                View view = holder.getView(R.id.image_sc_more);
                view.setVisibility(View.VISIBLE);
                View view2 = holder.getView(R.id.tv_sc_follow);
                view2.setVisibility(View.GONE);
            } else {
                //未关注
                View view = holder.getView(R.id.image_sc_more);
                view.setVisibility(View.GONE);
                View view2 = holder.getView(R.id.tv_sc_follow);
                view2.setVisibility(View.VISIBLE);

                ((TextView) holder.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) holder.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(Dimens.dp.get(3));
                ((TextView) holder.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }
        //展开
        TextView tv_question_expert_reply_unfold = holder
                .getView(R.id.tv_question_expert_reply_unfold);
        // The total reply count comes from getReplyContent parsed as an int, and only when the
        // reply list is not null. For example, "56" shows "查看共 56 条回复>", while "2" or an empty
        // value hides the link. A non-numeric value makes parseInt throw.
        int replyCount = 0;
        boolean isShowReplyCount = false;
        if (questionsBeans.getBizCourseScheduleCommentReplyList() != null) {
            if (!TextUtils.isEmpty(questionsBeans.getReplyContent())) {
                //判断回复数量
                int replyNum = Integer.parseInt(questionsBeans.getReplyContent());
                if (replyNum > 2) {
                    isShowReplyCount = true;
                    replyCount = Integer.parseInt(questionsBeans.getReplyContent());
                }
            }
        }
        showReplyCount(tv_question_expert_reply_unfold, replyCount, isShowReplyCount);

        //设置回复内容
        LinearLayout rv_study_famous_comment_reply_list = holder.getView(R.id.rv_study_famous_comment_reply_list);
        // Set to visible first, so that a recycled row that was hidden shows again. It is hidden
        // just below when there are no replies.
        rv_study_famous_comment_reply_list.setVisibility(View.VISIBLE);
        //控制显示数量
        {
            if (questionsBeans.getBizCourseScheduleCommentReplyList() == null ||
                    questionsBeans.getBizCourseScheduleCommentReplyList().size() <= 0) {
                rv_study_famous_comment_reply_list.setVisibility(View.GONE);
            }
        }
        //控制显示内容
        bindReplyList(rv_study_famous_comment_reply_list, holder.getLayoutPosition(),
                questionsBeans.getBizCourseScheduleCommentReplyList());


        //回复
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            View tv_study_famous_comment_list_reply = holder.getView(R.id.tv_study_famous_comment_list_reply);
            tv_study_famous_comment_list_reply.setVisibility(View.VISIBLE);
        } else {
            View tv_study_famous_comment_list_reply = holder.getView(R.id.tv_study_famous_comment_list_reply);
            tv_study_famous_comment_list_reply.setVisibility(View.GONE);
        }


    }

    /**
     * Clears the shimmer on every stored placeholder, usually once real data has arrived.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply adapter positions, so an id follows the slot rather than the comment in
        // it.
        return position;
    }



    public void setAdapterClickListener(AdapterClickListener clickListener) {
    }

    /**
     * Receives the click events of the reply preview views wired in setReplyClickListeners.
     */
    public void setReplyListener(IStudyAnswerReplyAdapterItemListener listener) {
        this.replyListener = listener;
    }

    /**
     * 设置回复列表点击事件
     */
    private void setReplyClickListeners(QuestionDetailAnswerReplyItemView itemView, int position,
                                        int replyPosition, OffineCommentsBean.DataBean.CommentReplyBean bean) {
        // The like, delete and avatar views all send the same callback, with null as the first
        // argument. The receiver tells them apart by the clicked view, the comment position and
        // the reply index captured at bind time.
        if (itemView == null) {
            return;
        }
        //点赞
        itemView.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(null, v, position, replyPosition);
                }
            }
        });
        //删除
        itemView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(null, v, position, replyPosition);
                }
            }
        });
        //头像
        itemView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(null, v, position, replyPosition);
                }
            }
        });
    }

    /**
     * 设置全部回复是否显示和文本内容
     */
    private void showReplyCount(TextView unfoldView, int replyCount, boolean isShowReplyCount) {
        // When isShowReplyCount is false the link is hidden and replyCount is ignored.
        if (unfoldView == null) {
            return;
        }
        if (isShowReplyCount) {
            //查看共 56 条回复>
            String replyStr = "查看共 " + replyCount + " 条回复>";
            //设置文本
            unfoldView.setVisibility(View.VISIBLE);
            unfoldView.setText(replyStr);
        } else {
            unfoldView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定回复列表数据
     */
    private void bindReplyList(LinearLayout layout, final int position,
                               final List<OffineCommentsBean.DataBean.CommentReplyBean> replies) {
        //数据显示个数
        int replyCount = 1;
        // The layout must be a CommentReplyLayListView, or the casts below throw
        // ClassCastException. With no replies both slots are hidden. One reply shows slot 1 only,
        // and two or more show both and bind the first two items.
        boolean showItem = false;
        //判断是否显示
        if (replies != null && replies.size() > 0) {
            showItem = true;
        } else {
            CommentReplyLayListView commentLayView = ((CommentReplyLayListView) layout);
            commentLayView.itemView1.setVisibility(View.GONE);
            commentLayView.itemView2.setVisibility(View.GONE);
        }
        if (showItem && replies.size() == 1) {
            CommentReplyLayListView commentLayView = ((CommentReplyLayListView) layout);
            commentLayView.itemView1.setVisibility(View.VISIBLE);
            commentLayView.itemView2.setVisibility(View.GONE);
        }
        //如果有回复，则最多显示2条
        if (showItem && replies.size() >= 2) {
            //显示
            CommentReplyLayListView commentLayView = ((CommentReplyLayListView) layout);
            commentLayView.itemView1.setVisibility(View.VISIBLE);
            commentLayView.itemView2.setVisibility(View.VISIBLE);
            //显示2条
            replyCount = 2;
        }

        //显示数量
        final int itemCount = replyCount;
        //显示数据
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again because the Runnable also runs when the list is empty. In that
                    // case both slots were already hidden above.
                    if (replies == null || replies.size() == 0) {
                        return;
                    }
                    //回复1
                    if (itemCount == 1) {
                        bindReplyItem(((CommentReplyLayListView) layout).itemView1,
                                replies.get(0), position, 0);
                    }
                    //回复2
                    if (itemCount == 2) {
                        //获取实体布局1,2
                        bindReplyItem(((CommentReplyLayListView) layout).itemView1,
                                replies.get(0), position, 0);
                        bindReplyItem(((CommentReplyLayListView) layout).itemView2,
                                replies.get(1), position, 1);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    //index: 0/1/2...
    private void bindReplyItem(QuestionDetailAnswerReplyItemView itemView, OffineCommentsBean.DataBean.CommentReplyBean replysBean,
                               int position, int index) {
        // Each reply's views are looked up by id inside the given item view, and this step also
        // wires that item's click handlers.
        if (itemView == null) {
            return;
        }
        //头像:circleImageView
        ImageView circleImageView = (ImageView) itemView.
                findViewById(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), replysBean.getReplyHeadPortrait(), circleImageView);
        //昵称
        test:
        {
            String nick = "";
            // A null or empty reply name leaves the nickname blank.
            if (!TextUtils.isEmpty(replysBean.getReplyStudentName())) {
                nick = replysBean.getReplyStudentName();
            }
            TextView tvNick = (TextView) itemView.
                    findViewById(R.id.tv_question_detail_answer_nick);
            //设置昵称
            tvNick.setText(nick);
        }
        //创建时间
        String time = "";
        // The same time rule as the comment: text with "-" or ":" is parsed as a date, other text
        // as epoch millis, and an empty value or a failed parse shows "0".
        if (!TextUtils.isEmpty(replysBean.getReplyCreateTime())) {
            if (replysBean.getReplyCreateTime().contains("-") || replysBean.getReplyCreateTime().contains(":")) {
                try {
                    time = DateUtils2.formatTimeAgo(DateUtils2.parseToMillis(replysBean.getReplyCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    e.printStackTrace();
                    time = "0";
                }
            } else {
                try {
                    time = DateUtils2.formatTimeAgo(Long.parseLong(replysBean.getReplyCreateTime()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    time = "0";
                }
            }
        } else {
            time = "0";
        }
        //设置时间
        TextView tvTime = (TextView) itemView.
                findViewById(R.id.tv_question_detail_answer_time);
        //设置
        tvTime.setText(time);

        //点赞
        LinearLayout llay_question_detail_answer_like
                = itemView.findViewById(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like
                = itemView.findViewById(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like
                = itemView.findViewById(R.id.tv_question_detail_answer_like);
        tv_question_detail_answer_like.setText(replysBean.getReplyAgreeNum());
        // The same like rule as the comment: only "0" means not liked, and needAnimation is used
        // once and then cleared.
        if (TextUtils.equals("0", replysBean.getReplyIsMineAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                    iv_question_detail_answer_like, false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.
                    getColor(getContext(), R.color.color_a7a7a7));

        } else {
            if (!replysBean.isNeedAnimation()) {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                        iv_question_detail_answer_like, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), llay_question_detail_answer_like,
                        iv_question_detail_answer_like, true);
            }

            tv_question_detail_answer_like.setTextColor(ContextCompat.
                    getColor(getContext(), R.color.color_a7a7a7));
            replysBean.setNeedAnimation(false);
        }


        //删除
        TextView tv_circle_detail_comment_delete = itemView.findViewById(R.id.tv_circle_detail_comment_delete);
        // Delete is shown only on replies written by the cached signed-in user.
        if (TextUtils.equals(replysBean.getReplyStudentId(), CacheStore.getUserInfo().getUserId())) {
            //显示
            tv_circle_detail_comment_delete.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            tv_circle_detail_comment_delete.setVisibility(View.GONE);
        }


        //内容
        PackUpUnfoidNewTextView tv_question_detail_answer_content = itemView.findViewById(R.id.tv_question_detail_answer_content);
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(replysBean.getReplyContent());
        //设置点击事件
        setReplyClickListeners(itemView, position, index, replysBean);
    }

    public void removeItem(int position) {
        try {
            List<OffineCommentsBean.DataBean.CommentListBean> itemLists = getData();
            if (itemLists == null) {
                return;
            }
            // Out-of-range positions are ignored without error, and any other exception is caught
            // and printed.
            if (position < 0 || position >= itemLists.size()) {
                return;
            }
            // For example, with 5 items, removing position 1 leaves 4 items, and the change notice
            // then covers positions 1 to 3.
            itemLists.remove(position);
            //重新加载数据
            notifyItemRemoved(position);
            // Rebinds every row from this slot to the end, which refreshes the positions their
            // reply click handlers captured at bind time.
            notifyItemRangeChanged(position, itemLists.size() - position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
