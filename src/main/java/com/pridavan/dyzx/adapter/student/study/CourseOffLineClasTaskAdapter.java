/*
 * Shows the homework tasks of an offline class as numbered rows, each built in code as a
 * CourseOffLineClasTaskVerticalView rather than inflated from a layout. On each bind the row gets
 * its number and title. It is coloured grey once the student homework count is above zero, red
 * when the item is selected, and black otherwise. The same count decides whether the price1 marker
 * is shown, so a row with submitted work is both grey and marked.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.CourseOffLineClasTaskVerticalView;

import www.yishanxiang.R;

/**
 * 课程表竖版item
 */
public class CourseOffLineClasTaskAdapter extends BaseQuickAdapter<StudyOffLineClasHwBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * No layout id is needed here because createBaseViewHolder always builds the item view itself.
     */
    public CourseOffLineClasTaskAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyOffLineClasHwBean.DataBean.RowsBean item) {
        if (item == null) return;

        item.getId();
        // The row number is the adapter position plus one, so the first row passes "1" to
        // padNumberString before the separator is appended; any header views would shift this
        // numbering.
        helper.setText(R.id.tv_study_class_directory_vertical_num, TextHelper.padNumberString((helper.getLayoutPosition() + 1) + "") + " \ufe31 ");
        helper.setText(R.id.tv_study_class_directory_vertical_title, item.getHomeworkTitle());
        TextView tvStudyClassDirectoryPrice1 = helper.getView(R.id.tv_study_class_directory_vertical_price1);
        Logger2.error("cn", "" + item.isSelect());
        // The submitted count wins over selection: a count of "2" turns the row grey even if it is
        // selected, while "0" or an empty string lets isSelect choose red or black. A non-numeric,
        // non-empty count makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getStudentHomeworkNum()) && Integer.parseInt(item.getStudentHomeworkNum()) > 0) {
            helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
            helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
        } else if (item.isSelect()) {
            helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        } else {
            helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.black));
            helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.black));
        }
        // This repeats the colour test, so the marker appears exactly on the rows drawn grey.
        if (!TextUtils.isEmpty(item.getStudentHomeworkNum()) && Integer.parseInt(item.getStudentHomeworkNum()) > 0) {
            //已提交显示
            tvStudyClassDirectoryPrice1.setVisibility(View.VISIBLE);
        } else {
            //未提交
            tvStudyClassDirectoryPrice1.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored; every row gets a fresh vertical view built from the
        // adapter's context.
        return super.createBaseViewHolder(new CourseOffLineClasTaskVerticalView(getContext()));
    }
}
