/*
 * Binds family evaluation records into code-built item views. Each title joins a family identity
 * name mapped from a numeric code with the evaluation name, and isShowParentTitle decides whether
 * it appears. The first row gets a top margin and a rounded top background. The row just before
 * lastItemPosition gets an extra bottom margin under its option text. lastItemPosition is set from
 * outside, and the value in effect at bind time decides that margin.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.XyPlanEvaluaRecordShowModle;
import com.pridavan.dyzx.view.student.myevalua.XyPlanEvaluaRecordNewItemView;

import www.yishanxiang.R;

/**
 * 类的介绍: 评测记录适配器
 */
public class XyPlanEvaluaRecordAdapter extends BaseQuickAdapter<XyPlanEvaluaRecordShowModle, BaseViewHolder> {

    /**
     * 0 turns the bottom margin off; with setLastItemPosition(5) the row at layout position 4 gets
     * it.
     */
    private int lastItemPosition = 0;
    public XyPlanEvaluaRecordAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, XyPlanEvaluaRecordShowModle bean) {
        if (bean == null) {
            return;
        }
        XyPlanEvaluaRecordNewItemView itemView = (XyPlanEvaluaRecordNewItemView) holder.itemView;
        // Family code 5 with evaluation name X gives "爸爸 - X"; an unmapped code gives " - X".
        String family = getFamilyIdentityName(bean.getFamilyIdentity())+" - "+bean.getEvaluationName();
        itemView.titleTv.setText(family);
        itemView.topicTv.setText(bean.getQuestion());
        itemView.optionTv.setText(bean.getQuestionDescribe());

        // Any exception, such as a ClassCastException from the layout-param casts, skips the
        // remaining margin changes and is only printed.
        try {
            //parentLay
            RelativeLayout.LayoutParams parentLp = (RelativeLayout.LayoutParams) itemView.parentLay.getLayoutParams();
            // Both branches set margin and background because views are recycled; otherwise a
            // reused first-row view would keep its top margin and rounded shape.
            if (holder.getLayoutPosition() == 0) {
                parentLp.topMargin= TrackingCodes.dpInPixels.get(16);
                itemView.parentLay.setBackgroundResource(R.drawable.shape_round_ffffff_tl_tr_8);
            } else{
                parentLp.topMargin= 0;
                itemView.parentLay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            }
            //optionTv的margin
            LinearLayout.LayoutParams optionTvLp = (LinearLayout.LayoutParams) itemView.optionTv.getLayoutParams();
            optionTvLp.topMargin= TrackingCodes.dpInPixels.get(8);
            // Bottom margin is reset to 0 in the else branch for the same recycling reason.
            if (lastItemPosition>0&&(lastItemPosition-1)==holder.getLayoutPosition()){
                optionTvLp.bottomMargin= TrackingCodes.dpInPixels.get(10);
            }else {
                optionTvLp.bottomMargin= 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Visibility is set in both branches so a recycled view does not keep the previous row's
        // state.
        if(bean.isShowParentTitle()){
            itemView.titleTv.setVisibility(View.VISIBLE);
        }else{
            itemView.titleTv.setVisibility(View.GONE);
        }
    }

    public void setLastItemPosition(int lastItemPosition) {
        this.lastItemPosition = lastItemPosition;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new XyPlanEvaluaRecordNewItemView(getContext()));
    }

    /**
     * Codes 1 to 8 map to family roles; any other code returns the empty string.
     */
    private String getFamilyIdentityName(int familyIdentity){
        String name = "";
        switch (familyIdentity){
            case 1:
                name = "爷爷";
                break;
            case 2:
                name = "奶奶";
                break;
            case 3:
                name = "外公";
                break;
            case 4:
                name = "外婆";
                break;
            case 5:
                name = "爸爸";
                break;
            case 6:
                name = "妈妈";
                break;
            case 7:
                name = "孩子";
                break;
            case 8:
                name = "孙子";
                break;
        }
        return name;
    }
}
