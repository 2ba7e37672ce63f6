/*
 * Binds TeamPartnerList entries to TeamPartnerRecyclerViewItem cells and passes avatar taps from
 * those cells to an AvatarListencer. A plain row click reports this adapter's own entry and index.
 * An avatar tap reports the PartnerList that the cell supplies, not the row's TeamPartnerList.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.model.TeamPartnerList;
import www.yishanxiang.ui.cell.TeamPartnerRecyclerViewItem;

public class TeamPartnerGrandFatherAdapter extends BaseRecycleAdapter<TeamPartnerList, TeamPartnerRecyclerViewItem>{

    /**
     * Read when a tap arrives; while it is null, avatar taps are left unhandled.
     */
    private AvatarListencer avatarListener;
    public interface AvatarListencer{
        void avatarClick(PartnerList list);
    }

    public void setOnAvatarListencer(AvatarListencer listener){
        this.avatarListener=listener;
    }

    public TeamPartnerGrandFatherAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public TeamPartnerRecyclerViewItem createViewCell() {
        return new TeamPartnerRecyclerViewItem(mContext);
    }

    @Override
    public void setData(final TeamPartnerList data, final TeamPartnerRecyclerViewItem item, int pos) {
        if(item != null) {
            // Only the entry is passed; this cell gets neither the row index nor the item count.
            item.setData(data);
        }

    }

    @Override
    public void setListener(final TeamPartnerRecyclerViewItem item, final TeamPartnerList data, final int pos) {
        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnAvatarClickListencer(new TeamPartnerRecyclerViewItem.AvatarClickListencer() {
                @Override
                public void avatarClick(PartnerList list) {
                    if(avatarListener!=null){
                        // Passes on the cell's PartnerList as received; the bound TeamPartnerList
                        // and the row index are not included.
                        avatarListener.avatarClick(list);
                    }
                }
            });
        }

    }


}
