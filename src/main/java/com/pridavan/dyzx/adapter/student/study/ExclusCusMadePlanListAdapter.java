/*
 * Binds each cultivation-plan card through six helpers, each of which first resets the views it
 * owns and then shows them according to the row's state. The state comes from four fields: a
 * non-empty resultId, isCompleteEvaluation equal to "1", appReportStatus equal to 1, and a
 * non-empty planId. bindReportTime must run before bindGrowUpGenerate, because the latter hides
 * repirtLay for reports still being generated. The fragment is kept only to build the highlighted
 * family-value text.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.CultivatePlanListBean;
import com.pridavan.dyzx.fragment.student.ExclusiveCustomMadeFragment;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanListItemView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class ExclusCusMadePlanListAdapter extends BaseQuickAdapter<CultivatePlanListBean.DataBean, BaseViewHolder> {
    private ExclusiveCustomMadeFragment fragment;
    public ExclusCusMadePlanListAdapter(ExclusiveCustomMadeFragment fragment){
        super(0);
        this.fragment=fragment;
    }
    @Override
    protected void convert(BaseViewHolder holder, CultivatePlanListBean.DataBean bean) {
        if(bean==null) return;
        ExclusCusMadePlanListItemView itemView= (ExclusCusMadePlanListItemView) holder.itemView;

        // Every card uses this same fixed title regardless of the row.
        itemView.titleTv.setText("未来学优养成计划");

        //修改方案按钮
        bindAmendButtonLayout(itemView,bean);
        //家庭成长的报告
        bindFamilyValue(itemView,bean);
        //选择课程的进度
        bindProgress(itemView,bean);
        //添加计划
        bindPlanButton(itemView,bean);
        //绑定测评报告时间
        bindReportTime(itemView,bean);
        //绑定等待生产的成长方案
        bindGrowUpGenerate(itemView,bean);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new ExclusCusMadePlanListItemView(getContext()));
    }
    /**
     * 按钮区域的控制
     * @param iView
     */
    private void bindAmendButtonLayout(ExclusCusMadePlanListItemView iView, CultivatePlanListBean.DataBean data) {
        // Both buttons start hidden on every bind; this method only adjusts layout rules and never
        // makes either button visible.
        iView.anewBtnTv.setVisibility(View.GONE);
        iView.amendLearnPlanBtnTv.setVisibility(View.GONE);
        //调整布局
        if(!TextUtils.isEmpty(data.getResultId()) && data.getAppReportStatus()==1
            && !TextUtils.isEmpty(data.getPlanId())){
            try{
                RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) iView.amendLearnPlanBtnTv.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // anewBtnTv was hidden just above, so this check takes the first branch and pins
                // the button to the parent's end with no right margin.
                if(iView.anewBtnTv.getVisibility()==View.GONE){
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    params.rightMargin=0;
                }else{
                    params.addRule(RelativeLayout.LEFT_OF, R.id.excm_plan_list_item_anew_tv);
                    params.rightMargin=TrackingCodes.dpInPixels.get(14);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * 成长方案数值展示
     * @param iView
     */
    private void bindFamilyValue(ExclusCusMadePlanListItemView iView, CultivatePlanListBean.DataBean data) {
        iView.ccTitleLay.setVisibility(View.GONE);
        iView.famValueNmbTv.setVisibility(View.GONE);
        if(data.getAppReportStatus()==1){
            // The family value is fixed at 10 here and does not come from the row.
            int num = 10;
            String name=data.getStudentName();

            iView.ccTitleTv.setText(name);
            String theStr="家庭值共计+"+num;

            String addStr= StringUtils.substringBeforeLast(theStr,"+");
            // "家庭值共计+10" is 8 characters, and the text before the last "+" is 5, so 5 and 8 bound
            // the "+10" part passed for highlighting.
            Spanned span = fragment.buildHighlightSpan(theStr,addStr.length(),8, R.style.TextViewTextStyle61);
            iView.famValueNmbTv.setText(span);

            //姓名的。
            if (!TextUtils.isEmpty(name))  iView.ccTitleLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 完成度的进度
     * @param mView
     * @param progressBarBean
     */
    private void bindProgress(ExclusCusMadePlanListItemView mView, CultivatePlanListBean.DataBean progressBarBean) {
        mView.progressBarLlay.setVisibility(View.GONE);
        int completionPercentage =0;
        if (progressBarBean != null) {
            // parseInt throws NumberFormatException on a null or non-numeric percentage, and
            // nothing here catches it.
            completionPercentage = Integer.parseInt(progressBarBean.getCompletionPercentage());//进度百分比
        }
        // Values above 100 are capped, so "130" shows as 100; values below 0 are passed on
        // unchanged.
        if (completionPercentage > 100) completionPercentage = 100;
        mView.progressBar.setProgress(completionPercentage);//进度
        // The progress bar is set on every card, but its layout shows only when the report is
        // finished and a plan exists.
        if( progressBarBean.getAppReportStatus()==1 && !TextUtils.isEmpty(progressBarBean.getPlanId())){
            //是否能看到进度布局
            mView.progressBarLlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按钮的点击，进行学习计划增加
     *
     * @param iView
     */
    private void bindPlanButton(ExclusCusMadePlanListItemView iView, CultivatePlanListBean.DataBean bean) {
        iView.addPlanTvLay.setVisibility(View.GONE);
        iView.learnPlanLay.setVisibility(View.GONE);
        // The plan-time text is set on every card, even when learnPlanLay stays hidden.
        String addPlanTxt=bean.getPlanTime() + "生成学习计划时间";

        iView.learnPlanTv.setText(addPlanTxt);

        //制定计划
        if(!TextUtils.isEmpty(bean.getResultId()) && TextUtils.equals("1",bean.getIsCompleteEvaluation())){
            // This text is shown only if addPlanTvLay becomes visible below, which here needs
            // appReportStatus to be 1 and planId to be empty.
            addPlanTxt = "制定学习计划";

            //是生产出来的才有的东西呀。
            if(bean.getAppReportStatus()==1){
                // Once the report is finished, an empty planId shows the make-plan button and an
                // existing plan shows its time; if the report is not finished, both stay hidden.
                if (TextUtils.isEmpty(bean.getPlanId())) {
                    iView.addPlanTvLay.setVisibility(View.VISIBLE);
                    iView.learnPlanLay.setVisibility(View.GONE);
                } else {
                    iView.addPlanTvLay.setVisibility(View.GONE);
                    iView.learnPlanLay.setVisibility(View.VISIBLE);
                }
            }
        }else {
            //制定成长计划
            addPlanTxt = "制定" + bean.getStudentName() + "的成长计划";
            //默认
            iView.addPlanTvLay.setVisibility(View.VISIBLE);
            iView.learnPlanLay.setVisibility(View.GONE);

        }


        iView.addPlanTv.setText(addPlanTxt);

    }
    /**
     * 是否展示报告
     *
     * @param iView
     */
    private void bindReportTime(ExclusCusMadePlanListItemView iView, CultivatePlanListBean.DataBean bean) {
        iView.lookRepirtLay.setVisibility(View.GONE);
        iView.repirtLay.setVisibility(View.GONE);
        //已完成测评的
        if(!TextUtils.isEmpty(bean.getResultId()) && TextUtils.equals("1",bean.getIsCompleteEvaluation())){
            // The look-at-report entry needs only a completed evaluation; the report time row also
            // needs a finished report.
            iView.lookRepirtLay.setVisibility(View.VISIBLE);
            //报告生成时间
            if(bean.getAppReportStatus()==1){
                iView.repirtLay.setVisibility(View.VISIBLE);
            }
        }

        // The time text is filled in even when the row is hidden, so a null evaluateTime shows as
        // "null" once the row is visible.
        String tStr="测评报告时间："+bean.getEvaluateTime();
        iView.repirtTtimeTv.setText(tStr);
    }
    /**
     * 等待生成的成长方案。。。
     * @param iView
     */
    private void bindGrowUpGenerate(ExclusCusMadePlanListItemView iView, CultivatePlanListBean.DataBean bean) {
        iView.growUpGenerateLay.setVisibility(View.GONE);
        // This is the same completed-evaluation test bindReportTime uses, so the two methods split
        // that case by appReportStatus.
        if(!TextUtils.isEmpty(bean.getResultId()) && TextUtils.equals("1",bean.getIsCompleteEvaluation())){

            if(bean.getAppReportStatus()!=1){
                // For a report still in progress, the time row gives way to the "being generated"
                // notice.
                iView.repirtLay.setVisibility(View.GONE);//先将一个隐藏啦
                iView.growUpGenerateLay.setVisibility(View.VISIBLE);
                //绑定另外一个的提示
                String txt=bean.getStudentName()+"的成长方案生成中";
                iView.generateTv.setText(txt);

            }
        }
    }

}
