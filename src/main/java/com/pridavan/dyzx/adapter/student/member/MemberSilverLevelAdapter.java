/*
 * Binds one level row in a camp's nested list. Rows alternate by their index in the data: pink
 * background with an orange icon, or yellow background with a yellow icon. A null name or task is
 * shown as empty text.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;

import www.yishanxiang.R;

/**
 * 描述：全部白银营列表子等级适配器
 */
public class MemberSilverLevelAdapter extends BaseQuickAdapter<MemberSilverBean.Camp.Level, BaseViewHolder> {

    public MemberSilverLevelAdapter() {
        super(R.layout.item_member_silver_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSilverBean.Camp.Level item) {
        if (item == null) {
            return;
        }

        // The index comes from indexOf, which returns the first element equal to this item. Equal
        // duplicate levels therefore take the style of the first one. Even indexes (0, 2, 4 ...)
        // get the pink style and odd ones get the yellow style.
        boolean lightStyle = getData().indexOf(item) % 2 == 0;

        LinearLayout rowContainer = helper.getView(R.id.ll_member_silver_level_item);
        ImageView iconView = helper.getView(R.id.iv_member_silver_level_icon);
        TextView tvName = helper.getView(R.id.tv_member_silver_level_name);
        TextView tvTask = helper.getView(R.id.tv_member_silver_level_task);

        rowContainer.setBackgroundResource(lightStyle
                ? R.drawable.member_silver_level_row_pink
                : R.drawable.member_silver_level_row_yellow);
        iconView.setImageResource(lightStyle
                ? R.mipmap.member_silver_icon_level_orange
                : R.mipmap.member_silver_icon_level_yellow);
        tvName.setText(item.getName() == null ? "" : item.getName());
        tvTask.setText(item.getTask() == null ? "" : item.getTask());
    }
}
