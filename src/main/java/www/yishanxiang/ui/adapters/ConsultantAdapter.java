/*
 * Binds Consultant items to ConsultantItem cells and gives each newly created cell the adapter's
 * click colour. Whole-cell taps go to the base onItemClickListener, and the cell's delete action
 * goes to an optional DeleteClickListener along with the item and its bound position. Each
 * listener is checked for null when the tap happens, not at bind time.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.ui.cell.consultant.ConsultantItem;

public class ConsultantAdapter extends BaseRecycleAdapter<Consultant,ConsultantItem> {
    public ConsultantAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; while it is null, delete taps on cells are ignored.
     */
    private DeleteClickListener deleteClickListener;
    public void setOnDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Defaults to white. It is applied only in createViewCell, so cells created before setClickColor
     * keep the old colour.
     */
    private int clickColor=Color.WHITE;
    public void setClickColor(int clickColor) {
        this.clickColor = clickColor;
    }

    @Override
    public ConsultantItem createViewCell() {
        // The click colour is applied only here at creation, never in setData, so rebinding a
        // recycled cell keeps whatever colour it was created with.
        ConsultantItem item=new ConsultantItem(mContext);
        item.setClickColor(clickColor);
        return item;
    }

    @Override
    public void setData(Consultant consultant, ConsultantItem cell, int position) {
        if(cell!=null){
            cell.setData(consultant);
        }
    }

    @Override
    public void setListener(final ConsultantItem cell, final Consultant consultant, final int position) {
        if(cell!=null) {
            // ViewClickListener is built with the context and its click method does the
            // forwarding, with the position captured at bind time.
            cell.setOnClickListener(new ViewClickListener(mContext) {
                @Override
                public void click(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onClick(consultant,position,cell);
                    }
                }
            });
            // The cell's delete callback carries no arguments, so the adapter adds the consultant
            // and position it captured when binding.
            cell.setOnDeleteClickListener(new ConsultantItem.DeleteClickListener() {
                @Override
                public void deleteCons() {
                    if(deleteClickListener!=null){
                        deleteClickListener.deleteCons(consultant,position);
                    }
                }
            });
        }
    }



    /**
     * Receives the consultant to delete and its position as of the last bind.
     */
    public interface DeleteClickListener{
        void deleteCons(Consultant consultant, int pos);
    }
}
