/*
 * Binds ModuleItemBean items into an inflated row with a rounded cover, a delivery badge, a
 * volunteer mark and four text lines. convert returns early for null items. Otherwise it loads the
 * cover via Glide, takes the badge from getDeliveryLabel, shows the volunteer image only when
 * isVolunteerEvent holds, and fills title, speaker, time and address. Both helpers trim the fields
 * they read and treat null as empty.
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
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class FutureEduAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public FutureEduAdapter() {
        super(R.layout.module_item_future_edu);
    }

    /**
     * True only when the trimmed course type is "6" and the trimmed schedule type is "7". Null
     * counts as empty and fails. Example: course " 6" with schedule "7" gives true, while course
     * "6" with schedule "" gives false.
     */
    private boolean isVolunteerEvent(ModuleItemBean item) {
        String courseType = nullToEmpty(item.getCourseType()).trim();
        String scheduleType = nullToEmpty(item.getScheduleType()).trim();
        return "6".equals(courseType) && "7".equals(scheduleType);
    }

    /**
     * Maps trimmed deliverWay "1" and "2" to the online and offline labels. Any other value falls
     * back to the corner badge, which becomes "" when null and then hides the badge in convert.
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
        RoundedImagView coverView = helper.getView(R.id.iv_module_future_cover);
        TextView badgeView = helper.getView(R.id.tv_module_future_badge);
        TextView titleView = helper.getView(R.id.tv_module_future_title);
        TextView speakerView = helper.getView(R.id.tv_module_future_speaker);
        TextView timeView = helper.getView(R.id.tv_module_future_time);
        TextView addressView = helper.getView(R.id.tv_module_future_address);
        ImageView volunteerView = helper.getView(R.id.iv_module_future_volunteer);

        // The placeholder colour is shown while the cover loads.
        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);

        String badgeText = getDeliveryLabel(item);
        // An empty label hides the badge with GONE, and the else branch restores VISIBLE for
        // recycled rows.
        if (TextUtils.isEmpty(badgeText)) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(badgeText);
        }

        // The image resource is set on each visible bind, and the view is hidden otherwise, so a
        // recycled row never shows a stale mark.
        if (isVolunteerEvent(item)) {
            volunteerView.setVisibility(View.VISIBLE);
            volunteerView.setImageResource(R.mipmap.specia_zyhd);
        } else {
            volunteerView.setVisibility(View.GONE);
        }
        // Null texts become empty so every field is overwritten on reuse.
        titleView.setText(nullToEmpty(item.getTitle()));
        speakerView.setText(nullToEmpty(item.getSpeaker()));
        timeView.setText(nullToEmpty(item.getEventTime()));
        addressView.setText(nullToEmpty(item.getAddress()));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
