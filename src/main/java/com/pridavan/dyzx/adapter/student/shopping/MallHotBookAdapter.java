/*
 * Binds mall row beans into MallHotBookItem views built in code, and forwards taps to the shared
 * listener with the bean, its position and the view. Before the data is set, items at odd
 * positions are shifted left by a negative margin. This only happens when the view's layout params
 * are LinearLayout or GridLayoutManager params.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MallPageRoot;
import com.pridavan.dyzx.view.student.shopping.MallHotBookItem;

public class MallHotBookAdapter extends BaseRecycleAdapter<MallPageRoot.DataBean.RowsBean, MallHotBookItem> {


    /**
     * The context is stored by the base class, and createItemView later uses it to build each row
     * view.
     */
    public MallHotBookAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(MallPageRoot.DataBean.RowsBean dataBean, MallHotBookItem mallHotBookItem, int position) {
        if (null != mallHotBookItem ) {
            // Items at odd positions (1, 3, 5…) get a negative left margin equal to entry 7 of
            // dpInPixels. Even positions are left as they are.
            if (position % 2 == 1) {

                // Only these two layout param types are adjusted; any other type leaves the
                // margins untouched. Example: position 3 gives 3 % 2 == 1, so the left margin
                // becomes minus entry 7, while position 4 is skipped.
                if (mallHotBookItem.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams)mallHotBookItem.getLayoutParams()).setMargins(
                            -TrackingCodes.dpInPixels.get(7),0,0,0);
                } else if (mallHotBookItem.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                    ((GridLayoutManager.LayoutParams)mallHotBookItem.getLayoutParams()).setMargins(
                            -TrackingCodes.dpInPixels.get(7),0,0,0);
                }

            }
        }
        mallHotBookItem.setData(dataBean);
    }

    @Override
    public void bindItemClick(MallHotBookItem mallHotBookItem, final MallPageRoot.DataBean.RowsBean dataBean, final int position) {
        if (null != mallHotBookItem) {
            mallHotBookItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The injector runs before the listener check, so it gets every tap even when
                    // no listener is set.
                    ViewClickInjector.viewOnClick(this, v);
                    if (null != listener) {
                        listener.onItemClick(dataBean, position, mallHotBookItem);
                    }
                }
            });
        }
    }

    @Override
    public MallHotBookItem createItemView() {
        // Each new holder gets a fresh view built with the stored context.
        return new MallHotBookItem(context);
    }
}
