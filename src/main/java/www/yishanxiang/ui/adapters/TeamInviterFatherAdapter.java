/*
 * Binds DayList entries to TeamAddViewItem cells and passes the cells' click events outward. Each
 * cell receives its entry, its row index and the current item count. A row click goes to the
 * inherited item-click listener. Name-edit and avatar taps go to the ModifyNameClickListener set
 * here, with the positions rearranged as shown below.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.DayList;
import www.yishanxiang.ui.cell.TeamAddViewItem;

public class TeamInviterFatherAdapter extends BaseRecycleAdapter<DayList, TeamAddViewItem> {

    /**
     * Read when a click arrives, not when the row is bound, so a listener set after binding is
     * still used; while it is null, name and avatar taps are dropped.
     */
    private ModifyNameClickListener modifyNameListener;

    public TeamInviterFatherAdapter(Context mContext) {
        super(mContext);
    }

    public interface ModifyNameClickListener {
        void modifyName(int grandFatherPosition, int day, int fatherPosition);
        void avatar(int fatherPosition);
    }

    public void setmOnModifyNameClickListener(ModifyNameClickListener listener){
        this.modifyNameListener=listener;
    }

    @Override
    public TeamAddViewItem createViewCell() {
        return new TeamAddViewItem(mContext);
    }

    @Override
    public void setData(final DayList data, TeamAddViewItem item, int pos) {
        if(item != null){
            // The total count comes from getItemCount() as it stands when this row is bound and is
            // passed along with the row index.
            item.setData(data,pos,getItemCount());
        }
    }

    @Override
    public void setListener(final TeamAddViewItem item, final DayList data,final  int pos) {
        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the same entry, index and cell that were captured when this row was
                    // bound.
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnEditNameClickListener(new TeamAddViewItem.EditNameClickListener() {
                @Override
                public void editName(int position,int day) {
                    if(modifyNameListener!=null){
                        // The position the cell reports becomes the first argument and this row's
                        // index the third; a cell on row 4 reporting position 1, day 7 yields
                        // modifyName(1, 7, 4).
                        modifyNameListener.modifyName(position,day,pos);
                    }
                }

                @Override
                public void avatarClick(int position,int day) {
                    if(modifyNameListener!=null){
                        // Only the position the cell reports is passed on; day and this row's
                        // index are not.
                        modifyNameListener.avatar(position);
                    }
                }
            });
        }
    }
}
