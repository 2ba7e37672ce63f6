/*
 * Wraps a nested vertical list of days, each row handled by TeamInviterFatherAdapter. It forwards
 * that adapter's edit-name and avatar callbacks to an EditClickListener registered on this view.
 * setData only passes the TeamInviterList's day list to the adapter; this view draws no header of
 * its own.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TeamInviterList;
import www.yishanxiang.ui.adapters.TeamInviterFatherAdapter;
import www.yishanxiang.ui.component.MRecyclerView;

public class TeamPhotoRecyclerViewItem extends LinearLayout {
    private TeamInviterFatherAdapter adapter;

    public TeamPhotoRecyclerViewItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setMaxHeight(true);
        // Nested scrolling is off, so this inner list does not dispatch nested scroll events to
        // the list that contains it.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));

        LinearLayoutManager linearLayoutManagerLayout = new LinearLayoutManager(context);
        linearLayoutManagerLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagerLayout);
        adapter = new TeamInviterFatherAdapter(context);
        // Passes both positions and the user number through unchanged. The listener is read when
        // the tap happens, and taps are dropped while none is set.
        adapter.setmOnModifyNameClickListener(new TeamInviterFatherAdapter.ModifyNameClickListener() {
            @Override
            public void modifyName(int fatherPosition, int position, int userNo) {
                if (mEditClickListener != null) {
                    mEditClickListener.edit(fatherPosition, position, userNo);
                }
            }

            @Override
            public void avatar(int userNo) {
                if (mEditClickListener != null) {
                    mEditClickListener.avatarClick(userNo);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private EditClickListener mEditClickListener;

    public void setOnEditClickListener(EditClickListener clickListener) {
        this.mEditClickListener = clickListener;
    }

    /**
     * Replaces the adapter's days on every bind; list must be non-null.
     */
    public void setData(TeamInviterList list) {
        adapter.setList(list.getDayList());
    }

    /**
     * edit receives fatherPosition and position exactly as TeamInviterFatherAdapter reports them,
     * together with the user number.
     */
    public interface EditClickListener {
        void edit(int fatherPosition, int position, int userNo);

        void avatarClick(int userNo);
    }
}
