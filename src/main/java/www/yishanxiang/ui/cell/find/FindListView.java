/*
 * Shows the find feed in a vertical RecyclerView backed by FindAdapter, forwarding lists and the
 * item click listener to that adapter. setList replaces the data and hides the RecyclerView when
 * the new list is null or empty, while addList appends without changing visibility. A private item
 * decoration puts a dp(7) gap under rows, and a custom layout manager catches index errors raised
 * during layout.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.FindAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 首页列表
 */
public class FindListView extends FrameLayout {

    private final MRecyclerView recyclerView;
    private final FindAdapter findAdapter;
    /**
     * DividerDecoration reads this on every offset pass, and showHeadDiv does not request a new
     * layout, so a change only shows on rows laid out afterwards.
     */
    private boolean showHeadDiv = true;

    public FindListView(Context context) {
        super(context);
        recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list does not hand scroll deltas to an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        recyclerView.setBackgroundColor(0xfff0f0f0);
        recyclerView.addItemDecoration(new DividerDecoration());

        MyContentLinearLayoutManager linearLayoutManager = new MyContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        findAdapter = new FindAdapter(context);
        recyclerView.setAdapter(findAdapter);
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener(){
 @Override
 public void onViewRecycled(RecyclerView.ViewHolder holder){
  View view = holder.itemView;
 }
});

        addView(recyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

    }

    public void showHeadDiv(boolean show){
        this.showHeadDiv = show;
    }
    public void notif() {
        findAdapter.notifyDataSetChanged();
    }


    public void setOnFindListener(BaseFindView.OnFindItemClickListener listener) {
        findAdapter.setOnFindItemClickListener(listener);
    }

    /**
     * The adapter gets the list first, then setData sets visibility; e.g. setList(empty) leaves
     * the RecyclerView GONE until a later non-empty setList.
     */
    public void setList(List list) {
        findAdapter.setList(list);
        setData(list);
    }


    /**
     * Goes to the adapter only, so visibility stays as the last setList left it.
     */
    public void addList(List list) {
        findAdapter.addList(list);
    }


    private void setData(List list) {
        if (list == null || list.size() <= 0) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
    }


    /**
     * Behaves as LinearLayoutManager except that an IndexOutOfBoundsException during child layout
     * is printed and swallowed, leaving that pass incomplete instead of ending the app.
     */
    public class MyContentLinearLayoutManager extends LinearLayoutManager {
        public MyContentLinearLayoutManager(Context context) {
            super(context);
        }

        public MyContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MyContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // Layout inconsistencies are logged instead of crashing
                e.printStackTrace();
            }
        }
    }

    /**
     * With showHeadDiv true every row gets a dp(7) bottom offset; with it false only views with a
     * real adapter position (>= 0) get it, so views reporting NO_POSITION, such as ones being
     * removed, get none.
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(showHeadDiv){
                outRect.set(0, 0, 0, AndroidUtilities.dp(7));
            }else {
                if(parent.getChildAdapterPosition(view) >= 0) {
                    outRect.set(0, 0, 0, AndroidUtilities.dp(7));
                }
            }
        }
    }

}
