/*
 * Binds delivery address entries to MyGoodsAddressItem rows through the BaseRecycleAdapter hooks.
 * A tap on a row goes to the base listener with its entry. The row's edit icon and select toggle
 * are relayed to EditAddressClickListener with only the row position, so the receiver must look up
 * the entry itself.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;

public class MyGoodsAddressAdapter extends BaseRecycleAdapter<MyGoodsAddress.DataBean.RowsBean, MyGoodsAddressItem> {
    /**
     * While this is null, edit and select events from rows are dropped.
     */
    private EditAddressClickListener editAddressClickListener;
    public MyGoodsAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(MyGoodsAddress.DataBean.RowsBean data, MyGoodsAddressItem itemView,
                            int position) {
        if (itemView != null) {
            itemView.setData(data);
        }
    }

    @Override
    public void bindItemClick(MyGoodsAddressItem itemView, MyGoodsAddress.DataBean.RowsBean data, int position) {
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        listener.onItemClick(data, position, itemView);
                    }
                }
            });
            // A single listener object carries both callbacks. Each bind replaces it, so the
            // position it reports belongs to the data most recently bound to the reused row.
            itemView.setOnModifyAddressClickListener(new MyGoodsAddressItem.ModifyAddressClickListener() {
                @Override
                public void onEditClicked() {
                    if (editAddressClickListener != null) {
                        editAddressClickListener.onEditClick(position);
                    }
                }

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    if (editAddressClickListener != null) {
                        editAddressClickListener.onCheckChanged(isChecked, position);
                    }
                }
            });
        }
    }
    public void setEditAddressClickListener(EditAddressClickListener editAddressClickListener) {
        this.editAddressClickListener = editAddressClickListener;
    }
    public interface EditAddressClickListener {
        void onEditClick(int position);

        void onCheckChanged(boolean isChecked, int position);
    }

    @Override
    public MyGoodsAddressItem createItemView() {
        return new MyGoodsAddressItem(context);
    }
}
