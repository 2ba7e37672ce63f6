/*
 * Wraps a horizontal RecyclerView of pictures on a fixed background resource and forwards the list
 * and the click listener to a PictureChoiceAdapter that this view owns. Callers pass the list with
 * setData and call update to redraw when items change without the list itself being replaced.
 */
package www.yishanxiang.ui.cell.invitepeople;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.PictureChoiceAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class InvitePictureChoiceView extends LinearLayout {
    private final PictureChoiceAdapter adapter;

    public InvitePictureChoiceView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.mipmap.inviter_person_recycler_back);

        MRecyclerView recyclerView = new MRecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        adapter = new PictureChoiceAdapter(context);
        recyclerView.setAdapter(adapter);
        // The list fills the width, keeps its own height and is centered vertically in this
        // horizontal layout.
        addView(recyclerView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void setData(List data){
        adapter.setList(data);
    }

    public void update() {
        adapter.notifyDataSetChanged();
    }

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item, the first included, gets a 15dp left offset and nothing else. The row
            // therefore starts with a 15dp gap, items sit 15dp apart, and there is no gap after
            // the last item.
            outRect.set(AndroidUtilities.dp(15),
                    0,0,0);

        }
    }
}
