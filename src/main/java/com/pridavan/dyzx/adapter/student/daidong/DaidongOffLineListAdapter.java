/*
 * Binds offline course rows into DaidongOffLineItemView views built in code. A null item draws a
 * Broccoli skeleton over eleven views and records it. A real item first clears every recorded
 * skeleton. It then fills the cover, teacher, counts, time and place, plus the remaining-seat
 * count styled by createStyledText. Each bind resets the enrolment views to visible and the state
 * badge to hidden. A schedule status of "2" then switches the row to its pre-registration look, so
 * recycled rows don't keep the previous course's layout.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.daidong.DaidongOffLineItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class DaidongOffLineListAdapter extends BaseQuickAdapter<DaidongListBean.DataBean.BusinessCourseListBean, BaseViewHolder> {

    /**
     * Holds every skeleton made for a null item. It is shared across rows, and clearPlaceholders
     * clears them all together.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public DaidongOffLineListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code and never
        // inflates a layout.
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaidongListBean.DataBean.BusinessCourseListBean item) {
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

        // Clears the skeletons of every row, not only this one. The recorded entries remain in the
        // list.
        clearPlaceholders();

        ImageView iv_study_offline_list = holder.getView(R.id.iv_study_offline_list);
        // Loads the detail cover with the corner radius 4, as passed to GlideImageUtils.
        GlideImageUtils.getInstance().loadRoundedImage(getContext(), item.getDetailCoverImg(), iv_study_offline_list, 4);
        String teacherName = getContext().getString(R.string.study_offline_speaker) + "  " + item.getTeacherName();
        holder.setText(R.id.tv_study_offline_teacher, teacherName);
        holder.setText(R.id.tv_study_offline_count, "" + item.getAlreadyScheduleNum());
        String totalStudyCount = getContext().getString(R.string.study_offline_Accumulative_participants);
        // The string resource works as a format template, and the total is filled into its
        // placeholder as text.
        holder.setText(R.id.tv_study_offline_total, String.format(totalStudyCount, "" + item.getTotalLearnNum()));
        holder.setText(R.id.tv_study_offline_class_time, item.getClassStartTime() + "  " + item.getClassArea());

        // These are set visible on every bind. Only the status-"2" branch below hides them.
        holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.VISIBLE);
        holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.VISIBLE);
        holder.setText(R.id.dd_offline_class_enroll, createStyledText("" + item.getRemainingSignedUserNum()));

        containerLayout.courseState.setVisibility(View.GONE);

        CourseTitleAddIconUtils courseTitleAddIconUtils = CourseTitleAddIconUtils.getInstance();
        courseTitleAddIconUtils.setContext(getContext());
        // The shared utility gets this adapter's context just before the title is built. Course
        // name and schedule number are joined with no separator: name "Course" and number 3 give
        // "Course3".
        courseTitleAddIconUtils.setIconTitle(holder.getView(R.id.tv_study_offline_title), item.getIsCourseAiConfig(), item.getCourseName() + item.getScheduleNum());

        //2：预报名
        if (TextUtils.equals("2", item.getScheduleStatus())) {
            // TextUtils.equals accepts null, so a null status keeps the normal layout. For status
            // "2", this notice replaces the time-and-place text set above.
            holder.setText(R.id.tv_study_offline_class_time, "温馨提示：此预报名课程具体时间地点讲师确认后，通过“选期”确认参课");
            holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.GONE);
            holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.GONE);

            containerLayout.courseState.setVisibility(View.VISIBLE);
            containerLayout.courseState.setImageResource(R.mipmap.courses_top_ybm);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        DaidongOffLineItemView customView = new DaidongOffLineItemView(getContext());
        return super.createBaseViewHolder(customView);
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
        // An empty string shows as "-". Callers pass "" plus the count, so this only applies when
        // the count itself is an empty string.
        if (TextUtils.isEmpty(remainingSignedUserNum)) {
            remainingSignedUserNum = "-";
        }

        try {
            int len = remainingSignedUserNum.length();
            SpannableString ss = new SpannableString(remainingSignedUserNum);
            // The TextViewTextStyle48 appearance covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE
            // leaves text inserted at either end unstyled.
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the span throws, the stack trace is printed and null is returned, so setText
        // receives null.
        return null;
    }

}
