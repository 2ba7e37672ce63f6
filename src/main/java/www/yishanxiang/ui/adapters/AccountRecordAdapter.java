/*
 * Each row is a new MyAccountRecordItem built by createViewCell, filled by setData and wired by
 * setListener. Taps go to onItemClickListener from BaseRecycleAdapter, which may be unset.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.UserAccountList;
import www.yishanxiang.ui.cell.MyAccountRecordItem;

/**
 * Lists UserAccountList items in MyAccountRecordItem cells; a tap on a cell goes to the item click listener.
 */
public class AccountRecordAdapter extends BaseRecycleAdapter<UserAccountList, MyAccountRecordItem> {

    public AccountRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public MyAccountRecordItem createViewCell() {
        return new MyAccountRecordItem(mContext);
    }

    @Override
    public void setData(UserAccountList data, MyAccountRecordItem cell, int position) {
        // The middle argument is always 0 here, and the row position goes last.
        cell.setData(data, 0, position);
    }

    @Override
    public void setListener(final MyAccountRecordItem cell, final UserAccountList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
