/*
 * Builds a white card titled "猜你喜欢" that lists recommended courses vertically through
 * RecommendCourseAdapter. SpacingDecoration adds a 10dp gap above each item. setData and
 * setOnItemClickListener forward directly to the adapter, so taps on items reach whoever
 * registered the listener.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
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

public class YourLikeView extends LinearLayout {


    private final RecommendCourseAdapter learnAdapter;

    public YourLikeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        TextView textView = new TextView(context);
        textView.setTextSize(18f);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText("猜你喜欢");
        addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MRecyclerView recyclerView = new MRecyclerView(context);
        SpacingDecoration decoration = new SpacingDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // VERTICAL here is the inherited LinearLayout constant, which has the same value, 1, as
        // LinearLayoutManager.VERTICAL.
        manager.setOrientation(VERTICAL);
        recyclerView.setLayoutManager(manager);
        learnAdapter = new RecommendCourseAdapter(context);
        recyclerView.setAdapter(learnAdapter);
        addView(recyclerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f, 15f, 0f, 0f));
    }

    /**
     * Gives every item, including the first, a 10dp top offset, which adds to the list's own 15
     * top margin.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }


    public void setData(List<RecommendCourse> items){
        // Replaces the adapter's contents with the given list.
        learnAdapter.setList(items);
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener){
        // Registers the listener on the adapter, which fires it for item taps.
        learnAdapter.setOnItemClickListener(listener);
    }

}
