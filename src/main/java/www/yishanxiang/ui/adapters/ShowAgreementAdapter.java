/*
 * Shows a list of String values as UploadAgreementItem cells. A whole-cell click goes to the
 * inherited onItemClickListener. The cell's delete and add-image events go to a DeleteListener set
 * through setOnDeleteListener. setData passes each string to its cell, and every callback gets the
 * string and position bound to that cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.ui.cell.UploadAgreementItem;

public class ShowAgreementAdapter extends BaseRecycleAdapter<String,UploadAgreementItem> {
    /**
     * Receives delete and add events from every cell. When it is null both events are dropped.
     */
    private DeleteListener deleteListener;

    public void setOnDeleteListener(DeleteListener listener){
        this.deleteListener = listener;
    }

    public ShowAgreementAdapter(Context context) {
        super(context);
    }

    @Override
    public UploadAgreementItem createViewCell() {
        return new UploadAgreementItem(mContext);
    }

    @Override
    public void setData(String agreement, UploadAgreementItem cell, int position) {
        if(cell != null){
            cell.setData(agreement);
        }
    }

    /**
     * Each listener captures this binding's cell, string and pos.
     */
    @Override
    public void setListener(final UploadAgreementItem cell, final String agreement, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(agreement,pos,cell);
                    }
                }
            });

            // Both events forward the string bound to this cell. addImg becomes add, which
            // receives that current string in its newAgreement parameter, and delete becomes
            // delete.
            cell.setOnDeleteImageListener(new UploadAgreementItem.DeleteImageListener() {
                @Override
                public void delete() {
                     if(deleteListener != null){
                         deleteListener.delete(agreement,pos);
                     }
                }

                @Override
                public void addImg() {
                    if(deleteListener != null){
                        deleteListener.add(agreement,pos);
                    }
                }
            });
        }
    }

    /**
     * Host handlers for adding to or removing a string entry, each given the bound string and its
     * position.
     */
    public interface DeleteListener{
        void add(String newAgreement, int pos);
        void delete(String Agreement,int pos);
    }
}
