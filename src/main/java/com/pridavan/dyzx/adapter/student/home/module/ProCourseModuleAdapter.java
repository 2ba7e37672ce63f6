/*
 * Binds course module items into a fixed row layout that has a cover, a title, a teacher and
 * chapter line, a learned count and a strip of red tag chips. convert reads each field of
 * ModuleItemBean, turns nulls into empty strings through emptyIfNull, and hands the text work to
 * small formatting helpers. addTagChips rebuilds the chip row from a comma-separated string each
 * time a row is bound.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

/**
 * 课程类模块的列表 adapter。
 */
public class ProCourseModuleAdapter
        extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    /**
     * Passes the item layout to BaseQuickAdapter, which inflates it for each new holder, so every
     * view id looked up in convert must exist in that layout.
     */
    public ProCourseModuleAdapter() {
        super(R.layout.module_item_pro_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        // A null item leaves the recycled row exactly as the previous binding left it.
        if (item == null) return;
        ImageView cover = helper.getView(R.id.iv_module_pro_cover);
        TextView  title = helper.getView(R.id.tv_module_pro_title);
        TextView  teacher = helper.getView(R.id.tv_module_pro_teacher);
        TextView  learned = helper.getView(R.id.tv_module_pro_learned);
        LinearLayout tags = helper.getView(R.id.ll_module_pro_tags);

        // The placeholder color is shown while the cover loads, and it stays if the URL is null.
        Glide.with(cover.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(cover);

        title.setText(emptyIfNull(item.getTitle()));

        // "讲师 | 共N讲"
        teacher.setText(formatTeacherAndChapters(item));

        // "N人学过"
        learned.setText(formatLearnedCount(item));

        // tag chips（字符串以逗号分隔）
        addTagChips(tags, item.getTags());
    }

    /**
     * Joins whichever parts are present: teacher "A" and count "12" give "A | 共12讲", an empty
     * teacher gives "共12讲", and both empty give "".
     */
    private String formatTeacherAndChapters(ModuleItemBean item) {
        String t = emptyIfNull(item.getCourseTeacher());
        String c = emptyIfNull(item.getChapterCount());
        StringBuilder sb = new StringBuilder();
        if (!t.isEmpty()) sb.append(t);
        if (!c.isEmpty()) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append("共").append(c).append("讲");
        }
        return sb.toString();
    }

    /**
     * Appends the suffix only when a count is present, so "30" becomes "30人学过" and a null count
     * leaves the line blank.
     */
    private String formatLearnedCount(ModuleItemBean item) {
        String s = emptyIfNull(item.getStudentNum());
        return s.isEmpty() ? "" : (s + "人学过");
    }

    private void addTagChips(LinearLayout layout, String tagsRaw) {
        if (layout == null) return;
        // Clears the chips from the previous binding first, because the layout is reused when rows
        // scroll; an empty tag string therefore leaves the row with no chips.
        layout.removeAllViews();
        if (tagsRaw == null || tagsRaw.isEmpty()) return;
        // String.split drops trailing empty parts, and blank parts in the middle are skipped
        // below, so "a, ,b," yields chips "a" and "b".
        String[] parts = tagsRaw.split(",");
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i].trim();
            if (text.isEmpty()) continue;
            TextView chip = new TextView(layout.getContext());
            chip.setText(text);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            chip.setTextColor(0xFFF92C1B);
            chip.setBackgroundResource(R.drawable.module_tag_chip_red);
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
     * Truncates toward zero: 2dp at density 2.625 is 5.25, which becomes 5px.
     */
    private static int dpToPx(View v, int dp) {
        return (int) (dp * v.getResources().getDisplayMetrics().density);
    }
}
