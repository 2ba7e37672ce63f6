/*
 * Binds ImageUrls entries to UploadAgreementItem cells. Each cell's delete and add-image actions
 * are sent, with the row's entry and index, to a single DeleteListener. Because both actions share
 * that listener, the receiver tells them apart by which method is called. Plain row clicks go to
 * the inherited item-click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.cell.UploadAgreementItem;

public class UploadAgreementAdapter extends BaseRecycleAdapter<ImageUrls, UploadAgreementItem> {

    /**
     * Read when an action fires, not when the row is bound; while it is null, delete and add
     * actions are unhandled.
     */
    private DeleteListener deleteListener;

    public interface DeleteListener{
        void delete(ImageUrls data, int pos);
        void add(ImageUrls data, int pos);
    }

    public void setOnDeleteListener(DeleteListener listener){
        this.deleteListener=listener;
    }

    public UploadAgreementAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public UploadAgreementItem createViewCell() {
        return new UploadAgreementItem(mContext);
    }

    @Override
    public void setData(final ImageUrls data, UploadAgreementItem item, int pos) {
        if(item != null){
            item.setData(data);
        }
    }

    @Override
    public void setListener(final UploadAgreementItem item, final ImageUrls data,final int pos) {
        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnDeleteImageListener(new UploadAgreementItem.DeleteImageListener() {
                @Override
                public void delete() {
                    if(deleteListener!=null){
                        // The entry and index are those captured when this row was bound.
                        deleteListener.delete(data,pos);
                    }
                }

                @Override
                public void addImg() {
                    if(deleteListener!=null){
                        // The cell's addImg arrives here as add, carrying the same entry and index
                        // that a delete would.
                        deleteListener.add(data,pos);
                    }
                }
            });
        }
    }
}
