/*
 * Binds Consultanter items to ConsultantAnswerItem cells and relays five cell events to a single
 * optional OnConsultantInfoListListener, always passing the bound item. The events are follow,
 * item click, comment, like and avatar. Item clicks come through the cell's own listener interface
 * rather than the base onItemClickListener, so setting that base listener has no effect on these
 * cells.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Consultanter;
import www.yishanxiang.ui.cell.consultant.ConsultantAnswerItem;

public class ConsultantAnswerAdapter extends BaseRecycleAdapter<Consultanter,ConsultantAnswerItem> {
    public ConsultantAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public ConsultantAnswerItem createViewCell() {
        return new ConsultantAnswerItem(mContext);
    }

    @Override
    public void setData(Consultanter consultanter, ConsultantAnswerItem cell, int position) {
        if(cell!=null){
            cell.setData(consultanter);
        }
    }

    @Override
    public void setListener(ConsultantAnswerItem cell, final Consultanter consultanter, int position) {
        if(cell!=null){
            // One relay object is set per bind. Each callback reads listener when it fires, so a
            // listener set later also reaches cells that are already bound.
            cell.setOnConsultantInfoListListener(new ConsultantAnswerItem.OnConsultantInfoListListener() {

                @Override
                public void onFollow() {
                    if(listener!=null){
                        listener.onFollow(consultanter);
                    }
                }

                @Override
                public void onItemClick() {
                    if(listener!=null){
                        listener.onItemClick(consultanter);
                    }
                }

                @Override
                public void onComment() {
                    if(listener!=null){
                        listener.onComment(consultanter);
                    }
                }

                @Override
                public void onLike() {
                    if(listener!=null){
                        listener.onLike(consultanter);
                    }
                }

                @Override
                public void onAvatar() {
                    if(listener!=null){
                        listener.onAvatar(consultanter);
                    }
                }
            });
        }
    }

    /**
     * Shared by every bound cell; while it is null, all five events are dropped.
     */
    private OnConsultantInfoListListener listener;

    public void setOnConsultantInfoListListener(OnConsultantInfoListListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives only the bound Consultanter, with no position or cell, so the receiver
     * must find the row itself if it needs to refresh it.
     */
    public interface OnConsultantInfoListListener {

        void onFollow(Consultanter consultanter);
        void onItemClick(Consultanter consultanter);
        void onComment(Consultanter consultanter);
        void onLike(Consultanter consultanter);
        void onAvatar(Consultanter consultanter);
    }
}
