/*
 * Shows FamilyMemberListBean entries in ChoicePeopleDialogItem cells and tracks one chosen member
 * by user number. A tap stores that member's number, rebinds every row, then tells
 * onItemClickListener. setData passes the stored number to each cell along with its member, and
 * deleteSelect resets it.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.cell.ChoicePeopleDialogItem;

/**
 * Lists family members to pick one; the tapped member is marked.
 */
public class ChoicePeopleAdapter extends BaseRecycleAdapter<FamilyMemberListBean, ChoicePeopleDialogItem> {

    /**
     * Holds a member's user number, not a row index. -1 is the value for "none chosen", and
     * deleteSelect restores it.
     */
    private int selectedUserNo = -1;

    public ChoicePeopleAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoicePeopleDialogItem createViewCell() {
        return new ChoicePeopleDialogItem(mContext);
    }

    @Override
    public void setData(FamilyMemberListBean data, ChoicePeopleDialogItem cell, int position) {
        cell.setData(data, selectedUserNo);
    }

    @Override
    public void setListener(final ChoicePeopleDialogItem cell, final FamilyMemberListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored and the rows refreshed before the listener runs, so the
                // listener already sees the adapter with the new mark.
                selectedUserNo = data.getUserNo();
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    /**
     * Clears the marked member.
     */
    public void deleteSelect() {
        selectedUserNo = -1;
        notifyDataSetChanged();
    }
}
