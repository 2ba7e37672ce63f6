/*
 * Shows FamilyHome.StudyPlanListBean entries in StudyPackageItem cells. createViewCell builds each
 * cell and setData fills it with one plan. setListener makes a tap on the cell report the plan,
 * its position and the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.ui.cell.StudyPackageItem;

/**
 * Lists the study package courses not yet scheduled; a tap goes to the item click listener.
 */
public class CourseListAdapter extends BaseRecycleAdapter<FamilyHome.StudyPlanListBean, StudyPackageItem> {

    public CourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyPackageItem createViewCell() {
        return new StudyPackageItem(mContext);
    }

    @Override
    public void setData(FamilyHome.StudyPlanListBean data, StudyPackageItem cell, int position) {
        // The second argument is always false from this adapter, so every cell is bound the same
        // way whatever the plan or its position.
        cell.setData(data, false);
    }

    @Override
    public void setListener(final StudyPackageItem cell, final FamilyHome.StudyPlanListBean data, final int position) {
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
