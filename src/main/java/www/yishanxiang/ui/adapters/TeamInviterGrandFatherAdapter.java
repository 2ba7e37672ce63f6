/*
 * Binds TeamInviterList entries to TeamPhotoRecyclerViewItem cells, which receive only the entry
 * itself, and passes each cell's edit and avatar events through the ModifyNameClickListener. On an
 * edit the cell supplies three positions and this adapter inserts its own row index among them, so
 * the receiver gets every index from a single call. Row clicks go to the inherited item-click
 * listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TeamInviterList;
import www.yishanxiang.ui.cell.TeamPhotoRecyclerViewItem;

public class TeamInviterGrandFatherAdapter extends BaseRecycleAdapter<TeamInviterList, TeamPhotoRecyclerViewItem> {

    /**
     * Looked up when a click arrives, not when the row is bound; while null, edit and avatar taps
     * are ignored.
     */
    private ModifyNameClickListener modifyNameListener;

    public TeamInviterGrandFatherAdapter(Context mContext) {
        super(mContext);
    }

    public interface ModifyNameClickListener {
        void modify(int fatherPosition,int dayPosition,int myPostion,int lastPosition);
        void avatar(int fatherPosition);
    }

    public void setOnModifyNameClickListener(ModifyNameClickListener listener){
        this.modifyNameListener=listener;
    }

    @Override
    public TeamPhotoRecyclerViewItem createViewCell() {
        return new TeamPhotoRecyclerViewItem(mContext);
    }

    @Override
    public void setData(final TeamInviterList data, TeamPhotoRecyclerViewItem item, int pos) {
        if(item != null) {
            // Neither the row index nor the item count is handed to the cell.
            item.setData(data);
        }

    }

    @Override
    public void setListener(final TeamPhotoRecyclerViewItem item, final TeamInviterList data, final int pos) {
        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnEditClickListener(new TeamPhotoRecyclerViewItem.EditClickListener() {
                @Override
                public void edit(int fatherPosition,int dayPosition,int lastPositon) {
                    if(modifyNameListener!=null){
                        // This row's index is inserted as the third argument, between the cell's
                        // day position and last position; a cell on row 2 reporting edit(1, 0, 3)
                        // yields modify(1, 0, 2, 3).
                        modifyNameListener.modify(fatherPosition,dayPosition,pos,lastPositon);
                    }
                }

                @Override
                public void avatarClick(int position) {
                    if(modifyNameListener!=null){
                        // The position the cell reports passes through unchanged; this row's index
                        // is not added.
                        modifyNameListener.avatar(position);
                    }
                }
            });
        }

    }
}
