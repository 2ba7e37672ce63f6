/*
 * Shows BindBankCardInfo entries in BankCradItem cells. createViewCell supplies the cell and
 * setData gives it one card. setListener routes a tap anywhere on the cell, with the card, its
 * position and the cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BindBankCardInfo;
import www.yishanxiang.ui.cell.timeline.BankCradItem;

/**
 * Lists BindBankCardInfo items in BankCradItem cells; a tap on a cell goes to the item click listener.
 */
public class BankCardAdapter extends BaseRecycleAdapter<BindBankCardInfo, BankCradItem> {

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public BankCradItem createViewCell() {
        return new BankCradItem(mContext);
    }

    @Override
    public void setData(BindBankCardInfo data, BankCradItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final BankCradItem cell, final BindBankCardInfo data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While onItemClickListener is null the tap is dropped. Because the field is read
                // at tap time, a later listener still receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
