/*
 * Binds tagged module items such as 易博宝典 into a row with a rounded cover, a title and grey tag
 * chips. It follows the same flow as the course adapter: convert loads the cover with Glide, sets
 * the title null-safely, then rebuilds the chip row from a comma-separated tag string.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 易博宝典 等带 tag 模块的列表 adapter。
 * 每条数据：[封面] + [标题] + [可选 tag chips]
 */
public class YiboBaodianAdapter
        extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public YiboBaodianAdapter() {
        super(R.layout.module_item_yibo_baodian);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) return;
        RoundedImagView cover = helper.getView(R.id.iv_module_baodian_cover);
        TextView  title = helper.getView(R.id.tv_module_baodian_title);
        LinearLayout tags = helper.getView(R.id.ll_module_baodian_tags);

        Glide.with(cover.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(cover);

        title.setText(emptyIfNull(item.getTitle()));

        addTagChips(tags, item.getTags());
    }

    /**
     * Builds one grey 12sp chip per non-blank comma-separated tag. Each chip after index 0 gets a
     * 4dp left margin so that neighbouring chips do not touch.
     */
    private void addTagChips(LinearLayout layout, String tagsRaw) {
        if (layout == null) return;
        // The row is recycled, so old chips are removed before the null or empty check; no tags
        // means an empty strip.
        layout.removeAllViews();
        if (tagsRaw == null || tagsRaw.isEmpty()) return;
        // "x,,y" splits into "x", "", "y", and the empty part is skipped by the trim check below.
        String[] parts = tagsRaw.split(",");
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i].trim();
            if (text.isEmpty()) continue;
            TextView chip = new TextView(layout.getContext());
            chip.setText(text);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setTextColor(0xFF8491A6);
            chip.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
            chip.setIncludeFontPadding(false);
            chip.setPadding(dpToPx(layout, 4), dpToPx(layout, 2),
                    dpToPx(layout, 4), dpToPx(layout, 2));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) lp.leftMargin = dpToPx(layout, 4);
            layout.addView(chip, lp);
        }
    }

    private String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Scales by screen density and truncates the result: 4dp at density 3.0 gives 12px.
     */
    private static int dpToPx(View v, int dp) {
        return (int) (dp * v.getResources().getDisplayMetrics().density);
    }
}
