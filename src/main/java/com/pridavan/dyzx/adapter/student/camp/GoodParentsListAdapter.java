/*
 * Binds member-rights items into certificate cards, with a skeleton mode for loading. A null item
 * gets Broccoli placeholders over its text views, while a real item gets its name, title, course
 * and study counts, validity text and cover image. Each placeholder set is kept in a list so
 * clearPlaceholders can remove them once real data replaces the nulls. The source string given at
 * construction picks the style: "instructors" hides the validity line and keeps the default
 * colors, and any other value turns the texts white and fills the validity line.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.GoodParentsListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.InstructorCertificateItem;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * @desc: 家教营
 */

public class GoodParentsListAdapter extends BaseQuickAdapter<GoodParentsListBean.ListBean, BaseViewHolder> {
    /**
     * Holds one Broccoli for each null-item bind, in bind order, for clearPlaceholders to clear.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    private String source;

    public GoodParentsListAdapter(String source) {
        super(0);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodParentsListBean.ListBean item) {
        // A null entry stands for a loading slot, so its text views are covered with placeholders
        // instead of being filled.
        if (item == null) {
            InstructorCertificateItem certificateItem = (InstructorCertificateItem) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(certificateItem, R.id.tv_instructor_certificate_title, R.id.tv_instructor_certificate_introduce, R.id.tv_wise_parents_list_useful, R.id.tv_instructor_certificate_study, R.id.tv_circle_detail_comment_content, R.id.tv_instructor_certificate_count);
            broccoli.show();
            placeholders.add(broccoli);
        } else {


            TextView title = holder.getView(R.id.tv_instructor_certificate_title);
            title.setText(item.getRightsName());

            TextView introduce = holder.getView(R.id.tv_instructor_certificate_introduce);
            introduce.setText(item.getRightsTitle());

            // The count string is a format resource filled with the course number first and then
            // the study number.
            holder.setText(R.id.tv_instructor_certificate_count, String.format(getContext().getString(R.string.good_parents_count), item.getCourseNumber(), item.getStudyNumber()));

            TextView tvUseful = holder.getView(R.id.tv_wise_parents_list_useful);
            if (TextUtils.equals(source, "instructors")) {
                tvUseful.setVisibility(View.GONE);
            } else {
                // Colors and the icon are set only in this branch, so the "instructors" style
                // relies on the card's default look.
                introduce.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvUseful.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvUseful.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wise_parents_useful, 0, 0, 0);

                // In both branches the value "100" shows the good_parents_full_valid text.
                // Otherwise, an item without a rights id shows validTime passed through
                // formatMonths plus the valid-time suffix, and an item with one shows validEndTime
                // plus the due_to suffix.
                if (TextUtils.isEmpty(item.getStudentMemberRightsId())) {//没有开通
                    if (TextUtils.equals(item.getValidTime(), "100")) {
                        tvUseful.setText(getContext().getString(R.string.good_parents_full_valid));
                    } else {
                        tvUseful.setText(CommonUtils.formatMonths(item.getValidTime()) + getContext().getString(R.string.good_parents_valid_time));
                    }
                } else {//已经开通
                    if (TextUtils.equals(item.getValidTime(), "100")) {
                        tvUseful.setText(getContext().getString(R.string.good_parents_full_valid));
                    } else {
                        tvUseful.setText(item.getValidEndTime() + getContext().getString(R.string.due_to));
                    }
                }
            }

            RoundedImageView imageView = holder.getView(R.id.riv_instructor_certificate);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getRightsCover(), imageView);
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
