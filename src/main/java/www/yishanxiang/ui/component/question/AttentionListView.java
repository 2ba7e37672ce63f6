/*
 * Shows a white strip with 10dp vertical padding that holds a horizontally scrolling list of
 * FollowList entries. The constructor wires a horizontal layout manager, an item spacing
 * decoration and a WellKnownAdapter into an MRecyclerView. setData hands the list straight to that
 * adapter. When an item is tapped, the adapter's click callback passes the item, its position and
 * its AttentionAddItem view to the AttentionClickListener registered through
 * setOnAttentionClickListener.
 */
package www.yishanxiang.ui.component.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.ui.adapters.WellKnownAdapter;
import www.yishanxiang.ui.cell.AttentionAddItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class AttentionListView extends FrameLayout {
    private WellKnownAdapter wellKnowAdapter;
    private AttentionClickListener mAttentionClickListener ;
    public void setOnAttentionClickListener(AttentionClickListener attentionClickListener){
        mAttentionClickListener = attentionClickListener;
    }

    public AttentionListView(Context context) {
        super(context);
        setPadding(0, AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        setBackgroundColor(Color.WHITE);
        MRecyclerView recyclerView = new MRecyclerView(context);
        addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(context);
        myLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(myLayoutManager);
        wellKnowAdapter = new WellKnownAdapter(context);
        // onItemClickListener is already non-null here, because field initializers run after
        // super() and before the rest of the constructor body.
        wellKnowAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(wellKnowAdapter);
    }

    /**
     * Replaces what the adapter shows; the list goes to the adapter as given, with no checks here.
     */
    public void setData(List<FollowList> followLists){
        wellKnowAdapter.setList(followLists);
    }

    /**
     * Taps that arrive while no AttentionClickListener is registered are silently dropped; a
     * listener set later sees only later taps.
     */
    private BaseRecycleAdapter.OnItemClickListener onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<FollowList, AttentionAddItem>() {
        @Override
        public void onClick(FollowList item, int position, AttentionAddItem view) {
            if (mAttentionClickListener != null ){
                mAttentionClickListener.attention(item ,position ,view);
            }
        }
    };
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets 10dp of space on its right and none on the other sides, so the last
            // item also gets a 10dp trailing gap.
            outRect.set(0, 0, AndroidUtilities.dp(10), 0);
        }
    }

    public interface AttentionClickListener {
        void attention(FollowList item, int position, AttentionAddItem view);
    }
}
