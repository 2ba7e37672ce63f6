/*
 * Binds study statistics into certificate-style cards, with a loading skeleton for null items.
 * Null items get Broccoli placeholders that are recorded for clearPlaceholders. Real items get
 * fixed title and subtitle strings in white, the schedule and student counts, and a fixed banner
 * image. Only the counts come from the item; every other text and the image are the same for each
 * card.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.StudyStatisticalBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.InstructorCertificateItem;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyStatisticalAdapter extends BaseQuickAdapter<StudyStatisticalBean.DataBean, BaseViewHolder> {
    /**
     * Holds one Broccoli for each null-item bind, so clearPlaceholders can remove the skeletons
     * once data arrives.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    public StudyStatisticalAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyStatisticalBean.DataBean item) {
        // A null entry stands for a loading slot and gets placeholders over its text views instead
        // of content.
        if (item == null) {
            InstructorCertificateItem certificateItem = (InstructorCertificateItem) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(certificateItem, R.id.tv_instructor_certificate_title, R.id.tv_instructor_certificate_introduce, R.id.tv_wise_parents_list_useful, R.id.tv_instructor_certificate_study, R.id.tv_circle_detail_comment_content, R.id.tv_instructor_certificate_count);
            broccoli.show();
            placeholders.add(broccoli);
        } else {

            TextView title = holder.getView(R.id.tv_instructor_certificate_title);
            title.setText(getContext().getString(R.string.study_tab_the_study_class));
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            TextView introduce = holder.getView(R.id.tv_instructor_certificate_introduce);
            introduce.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            introduce.setText(getContext().getString(R.string.study_class_list_sub));

            // The count format resource is filled with the schedule count first and then the
            // student count.
            holder.setText(R.id.tv_instructor_certificate_count, String.format(getContext().getString(R.string.good_parents_count), item.getSchedulesCount(), item.getStudentCount()));

            TextView tvUseful = holder.getView(R.id.tv_wise_parents_list_useful);
            // The validity line is always hidden on real items, while the null branch still covers
            // it with a placeholder.
            tvUseful.setVisibility(View.GONE);
            RoundedImageView imageView = holder.getView(R.id.riv_instructor_certificate);
            // A fixed image address is loaded for every card, through loadDrawable rather than a
            // center-crop loader.
            GlideImageUtils.getInstance().loadDrawable(getContext(), "https://file-cdn.app.example/group1/" +
                    "M00/00/55/rBQAAmJUCheAdSSQAAFIL6B2JkU356.png?width=" +
                    "686&height=276&t=", imageView);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new InstructorCertificateItem(getContext()));
    }

    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

}
