/*
 * Builds a white home-page section with a bold title over a two-column grid of knowledge items.
 * The constructor creates the title, the grid and its CourseListAdapter2 once. After that, callers
 * push data through setData and attach clicks through setOnCourseItemClick, and both forward to
 * that one adapter. GridSpaceDecoration places each item in the left or right column by adapter
 * position, so the two columns keep a gap between them.
 */
package www.yishanxiang.ui.cell.newHome;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.adapters.CourseListAdapter2;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 今日知识点
 */
public class TodayKnowLedgeView extends LinearLayout {

    /**
     * The only route by which data and click handling reach the grid; it is final, so every call
     * lands on the adapter the grid shows.
     */
    private final CourseListAdapter2 newCourseAdapter;
    private BaseFragment baseFragment;

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public TodayKnowLedgeView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15),
                AndroidUtilities.dp(20));

        TextView textView = new TextView(context);
        textView.setTextSize(20);
        textView.setTextColor(0xff000000);
        textView.setText("今日知识点");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        MRecyclerView newCourseRecyclerView = new MRecyclerView(context);
        newCourseRecyclerView.setHasFixedSize(true);
        newCourseRecyclerView.addItemDecoration(new GridSpaceDecoration());
        // The grid does not take focus and does not nested-scroll, which leaves scrolling to the
        // page around it.
        newCourseRecyclerView.setFocusable(false);
        newCourseRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        newCourseRecyclerView.setLayoutManager(gridLayoutManager);

        addView(newCourseRecyclerView,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 15.0F,
                        0.0F, 0.0F));

        newCourseAdapter = new CourseListAdapter2(context);
        newCourseRecyclerView.setAdapter(newCourseAdapter);
    }


    public void setOnCourseItemClick(BaseRecycleAdapter.OnItemClickListener onCourseItemClick) {
        newCourseAdapter.setOnItemClickListener(onCourseItemClick);
    }

    private class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Even adapter positions go to the left column and odd ones to the right, matching the
            // span count of 2. For example, position 3 gives 3 % 2 = 1, the right column. A view
            // with no adapter position returns -1, and -1 % 2 is -1 in Java, so it falls to the
            // else branch. The 4dp inner offsets add up to an 8dp gap between columns.
            int position = parent.getChildAdapterPosition(view) % 2;
            if (position == 0) {
                // 第一列（最左侧一列）：顶部8dp，右侧4dp
                outRect.set(0, AndroidUtilities.dp(8), AndroidUtilities.dp(4), 0);
            } else {
                // 第二列：顶部8dp，左侧4dp
                outRect.set(AndroidUtilities.dp(4), AndroidUtilities.dp(8), 0, 0);
            }
        }
    }


    public void setData(List<TodayKnowledge> list) {
        // A null list is ignored, and the grid keeps what it showed before.
        if (list != null)
            newCourseAdapter.setList(list);
    }
}
