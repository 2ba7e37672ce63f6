/*
 * Shows a course directory as a vertical list of chapters, each row built in code as a
 * CourseTaskVerticalView. A "Part" header with its top line is shown only on the first row of a
 * run of rows that share a chapterDirId. The header test reads the previous item from getData(),
 * so the list order decides the grouping. Colours depend on show status, submission and selection.
 * The free and submitted flags decide which of two price markers is visible. While showPlaceholder
 * is true, rows skip all data binding and are covered by Broccoli skeleton placeholders instead.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.CourseTaskVerticalView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 课程表竖版item
 */
public class CourseTaskAdapter extends BaseQuickAdapter<StudyDirectoryBean.StudyDirectoryListBean, BaseViewHolder> {

    /**
     * Holds the chapterDirId of the row above the one being bound, so consecutive rows of one
     * chapter share a single "Part" header.
     */
    private String lastChapterDirId;

    /**
     * No layout id is needed because createBaseViewHolder supplies the item view directly.
     */
    public CourseTaskAdapter() {
        super(0);
    }

    /**
     * The flag is only read in convert, so the list has to be rebound (for example with a notify
     * call) before the change shows.
     */
    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    /**
     * Defaults to false, so rows bind real data unless placeholders are requested.
     */
    private boolean showPlaceholder = false;

    /**
     * Every row bound in placeholder mode appends a new Broccoli here, including rebinds of the
     * same recycled row.
     */
    private ArrayList<Broccoli> broccolis = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, StudyDirectoryBean.StudyDirectoryListBean item) {
        if (item == null) return;

        CourseTaskVerticalView view = (CourseTaskVerticalView) helper.itemView;
        // In placeholder mode the item's fields are not read at all; only the four text views are
        // covered.
        if (showPlaceholder) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_study_class_directory_vertical_title, R.id.tv_study_class_directory_vertical_num, R.id.tv_study_class_directory_vertical_price, R.id.tv_study_class_directory_vertical_price1);
            broccoli.show();
            broccolis.add(broccoli);
        } else {
            // The header and top line are made visible first because rows are recycled, and a view
            // that hid its header for an earlier item would otherwise keep it hidden.
            LinearLayout ll2 = helper.getView(R.id.tv_study_class_directory_vertical_firstlay);
            ll2.setVisibility(View.VISIBLE);
            view.topLineView.setVisibility(View.VISIBLE);
            // The header joins the directory index and name, for example index "2" and name
            // "Basics" give "Part 2 Basics".
            helper.setText(R.id.tv_study_class_directory_vertical_firsttitle, "Part " + item.getDirsIndexNo() + " " + item.getDirName());
            // A row with the same chapterDirId as the row above it in the data hides its header.
            // The first row, or an empty id above, always keeps the header.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Header rows are subtracted so the layout position maps to a data index: with one
            // header view, layout position 3 is data index 2 and is compared with data index 1.
            lastChapterDirId = position > 0 ? getData().get(position - 1).getChapterDirId() : null;
            if (!TextUtils.isEmpty(lastChapterDirId) && lastChapterDirId.equals(item.getChapterDirId())) {
                ll2.setVisibility(View.GONE);
                view.topLineView.setVisibility(View.GONE);
            }
            // Unlike the header text, the number comes from the item's own chapterIndex, not from
            // its position in the list.
            helper.setText(R.id.tv_study_class_directory_vertical_num, TextHelper.padNumberString(item.getChapterIndex()) + " \ufe31 ");
            helper.setText(R.id.tv_study_class_directory_vertical_title, item.getChapterName());
            TextView tvStudyClassDirectoryPrice = helper.getView(R.id.tv_study_class_directory_vertical_price);
            TextView tvStudyClassDirectoryPrice1 = helper.getView(R.id.tv_study_class_directory_vertical_price1);

            // A showStatus of "0" forces black whatever the submission or selection state.
            // Otherwise a submitted homework ("1") gives grey, which beats selection red, which
            // beats black.
            if (TextUtils.equals("0", item.getShowStatus())) {
                helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.black));
                helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.black));
            } else {
                Logger2.error("cn", "" + item.isSelect());
                if (TextUtils.equals("1", item.getIsSubmitHomework())) {
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
                } else if (item.isSelect()) {
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                } else {
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.black));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.black));
                }
            }
            // For free items exactly one marker shows: price before submission, price1 after.
            if (TextUtils.equals("1", item.getIsFree())) {
                if (TextUtils.equals("1", item.getIsSubmitHomework())) {
                    //已提交显示
                    tvStudyClassDirectoryPrice.setVisibility(View.GONE);
                    tvStudyClassDirectoryPrice1.setVisibility(View.VISIBLE);
                } else {
                    //未提交
                    tvStudyClassDirectoryPrice.setVisibility(View.VISIBLE);
                    tvStudyClassDirectoryPrice1.setVisibility(View.GONE);
                }

            } else {
                // Non-free items never show the price marker; price1 still tracks submission.
                tvStudyClassDirectoryPrice.setVisibility(View.GONE);

                if (TextUtils.equals("1", item.getIsSubmitHomework())) {
                    //已提交显示
                    tvStudyClassDirectoryPrice1.setVisibility(View.VISIBLE);
                } else {
                    //未提交
                    tvStudyClassDirectoryPrice1.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored in favour of a view built from the adapter's
        // context.
        return super.createBaseViewHolder(new CourseTaskVerticalView(getContext()));
    }
}
