/*
 * Binds offline course items into NewStudyOfflineItemView rows, and shows Broccoli shimmer
 * placeholders while an item is still null. Each null item adds a placeholder set to the
 * placeholders list. The first real item bound clears every registered set through
 * removePlaceholders, so placeholders last only until real data arrives. For real items, convert
 * resets the toggled views, fills in the text, switches to the pre-registration style when the
 * schedule status is "2", and finally lets the hosting context restyle the status label with
 * conferenceId if that context implements IActionPageInterface.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.NewStudyOfflineItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 功能描述：学习模块==》 线下课程==》课程列表
 */
public class NewStudyOfflineListAdapter extends BaseQuickAdapter<StudyOfflineListNewBean.DataBean.ItemBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor, otherwise null. It is passed unchanged to the
     * host's setConferenceApplyStatus.
     */
    private String conferenceId;
    /**
     * Holds each Broccoli created for a null item, so that removePlaceholders can undo all of them
     * at once.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    public NewStudyOfflineListAdapter(AdapterClickListener listener) {
        // Layout id 0, because rows are built in code by createBaseViewHolder.
        super(0);
    }

    public NewStudyOfflineListAdapter(AdapterClickListener listener, String conferenceId) {
        super(0);
        this.conferenceId = conferenceId;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyOfflineListNewBean.DataBean.ItemBean item) {

        NewStudyOfflineItemView subjectInfoItemView = ((NewStudyOfflineItemView) helper.itemView);

        // A null item marks a loading row: the listed child views are masked with placeholders
        // instead of being bound.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(subjectInfoItemView, R.id.course_issue_course_btn_tv, R.id.tv_study_offline_teacher,
                    R.id.tv_study_offline_total, R.id.tv_home_bottom_money, R.id.tv_study_offline_count, R.id.tv_study_offline_title,
                    R.id.tv_study_offline_class_time, R.id.tv_study_offline_class_addr, R.id.tv_study_offline_class_apply,
                    R.id.dd_offline_class_enroll_pr, R.id.dd_offline_class_enroll_total_pr);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Binding any real item clears the placeholders on every loading row, not only on this
            // one.
            removePlaceholders();
            //开营中
            helper.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getDetailCoverImg(), helper.getView(R.id.iv_study_offline_list));

            helper.setText(R.id.tv_study_offline_teacher, getContext().getString(R.string.study_offline_speaker) + "  " + item.getTeacherNames())
                    .setText(R.id.tv_study_offline_count, item.getTotalSourseScheduleNums())
                    .setText(R.id.tv_study_offline_total, String.format(getContext().getString(R.string.study_offline_Accumulative_participants), item.getTotalStudentNums()))
                    .setText(R.id.tv_study_offline_class_time, item.getClassStartTime() + " " + item.getClassArea());

            // Remaining seats pass through buildStyledText, so an empty count shows "-" in the
            // larger text style.
            helper.setText(R.id.dd_offline_class_enroll, buildStyledText(item.getRemainingSignedUserNum() + ""));

            //默认关闭 的布局
            helper.getView(R.id.tv_study_offline_class_pr_lay).setVisibility(View.GONE);
            // These defaults undo the status "2" branch below on recycled rows, for example by
            // showing the bottom button row and the seat count again.
            helper.getView(R.id.tv_study_offline_class_bottom_btn_lay).setVisibility(View.VISIBLE);
            helper.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.VISIBLE);
            helper.getView(R.id.dd_offline_class_enroll).setVisibility(View.VISIBLE);
            helper.getView(R.id.dd_offline_class_enroll_total_pr).setVisibility(View.GONE);

            // The course name and schedule number are joined with no separator.
            String titleResource = item.getCourseName() + item.getScheduleNum();
            // The shared helper instance is given the current context before each setIconTitle
            // call, which also receives the AI-config flag and the joined title.
            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            instance.setContext(getContext());
            instance.setIconTitle(helper.getView(R.id.tv_study_offline_title), item.getIsCourseAiConfig(), titleResource);

            // Hidden by default. Only the status "2" branch shows it, with the pre-registration
            // image.
            subjectInfoItemView.courseState.setVisibility(View.GONE);

            //预约中 时 显示预约中样式
            if (TextUtils.equals("2", item.getScheduleStatus())) {

                //是否显示上课时间
                helper.getView(R.id.tv_study_offline_class_time).setVisibility(View.GONE);
                // For status "2", the bottom buttons and seat counts give way to a notice that the
                // time, place and lecturer will be confirmed later.
                helper.getView(R.id.tv_study_offline_class_bottom_btn_lay).setVisibility(View.GONE);
                helper.getView(R.id.tv_study_offline_class_pr_lay).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_study_offline_class_pr, "温馨提示：\n此预报名课程具体时间地点讲师确认后，通过“选期”确认参课");

                subjectInfoItemView.courseState.setVisibility(View.VISIBLE);
                helper.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.GONE);
                helper.getView(R.id.dd_offline_class_enroll).setVisibility(View.GONE);
                helper.getView(R.id.dd_offline_class_enroll_total_pr).setVisibility(View.GONE);
                subjectInfoItemView.courseState.setImageResource(R.mipmap.courses_top_ybm);
                helper.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.GONE);
            }

            // Runs last, so whatever the host does to this label takes effect over the visibility
            // set above.
            if (getContext() instanceof IActionPageInterface) {
                ((IActionPageInterface) getContext()).setConferenceApplyStatus((TextView) helper.getView(R.id.tv_study_offline_class_teaching),
                        conferenceId, item.getConferenceApplyStatus(), item.getClassStartTime());
            }

        }


    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new NewStudyOfflineItemView(getContext()));
    }

    /**
     * 清除所有占位布局
     */
    public void removePlaceholders() {
        // Removes the placeholders of every set and then empties the list, so later calls do
        // nothing until new loading rows are bound.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
    }

    public SpannableString buildStyledText(String text) {
        // Null or empty text becomes "-", so the span always covers at least one character.
        if (TextUtils.isEmpty(text)) {
            text = "-";
        }
        try {
            int s = text.length();

            // The whole text gets one TextAppearanceSpan with TextViewTextStyle48. For example,
            // "12" is spanned from 0 to 2, exclusive at both ends.
            SpannableString spannableString = new SpannableString(text);
            //整段文字设置为 styleId 样式
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, s, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, in which case the caller receives null.
        return null;
    }

    public void replaceItem(int position, StudyOfflineListNewBean.DataBean.ItemBean item) {
        // position is a data index and must be in range for List.set. The header count is added
        // because adapter positions include header views and data indexes do not.
        getData().set(position, item);
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
