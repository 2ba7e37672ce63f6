/*
 * Binds ModuleItemBean items into an inflated row with a rounded cover, a delivery badge and text
 * lines for title, speaker and time. convert skips null items, loads the cover via Glide and takes
 * the badge from getDeliveryLabel. The last line, whose view id is the address slot, shows a
 * course-type label from getCourseTypeLabel, not the address, and is hidden when no label applies.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class GroupRunAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public GroupRunAdapter() {
        super(R.layout.module_item_group_run);
    }

    /**
     * Trimmed deliverWay "1" or "2" gives the online or offline label. Any other value falls back
     * to the corner badge, with null turned into "".
     */
    private String getDeliveryLabel(ModuleItemBean item) {
        String deliverWay = nullToEmpty(item.getDeliverWay()).trim();
        if ("1".equals(deliverWay)) {
            return "线上";
        }
        if ("2".equals(deliverWay)) {
            return "线下";
        }
        return nullToEmpty(item.getCornerBadge());
    }

    /**
     * Course type "5" gives one fixed label. Type "4" picks between two labels using
     * isExcellentParentsCamp. Every other value, including null or blank after trimming, gives "".
     * Example: type "4" with the flag false returns the second camp label.
     */
    private String getCourseTypeLabel(ModuleItemBean item) {
        String courseType = nullToEmpty(item.getCourseType()).trim();
        if ("5".equals(courseType)) {
            return "卓越父母课";
        }
        if ("4".equals(courseType)) {
            return item.isExcellentParentsCamp() ? "卓越父母成长营" : "p团卓越陪学营";
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) {
            return;
        }
        RoundedImagView coverView = helper.getView(R.id.iv_module_group_cover);
        TextView badgeView = helper.getView(R.id.tv_module_group_badge);
        TextView titleView = helper.getView(R.id.tv_module_group_title);
        TextView speakerView = helper.getView(R.id.tv_module_group_speaker);
        TextView timeView = helper.getView(R.id.tv_module_group_time);
        TextView addressView = helper.getView(R.id.tv_module_group_address);
        View subContainer = helper.getView(R.id.ll_module_group_sub);

        // The placeholder colour shows while Glide loads the cover.
        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);

        String badgeText = getDeliveryLabel(item);
        // An empty delivery label hides the badge, and the else branch re-shows it for recycled
        // rows.
        if (TextUtils.isEmpty(badgeText)) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(badgeText);
        }

        titleView.setText(nullToEmpty(item.getTitle()));
        speakerView.setText(nullToEmpty(item.getSpeaker()));
        timeView.setText(nullToEmpty(item.getEventTime()));

        // An empty label hides the address view with GONE. Otherwise the label is shown behind a
        // fixed course-type prefix, so type "5" shows the prefix followed by the parent-course
        // label.
        String courseTypeLabel = getCourseTypeLabel(item);
        if (TextUtils.isEmpty(courseTypeLabel)) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
             addressView.setText("课程类型："+courseTypeLabel);
        }
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
