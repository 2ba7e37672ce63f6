/*
 * Fills an inflated row with four ModuleItemBean texts: tag, title, subtitle and action label. On
 * each bind, convert also reapplies fixed line limits, so the title always takes one line and the
 * subtitle two, each cut with a trailing ellipsis.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

public class AiDoctorPracticeAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public AiDoctorPracticeAdapter() {
        super(R.layout.module_item_ai_doctor_practice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        TextView tagView = helper.getView(R.id.tv_module_ai_tag);
        TextView titleView = helper.getView(R.id.tv_module_ai_title);
        TextView subTitleView = helper.getView(R.id.tv_module_ai_sub_title);
        TextView actionView = helper.getView(R.id.tv_module_ai_action);
        // Equal min and max lines pin the title to exactly one line and the subtitle to exactly
        // two, whatever the text length, so every row keeps the same text height.
        titleView.setMinLines(1);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleView.setMinLines(2);
        subTitleView.setMaxLines(2);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);

        // Null fields become empty text, so each of the four views is overwritten on every bind of
        // a recycled row.
        tagView.setText(nullToEmpty(item.getTagText()));
        titleView.setText(nullToEmpty(item.getTitle()));
        subTitleView.setText(nullToEmpty(item.getSubTitle()));
        actionView.setText(nullToEmpty(item.getActionText()));
    }

    /**
     * Returns "" for null and the value unchanged otherwise.
     */
    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
