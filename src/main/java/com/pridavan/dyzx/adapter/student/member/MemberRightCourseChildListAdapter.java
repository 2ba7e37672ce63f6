/*
 * Binds each course of a section into a StudyClassItemView built in code: cover image, a teacher
 * and lesson-count line, learner count, title icon, labels, a course-type badge and a price area.
 * Price visibility depends on flags read as strings. courseType "5" is the only type that can show
 * a price. Within that type, isVipFree "1" shows the member-free text with a struck original
 * price, and otherwise only isFree "1" shows the free text. Every other course type hides both
 * price views.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import java.util.Arrays;
import java.util.List;

import www.yishanxiang.R;

public class MemberRightCourseChildListAdapter extends BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean, BaseViewHolder> {

    public MemberRightCourseChildListAdapter(boolean showCoverImage) {
        // Layout id 0 is passed because createBaseViewHolder supplies a view built in code instead
        // of inflating a layout.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {

        // Every row view is constructed here, so the child views that convert looks up by id come
        // from StudyClassItemView.
        StudyClassItemView studyClassItemView = new StudyClassItemView(getContext(), 3);

        return super.createBaseViewHolder(studyClassItemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean item) {

        StudyClassItemView itemView = (StudyClassItemView) helper.itemView;

        ImageView iv = helper.getView(R.id.iv_image_class);

        GlideImageUtils.getInstance().loadRoundedImage(getContext(), item.getListCoverImg(), iv, 4);

        TextView originalPriceTv = helper.getView(R.id.tv_original_price);
        TextView tvStudyListPrice = helper.getView(R.id.tv_study_list_price);
        String isVipFree = item.getIsVipFree();
        // The default label is the formatted first-training price with a yuan sign; later branches
        // may replace it with a free text.
        String price = "¥" + CommonUtils.formatCount(item.getFirstTrainingPrice());
        // priceNumber stays 0 when the price is null or not numeric, so the struck original price
        // is then treated as absent.
        double priceNumber = 0;
        try {
            priceNumber = Double.parseDouble(item.getFirstTrainingPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // VIP-free items show the price in bold and add a strike-through flag to the original
        // price's existing paint flags; other items use the Bebas typeface and hide the original
        // price.
        if (TextUtils.equals("1", isVipFree)) {
            tvStudyListPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // 会员免费 中划线
            originalPriceTv.setPaintFlags(originalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price = "会员免费";
        } else {
            originalPriceTv.setVisibility(View.GONE);
            tvStudyListPrice.setTypeface(FontUtils.getBebasTypeface(getContext()));
        }
        // Example: courseType "5", isVipFree "1" and price "99" show the member-free label with
        // the struck original price. The same item with price "0" shows only the label. With
        // isVipFree "0" and isFree "1" it shows just the free text, and with both "0" neither
        // price view is visible.
        if (TextUtils.equals("5", item.getCourseType())) {
            if (TextUtils.equals("1", isVipFree)) {
                tvStudyListPrice.setVisibility(View.VISIBLE);
                originalPriceTv.setVisibility(View.GONE);
                if (priceNumber > 0) {
                    originalPriceTv.setVisibility(View.VISIBLE);
                }
            } else {
                originalPriceTv.setVisibility(View.GONE);
                tvStudyListPrice.setVisibility(View.GONE);
                if (TextUtils.equals("1", item.getIsFree())) {
                    tvStudyListPrice.setVisibility(View.VISIBLE);
                    price = "免费";
                }
            }
        } else {
            originalPriceTv.setVisibility(View.GONE);
            tvStudyListPrice.setVisibility(View.GONE);
        }

        // The lesson count prefers scheduleNumAmount and falls back to totalSourseScheduleNums
        // when that is null or empty.
        String showNums = item.getScheduleNumAmount();
        if (TextUtils.isEmpty(showNums)) {
            showNums = item.getTotalSourseScheduleNums();
        }

        String lessonNumberData = String.format(getContext().getString(R.string.study_list_a_total_of_about), showNums);
        // Types "4" and "1" switch to the seminar wording of the count string; every other type
        // keeps the study-list wording.
        if (TextUtils.equals("4", item.getCourseType()) || TextUtils.equals("1", item.getCourseType())) {
            lessonNumberData = String.format(getContext().getString(R.string.seminar_list_a_total_of_about), showNums);
        }

        // The original-price text is always set, even when its view is hidden, so it is ready
        // whenever a branch above made that view visible.
        helper.setText(R.id.tv_study_list_teacher, item.getTeachers() + " | " + lessonNumberData)
                .setText(R.id.tv_study_list_learned, item.getTotalStudentNums() + "人学过")
                .setText(R.id.tv_original_price, "¥" + CommonUtils.formatCount(item.getFirstTrainingPrice()))
                .setText(R.id.tv_study_list_price, price);

        // 设置title 前icon
        CourseTitleAddIconUtils courseTitleAddIconUtils = CourseTitleAddIconUtils.getInstance();
        // The shared helper instance needs the current context before it draws the icon-prefixed
        // title from the AI-config flag, name and type.
        courseTitleAddIconUtils.setContext(getContext());
        courseTitleAddIconUtils.setIconTitleChecked((TextView) helper.getView(R.id.tv_study_list_title), item.getIsCourseAiConfig(), item.getCourseName(), item.getCourseType());

        BaseLabelView baseLabelView = helper.getView(R.id.ll_study_list_base_leab);
        List<String> labels = null;
        // Labels come from a comma-separated string, so "a,b" yields two tags, while a lone ","
        // splits to nothing and creates none.
        if (!TextUtils.isEmpty(item.getLabelName())) {
            String[] split = item.getLabelName().split(",");
            labels = Arrays.asList(split.clone());
        }
        if (null != labels && labels.size() > 0) {
            baseLabelView.createTag(labels, R.color.color_79889F, 10, R.drawable.shape_round_f6f8fa_2);
        }

        TextView classType = helper.getView(R.id.tv_image_class);
        classType.setVisibility(View.VISIBLE);
        // The badge is made visible first. Types "1", "5" and "4" set its text, and any other type
        // leaves the text the view already had.
        switch (item.getCourseType()) {
            case "1":
                classType.setText(getContext().getString(R.string.study_tab_line_class));
                break;
            case "5":
                classType.setText(getContext().getString(R.string.home_professional_courses));
                break;
            case "4":
                // 服务班
                classType.setText(getContext().getString(R.string.service_class));
                break;
        }

    }

}
