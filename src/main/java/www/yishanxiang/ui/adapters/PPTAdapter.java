/*
 * Shows course catalogue entries in PPTItem cells, one CataloguesCourse per cell; each tap reports
 * the entry, its position and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.ui.cell.courseInfo.PPTItem;

/**
 * Lists CataloguesCourse items in PPTItem cells; a tap on a cell goes to the item click listener.
 */
public class PPTAdapter extends BaseRecycleAdapter<CataloguesCourse, PPTItem> {

    public PPTAdapter(Context context) {
        super(context);
    }

    @Override
    public PPTItem createViewCell() {
        return new PPTItem(mContext);
    }

    @Override
    public void setData(CataloguesCourse data, PPTItem cell, int position) {
        // Only the item is passed; the cell is not told its position.
        cell.setData(data);
    }

    @Override
    public void setListener(final PPTItem cell, final CataloguesCourse data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is looked up when the tap happens, so one set later still
                    // receives taps on rows bound earlier.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
