/*
 * Shows seminar courses as code-built SeminarClassItemView rows, each carrying a nested list of
 * its schedules. convert binds the title, student count, course-type label, cover image and up to
 * three comma-separated tags, or shows shimmer placeholders when the item is null. Each bind
 * builds a fresh SeminarListClassListAdapter for the nested list and routes its item clicks to the
 * listener set through setClickListener. Placeholders are only cleared when the owner calls
 * clearPlaceholders.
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
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.SeminarClassItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class SeminarListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean, BaseViewHolder> {

    /**
     * Collects the placeholder sets made for null items so that clearPlaceholders can release them
     * later.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    /**
     * Receives clicks from every nested schedule list and may be null, in which case those clicks
     * are dropped.
     */
    private ISeminarSubListClickListener clickListener;

    public SeminarListAdapter(int viewMode) {
        // Layout id 0 means no layout is inflated here, because the row is built in
        // createBaseViewHolder.
        super(0);
    }

    /**
     * Forwards a nested list's item clicks, passing the nested adapter and its local position, to
     * whichever listener is set when the click happens.
     */
    private void setupInnerItemClick(SeminarListClassListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (clickListener != null) {
                    clickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyClassListBean.ListBean p) {
        SeminarClassItemView v = (SeminarClassItemView) holder.itemView;
        // The divider is shown by default and hidden only for the first row, so recycled rows
        // never keep the wrong state.
        int adapterPosition = getItemPosition(p);
        v.lineV.setVisibility(View.VISIBLE);
        if (adapterPosition == 0) {
            v.lineV.setVisibility(View.GONE);
        }
        // A null item greys out its text and image views as placeholders and skips every other
        // binding.
        if (null == p) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(v,
                    R.id.tv_study_list_title,
                    R.id.tv_study_list_count,
                    R.id.tv_study_list_tag_one,
                    R.id.tv_study_list_price,
                    R.id.iv_study_list,
                    R.id.tv_study_list_tag_two,
                    R.id.tv_study_list_tag_three,
                    R.id.tv_study_list_learned,
                    R.id.tv_study_list_learned_desc);
            broccoli.show();
            broccoliList.add(broccoli);
            return;
        }
        // Each bind replaces the nested adapter with a new one for this course's schedules and
        // wires its clicks again.
        RecyclerView rcClassItem = holder.getView(R.id.rc_class_item);
        List<StudyClassListBean.ListBean.BusinessCourseSchedulesBean> businessCourseSchedules = p.getBusinessCourseSchedules();
        SeminarListClassListAdapter adapter = new SeminarListClassListAdapter(businessCourseSchedules);
        rcClassItem.setAdapter(adapter);
        setupInnerItemClick(adapter);
        // The total count text is still filled below, but the view stays hidden.
        holder.getView(R.id.tv_study_list_count).setVisibility(View.GONE);
        holder.setText(R.id.tv_study_list_title, p.getCourseName())
                .setText(R.id.tv_study_list_learned, TextHelper.formatWanNumber(p.getTotalStudentNums()))
                .setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), p.getTotalSourseScheduleNums()));
        //调整样式
        TextView tvStudyListType = (TextView) holder.getView(R.id.tv_image_class);
        // Course types "1", "4" and "5" set the label text. Any other type, or an empty one,
        // hides the label.
        if (!TextUtils.isEmpty(p.getCourseType())) {
            tvStudyListType.setVisibility(View.VISIBLE);
            switch (p.getCourseType()) {
                case "1":
                    tvStudyListType.setText(getContext().getString(R.string.study_tab_line_class));
                    break;
                case "4":
                    tvStudyListType.setText(getContext().getString(R.string.service_class));
                    break;
                case "5":
                    tvStudyListType.setText(getContext().getString(R.string.home_professional_courses));
                    break;
                default:
                    tvStudyListType.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvStudyListType.setVisibility(View.GONE);
        }
        ImageView ivImageClass = (ImageView) holder.getView(R.id.iv_image_class);
        // Cover images are loaded with centre cropping into the fixed image view.
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), p.getListCoverImg(), ivImageClass);
        String labelName = p.getLabelName();
        // With no label text all three tags go away. Tag one is only made invisible, so it keeps
        // its space, while tags two and three use setGone.
        if (TextUtils.isEmpty(labelName)) {
            holder.setVisible(R.id.tv_study_list_tag_one, false);
            holder.setVisible(R.id.tv_study_list_tag_two, false);
            holder.setVisible(R.id.tv_study_list_tag_three, false);
        } else {
            // Tags come from a comma split, so "new,hot" fills tags one and two and removes tag
            // three. Items after the third are ignored.
            String[] tagList = labelName.split(",");
            if (tagList != null && tagList.length > 0) {
                holder.setVisible(R.id.tv_study_list_tag_one, true);
                holder.setText(R.id.tv_study_list_tag_one, tagList[0]);
            } else {
                holder.setVisible(R.id.tv_study_list_tag_one, false);
            }

            if (tagList != null && tagList.length > 1) {
                holder.setGone(R.id.tv_study_list_tag_two, false);
                holder.setText(R.id.tv_study_list_tag_two, tagList[1]);
            } else {
                holder.setGone(R.id.tv_study_list_tag_two, true);
            }
            if (tagList != null && tagList.length > 2) {
                holder.setGone(R.id.tv_study_list_tag_three, false);
                holder.setText(R.id.tv_study_list_tag_three, tagList[2]);
            } else {
                holder.setGone(R.id.tv_study_list_tag_three, true);
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        SeminarClassItemView v = new SeminarClassItemView(getContext());
        return super.createBaseViewHolder(v);
    }

    /**
     * Each placeholder set is cleared, but the list keeps its entries, so repeated calls revisit
     * the same objects.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).clearAllPlaceholders();

        }
    }


    /**
     * The listener is read at click time, so it can be set or replaced after the nested lists are
     * bound.
     */
    public void setClickListener(ISeminarSubListClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
