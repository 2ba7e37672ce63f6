/*
 * Study plan entries from FamilyHome go into StudyPackageItem cells, and the adapter keeps no
 * state. The boolean given to each cell is always true here, so every row is drawn the same way. A
 * tap forwards the item, position and cell captured by setListener to the item click listener when
 * one exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.ui.cell.StudyPackageItem;

/**
 * Lists StudyPlanListBean items in StudyPackageItem cells; a tap on a cell goes to the item click listener.
 */
public class StudyPlanAdapter extends BaseRecycleAdapter<FamilyHome.StudyPlanListBean, StudyPackageItem> {

    public StudyPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyPackageItem createViewCell() {
        return new StudyPackageItem(mContext);
    }

    @Override
    public void setData(FamilyHome.StudyPlanListBean data, StudyPackageItem cell, int position) {
        // The flag is fixed at true for every row; it does not depend on the item or the position.
        cell.setData(data, true);
    }

    @Override
    public void setListener(final StudyPackageItem cell, final FamilyHome.StudyPlanListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a row tap has no effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
