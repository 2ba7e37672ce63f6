/*
 * Builds a home-page section with a bold heading above a vertical list of live classes drawn by
 * LiveListAdapter. setData hands a new list to the adapter, and setOnItemClickListener forwards
 * item taps to it. A private decoration adds the gaps between items.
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
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.adapters.LiveListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class HomeLiveView extends LinearLayout {

    private final LiveListAdapter adapter;

    public HomeLiveView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15), AndroidUtilities.dp(20));

        TextView textView = new TextView(context);
        textView.setTextSize(20f);
        textView.setTextColor(0xff000000);
        textView.setText("直播课");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        MRecyclerView mRecyclerView = new MRecyclerView(context);
        // With nested scrolling off, the list does not take part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setMaxHeight(true);
        mRecyclerView.addItemDecoration(new VerticalSpacingDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LiveListAdapter(context);
        mRecyclerView.setAdapter(adapter);
        addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

    }

    /**
     * Adds 16dp above every item except the first, so gaps appear only between items. For example,
     * three items get gaps above positions 1 and 2. A position of -1 (no adapter position) also
     * gets no gap.
     */
    private class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position > 0) {
                outRect.set(0, AndroidUtilities.dp(16), 0, 0);
            }
        }
    }

    public void setData(List<LiveModel> list) {
        // A null list is ignored and the current items stay.
        if (list != null) {
            this.adapter.setList(list);
        }
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
