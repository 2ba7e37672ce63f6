/*
 * Shows FamilyOnLineConvert.ClassesListBean schedules in ConvertOnLineItem cells and marks one row
 * by position. setData tells each cell whether its index equals selectedPosition. A tap or
 * defaultSelect changes that index and rebinds every row. A tap also reports the schedule, its
 * position and the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.ui.cell.ConvertOnLineItem;

/**
 * Lists the online exchange schedules to choose one from. A tap marks the row and goes to the
 * item click listener.
 */
public class ClassListAdapter2 extends BaseRecycleAdapter<FamilyOnLineConvert.ClassesListBean, ConvertOnLineItem> {

    /**
     * -1 leaves every row unmarked until a tap or a call to defaultSelect.
     */
    private int selectedPosition = -1;

    public ClassListAdapter2(Context context) {
        super(context);
    }

    /**
     * Marks the row at position, e.g. when there is only one schedule.
     */
    public void defaultSelect(int position) {
        // The value is not checked against the list size. A position outside the list leaves every
        // row unmarked.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ConvertOnLineItem createViewCell() {
        return new ConvertOnLineItem(mContext);
    }

    @Override
    public void setData(FamilyOnLineConvert.ClassesListBean data, ConvertOnLineItem cell, int position) {
        // For example, after defaultSelect(0) only the first schedule shows as chosen, and every
        // other row is bound with false.
        cell.setData(data, position == selectedPosition);
    }

    @Override
    public void setListener(final ConvertOnLineItem cell, final FamilyOnLineConvert.ClassesListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is saved and the rows refreshed before the listener is called, so the
                // listener sees the new mark already in place.
                selectedPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
