/*
 * Lists member rights, building each row as a RightsAndInterestsItemView in code and showing the
 * right's name with the end of its validity.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FindStudentMemberRightsBean;
import com.pridavan.dyzx.view.student.RightsAndInterestsItemView;

import www.yishanxiang.R;

public class RightsAndInterestsListAdapter extends BaseQuickAdapter<FindStudentMemberRightsBean.DataBean.RowsBean , BaseViewHolder> {
    public RightsAndInterestsListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        RightsAndInterestsItemView itemView = new RightsAndInterestsItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindStudentMemberRightsBean.DataBean.RowsBean rowsBean) {
        // A null row is skipped, so its recycled view keeps whatever it showed before.
        if(rowsBean==null){
            return;
        }
        // Only the exact text 长期有效 is shown as it stands; every other value, empty ones included,
        // gets " 到期" appended.
        String endTime ="";
        if (TextUtils.isEmpty(rowsBean.getValidEndTime())||!"长期有效".equals(rowsBean.getValidEndTime())) {
            endTime =rowsBean.getValidEndTime()+" 到期";
        }else{
            endTime =rowsBean.getValidEndTime();
        }
        baseViewHolder
            .setText(R.id.dialog_rai_item_title_tv,rowsBean.getRightsName())
            .setText(R.id.dialog_rai_item_time_tv,endTime);
    }
}
