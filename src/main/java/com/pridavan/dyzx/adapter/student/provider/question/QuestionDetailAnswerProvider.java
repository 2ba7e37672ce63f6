/*
 * Binds one answer row of a question detail list, with the row built as
 * QuestionDetailAnswerItemView2. The row shows the author header, the collapsible answer text, an
 * optional linked live stream card, the like state and follow controls. convert casts the holder's
 * root view to QuestionDetailAnswerItemView2 to reach its linearLayout and vipView, which works
 * because onCreateViewHolder creates that view type. currentUserId is read when a holder is
 * created and compared during convert. The provider answers item view type 4 and shows no replies.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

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
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionDetailAnswerProvider extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    private String currentUserId;
    /**
     * Passed to each created item view; in convert, a value of 1 suppresses the stream audience
     * text.
     */
    private int listType=0;
    public QuestionDetailAnswerProvider(int listType){
        this.listType=listType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QuestionAnswerBean.ListBean item) {
        // The cast holds only because onCreateViewHolder creates a QuestionDetailAnswerItemView2
        // as the root view.
        QuestionDetailAnswerItemView2 itemViews = (QuestionDetailAnswerItemView2) baseViewHolder.itemView;
        ImageView ivHead = baseViewHolder.getView(R.id.iv_question_detail_answer_head);

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), ivHead);

        // A missing createTime becomes "0" so Long.parseLong succeeds; a non-numeric string throws
        // NumberFormatException.
        String time;
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            time = item.getCreateTime();
        } else {
            time = "0";
        }
        // The nick is first set to the student name, and the stream title to an empty string when
        // no stream is linked. The nick is replaced by the nickname fallback below only when a
        // stream is linked.
        baseViewHolder.setText(R.id.tv_question_detail_answer_nick, item.getStudentName())
                .setText(R.id.tv_sc_title, item.getBaseLiveStreamPlan() != null ? item.getBaseLiveStreamPlan().getStreamName() : "")
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(time)));

        PackUpUnfoidNewTextView packUpUnfoidNewTextView = baseViewHolder.getView(R.id.tv_question_detail_answer_content);
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getAnswerContent());


        // A non-null stream plan drives the card section further down; a null one leaves the card
        // views as they were.
        QuestionAnswerBean.RecommendStreamBean mSelectBean = item.getBaseLiveStreamPlan();

        RelativeLayout lin_queation_tag=baseViewHolder.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon=baseViewHolder.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag=baseViewHolder.getView(R.id.tv_queation_tag);
        // Codes 1 to 5 choose the tag icon and background, with 1 and 2 sharing the tutor images.
        // The tag row is set GONE in every branch, so it is never shown.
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


        if (mSelectBean != null) {
            String nickName;
            if (!TextUtils.isEmpty(item.getNickName())) {
                nickName = item.getNickName();
            } else {
                nickName = item.getStudentName();
            }
            // teacherName gets the " | " separator only when it is non-empty, so an empty or null
            // name is written as is.
            String teacherName = mSelectBean.getTeacherLiveStreamName();
            if (!TextUtils.isEmpty(teacherName)) {
                teacherName = teacherName + " | ";
            }

            baseViewHolder.setText(R.id.tv_question_detail_answer_nick, nickName).
            setText(R.id.tv_sc_teacher_name, teacherName);
            baseViewHolder.getView(R.id.tv_sc_section).setVisibility(View.GONE);
            // Every child of the item view's linearLayout is removed. The card label is set to the
            // live string, and the cover falls back to experts_home_bg if loading fails.
            itemViews.linearLayout.removeAllViews();
            itemViews.vipView.textView.setText(context.getString(R.string.home_live));
            GlideImageUtils.getInstance().loadCenterCropWithError(context,  mSelectBean.getListCoverImg(), itemViews.vipView.imageView,R.mipmap.experts_home_bg);

            //0未开播，1开播中，2已结束
            if (listType != 1 && !TextUtils.isEmpty(mSelectBean.getStreamStatus())) {
                // This block is skipped when listType is 1 or the status is empty. Status "0"
                // shows subscribers, so 12 gives 12人已预约; "1" formats live_list_people with the
                // watch count; "2" appends people_take_part_in to the watch count. Any other
                // status leaves tv_sc_people as it was.
                switch (mSelectBean.getStreamStatus()) {
                    case "0":
                        baseViewHolder
                                .setText(R.id.tv_sc_people, mSelectBean.getSubscribeNum() + "人已预约");
                        break;
                    case "1":
                        baseViewHolder
                                .setText(R.id.tv_sc_people, getContext().getResources()
                                        .getString(R.string.live_list_people, mSelectBean.getWatchNum()));
                        break;
                    case "2":
                        baseViewHolder
                                .setText(R.id.tv_sc_people,
                                        mSelectBean.getWatchNum() + getContext().getString(R.string.people_take_part_in));
                        break;
                }
            }

        }


        LinearLayout llayLike = baseViewHolder.getView(R.id.llay_question_detail_answer_like);
        ImageView imgLike = baseViewHolder.getView(R.id.iv_question_detail_answer_like);
        TextView tvLike = baseViewHolder.getView(R.id.tv_question_detail_answer_like);
        tvLike.setText(item.getAgreeNum());
        // An isAgree of "0" means off, and any other value means on. needAnimation animates the
        // liked icon once and is then cleared, so a later rebind shows the static icon.
        if (TextUtils.equals("0", item.getIsAgree())) {
            imgLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike,false);
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));

        } else {
            if ( item.isNeedAnimation()) {
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, true);
            } else {
                imgLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context,llayLike,imgLike, false);
            }
            tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            item.setNeedAnimation(false);
        }

        //关注
        if (TextUtils.equals(item.getStudentId(),currentUserId)){//自己
            // The author's own answer hides both follow controls; this row has no delete button.
            baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        }else{
            // An isConcern of "1" shows the more icon; any other value shows the follow button
            // with its icon, padding and label set again on each bind.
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

        // The reply count view is visible only when the application tenantId equals "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }

    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Refreshes currentUserId before the new holder is bound, then builds the row in code, so
        // getLayoutId returns 0.
        currentUserId=CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerItemView2 questionDetailAnswerItemView = new QuestionDetailAnswerItemView2
                (getContext(), viewType,listType);
        return new BaseViewHolder(questionDetailAnswerItemView);
    }
    //用来标识是哪条item，level 在数据实体中判断
    @Override
    public int getItemViewType() {
        // Items whose type is 4 are routed by the adapter to this provider.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    public void setReplyListener(IIssueAnswerReplyAdapterItemListener replyListener){
    }
}
