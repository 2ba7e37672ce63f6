/*
 * Shows one of two schedule types in a single generic adapter and keeps the chosen one marked. The
 * first item decides which cell type is built. setData casts the item and cell back to their
 * concrete types before binding. Seat schedules are marked by class number, through
 * selectedClassesNo, while offline schedules are marked by row, through selectedPosition. A tap
 * updates the mark, rebinds all rows, then calls onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.ui.cell.ConvertOfflineItem;
import www.yishanxiang.ui.cell.SeatConvertItem;

/**
 * Lists the class schedules to choose one from: seat schedules (SeatSelectData.ClassesListBean,
 * marked by class number) in SeatConvertItem cells, or offline exchange schedules
 * (FamilyOfflineConvert.ClassesListBean, marked by position) in ConvertOfflineItem cells. A tap
 * marks the row and goes to the item click listener.
 */
public class ClassListAdapter<T> extends BaseRecycleAdapter<T, View> {

    /**
     * Class number of the marked seat schedule, set by setSelectItem or by a tap on a seat row. -1
     * marks none.
     */
    private int selectedClassesNo = -1;
    /**
     * Row of the last tap, of either kind. Only offline rows use it, and setSelectItem leaves it
     * unchanged.
     */
    private int selectedPosition = -1;

    public ClassListAdapter(Context context) {
        super(context);
    }

    /**
     * Marks the seat schedule with this class number.
     */
    public void setSelectItem(int classesNo) {
        selectedClassesNo = classesNo;
        notifyDataSetChanged();
    }

    @Override
    public View createViewCell() {
        // The cell type is picked from the first item alone, so the list must hold a single kind
        // of schedule. An empty list gets SeatConvertItem cells. Example: a list of
        // FamilyOfflineConvert.ClassesListBean gets a ConvertOfflineItem for every row.
        if (!objectList.isEmpty() && objectList.get(0) instanceof FamilyOfflineConvert.ClassesListBean) {
            return new ConvertOfflineItem(mContext);
        }
        return new SeatConvertItem(mContext);
    }

    @Override
    public void setData(T data, View cell, int position) {
        // Both the item and the cell are type-checked before casting. An item whose kind does not
        // match the cell is left unbound rather than throwing a ClassCastException.
        if (data instanceof SeatSelectData.ClassesListBean && cell instanceof SeatConvertItem) {
            ((SeatConvertItem) cell).setData((SeatSelectData.ClassesListBean) data, selectedClassesNo);
        } else if (data instanceof FamilyOfflineConvert.ClassesListBean && cell instanceof ConvertOfflineItem) {
            ((ConvertOfflineItem) cell).setData((FamilyOfflineConvert.ClassesListBean) data, position == selectedPosition);
        }
    }

    @Override
    public void setListener(final View cell, final T data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only seat schedules carry the class number used for marking. Offline taps leave
                // selectedClassesNo as it was and rely on selectedPosition.
                if (data instanceof SeatSelectData.ClassesListBean) {
                    selectedClassesNo = ((SeatSelectData.ClassesListBean) data).getClassesNo();
                }
                selectedPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
