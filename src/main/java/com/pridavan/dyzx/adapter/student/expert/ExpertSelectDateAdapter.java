/*
 * Renders date cells for choosing a consult day. A day is selectable only when num is above zero
 * and subscribeFlag is exactly "1". Selectable days take a highlighted or plain look depending on
 * isSelect, and the count chip shows either the booked label or the remaining count. Unselectable
 * days are greyed and show msg in the count chip when it is present. The weekday and the MM.dd
 * date are written last for every cell.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.DateTagItemView;

import java.util.List;

import www.yishanxiang.R;

public class ExpertSelectDateAdapter extends BaseQuickAdapter<DateLabelListBean.DataBean, BaseViewHolder> {
    private int layoutMode;
    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = new DateTagItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    public ExpertSelectDateAdapter(Context context, @Nullable List<DateLabelListBean.DataBean> data, int mode) {
        super(0, data);
        this.context = context;
        this.layoutMode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateLabelListBean.DataBean bean) {
        DateTagItemView item = (DateTagItemView) helper.itemView;
        // In mode 1 tvNum is hidden, so the count and booking texts written below are not seen.
        if (layoutMode == 1) {
            item.tvNum.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.tvDate.getLayoutParams();
            params.bottomMargin = ScreenUtils2.dp2px(context, 6.0F);
            item.tvDate.setLayoutParams(params);
        } else {
            item.tvNum.setVisibility(View.VISIBLE);
        }

        // Reset on every bind so a recycled cell drops an earlier selection mark; only the
        // selected branch shows it again.
        item.defaultImgIv.setVisibility(View.INVISIBLE);
        // Both conditions are required: num 2 with subscribeFlag "0" is greyed, and so is num 0
        // with flag "1".
        if (bean.getNum() > 0 && bean.getSubscribeFlag().equals("1")) {
            if (bean.isSelect()) {
                item.setBackgroundResource(R.drawable.shape_round_box_eb4035_4_fce5e3);
                item.defaultImgIv.setImageResource(R.mipmap.ic_zxxqxz_bg);
                item.defaultImgIv.setVisibility(View.VISIBLE);
                item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                item.tvDate.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                item.tvNum.setTextColor(context.getResources().getColor(R.color.white));
                item.tvNum.setBackgroundResource(R.drawable.shape_round_eb4035_4_btm);
            } else {
                item.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4);
                item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
                item.tvDate.setTextColor(context.getResources().getColor(R.color.text_color_black));
                item.tvNum.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                item.tvNum.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_4_btm);
            }
            // When selfSubscribe is "1" the chip reads 已预约; otherwise num 3 gives 余3.
            if (bean.getSelfSubscribe().equals("1")) {
                item.tvNum.setText("已预约");
            } else {
                item.tvNum.setText("余" + bean.getNum());
            }
        } else {//不可选
            // The greyed look is drawn on the whole item view.
            item.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4_f7f7f7);
            item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvDate.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvNum.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvNum.setBackgroundResource(R.drawable.shape_round_color_ececec_4_btm);
            // A non-empty msg goes into the count chip here, whereas the other two date adapters
            // put it in the date or weekday line. With msg empty, num 0 shows 余0.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                item.tvNum.setText(bean.getMsg());
            } else {
                item.tvNum.setText("余" + bean.getNum());
            }
        }
        // Written after both branches, so every look shows the weekday and the MM.dd date.
        item.tvWeek.setText(bean.getWeek());
        item.tvDate.setText(DateUtils2.formatDate(bean.getDate(),"MM.dd"));
    }
}
