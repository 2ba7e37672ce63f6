/*
 * Binds one answer item of a question detail list into a QuestionDetailAnswerNewItemView that is
 * built in code, not inflated from a layout. The bound item shows the author, the time,
 * collapsible content, an optional recommended-course card, the like state, delete or follow
 * controls, a reply count and up to two reply previews. onCreateViewHolder caches the current user
 * id that convert reads. convert hands the replies to bindReplyList, which posts bindReplyItem for
 * each visible row. bindReplyItem then calls bindReplyClicks, which routes clicks to the listener
 * given through setListener.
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
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Provider registered with a multi-type adapter; the adapter routes items whose type matches
 * getItemViewType here and builds rows through onCreateViewHolder.
 */
public class QuestionAnswerProvider2 extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    /**
     * Filled in onCreateViewHolder and read in convert to decide between the delete control and
     * the follow controls; reply rows read the user id from CacheStore instead.
     */
    private String currentUserId;
    /**
     * Mode from the constructor: passed to every created item view and, in convert, any value
     * other than 1 shows the learned-count line of the course card.
     */
    private int viewType = 0;

    public QuestionAnswerProvider2(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType() {
        // Fixed type 3; items must report this type for the adapter to send them to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        // No layout resource, because onCreateViewHolder overrides creation and constructs the
        // view directly.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Taken once per created holder, so convert compares against the id that was current when
        // the row was created.
        currentUserId = CacheStore.getUserInfo().getUserId();
        // The parameter viewType is the adapter's item type, which shadows the field, so
        // this.viewType is the constructor mode; both go to the item view.
        QuestionDetailAnswerNewItemView questionDetailAnswerNewItemView = new QuestionDetailAnswerNewItemView(getContext(), viewType,this.viewType);
        return new BaseViewHolder(questionDetailAnswerNewItemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionAnswerBean.ListBean item) {
        //头像
        ImageView imageView = helper.getView(R.id.iv_question_detail_answer_head);
        // The nickname falls back to the student name when empty, and an empty createTime becomes
        // "0" so that Long.parseLong below gets a number.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), imageView);
        //昵称
        String nickName = !TextUtils.isEmpty(item.getNickName()) ? item.getNickName() : item.getStudentName();
        //时间
        String time = !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0";
        // The time is shown relative via formatTimeAgo; a non-empty createTime that is not a long
        // makes Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(time)));
        // The answer body is capped at five lines, the same limit used for reply content in
        // bindReplyItem.
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = helper.getView(R.id.tv_study_famous_comment_list_content);
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getAnswerContent());

        // Reply container; it must be a CommentReplyLayListView because bindReplyList casts it to
        // reach its two fixed rows.
        LinearLayout llayQuestionExpert = helper.getView(R.id.rv_question_expert_detail);
        QuestionAnswerBean.RecommendCourseBean recommendCourse = item.getRecommendCourse();
        // The whole course card is bound only when a recommended course exists; when it is null,
        // none of the course views are touched in this call.
        if (recommendCourse != null) {
            // In BaseViewHolder, setGone(id, true) sets a view to GONE and false makes it VISIBLE,
            // so the divider and price views are hidden here.
            helper.setGone(R.id.view_study_list_line, true);
            helper.setGone(R.id.tv_study_list_price, true);
            // isFree "1" shows the free label; any other value, null included, shows ¥ followed by
            // the formatted first training price.
            if (TextUtils.equals("1", recommendCourse.getIsFree())) {
                //价格
                helper.setText(R.id.tv_study_list_price, getContext().getString(R.string.study_list_free));
            } else {
                helper.setText(R.id.tv_study_list_price, "¥" + CommonUtils.formatCount(recommendCourse.getFirstTrainingPrice()));
            }

            //老师
            String teacherNames = "";
            // Every teacher name gets a trailing comma, so two teachers A and B give "A,B,".
            if (recommendCourse.getBaseTeachers() != null && recommendCourse.getBaseTeachers().size() > 0) {
                for (int j = 0; j < recommendCourse.getBaseTeachers().size(); j++) {
                    teacherNames += recommendCourse.getBaseTeachers().get(j).getTeacherName() + ",";
                }
            }
            if (!TextUtils.isEmpty(teacherNames)) {
                // The last comma is dropped and a separator is appended, so "A,B," becomes "A,B |
                // "; with no teachers the string stays empty and no separator is added.
                teacherNames = teacherNames.substring(0, teacherNames.length() - 1) + " | ";
            }

            // Box, icon and text of the instructor identity tag.
            RelativeLayout linQueationTag = helper.getView(R.id.lin_queation_tag);//特俗标签的盒子布局
            ImageView imageQueationTagIcon = helper.getView(R.id.image_queation_tag_icon);//标签的ICON
            TextView tvQueationTag = helper.getView(R.id.tv_queation_tag);//标签的文字

            //老师标签
            if(TextUtils.equals("1",item.getInstructorIdentity())){

                // Every identity branch, including the fallback, sets the tag box to GONE. The
                // code 1 to 5 only picks the icon, background and text put inside it; codes 1 and
                // 2 share the tutor images.
                linQueationTag.setVisibility(View.GONE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
                tvQueationTag.setText(item.getInstructorIdentityName());

            }else if(TextUtils.equals("2",item.getInstructorIdentity())){
                linQueationTag.setVisibility(View.GONE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
                tvQueationTag.setText(item.getInstructorIdentityName());
            }else if(TextUtils.equals("3",item.getInstructorIdentity())){
                linQueationTag.setVisibility(View.GONE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_appraiser_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_appraiser_bg);
                tvQueationTag.setText(item.getInstructorIdentityName());
            }else if(TextUtils.equals("4",item.getInstructorIdentity())){
                linQueationTag.setVisibility(View.GONE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_guide_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_guide_bg);
                tvQueationTag.setText(item.getInstructorIdentityName());
            }else if(TextUtils.equals("5",item.getInstructorIdentity())){
                linQueationTag.setVisibility(View.GONE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_training_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_training_bg);
                tvQueationTag.setText(item.getInstructorIdentityName());
            }else{
                linQueationTag.setVisibility(View.GONE);
            }

            // Student and chapter counts are inserted into resource format strings with
            // String.format.
            helper.setText(R.id.tv_study_list_title, recommendCourse.getCourseName())
                    .setText(R.id.tv_study_list_teacher, teacherNames);
            helper.setText(R.id.tv_sc_people, String.format(getContext().getString(R.string.sc_people_study), recommendCourse.getTotalStudentNums()));
            helper.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about1), recommendCourse.getChapterCounts()));

            TextView tvImageClass = helper.getView(R.id.tv_image_class);
            // With an empty course type, tvImageClass keeps whatever visibility and text it had.
            if (!TextUtils.isEmpty(recommendCourse.getCourseType())) {
                tvImageClass.setVisibility(View.VISIBLE);
                // "1" labels a line class and hides the chapter count, while "5" and "4" show it.
                // Any other non-empty value makes the label visible without changing its text or
                // the count.
                switch (recommendCourse.getCourseType()) {
                    case "1":
                        tvImageClass.setText(getContext().getString(R.string.study_tab_line_class));
                        helper.setGone(R.id.tv_study_list_count, true);
                        break;
                    case "5":
                        helper.setGone(R.id.tv_study_list_count, false);
                        tvImageClass.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    case "4":
                        tvImageClass.setText(getContext().getString(R.string.service_class));
                        helper.setGone(R.id.tv_study_list_count, false);
                        break;
                }

            }

            //是否是vip
            if (TextUtils.equals("1", recommendCourse.getIsVipCourse())) {
                helper.setGone(R.id.iv_image_class_vip, false);
            } else {
                helper.setGone(R.id.iv_image_class_vip, true);
            }

            ImageView ivImageClass = helper.getView(R.id.iv_image_class);
            // The cover image is loaded center-cropped into the card thumbnail.
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), recommendCourse.getCoverImg(), ivImageClass);


            // This uses the field set in the constructor; the parameter of onCreateViewHolder is
            // not visible here. In mode 1 the learned-count view is left as it was.
            if (viewType != 1) {
                TextView viewById = helper.getView(R.id.tv_study_list_learned);
                //添加图标
                viewById.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.study_list_people_learn_a, 0, 0, 0
                );
                //设置间距
                viewById.setCompoundDrawablePadding(ScreenUtils2.dp2px(getContext(), 5.f));
                // The student total is formatted by TextHelper.formatWanNumber and followed by the
                // people-learned suffix, with a 5dp gap after the icon.
                viewById.setText(TextHelper.formatWanNumber(recommendCourse.getTotalStudentNums())
                        + getContext().getString(R.string.study_list_people_learn_a));
                viewById.setVisibility(View.VISIBLE);
            }

            //标签
            if (recommendCourse.getKnowledgeGraphNames() == null || recommendCourse.getKnowledgeGraphNames().size() == 0) {
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);

            } else {
                // The first tag toggles through setVisible, while the second and third use
                // setGone, so missing later tags collapse. Two names show tags one and two and
                // remove tag three.
                if (recommendCourse.getKnowledgeGraphNames().size() > 0) {
                    helper.setVisible(R.id.tv_study_list_tag_one, true);
                    helper.setText(R.id.tv_study_list_tag_one, recommendCourse.getKnowledgeGraphNames().get(0));
                } else {
                    helper.setVisible(R.id.tv_study_list_tag_one, false);
                }

                if (recommendCourse.getKnowledgeGraphNames().size() > 1) {
                    helper.setGone(R.id.tv_study_list_tag_two, false);
                    helper.setText(R.id.tv_study_list_tag_two, recommendCourse.getKnowledgeGraphNames().get(1));
                } else {
                    helper.setGone(R.id.tv_study_list_tag_two, true);
                }

                if (recommendCourse.getKnowledgeGraphNames().size() > 2) {
                    helper.setGone(R.id.tv_study_list_tag_three, false);
                    helper.setText(R.id.tv_study_list_tag_three, recommendCourse.getKnowledgeGraphNames().get(2));
                } else {
                    helper.setGone(R.id.tv_study_list_tag_three, true);
                }

            }


        }
        //点赞布局
        LinearLayout llLikeLayout = helper.getView(R.id.llay_question_detail_answer_like);
        //点赞图标
        ImageView ivLike = helper.getView(R.id.iv_question_detail_answer_like);
        // Like state: isAgree "0" means not liked, and any other value, null included, takes the
        // liked branch.
        TextView tvLikeCount = helper.getView(R.id.tv_question_detail_answer_like);
        tvLikeCount.setText(item.getAgreeNum());
        // The not-liked branch sets the off icon and applies the layout without animation.
        if (TextUtils.equals("0", item.getIsAgree())) {

            ivLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, false);

            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));


        } else {
            //设置 点赞图标的位置
            if (!item.isNeedAnimation()) {
                // Liked without a pending animation just sets the on icon; with one,
                // applyLikeIconLayout is asked to animate and the icon resource is not set here.
                ivLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, true);
            }
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
            // The flag is cleared after one bind, so a later rebind of the same item takes the
            // static branch instead of replaying the animation.
            item.setNeedAnimation(false);

        }


        // The author of the answer sees delete and neither follow control. Other users see the
        // more icon when isConcern is "1", and otherwise a follow button with an add icon.
        if (TextUtils.equals(item.getStudentId(), currentUserId)) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
            if (TextUtils.equals("1", item.getIsConcern())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.question_expert_add, 0, 0, 0
                );

                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }


        ((TextView) helper.getView(R.id.rv_circle_detail_comment_reply)).setText(item.getReplyCommentCount());

        // The unfold link needs a non-null reply list and a reply count above 2. A count of "5"
        // gives 查看全部5条回复 >, and a non-numeric count makes Integer.parseInt throw.
        if (item.getReplyCommentList() != null && !TextUtils.isEmpty(item.getReplyCommentCount())&& Integer.parseInt(item.getReplyCommentCount())>2) {
            String replyStr ="查看全部"+ Integer.parseInt(item.getReplyCommentCount())+"条回复 >";
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_question_expert_reply_unfold)).setText(replyStr);
        } else {
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }
        // The container is shown and filled only for a non-empty list, so bindReplyList always
        // receives at least one reply from here.
        if (item.getReplyCommentList() != null && item.getReplyCommentList().size() > 0) {
            llayQuestionExpert.setVisibility(View.VISIBLE);

            // The layout position goes with each reply row, so click callbacks can identify the
            // answer they belong to.
            bindReplyList(llayQuestionExpert, helper.getLayoutPosition(), item.getReplyCommentList());
        } else {
            llayQuestionExpert.setVisibility(View.GONE);
        }


        // The reply-count view is shown only when the application tenantId is "1"; its text is set
        // above in either case.
        if(TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }


    }

    /**
     * llayReplyList must actually be a CommentReplyLayListView, because it is cast to one for its
     * two fixed reply rows. A list of one shows itemView1 only, and a list of two or more shows
     * the first two replies in itemView1 and itemView2.
     */
    private void bindReplyList(LinearLayout llayReplyList, int position, List<QuestionAnswerBean.ReplyCommentListBean> commentList) {


        // A null or empty list hides both rows and leaves replyCount at 1.
        boolean isFlowShow = true;//是否显示

        if (commentList != null && commentList.size() > 0) {
            isFlowShow = true;
        } else {
            isFlowShow = false;
            ((CommentReplyLayListView) (llayReplyList)).itemView1.setVisibility(View.GONE);
            ((CommentReplyLayListView) (llayReplyList)).itemView2.setVisibility(View.GONE);

        }
        // With one reply, the second row is hidden so stale content from a recycled view does not
        // show.
        if (isFlowShow && commentList.size() == 1) {
            ((CommentReplyLayListView) (llayReplyList)).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView) (llayReplyList)).itemView2.setVisibility(View.GONE);
        }
        // Row count to bind: 1 by default, raised to 2 when at least two replies exist; any
        // further replies are not shown.
        int replyCount = 1;
        if (isFlowShow && commentList.size() >= 2) {
            replyCount = 2;
            ((CommentReplyLayListView) (llayReplyList)).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView) (llayReplyList)).itemView2.setVisibility(View.VISIBLE);
        }

        // A copy for the anonymous Runnable, which can only capture effectively final locals.
        int finalReplyCount = replyCount;
        // Row visibility is set right away above, but filling the rows runs in a Runnable handed
        // to AndroidUtilities.runOnUIThread.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown while binding are caught and printed instead of reaching the
                // caller, for example get(0) on an empty list where replyCount stayed 1.
                try {
                    if (finalReplyCount == 1) {
                        // The second-layer index is 0 for the first row and 1 for the second, and
                        // it is passed to the click callbacks.
                        bindReplyItem(((CommentReplyLayListView) (llayReplyList)).itemView1, commentList.get(0), position, 0);
                    }
                    if (finalReplyCount == 2) {
                        bindReplyItem(((CommentReplyLayListView) (llayReplyList)).itemView1, commentList.get(0), position, 0);
                        bindReplyItem(((CommentReplyLayListView) (llayReplyList)).itemView2, commentList.get(1), position, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Binds one reply into a fixed row with the same author, like and delete rules as convert,
     * then wires its clicks.
     */
    private void bindReplyItem(QuestionDetailAnswerReplyItemView itemView,
                               QuestionAnswerBean.ReplyCommentListBean listBean, int position,
                               int secondLayerPosition) {
        // A missing row is skipped silently, and no clicks are wired for it either.
        if (itemView == null) {
            return;
        }
        //头像
        ImageView imageView = itemView.findViewById(R.id.iv_question_detail_answer_head);
        // Unlike convert, the reply time below is shown as the raw createTime string, or "0" when
        // empty, without formatTimeAgo.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), listBean.getHeadPortrait(), imageView);
        //昵称
        String nickName = !TextUtils.isEmpty(listBean.getNickName()) ? listBean.getNickName() : listBean.getStudentName();

        //时间
        String time = !TextUtils.isEmpty(listBean.getCreateTime()) ? listBean.getCreateTime() : "0";
        ((TextView) (itemView.findViewById(R.id.tv_question_detail_answer_nick))).setText(nickName);
        ((TextView) (itemView.findViewById(R.id.tv_question_detail_answer_time))).setText(time);

        //点赞布局
        LinearLayout llLikeLayout = itemView.findViewById(R.id.llay_question_detail_answer_like);
        //点赞图标
        ImageView ivLike = itemView.findViewById(R.id.iv_question_detail_answer_like);
        TextView tvLikeCount = itemView.findViewById(R.id.tv_question_detail_answer_like);
        // The like logic matches convert: "0" shows the off icon and anything else shows liked,
        // animated once if needAnimation is set.
        tvLikeCount.setText(listBean.getAgreeNum());
        if (TextUtils.equals("0", listBean.getIsAgree())) {

            //设置 点赞图标的位置

            ivLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, false);
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));

        } else {
            //设置 点赞图标的位置
            if (!listBean.isNeedAnimation()) {
                ivLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), llLikeLayout, ivLike, true);
            }
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
            // The flag is cleared so that the next bind of this reply shows the static liked icon.
            listBean.setNeedAnimation(false);
        }


        TextView deleteTxt = (TextView) (itemView.findViewById(R.id.tv_circle_detail_comment_delete));
        // The user id is read from CacheStore on each call, rather than from the cached
        // currentUserId field.
        if (TextUtils.equals(listBean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            deleteTxt.setVisibility(View.VISIBLE);
        } else {
            deleteTxt.setVisibility(View.GONE);
        }

        // Reply content goes into a collapsible view limited to five lines, like the answer body.
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = itemView.findViewById(R.id.tv_question_detail_answer_content);

        //构造成一个SpannableString
        String contentName = listBean.getCommentContent();
        String nextStr = "";
        // str is nextStr followed by the content.
        String str = nextStr + contentName;
        // The spans are split by length: the first contentName.length() characters of str get
        // style 42 and the rest of str gets style 43.
        SpannableString spannableString = new SpannableString(str);
        //构造成Span
        TextAppearanceSpan textSpan = new TextAppearanceSpan(this.getContext(), R.style.TextViewTextStyle42);
        TextAppearanceSpan nicknameStyle = new TextAppearanceSpan(this.getContext(), R.style.TextViewTextStyle43);
        //为文本设置Span
        spannableString.setSpan(textSpan, 0, contentName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(nicknameStyle, contentName.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(spannableString);
        // Clicks are wired after the content, with the reply bean and both positions captured for
        // the callbacks.
        bindReplyClicks(itemView, position, secondLayerPosition, listBean);
    }

    /**
     * Wires three views of a reply row to a single listener callback; the listener tells them
     * apart by the clicked view.
     */
    private void bindReplyClicks(QuestionDetailAnswerReplyItemView itemView, int position,
                                 int secondLayerPosition, QuestionAnswerBean.ReplyCommentListBean listBean) {
        if (itemView == null) {
            return;
        }
        // Each handler first reports the click to the GrowingIO injector. The listener is read
        // when the click happens, so a listener set after binding still receives it.
        itemView.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (listener != null) {
                    listener.btnOnClickListener(listBean, v, position, secondLayerPosition);
                }
            }
        });
        // The delete control passes the same arguments; the listener decides what a click on this
        // view means.
        itemView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (listener != null) {
                    listener.btnOnClickListener(listBean, v, position, secondLayerPosition);
                }
            }
        });

        // The avatar image also forwards its clicks to the listener with the same arguments.
        itemView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (listener != null) {
                    listener.btnOnClickListener(listBean, v, position, secondLayerPosition);
                }
            }
        });

    }

    /**
     * Receives reply-row clicks; while it is null, clicks only reach the tracking injector.
     */
    private IIssueAnswerReplyAdapterItemNewListener listener;

    /**
     * Can be called at any time, because the click handlers read the field on each click.
     */
    public void setListener(IIssueAnswerReplyAdapterItemNewListener listener) {
        this.listener = listener;
    }
}
