/*
 * Shows a vertical list of RecommendCourse entries in a RecyclerView. The constructor builds one
 * RecommendCourseAdapter. setData passes the list to that adapter, and setOnItemClickListener sets
 * the listener on the same adapter, so data and clicks share it. An item decoration adds a gap
 * above every row except the first.
 */
package www.yishanxiang.ui.cell.evaluation;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.adapters.RecommendCourseAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 推荐课程列表
 */
public class EvaluationCourseView extends LinearLayout {
    private final RecommendCourseAdapter adapter;

    public EvaluationCourseView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        MRecyclerView recyclerView = new MRecyclerView(context);
        // With nested scrolling turned off, this list does not pass its scroll events on to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new CourseSpacingDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecommendCourseAdapter(context);
        recyclerView.setAdapter(adapter);

        // The list has a top margin of 30 and a bottom margin of 10 inside this vertical layout.
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 30f, 0f, 10f));
    }

    public void setData(List<RecommendCourse> list) {
        adapter.setList(list);
    }

    /**
     * 列表项的点击事件
     */
    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    private class CourseSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter
            // position, so pos > 0 leaves both that case and the first row (0) with no offset. For
            // rows 0, 1 and 2 the top gaps are 0, dp(10) and dp(10).
            int pos = parent.getChildAdapterPosition(view);
            if (pos > 0)
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }
}
