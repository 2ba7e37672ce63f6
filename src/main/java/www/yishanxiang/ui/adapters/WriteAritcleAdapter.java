/*
 * Binds ImageUrls entries to WriteAritcleItem cells. Each cell's delete and add-image actions are
 * sent, with the row's entry and index, to a single DeleteListener. Row clicks go to the inherited
 * item-click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.cell.WriteAritcleItem;

public class WriteAritcleAdapter extends BaseRecycleAdapter<ImageUrls, WriteAritcleItem> {

    /**
     * Read when an action fires; while it is null, delete and add actions are ignored.
     */
    private DeleteListener deleteListener;

    public interface  DeleteListener{
        void delete(ImageUrls data, int pos);
        void add(ImageUrls data, int pos);
    }

    public void setOnDeleteListener(DeleteListener listener){
        this.deleteListener=listener;
    }

    public WriteAritcleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public WriteAritcleItem createViewCell() {
        return new WriteAritcleItem(mContext);
    }

    @Override
    public void setData(final ImageUrls data, WriteAritcleItem item, final int pos) {
        if(item != null){
            // The cell receives only the entry, not the row index.
            item.setData(data);
        }
    }

    @Override
    public void setListener(final WriteAritcleItem item, final ImageUrls data, final int pos) {

        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnDeleteImageListener(new WriteAritcleItem.DeleteImageListener() {
                @Override
                public void delete() {
                    if(deleteListener!=null){
                        // The entry and index are the ones captured for this row when it was
                        // bound.
                        deleteListener.delete(data,pos);
                    }
                }

                @Override
                public void addImg() {
                    if(deleteListener!=null){
                        // The cell's addImg arrives here as add, with the same entry and index
                        // that a delete would carry.
                        deleteListener.add(data,pos);
                    }
                }
            });
        }
    }



}
