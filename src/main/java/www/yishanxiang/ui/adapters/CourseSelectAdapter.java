/*
 * Shows RecommendCourse entries in HomeRecommendItem cells. createViewCell supplies each cell and
 * setData binds one course. setListener makes a tap on the cell send the course, its position and
 * the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;

/**
 * Lists RecommendCourse items in HomeRecommendItem cells; a tap on a cell goes to the item click listener.
 */
public class CourseSelectAdapter extends BaseRecycleAdapter<RecommendCourse, HomeRecommendItem> {

    public CourseSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeRecommendItem createViewCell() {
        return new HomeRecommendItem(mContext);
    }

    @Override
    public void setData(RecommendCourse data, HomeRecommendItem cell, int position) {
        // The second argument is always true from this adapter, so every row gets the same setting
        // regardless of course or position.
        cell.setData(data, true);
    }

    @Override
    public void setListener(final HomeRecommendItem cell, final RecommendCourse data, final int position) {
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
