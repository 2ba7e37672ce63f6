/*
 * Shows a heading above a vertical list of recommended items. The list's adapter is created in the
 * constructor, and every public method delegates to it, so setData, getDataSize and the click
 * listener all act on that one adapter. Nested scrolling is turned off on the list, so it does not
 * take part in nested scrolling with a scrolling parent.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RecommendList;
import www.yishanxiang.ui.adapters.RecommendListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class CommetDetailGuessLike extends LinearLayout {

    private RecommendListAdapter adapter;

    public CommetDetailGuessLike(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setTextSize(20);
        textView.setTextColor(0xff4e4e4e);
        textView.setText("猜你喜欢");
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendListAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,20,0,30));
    }

    public void setData(List<RecommendList> list){
        adapter.setList(list);
    }

    /**
     * Returns whatever count the adapter reports; no separate size is stored here.
     */
    public int getDataSize(){
        return adapter.getItemCount();
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Adds space between rows, not around them: the first row gets no offset and every later row
     * gets a top gap of AndroidUtilities.dp(10). For example, rows 0, 1 and 2 get 0, 10 and 10.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer bound to the
            // adapter, and this check leaves such a view without an offset as well.
            if (position > 0) {
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
            }
        }
    }


}
