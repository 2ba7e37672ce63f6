/*
 * Feeds sign-in records into SignDateItem cells through BaseRecycleAdapter: createItemView builds
 * each cell, bindItem hands it its record, and bindItemClick attaches a listener that reports the
 * tapped record.
 */
package com.pridavan.dyzx.adapter.student.signinfo;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.bean.student.SignInfo;

public class SignViewAdapter extends BaseRecycleAdapter<SignInfo.ListBean, SignDateItem> {

    public SignViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SignInfo.ListBean bean, SignDateItem item, int position) {
        if (item != null) {
            // Passes the current list size along with the position.
            item.setData(bean, items.size(), position);
        }
    }

    @Override
    public void bindItemClick(final SignDateItem item, final SignInfo.ListBean bean, final int position) {
        if (item != null) {
            // The position is captured at bind time; setting the listener again on a recycled cell
            // replaces the earlier one.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GrowingIO autotrack sees the click first; then the adapter listener, if set,
                    // gets the record, position and cell.
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null)
                        listener.onItemClick(bean, position, item);
                }
            });
        }
    }

    @Override
    public SignDateItem createItemView() {
        return new SignDateItem(context);
    }
}
