/*
 * Shows a list of offline courses, with each row built in code as a StudyOfflineItemView. A null
 * item draws a Broccoli shimmer over the text views, and that placeholder stays in a shared list
 * until clearPlaceholders is called. When courseType is "2" the row shows a pre-registration block
 * driven by the first schedule. Any other type shows a nested RecyclerView of all schedules,
 * backed by StudyOfflineClassAdapter. Clicks on the apply, introduce and share views go to the
 * AdapterClickListener, together with the row's layout position read at click time.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.study.StudyOfflineItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyOfflineListAdapter extends BaseQuickAdapter<StudyOfflineListBean.ItemBean, BaseViewHolder> {
    private AdapterClickListener clickListener;
    /**
     * Default used only until the constructor overwrites it. "2" selects the pre-registration
     * branch in convert, and any other value selects the schedule list.
     */
    private String courseType = "1";
    /**
     * Gets one Broccoli for every null row bound. clearPlaceholders clears their shimmer but never
     * empties this list.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    public StudyOfflineListAdapter(String type, AdapterClickListener listener) {
        // Layout id 0 because createBaseViewHolder supplies a view built in code, so no layout
        // resource is inflated.
        super(0);
        this.clickListener = listener;
        this.courseType = type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyOfflineItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyOfflineListBean.ItemBean t) {
        //第一个
        if (holder.getLayoutPosition() == 0) {
            LinearLayout ll_study_offline_list = holder.getView(R.id.ll_study_offline_list);
            ll_study_offline_list.setPadding(Dimens.dp.get(15), 0, Dimens.dp.get(15), Dimens.dp.get(15));
        }

        // A null item marks a loading row. It returns before any real data is bound, so the
        // introduce section, badges and listeners stay untouched.
        if (t == null) {
            StudyOfflineItemView view = (StudyOfflineItemView) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view,

                    R.id.tv_study_offline_title,
                    R.id.tv_study_offline_teacher,
                    R.id.tv_study_offline_count,
                    R.id.tv_study_offline_total);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        holder.setVisible(R.id.ll_study_offline_introduce, true);
        ImageView iv_study_offline_list = holder.getView(R.id.iv_study_offline_list);
        GlideImageUtils.getInstance().loadImage(getContext(), t.getListCoverImg(), iv_study_offline_list);
        //是否是VIP课程
        if (TextUtils.equals("1", t.getIsVipCourse())) {
            holder.setVisible(R.id.iv_study_offline_vip, true);
        } else {
            holder.setGone(R.id.iv_study_offline_vip, true);
        }

        // The course count is set as the raw string, while the participant total is substituted
        // into the formatted string resource.
        holder.setText(R.id.tv_study_offline_teacher, getContext().getString(R.string.study_offline_speaker) + "  " + t.getTeachers())
                .setText(R.id.tv_study_offline_count, t.getTotalSourseScheduleNums())
                .setText(R.id.tv_study_offline_total, String.format(getContext().getString(R.string.study_offline_Accumulative_participants), t.getTotalStudentNums()));
        //预报名课程
        if (TextUtils.equals("2", courseType)) {
            holder.setVisible(R.id.ll_study_offline_prediction, true);
            // Only the first schedule is used. Its signed-up count plus the "people" suffix fills
            // the number view, and the apply button is wired only when a listener exists.
            if (t.getBusinessCourseSchedules() != null && t.getBusinessCourseSchedules().size() > 0) {

                StudyOfflineListBean.ClassBean bean = t.getBusinessCourseSchedules().get(0);
                String count = bean.getAlreadySignedUserNum() + getContext().getString(R.string.people);
                holder.setText(R.id.tv_study_offline_num, count);

                TextView admission = holder.getView(R.id.tv_study_offline_apply);
                if (clickListener != null) {
                    admission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ViewClickInjector.viewOnClick(this, view);
                            // Position is read when the click happens, not when the row is bound,
                            // so it stays correct after items shift.
                            clickListener.onAdapterClick(holder.getLayoutPosition(), admission, 0);
                        }
                    });
                }
            } else {
                // With no schedules the count shows "0" plus the suffix, and the apply button
                // switches to the prediction text with its listener removed and clicking disabled.
                String count = "0" + getContext().getString(R.string.people);
                holder.setText(R.id.tv_study_offline_num, count);
                TextView admission = holder.getView(R.id.tv_study_offline_apply);
                admission.setText(getContext().getString(R.string.prediction_of));
                admission.setOnClickListener(null);
                admission.setClickable(false);


            }
        } else {
            RecyclerView re_study_offline_class = holder.getView(R.id.rv_study_offline_class);
            re_study_offline_class.setVisibility(View.VISIBLE);
            // A new child adapter is created on every bind, and it receives the layout position as
            // it is at bind time together with the course name.
            re_study_offline_class.setAdapter(new StudyOfflineClassAdapter(t.getBusinessCourseSchedules(), clickListener, holder.getLayoutPosition(), t.getCourseName()));
            //设置分割线
            if (re_study_offline_class.getItemDecorationCount() == 0) {
                re_study_offline_class.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));
            }
        }
        //个人分享
        TextView offline_class_introduce = holder.getView(R.id.tv_study_offline_introduce);
        TextView offline_class_share = holder.getView(R.id.tv_study_offline_share);

        // Without a listener these two views keep whatever click handler they had before.
        if (clickListener != null) {
            offline_class_introduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    clickListener.onAdapterClick(holder.getLayoutPosition(), offline_class_introduce, 0);
                }
            });
            offline_class_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    clickListener.onAdapterClick(holder.getLayoutPosition(), offline_class_share, 0);
                }
            });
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
}
