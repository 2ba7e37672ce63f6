/*
 * Binds ModuleItemBean items into an inflated row with a cover image, a delivery badge, a corner
 * mark and four text lines. convert loads the cover through Glide and gets the badge text from
 * getDeliveryLabel. It then chooses the mark image from the trimmed course second type and fills
 * title, speaker, time and address. A null item returns before any view is touched.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

public class CarnivalReportAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public CarnivalReportAdapter() {
        super(R.layout.module_item_carnival_report);
    }

    /**
     * Trims deliverWay and then maps it: "1" gives the online label, "2" the offline label, and
     * anything else (including null or blank) falls back to the item's corner badge, or "" when
     * that is null. Example: " 2 " trims to "2" and yields the offline label.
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

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) {
            return;
        }
        ImageView coverView = helper.getView(R.id.iv_module_carnival_cover);
        TextView badgeView = helper.getView(R.id.tv_module_carnival_badge);
        ImageView markView = helper.getView(R.id.iv_module_carnival_mark);
        TextView titleView = helper.getView(R.id.tv_module_carnival_title);
        TextView speakerView = helper.getView(R.id.tv_module_carnival_speaker);
        TextView timeView = helper.getView(R.id.tv_module_carnival_time);
        TextView addressView = helper.getView(R.id.tv_module_carnival_address);

        // The placeholder colour shows until Glide finishes loading the cover.
        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);

        String badgeText = getDeliveryLabel(item);
        // An empty label hides the badge with GONE so it takes no space. The other branch sets
        // VISIBLE again because a recycled row may have been hidden on an earlier bind.
        if (TextUtils.isEmpty(badgeText)) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(badgeText);
        }

        // Only the trimmed values "2" and "4" show a mark, each with its own image, and every
        // other value hides it. Every branch sets visibility explicitly, for the same recycling
        // reason as the badge.
        String cornerIconType = nullToEmpty(item.getCourseSecondType()).trim();
        if ("2".equals(cornerIconType)) {
            markView.setVisibility(View.VISIBLE);
            markView.setImageResource(R.mipmap.specia_jnh);
        } else if ("4".equals(cornerIconType)) {
            markView.setVisibility(View.VISIBLE);
            markView.setImageResource(R.mipmap.specia_hbk);
        } else {
            markView.setVisibility(View.GONE);
        }
        // Null fields become empty text, so a recycled row never keeps the previous item's words.
        titleView.setText(nullToEmpty(item.getTitle()));
        speakerView.setText(nullToEmpty(item.getSpeaker()));
        timeView.setText(nullToEmpty(item.getEventTime()));
        addressView.setText(nullToEmpty(item.getAddress()));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
