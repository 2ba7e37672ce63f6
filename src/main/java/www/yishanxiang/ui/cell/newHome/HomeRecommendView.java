/*
 * Shows a bold "recommended" heading with a "全部" link on the right, above a vertical list of
 * recommended courses. The list is drawn by a RecommendCourseAdapter inside an MRecyclerView.
 * Public methods pass data and item clicks straight to that adapter and attach the more-courses
 * listener to the link. The list does not scroll by itself and is meant to sit inside an outer
 * scrolling page.
 */
package www.yishanxiang.ui.cell.newHome;

import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.adapters.RecommendCourseAdapter;
import www.yishanxiang.ui.component.MRecyclerView;

public class HomeRecommendView extends LinearLayout {
    private final TextView moreTv;
    private final RecommendCourseAdapter adapter;

    public HomeRecommendView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(dp(15),dp(20),dp(15),dp(20));

        FrameLayout titleLayout = new FrameLayout(context);
        addView(titleLayout,createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);
        titleView.setText("您的专属推荐");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleLayout.addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        moreTv = new TextView(context);
        moreTv.setTextSize(12);
        moreTv.setBackground(AppFonts.createSelectorNoLimitDrawable());
        moreTv.setTextColor(0xffb3b3b3);
        moreTv.setText("全部");

        titleLayout.addView(moreTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT));

        MRecyclerView recyclerView = new MRecyclerView(context);
        // With nested scrolling off, scroll gestures on the list are not passed up as nested
        // scrolls, so the enclosing page keeps its own scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // Adds the 10 dp gaps between rows; they are added as item offsets and not as row margins.
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecommendCourseAdapter(context);
        recyclerView.setAdapter(adapter);
        // The list sits 15 below the heading and has 10 of space under it.
        addView(recyclerView ,createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0,15,0,10));


    }


   /**
    * Hands the list to the adapter's setList, and addData below hands it to addList. Both leave
    * the adapter to refresh the rows.
    */
   public void setData(List<RecommendCourse> list){
        adapter.setList(list);
   }


    public void addData(List<RecommendCourse> list){
        adapter.addList(list);
    }

    /**
     * Returns the adapter's item count, so it reflects every setData and addData call made so far.
     */
    public int getDataSize(){
        return adapter.getItemCount();
    }


    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Only the "全部" text is clickable for this listener, not the whole heading row.
     */
    public void setOnMoreCourseListener(ViewClickListener listener){
        moreTv.setOnClickListener(listener);
    }

    // Puts a top gap above every item except the first
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only positions above 0 get the 10 dp top offset. For example, with three rows, row 0
            // gets none and rows 1 and 2 get 10 dp each. NO_POSITION (-1), returned for a view
            // being removed, gets none either.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.set(0, dp(10), 0, 0);
            }
        }
    }
}
