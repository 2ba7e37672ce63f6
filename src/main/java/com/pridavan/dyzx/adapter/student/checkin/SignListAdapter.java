/*
 * Shows a strip of sign-in days, one SignItemView per day built in code with the context passed to
 * the constructor. A signed day shows the signed title, a highlighted background, the signed icon
 * and color_ec4034 text. An unsigned day shows "今天" for today, or otherwise the short weekday
 * name, with a plain background, the signed-out icon and grey and black text. Each branch sets the
 * title, background, icon and both text colours, so a recycled row does not keep the other state's
 * look.
 */
package com.pridavan.dyzx.adapter.student.checkin;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.view.student.mine.SignItemView;

import www.yishanxiang.R;

public class SignListAdapter extends BaseQuickAdapter<SignInfo.ListBean, BaseViewHolder> {

    /**
     * Used both to create item views and to resolve colours.
     */
    private Context context;

    public SignListAdapter(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Maps the long weekday names to their short forms; for example, "星期三" gives "周三". Null or
     * empty input gives "", and any other text is returned unchanged.
     */
    private String formatWeekDay(String weekDayNum){
        String retVal = "";
        if (TextUtils.isEmpty(weekDayNum)){
            return retVal;
        }
        if (weekDayNum.equals("星期一")){
            retVal = "周一";
        }else if (weekDayNum.equals("星期二")){
            retVal = "周二";
        }else if (weekDayNum.equals("星期三")){
            retVal = "周三";
        }else if (weekDayNum.equals("星期四")){
            retVal = "周四";
        }else if (weekDayNum.equals("星期五")){
            retVal = "周五";
        }else if (weekDayNum.equals("星期六")){
            retVal = "周六";
        }else if (weekDayNum.equals("星期日")){
            retVal = "周日";
        }else {
            retVal = weekDayNum;
        }

        return retVal;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignInfo.ListBean item) {
        SignItemView itemView = (SignItemView) holder.itemView;
        // The status text comes from getSignInfo on every day, whatever the signed state.
        itemView.tv1Status.setText(item.getSignInfo());
        // Only exactly 1 counts as signed, and any other value takes the unsigned branch.
        if (item.getIsSignIn() == 1){
            //已签到
            itemView.tv1Title.setText("已签到");
            itemView.contentLlay.setBackgroundResource(R.drawable.layer_list_fae9cf_7);
            itemView.iv1.setImageResource(R.mipmap.already_sign_in_icon);
            itemView.tv1Title.setTextColor(context.getResources().getColor(R.color.color_ec4034));
            itemView.tv1Status.setTextColor(context.getResources().getColor(R.color.color_ec4034));
        }else {
            // Today is checked only for unsigned days, so a signed today shows the signed title
            // instead.
            if (item.getIsToday() == 1){
                //今天
                itemView.tv1Title.setText("今天");
            }else {
                //其他日期：週一...週日
                String weekDayNum = formatWeekDay(item.getWeekDayNum());
                itemView.tv1Title.setText(weekDayNum);
            }
            itemView.contentLlay.setBackgroundResource(R.drawable.layer_list_ffffff_7);
            itemView.iv1.setImageResource(R.mipmap.no_sign_in_icon);
            itemView.tv1Title.setTextColor(context.getResources().getColor(R.color.color_7b7a7e));
            itemView.tv1Status.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignItemView itemView = new SignItemView(context);
        return super.createBaseViewHolder(itemView);
    }

}
