/*
 * Builds a white home-page section with a bold title over a vertical list of recommended courses.
 * The constructor wires the list, its RecommendCourseAdapter and ListSpaceDecoration once.
 * setData, addData, getDataSize and setOnItemClickListener all delegate to that adapter, so the
 * view holds no list state of its own.
 */
package www.yishanxiang.ui.cell.newHome;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 每日上新
 */
public class TodayNewCourseView extends LinearLayout {

    private final RecommendCourseAdapter adapter;

    public TodayNewCourseView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15),
                AndroidUtilities.dp(20));

        TextView recommendTextView = new TextView(context);
        recommendTextView.setTextSize(20);
        recommendTextView.setTextColor(0xff000000);
        recommendTextView.setText("每日上新");
        recommendTextView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(recommendTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        MRecyclerView recommendCourseRecyclerView = new MRecyclerView(context);
        // Nested scrolling is off, so scroll gestures are left to the page that contains this
        // section rather than handled by the inner list.
        recommendCourseRecyclerView.setNestedScrollingEnabled(false);
        recommendCourseRecyclerView.setHasFixedSize(true);
        recommendCourseRecyclerView.setMaxHeight(true);
        recommendCourseRecyclerView.addItemDecoration(new ListSpaceDecoration());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendCourseRecyclerView.setLayoutManager(manager);
        adapter = new RecommendCourseAdapter(context);
        recommendCourseRecyclerView.setAdapter(adapter);
        addView(recommendCourseRecyclerView,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 15.0F,
                        0.0F, 10.0F));
    }

    private class ListSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Position 0 gets no offset and every later item gets 10dp on top. Items therefore sit
            // 10dp apart with no gap above the first one. A view with no adapter position (-1)
            // also gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (position > 0) {
                // 从第二项起顶部留10dp间距
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
            }
        }
    }

    public void setData(List<RecommendCourse> list) {
        // The list goes to the adapter unchanged. Whether earlier items are dropped or kept is
        // decided by setList here and addList in addData.
        adapter.setList(list);
    }

    public void addData(List<RecommendCourse> list) {
        adapter.addList(list);
    }

    public int getDataSize() {
        // The count comes from the adapter's getItemCount, which is the number of items the list
        // lays out.
        return adapter.getItemCount();
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
