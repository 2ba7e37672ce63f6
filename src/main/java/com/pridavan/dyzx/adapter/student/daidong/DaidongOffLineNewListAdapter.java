/*
 * Binds offline course rows into DaidongOffLineItemView views created in code, using the
 * teacher-names, total schedule and total student fields of each item. A null item shows a
 * Broccoli skeleton over eleven views and records it in broccoliList. A real item clears every
 * recorded skeleton, then fills the row. The enrolment views and the state badge are reset on each
 * bind. A schedule status of "2" then turns the row into its pre-registration form, so recycled
 * rows never carry over the previous layout.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.daidong.DaidongOffLineItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class DaidongOffLineNewListAdapter extends BaseQuickAdapter<DaidongListBean.DataBean.BusinessCourseListBean, BaseViewHolder> {

    /**
     * Holds every skeleton created for a null item. It is shared by all rows and cleared as a
     * whole by clearPlaceholders.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public DaidongOffLineNewListAdapter() {
        // Layout id 0 is fine here because the override below supplies the row view directly.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one view class whatever the viewType, which is what makes the cast
        // in convert hold.
        DaidongOffLineItemView customView = new DaidongOffLineItemView(getContext());
        return super.createBaseViewHolder(customView);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaidongListBean.DataBean.BusinessCourseListBean item) {
        DaidongOffLineItemView containerLayout = (DaidongOffLineItemView) holder.itemView;

        if (item == null) {
            //未获取到具体数据，则显示占位图
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(containerLayout,
                    R.id.tv_study_offline_teacher,
                    R.id.tv_study_offline_total,
                    R.id.tv_study_offline_count,
                    R.id.tv_study_offline_count1,
                    R.id.dd_offline_count_pr,
                    R.id.tv_home_bottom_money,
                    R.id.tv_study_offline_title,
                    R.id.tv_study_offline_class_time,
                    R.id.dd_offline_class_enroll_pr,
                    R.id.dd_offline_class_enroll,
                    R.id.dd_offline_class_apply);

            broccoli.show();
            broccoliList.add(broccoli);

            return;
        }

        // Clears the skeletons of all rows at once; the entries themselves stay recorded.
        clearPlaceholders();

        ImageView iv_study_offline_list = holder.getView(R.id.iv_study_offline_list);
        GlideImageUtils.getInstance().loadRoundedImage(getContext(), item.getDetailCoverImg(), iv_study_offline_list, 4);
        String teacherName = getContext().getString(R.string.study_offline_speaker) + "  " + item.getTeacherNames();
        holder.setText(R.id.tv_study_offline_teacher, teacherName);
        holder.setText(R.id.tv_study_offline_count, "" + item.getTotalSourseScheduleNums());
        String totalStudyCount = getContext().getString(R.string.study_offline_Accumulative_participants);
        // The string resource acts as a format template, and the student total is inserted as
        // text.
        holder.setText(R.id.tv_study_offline_total, String.format(totalStudyCount, "" + item.getTotalStudentNums()));
        holder.setText(R.id.tv_study_offline_class_time, item.getClassStartTime() + "  " + item.getClassArea());

        // Reset to visible on each bind. Only the status-"2" branch hides them again.
        holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.VISIBLE);
        holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.VISIBLE);
        holder.setText(R.id.dd_offline_class_enroll, createStyledText("" + item.getRemainingSignedUserNum()));

        containerLayout.courseState.setVisibility(View.GONE);

        CourseTitleAddIconUtils courseTitleAddIconUtils = CourseTitleAddIconUtils.getInstance();
        courseTitleAddIconUtils.setContext(getContext());
        // The shared utility receives this adapter's context before the title is set. Name and
        // schedule number are concatenated directly, so "Course" and 3 give "Course3".
        courseTitleAddIconUtils.setIconTitle(holder.getView(R.id.tv_study_offline_title), item.getIsCourseAiConfig(), item.getCourseName() + item.getScheduleNum());

        //2：预报名
        if (TextUtils.equals("2", item.getScheduleStatus())) {
            // A null status never matches "2", so it keeps the normal layout. For status "2", this
            // notice overwrites the time-and-place text set earlier.
            holder.setText(R.id.tv_study_offline_class_time, "温馨提示：此预报名课程具体时间地点讲师确认后，通过“选期”确认参课");
            holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.GONE);
            holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.GONE);

            containerLayout.courseState.setVisibility(View.VISIBLE);
            containerLayout.courseState.setImageResource(R.mipmap.courses_top_ybm);
        }
    }

    /**
     * 清除占位符
     */
    public void clearPlaceholders() {
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).clearAllPlaceholders();
        }
    }

    /**
     * 剩余报名人数样式处理
     */
    public SpannableString createStyledText(String remainingSignedUserNum) {
        // Only an empty string becomes "-". The caller always prepends "", so this needs the count
        // itself to be empty.
        if (TextUtils.isEmpty(remainingSignedUserNum)) {
            remainingSignedUserNum = "-";
        }

        try {
            int len = remainingSignedUserNum.length();
            SpannableString ss = new SpannableString(remainingSignedUserNum);
            // One TextViewTextStyle48 span covers the full text. Because the span is exclusive at
            // both ends, text added at either edge is not styled.
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the span throws, after the stack trace is printed. setText
        // then gets null.
        return null;
    }

}
