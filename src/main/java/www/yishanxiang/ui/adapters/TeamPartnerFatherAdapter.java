/*
 * Binds PartnerList entries to TeamPartnerItem cells, giving each cell its entry, its row index
 * and the current item count. Row clicks go to the inherited item-click listener. Avatar taps go
 * to the AvatarAdListener set here, which receives the bound entry.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.ui.cell.TeamPartnerItem;

public class TeamPartnerFatherAdapter extends BaseRecycleAdapter<PartnerList,TeamPartnerItem>{

    /**
     * Read when the avatar is tapped, so it may be set before or after binding; while it is null,
     * taps do nothing.
     */
    private AvatarAdListener avatarListener;
    public interface AvatarAdListener{
        void avatarClick(PartnerList list);
    }
    public void setOnAvatarClickListener(AvatarAdListener avatarListener){
        this.avatarListener=avatarListener;
    }

    public TeamPartnerFatherAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public TeamPartnerItem createViewCell() {
        return new TeamPartnerItem(mContext);
    }

    @Override
    public void setData(final PartnerList data, TeamPartnerItem item, int pos) {
        if (item != null) {
            // The count is taken from getItemCount() when this row is bound.
            item.setData(data,pos,getItemCount());
        }
    }

    @Override
    public void setListener(final TeamPartnerItem item, final PartnerList data, final int pos) {
        if (item != null) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnAvatarClickListener(new TeamPartnerItem.AvatarClickListener() {
                @Override
                public void avatar() {
                    if(avatarListener!=null){
                        // The cell's avatar callback carries no data, so the entry captured for
                        // this row when it was bound is passed on instead.
                        avatarListener.avatarClick(data);
                    }
                }
            });
        }
    }



}
