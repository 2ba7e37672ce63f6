/*
 * Binds premium-course rows: cover, title, a teacher and lesson-count line, a learned-count line,
 * a learn label, and a row of tag chips built in code. Two fields hold values taken from the first
 * bound row. The first is the original bottom margin, which is zeroed only on the last row. The
 * second is the layout's default learn label, used when a course has no learn text. The tags are
 * cleared and rebuilt on every bind, because the chip container is recycled along with the row.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;
import com.pridavan.dyzx.view.RoundedImagView;

import java.util.List;

import www.yishanxiang.R;

/**
 * Description:精品课程列表适配器
 */

public class MemberSilverProCourseAdapter extends BaseQuickAdapter<MemberSilverBean.ProCourse, BaseViewHolder> {
    /**
     * Bottom margin of the item layout, read once. The value -1 means it has not been read yet, so
     * a layout margin of 0 is still captured.
     */
    private int originalBottomMargin = -1;

    /**
     * Layout default of the learn label, read once from the first bound row.
     */
    private CharSequence defaultLearnText;

    public MemberSilverProCourseAdapter() {
        super(R.layout.item_member_silver_pro_course);
    }

    /**
     * Reset on every bind, because a recycled holder can move between last and non-last positions.
     * With 3 courses, position 2 gets 0 and positions 0 and 1 get the captured margin.
     */
    private void updateBottomMargin(BaseViewHolder holder) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (originalBottomMargin < 0) {
            originalBottomMargin = marginLayoutParams.bottomMargin;
        }

        List<MemberSilverBean.ProCourse> data = getData();
        boolean isLast = data != null && holder.getLayoutPosition() == data.size() - 1;
        marginLayoutParams.bottomMargin = isLast ? 0 : originalBottomMargin;
        itemView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Old chips are removed first, because the recycled container still holds the previous row's
     * chips. A null or empty list hides the container. Empty strings are skipped but still advance
     * i, so for tags ["", "A"] the only chip, "A", gets the 4dp left margin. A list made only of
     * empty strings leaves the container visible with no chips.
     */
    private void fillTags(LinearLayout container, List<String> tags) {
        if (container == null) {
            return;
        }

        container.removeAllViews();
        if (tags == null || tags.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        int textColor = ContextCompat.getColor(container.getContext(), R.color.member_silver_pro_tag_text);
        for (int i = 0; i < tags.size(); i++) {
            String tagText = tags.get(i);
            if (TextUtils.isEmpty(tagText)) {
                continue;
            }

            TextView tagView = new TextView(container.getContext());
            tagView.setText(tagText);
            // Each chip uses 11sp text, 6dp horizontal and 3dp vertical padding, and a shared
            // background drawable. Every chip after index 0 gets a 4dp left gap.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagView.setTextColor(textColor);
            tagView.setBackgroundResource(R.drawable.member_silver_pro_tag_bg);
            tagView.setIncludeFontPadding(false);
            tagView.setPadding(dpToPx(container, 6), dpToPx(container, 3), dpToPx(container, 6), dpToPx(container, 3));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = dpToPx(container, 4);
            }
            container.addView(tagView, params);
        }
    }

    /**
     * For example, "120" gives "120人学过", and null or empty gives "".
     */
    private String buildStudentCountText(MemberSilverBean.ProCourse item) {
        String num = nonNullText(item.getStudentNum());
        return TextUtils.isEmpty(num) ? "" : num + "人学过";
    }

    /**
     * Joins the non-empty parts with " | ". A teacher plus chapter count 12 gives teacher + " |
     * 共12讲". Only the count gives "共12讲", only the teacher gives the teacher alone, and neither
     * gives "".
     */
    private String buildTeacherChapterText(MemberSilverBean.ProCourse item) {
        StringBuilder builder = new StringBuilder();
        String teacher = nonNullText(item.getTeacher());
        String chapterCount = nonNullText(item.getChapterCount());

        if (!TextUtils.isEmpty(teacher)) {
            builder.append(teacher);
        }

        if (!TextUtils.isEmpty(chapterCount)) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }

            builder.append("共").append(chapterCount).append("讲");
        }

        return builder.toString();
    }

    /**
     * The cast truncates toward zero: 6dp at density 2.75 is 16.5, which becomes 16px.
     */
    private static int dpToPx(View anyView, int dp) {
        float density = anyView.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private static String nonNullText(String text) {
        return text == null ? "" : text;
    }

    @Override

    protected void convert(BaseViewHolder helper, MemberSilverBean.ProCourse item) {
        if (item == null) {
            return;
        }

        ImageView imgCover = (RoundedImagView) helper.getView(R.id.iv_member_silver_pro_cover);
        TextView tvTitle = helper.getView(R.id.tv_member_silver_pro_title);
        TextView tvTeacher = helper.getView(R.id.tv_member_silver_pro_teacher);
        TextView tvLearned = helper.getView(R.id.tv_member_silver_pro_learned);
        TextView tvLearn = helper.getView(R.id.tv_member_silver_pro_learn);
        LinearLayout tagContainer = helper.getView(R.id.ll_member_silver_pro_tags);
        Glide.with(imgCover.getContext())
                .load(item.getCover())
                .placeholder(R.color.member_silver_cover_placeholder)
                .into(imgCover);

        tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
        tvTeacher.setText(buildTeacherChapterText(item));
        tvLearned.setText(buildStudentCountText(item));

        // When the text is empty the view shows the layout default.
        if (defaultLearnText == null) {
            // Read before any setText on the first bound row, so it holds the layout's own text.
            // Every later row reuses this value.
            defaultLearnText = tvLearn.getText();
        }
        if (!TextUtils.isEmpty(item.getLearnText())) {
            tvLearn.setText(item.getLearnText());
        } else {
            tvLearn.setText(defaultLearnText);
        }

        // Rebuilt on every bind; see fillTags for how empty tags are handled.
        fillTags(tagContainer, item.getTags());
        updateBottomMargin(helper);
    }
}
