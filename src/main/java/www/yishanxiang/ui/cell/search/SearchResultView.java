/*
 * Wraps a non-scrolling vertical list of course results backed by RecommendCourseAdapter, with a
 * 10dp gap above every row. setData replaces the results, addData passes more to the adapter's
 * addList, clear empties it, and getTotal reports the adapter's item count. Item taps go to the
 * listener set on the adapter.
 */
package www.yishanxiang.ui.cell.search;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.RecommendCourseAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class SearchResultView extends LinearLayout {

    private final RecommendCourseAdapter learnAdapter;

    public SearchResultView(Context context) {
        super(context);
        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // With nested scrolling off, the list does not scroll on its own inside an outer scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new SearchResultItemDecoration());
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        learnAdapter = new RecommendCourseAdapter(context);
        recyclerView.setAdapter(learnAdapter);
    }

    public void clear(){
        learnAdapter.clear();
    }

    /**
     * Returns the adapter's getItemCount, so it reflects whatever setData, addData and clear have
     * left in the adapter.
     */
    public int getTotal(){
        return learnAdapter.getItemCount();
    }

    public void setOnSearchResultItemListener(BaseRecycleAdapter.OnItemClickListener listener){
        learnAdapter.setOnItemClickListener(listener);
    }

    public void setData(List mData){
        learnAdapter.setList(mData);
    }

    public void addData(List mData){
        learnAdapter.addList(mData);
    }

     /**
      * Gives every item, including the first, a 10dp top inset and no side or bottom inset, so the
      * list also starts with a gap.
      */
     public class SearchResultItemDecoration extends RecyclerView.ItemDecoration{

         @Override
         public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
             outRect.set(0, AndroidUtilities.dp(10),0,0);
         }
     }
}
