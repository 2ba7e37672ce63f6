/*
 * Binds a list of series cards, each showing a name, an optional tag, a description, a footer and
 * a nested horizontal row of that series' courses. Every bind builds a new inner
 * MemberSilverSeriesCourseAdapter and gives it a copy of the course list. A tap on a course goes
 * to the single OnSeriesCourseClickListener set through setClickListener. After binding, the
 * card's bottom margin is set to 0 on the last item and to the cached default on every other item.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class MemberSilverSeriesAdapter extends BaseQuickAdapter<MemberSilverBean.Series, BaseViewHolder> {

    public interface OnSeriesCourseClickListener {
        void onCourseClick(MemberSilverBean.SeriesCourse course);
    }

    /**
     * The click lambda reads this field when the tap happens, not when the card is bound, so a
     * listener set after binding still gets the clicks.
     */
    private OnSeriesCourseClickListener clickListener;
    /**
     * -1 means the margin has not been read yet. The first bound holder's margin is cached and
     * reused for all later holders. Reading it again from a recycled holder that had been the last
     * item would return 0.
     */
    private int defaultBottomMargin = -1;

    public MemberSilverSeriesAdapter() {
        super(R.layout.item_member_silver_series);
    }

    /**
     * 仅最后一项设置 bottomMargin=0，其余项复原首次读取到的默认值
     */
    private void applyLastItemBottomMargin(BaseViewHolder holder) {
        View root = holder.itemView;
        ViewGroup.LayoutParams raw = root.getLayoutParams();
        // Without margin layout params there is no bottom margin to change, so the card keeps its
        // layout as is.
        if (!(raw instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) raw;
        if (defaultBottomMargin < 0) {
            defaultBottomMargin = mlp.bottomMargin;
        }
        List<MemberSilverBean.Series> data = getData();
        // The layout position is compared with the last data index. With 3 series, only position 2
        // gets a bottom margin of 0, and positions 0 and 1 get the cached default, for example
        // 12px.
        boolean lastItem = data != null && holder.getLayoutPosition() == data.size() - 1;
        mlp.bottomMargin = lastItem ? 0 : defaultBottomMargin;
        root.setLayoutParams(mlp);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberSilverBean.Series item) {
        if (item == null) {
            return;
        }
        TextView tvName = holder.getView(R.id.tv_member_silver_series_name);
        TextView tvTag = holder.getView(R.id.tv_member_silver_series_tag);
        TextView tvDesc = holder.getView(R.id.tv_member_silver_series_desc);
        TextView tvFooter = holder.getView(R.id.tv_member_silver_series_footer);
        RecyclerView rvCourses = holder.getView(R.id.rv_member_silver_series_courses);

        tvName.setText(nullToEmpty(item.getName()));

        // A null or empty tag hides the tag view. Visibility is set in both branches because
        // holders are recycled.
        if (item.getTag() == null || item.getTag().length() == 0) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getTag());
        }

        tvDesc.setText(nullToEmpty(item.getDesc()));
        tvFooter.setText(nullToEmpty(item.getFooter()));

        // A new layout manager and adapter are created on every bind, so a recycled card never
        // shows the courses of the series it held before.
        rvCourses.setLayoutManager(
                new LinearLayoutManager(rvCourses.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MemberSilverSeriesCourseAdapter courseAdapter = new MemberSilverSeriesCourseAdapter();
        rvCourses.setAdapter(courseAdapter);
        List<MemberSilverBean.SeriesCourse> courses = item.getCourses();
        // A null course list becomes an empty list, so the inner row shows nothing instead of
        // failing.
        courseAdapter.setNewInstance(courses == null ? new ArrayList<>() : new ArrayList<>(courses));
        // courseIndex is the position inside the inner course list, not the position of the outer
        // series card.
        courseAdapter.setOnItemClickListener((adapter, view, courseIndex) -> {
            MemberSilverBean.SeriesCourse course = courseAdapter.getItem(courseIndex);
            if (course != null && clickListener != null) {
                clickListener.onCourseClick(course);
            }
        });

        // Runs last, after the card's content is set, so the margin always matches the position
        // the holder is bound to now.
        applyLastItemBottomMargin(holder);
    }

    public void setClickListener(OnSeriesCourseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
