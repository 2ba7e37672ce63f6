/*
 * Binds evaluation-code rows in one of two modes chosen by setListType. Mode 0 lists codes with
 * copy and share controls and greys a row when the code's use status is 2. Any other mode lists
 * used codes, showing the code and system name on one line and who used it and when on the next. A
 * showPlaceholder flag swaps every row for shimmer placeholders, which are collected in a shared
 * list and all removed once a row binds real data. Taps on the share button go to the listener
 * given at construction, together with the row's item.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.EvaluaCodeManageInfoListBean;
import com.pridavan.dyzx.interfaces.IEvaluaCodeMageInfoApClickListener;
import com.pridavan.dyzx.view.student.myevalua.EvaluaCodeManageInfoItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的-》测评-》测评码管理-》测评码列表 adapter
 */
public class MyEvaluaCodeMageInfoListAdapter extends BaseQuickAdapter<EvaluaCodeManageInfoListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Only 0 selects the code list; any other value selects the used list.
     */
    private int listType = 0;//0-测评码 1- 已使用
    private boolean showPlaceholder = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * May be null; the share click checks for null before calling it.
     */
    private IEvaluaCodeMageInfoApClickListener clickListener;
    public MyEvaluaCodeMageInfoListAdapter(IEvaluaCodeMageInfoApClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluaCodeManageInfoListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }

        EvaluaCodeManageInfoItemView itemView = (EvaluaCodeManageInfoItemView) helper.itemView;

        if (showPlaceholder) {//占位
            //添加占位
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.evalua_code_manage_info_title_tv,
                    R.id.evalua_code_manage_info_code_tv,R.id.copy_code_manage_info_code_tv,R.id.evalua_code_manage_info_time_tv,
                    R.id.evalua_code_manage_info_share_btn_tv});
            broccoli.show();
            placeholders.add(broccoli);
        }else {//有数据
            //去掉占位
            if (placeholders != null) {
                for (Broccoli broccoli: placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            TextView titleTv = helper.getView(R.id.evalua_code_manage_info_title_tv);
            TextView timeTv = helper.getView(R.id.evalua_code_manage_info_time_tv);
            TextView codeTv = helper.getView(R.id.evalua_code_manage_info_code_tv);
            TextView copyCodeTv = helper.getView(R.id.copy_code_manage_info_code_tv);
            TextView shareBtnTv = helper.getView(R.id.evalua_code_manage_info_share_btn_tv);

            // Every visibility and colour is set in both status branches because rows are recycled
            // between statuses. Dropping one assignment would carry over a previous row's look.
            if (listType == 0) {//测评码
                itemView.evaluacodeLlay.setVisibility(View.VISIBLE);
                itemView.useTv.setVisibility(View.GONE);

                codeTv.setVisibility(View.VISIBLE);
                copyCodeTv.setVisibility(View.VISIBLE);
                shareBtnTv.setVisibility(View.VISIBLE);
                // Use status 2 greys the title, code and copy text, swaps in the uncopied icon and
                // shows 已失效 on a white button. Any other status gets the red active style.
                if (2 == item.getUseStatus()) {//失效了
                    shareBtnTv.setText("已失效");
                    shareBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    shareBtnTv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

                    titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    codeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    copyCodeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    copyCodeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.uncopybtnbg,0,0,0);

                    itemView.evaluacodeLlay.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_5);

                }else {
                    shareBtnTv.setText(R.string.evaluatiocode_manage_info_share_btn);
                    shareBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    shareBtnTv.setBackgroundResource(R.drawable.shape_red_rect_fc573a_bg);

                    titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    codeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
                    copyCodeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
                    copyCodeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg,0,0,0);

                    itemView.evaluacodeLlay.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
                }


                titleTv.setText(item.getEvaluateSystemName());
                // Produces 过期时间： followed by the valid time exactly as the bean returns it.
                timeTv.setText("过期时间：" + item.getValidTime());
                codeTv.setText("测评码："+item.getEvaluateCode());
            }else {//已使用
                //测评码：4010-1800（家庭测评-XXX）
                itemView.evaluacodeLlay.setVisibility(View.GONE);
                itemView.useTv.setVisibility(View.VISIBLE);

                codeTv.setVisibility(View.GONE);
                copyCodeTv.setVisibility(View.GONE);
                shareBtnTv.setVisibility(View.GONE);
                // Shows 测评码： with the code and the system name in brackets, while the time view
                // below shows the student name and the activation date.
                titleTv.setText("测评码：" + item.getEvaluateCode() + "（" + item.getEvaluateSystemName()+")");
                timeTv.setText(item.getUseStudentName() + "于 " + item.getActiveDate());

            }


            // A new listener is attached on each bind so it captures the current item. It is
            // attached in the used mode as well, where the button is hidden.
            shareBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAdapterClick(v, item);
                    }
                }
            });
        }
    }

    /**
     * The flag is adapter-wide, so the caller must set it and then refresh the list for rows to
     * switch between placeholders and data.
     */
    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new EvaluaCodeManageInfoItemView(getContext()));
    }

    /**
     * Affects only rows bound after the call, so set it before supplying data or refresh the list
     * afterwards.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
