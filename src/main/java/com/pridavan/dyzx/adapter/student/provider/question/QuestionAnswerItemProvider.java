/*
 * Binds one answer in a question's answer list to a view that is built in code rather than
 * inflated from a layout, as item type 3 of a multi-type adapter. onCreateViewHolder creates the
 * view and caches the logged-in user id, and convert reads that id when it later binds each
 * answer. convert fills in the author row, the answer text, an optional recommended-course card
 * with its badges, tags and learner count, the like state, and the follow controls. Showing the
 * learner count depends on the mode passed to the constructor, and showing the reply list depends
 * on the application's tenant id.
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
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionAnswerItemProvider extends BaseItemProvider<QuestionAnswerBean.ListBean> {

    /**
     * Also passed to each created item view; convert only fills the learner count when this is not
     * 1.
     */
    private int mode = 0;//为1时不显示学习人数
    /**
     * Filled in onCreateViewHolder, which runs before any convert for that holder, so comparisons
     * in convert see the id cached at creation time.
     */
    private String currentUserId;//当前登录用户id

    /**
     * Accepts a listener but keeps no reference to it.
     */
    public void setReplyListener(IIssueAnswerReplyAdapterItemListener listener) {
    }

    public QuestionAnswerItemProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionAnswerBean.ListBean bean) {
        // The holder's root is always the custom view made in onCreateViewHolder, so this cast
        // matches what that method builds.
        QuestionDetailAnswerItemView2 view = (QuestionDetailAnswerItemView2) helper.itemView;
        ImageView ivHead = helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), bean.getHeadPortrait(), ivHead);
        // Falls back to the student name when the nickname is null or empty.
        String nick1 = "";
        if (!TextUtils.isEmpty(bean.getNickName())) {
            nick1 = bean.getNickName();
        } else {
            nick1 = bean.getStudentName();
        }
        // A missing creation time becomes "0", so parseLong gets epoch zero instead of an empty
        // string; a non-numeric value still throws NumberFormatException.
        String createTime1 = "0";
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            createTime1 = bean.getCreateTime();
        }
        helper.setText(R.id.tv_question_detail_answer_nick, nick1)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(createTime1)));

        PackUpUnfoidNewTextView tv_question_detail_answer_content = helper.getView(R.id.tv_question_detail_answer_content);
        // Capping at 5 lines before passing the content lets the view decide whether to show the
        // text folded.
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(bean.getAnswerContent());

        QuestionAnswerBean.RecommendCourseBean recommendCourse = bean.getRecommendCourse();
        // Everything up to the like section, including the instructor badge, is set only when the
        // answer carries a recommended course.
        if (recommendCourse != null) {
            // With BaseViewHolder, setGone(id, true) sets GONE, so the divider and the price view
            // are hidden even though the price text is still filled below.
            helper.setGone(R.id.view_study_list_line, true);
            helper.setGone(R.id.tv_study_list_price, true);
            // An isFree of "1" shows the free label; any other value shows the first training
            // price after a yen sign.
            if (TextUtils.equals("1", recommendCourse.getIsFree())) {
                helper.setText(R.id.tv_study_list_price, getContext().getString(R.string.study_list_free));
            } else {
                helper.setText(R.id.tv_study_list_price, "¥" + CommonUtils.formatCount(recommendCourse.getFirstTrainingPrice()));
            }
            String teacher = "";
            // Appends each teacher name followed by a separator, and the trailing character is
            // then cut off when the result is non-empty.
            if (recommendCourse.getBaseTeachers() != null && recommendCourse.getBaseTeachers().size() > 0) {
                for (int i = 0; i < recommendCourse.getBaseTeachers().size(); i++) {
                    teacher += recommendCourse.getBaseTeachers().get(i).getTeacherName() + ",";
                    teacher += " | ";
                }
            }
            if (!TextUtils.isEmpty(teacher)) {
                teacher = teacher.substring(0, teacher.length() - 1);
            }
            RelativeLayout linQueationTag = helper.getView(R.id.lin_queation_tag);
            ImageView imageQueationTagIcon = helper.getView(R.id.image_queation_tag_icon);
            TextView tvQueationTag = helper.getView(R.id.tv_queation_tag);
            // Identities "1" and "2" share the tutor icon and background, "3", "4" and "5" each
            // get their own pair, and any other value, including null, hides the badge.
            if (TextUtils.equals("1", bean.getInstructorIdentity())) {
                linQueationTag.setVisibility(View.VISIBLE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
                tvQueationTag.setText(bean.getInstructorIdentityName());
            } else if (TextUtils.equals("2", bean.getInstructorIdentity())) {
                linQueationTag.setVisibility(View.VISIBLE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_tutor_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_tutor_bg);
                tvQueationTag.setText(bean.getInstructorIdentityName());
            } else if (TextUtils.equals("3", bean.getInstructorIdentity())) {
                linQueationTag.setVisibility(View.VISIBLE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_appraiser_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_appraiser_bg);
                tvQueationTag.setText(bean.getInstructorIdentityName());
            } else if (TextUtils.equals("4", bean.getInstructorIdentity())) {
                linQueationTag.setVisibility(View.VISIBLE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_guide_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_guide_bg);
                tvQueationTag.setText(bean.getInstructorIdentityName());
            } else if (TextUtils.equals("5", bean.getInstructorIdentity())) {
                linQueationTag.setVisibility(View.VISIBLE);
                imageQueationTagIcon.setImageResource(R.mipmap.education_training_icon);
                tvQueationTag.setBackgroundResource(R.mipmap.education_training_bg);
                tvQueationTag.setText(bean.getInstructorIdentityName());
            } else {
                linQueationTag.setVisibility(View.GONE);
            }
            // The title view shows the schedule number field rather than a course name.
            helper.setText(R.id.tv_study_list_title, recommendCourse.getScheduleNum())
                    .setText(R.id.tv_study_list_teacher, teacher);
            helper.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about1), recommendCourse.getAlreadyUpdateChapterCounts()));
            TextView tvClassType = helper.getView(R.id.tv_image_class);
            // Type "1" hides the chapter count and "4" and "5" show it. Any other non-empty type
            // leaves the label text and count visibility as they were. An empty type leaves the
            // label's visibility unchanged.
            if (!TextUtils.isEmpty(recommendCourse.getCourseType())) {
                tvClassType.setVisibility(View.VISIBLE);
                switch (recommendCourse.getCourseType()) {
                    case "1":
                        tvClassType.setText(getContext().getString(R.string.study_tab_line_class));
                        helper.setGone(R.id.tv_study_list_count, true);
                        break;
                    case "4":
                        tvClassType.setText(getContext().getString(R.string.service_class));
                        helper.setGone(R.id.tv_study_list_count, false);
                        break;
                    case "5":
                        helper.setGone(R.id.tv_study_list_count, false);
                        tvClassType.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                }
            }
            // The VIP marker appears only for isVipCourse "1".
            if (TextUtils.equals("1", recommendCourse.getIsVipCourse())) {
                helper.setGone(R.id.iv_image_class_vip, false);
            } else {
                helper.setGone(R.id.iv_image_class_vip, true);
            }
            ImageView iv_image_class = helper.getView(R.id.iv_image_class);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), recommendCourse.getCoverImg(), iv_image_class);
            // When mode is 1, this view is neither filled nor made visible here.
            if (mode != 1) {
                TextView tvStudyListLearned = helper.getView(R.id.tv_study_list_learned);
                tvStudyListLearned.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
                // Converts 5 dp to pixels for the current screen density before using it as the
                // icon gap.
                tvStudyListLearned.setCompoundDrawablePadding(ScreenUtils2.dp2px(getContext(), 5.0F));
                tvStudyListLearned.setText(TextHelper.formatWanNumber(recommendCourse.getTotalStudentNums()) + getContext().getString(R.string.study_list_people_learn_a));
                tvStudyListLearned.setVisibility(View.VISIBLE);
            }
            // The outer check guarantees at least one name, so the first tag is always shown here.
            // With two names, for example, tags one and two are shown and tag three is set GONE.
            if (recommendCourse.getKnowledgeGraphNames() != null && recommendCourse.getKnowledgeGraphNames().size() != 0) {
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
            } else {
                // setVisible(false) makes the tags INVISIBLE, so they still take up layout space.
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            }
        }
        LinearLayout llayQuestionDetailAnswerLike = helper.getView(R.id.llay_question_detail_answer_like);
        ImageView ivQuestionDetailAnswerLike = helper.getView(R.id.iv_question_detail_answer_like);
        TextView tvQuestionDetailAnswerLike = helper.getView(R.id.tv_question_detail_answer_like);
        // The agree count is passed straight to setText as the bean returns it.
        tvQuestionDetailAnswerLike.setText(bean.getAgreeNum());
        // Only an isAgree of "0" counts as not liked; every other value, including null, takes the
        // liked branch.
        if (TextUtils.equals("0", bean.getIsAgree())) {
            ivQuestionDetailAnswerLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), llayQuestionDetailAnswerLike, ivQuestionDetailAnswerLike, false);
            tvQuestionDetailAnswerLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
        } else {
            // A pending animation passes true to the layout helper instead of setting the liked
            // icon directly.
            if (!bean.isNeedAnimation()) {
                ivQuestionDetailAnswerLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), llayQuestionDetailAnswerLike, ivQuestionDetailAnswerLike, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), llayQuestionDetailAnswerLike, ivQuestionDetailAnswerLike, true);
            }
            tvQuestionDetailAnswerLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
            // Clearing the flag means a later rebind of the same bean, such as after scrolling,
            // shows the static liked state instead of repeating the animated path.
            bean.setNeedAnimation(false);
        }
        // TextUtils.equals treats two nulls as equal, so a missing student id matches an empty
        // cached user id. Answers from the current user hide both the more button and the follow
        // button.
        if (TextUtils.equals(bean.getStudentId(), currentUserId)) {
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            // An isConcern of "1" means the author is already followed, so only the more button is
            // shown; otherwise the follow button is shown with its add icon and label.
            if (TextUtils.equals("1", bean.getIsConcern())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }
        // The reply list is shown only when the application's tenant id is "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }

    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Read each time a holder is created, so a change of user reaches convert only through
        // holders created after the change.
        currentUserId = CacheStore.getInstance().getUserId();
        // viewType and mode are handed to the custom view, which builds its own children; the view
        // ids looked up in convert come from this view.
        QuestionDetailAnswerItemView2 view = new QuestionDetailAnswerItemView2(getContext(), viewType, mode);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 3 to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used, because onCreateViewHolder is overridden to build the view
        // in code.
        return 0;
    }
}
