/*
 * Lists the online courses of a membership detail, each OpenVIPDetailBean.OnlineCourseList in a
 * VipRecommendCourseItem; a tap reports the course, its position and the cell to the item click
 * listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.ui.cell.VipRecommendCourseItem;

/**
 * Lists OnlineCourseList items in VipRecommendCourseItem cells; a tap on a cell goes to the item click listener.
 */
public class OnlineCourseAdapter extends BaseRecycleAdapter<OpenVIPDetailBean.OnlineCourseList, VipRecommendCourseItem> {

    public OnlineCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public VipRecommendCourseItem createViewCell() {
        return new VipRecommendCourseItem(mContext);
    }

    @Override
    public void setData(OpenVIPDetailBean.OnlineCourseList data, VipRecommendCourseItem cell, int position) {
        // The static type OpenVIPDetailBean.OnlineCourseList picks the online-course overload of
        // the shared cell's setData.
        cell.setData(data);
    }

    @Override
    public void setListener(final VipRecommendCourseItem cell, final OpenVIPDetailBean.OnlineCourseList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Without an item click listener set, the tap is silently dropped.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
