/*
 * Binds ModuleItemBean items into an inflated row holding a rounded cover, an optional badge and a
 * title. convert skips null items, loads the cover through Glide with a placeholder colour, shows
 * the badge only when its text is non-empty, and then sets the title.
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

public class CustomRunAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public CustomRunAdapter() {
        super(R.layout.module_item_custom_run);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) {
            return;
        }
        RoundedImagView coverView = helper.getView(R.id.iv_module_custom_cover);
        TextView badgeView = helper.getView(R.id.tv_module_custom_badge);
        TextView titleView = helper.getView(R.id.tv_module_custom_title);

        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);

        // The badge text is taken directly from the item, with no delivery-way mapping.
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge. VISIBLE is reset in
        // the else branch because rows are recycled.
        String badgeText = item.getBadgeText();
        if (TextUtils.isEmpty(badgeText)) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(badgeText);
        }

        // A null title becomes empty text, so the old title is cleared on reuse.
        titleView.setText(nullToEmpty(item.getTitle()));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
