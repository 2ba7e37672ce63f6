/*
 * Binds a list of seminar courses into rows built in code as SeminarItemView, one row per
 * StudyClassListBean.ListBean. A null entry draws a Broccoli skeleton over the row's fields and
 * keeps that Broccoli in placeholders until clearPlaceholders is called. A real entry fills text,
 * badges, cover and up to three tags, and gets its own nested SeminarListClassListAdapter for its
 * course schedules. Item clicks in any nested list go to the listener set through
 * setSeminarClickListener, so one listener serves the schedules of every row.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.interfaces.ISeminarSubListClickListener;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.SeminarItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudySeminarListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean, BaseViewHolder> {
    /**
     * Holds each skeleton created for a null row so clearPlaceholders can reach it later; the
     * shown code only adds to this list.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    private ISeminarSubListClickListener seminarClickListener;

    /**
     * Forwards item clicks from one row's nested schedule list. The listener field is read at
     * click time, so a listener set after binding still gets clicks. The adapter and position
     * passed on belong to the nested list, not to this one.
     */
    private void bindSubItemClick(SeminarListClassListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (seminarClickListener != null) {
                    seminarClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassListBean.ListBean item) {

        SeminarItemView seminarItemView = (SeminarItemView) helper.itemView;
        // The divider is hidden only on the row at position 0. It is set visible first because
        // rows are recycled and may have been hidden by an earlier bind.
        int position = getItemPosition(item);
        seminarItemView.lineV.setVisibility(View.VISIBLE);
        if (position == 0) {
            seminarItemView.lineV.setVisibility(View.GONE);
        }
        // A null item stands for a row that is still loading, so the listed views are covered by a
        // skeleton instead of being filled.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(seminarItemView, R.id.tv_study_list_title, R.id.tv_study_list_count, R.id.tv_study_list_tag_one, R.id.tv_study_list_price, R.id.iv_study_list, R.id.tv_study_list_tag_two, R.id.tv_study_list_tag_three, R.id.tv_study_list_learned, R.id.tv_study_list_learned_desc);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
//              课程 RecyclerView
            RecyclerView rcView = helper.getView(R.id.rc_class_item);
            List<StudyClassListBean.ListBean.BusinessCourseSchedulesBean> sublist = item.getBusinessCourseSchedules();
            // A new nested adapter is created on every bind, so the schedule list always matches
            // this item even when the row view is recycled.
            SeminarListClassListAdapter seminarListClassListAdapter = new SeminarListClassListAdapter(sublist);
            rcView.setAdapter(seminarListClassListAdapter);
            bindSubItemClick(seminarListClassListAdapter);

            // The learned count gets the suffix 人学过 and the price gets a ¥ prefix. The count line
            // joins the teacher name, " | " and the seminar_list_a_total_of_about string formatted
            // with getNumber.
            helper.setText(R.id.tv_study_list_title, item.getCourseName()).setText(R.id.tv_study_list_learned_desc, TextHelper.formatWanNumber(item.getTotalLearnNum()) + "人学过").setText(R.id.tv_study_list_price, "¥" + CommonUtils.formatCount(item.getCoursePrice())).setText(R.id.tv_study_list_count, item.getTeacherName() + " | " + String.format(getContext().getString(R.string.seminar_list_a_total_of_about), item.getNumber()));
            if (TextUtils.equals("1", item.getIsVip())) {
                helper.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
            }
            TextView tv_image_class = helper.getView(R.id.tv_image_class);
            if (!TextUtils.isEmpty(item.getCourseType())) {
                tv_image_class.setVisibility(View.GONE);
                // Only types "1", "4" and "5" set a label text; any other non-empty type leaves
                // the text the recycled view already had.
                switch (item.getCourseType()) {
                    case "1":
                        tv_image_class.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case "4":
                        tv_image_class.setText(getContext().getString(R.string.service_class));
                        break;
                    case "5":
                        tv_image_class.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                }
            }
            ImageView iv_study_list = helper.getView(R.id.iv_image_class);//封面图
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getListCoverImg(), iv_study_list);

            String tags = item.getLabelName();
            if (TextUtils.isEmpty(tags)) {
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else {
                // Labels come as one comma-separated string. For example "a,b" shows "a" and "b"
                // and removes the third tag. String.split drops trailing empty parts, so "," gives
                // an empty array and takes every else branch.
                String[] taglist = tags.split(",");
                if (taglist != null && taglist.length > 0) {
                    // The first tag toggles with setVisible, so it keeps its space when hidden.
                    // The second and third use setGone and take no space.
                    helper.setVisible(R.id.tv_study_list_tag_one, true);
                    helper.setText(R.id.tv_study_list_tag_one, taglist[0]);
                } else {
                    helper.setVisible(R.id.tv_study_list_tag_one, false);
                }
                if (taglist != null && taglist.length > 1) {
                    helper.setGone(R.id.tv_study_list_tag_two, false);
                    helper.setText(R.id.tv_study_list_tag_two, taglist[1]);
                } else {
                    helper.setGone(R.id.tv_study_list_tag_two, true);
                }
                if (taglist != null && taglist.length > 2) {
                    helper.setGone(R.id.tv_study_list_tag_three, false);
                    helper.setText(R.id.tv_study_list_tag_three, taglist[2]);
                } else {
                    helper.setGone(R.id.tv_study_list_tag_three, true);
                }
            }

        }

    }

    public StudySeminarListAdapter(int layoutResId) {
        // Rows are built in code by createBaseViewHolder, so no layout resource is inflated and 0
        // is passed.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new SeminarItemView(getContext()));
    }

    /**
     * Calls clearAllPlaceholders on every skeleton created so far and leaves the list itself
     * unchanged.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setSeminarClickListener(ISeminarSubListClickListener seminarClickListener) {
        this.seminarClickListener = seminarClickListener;
    }

}
