/*
 * Binds plan stages into CustomizePlanMadePlanItemView rows, each with a hint, an add button and a
 * nested list. convert picks the hint and the button text from the content type, then hands the
 * stage's item list to a fresh CustomizeMadePlanListAddStageAdapter on the row's futurePlanRv.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.study.CustomizeInforBean;
import com.pridavan.dyzx.view.student.mine.CustomizePlanMadePlanItemView;

public class CustomizeMadePlanAdapter extends BaseQuickAdapter<CustomizeInforBean.ListBean, BaseViewHolder> {


    /**
     * Layout id 0 is not used, because createBaseViewHolder builds the view in code.
     */
    public CustomizeMadePlanAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomizeInforBean.ListBean item) {
        // Null items bind nothing, so a recycled row keeps its previous content.
        if (item==null)return;
        CustomizePlanMadePlanItemView editTextView = (CustomizePlanMadePlanItemView) helper.itemView;
        // Types 1, 4, 5 and -1 show the hint only when the stage list is null or empty. The button
        // reads 添加任务 for -1 and 添加课程 otherwise, and any other or empty type leaves the hint and
        // button as previously bound.
        if (!TextUtils.isEmpty(item.getContentType())){
            switch (item.getContentType()){
                case "1"://添加线下课程
                    if (item.getList() == null || item.getList().size() == 0){
                        editTextView.stageTitleTv.setVisibility(View.VISIBLE);
                        editTextView.stageTitleTv.setText("暂时没有线下课程 请点击下方按钮进行添加");
                    }else{
                        editTextView.stageTitleTv.setVisibility(View.GONE);
                    }
                    editTextView.addCourseBtnTv.setText("添加课程");
                    break;
                case "4"://添加研修课
                    if (item.getList() == null || item.getList().size() == 0){
                        editTextView.stageTitleTv.setVisibility(View.VISIBLE);
                        editTextView.stageTitleTv.setText("暂时没有研修课课程 请点击下方按钮进行添加");
                    }else{
                        editTextView.stageTitleTv.setVisibility(View.GONE);
                    }
                    editTextView.addCourseBtnTv.setText("添加课程");
                    break;
                case "5"://添加专业课
                    if (item.getList() == null || item.getList().size() == 0){
                        editTextView.stageTitleTv.setVisibility(View.VISIBLE);
                        editTextView.stageTitleTv.setText("暂时没有专业课程 请点击下方按钮进行添加");
                    }else{
                        editTextView.stageTitleTv.setVisibility(View.GONE);
                    }
                    editTextView.addCourseBtnTv.setText("添加课程");
                    break;
                case "-1": //添加任务
                    if (item.getList() == null || item.getList().size() == 0){
                        editTextView.stageTitleTv.setVisibility(View.VISIBLE);
                        editTextView.stageTitleTv.setText("暂时没有任务 请点击下方按钮进行添加");
                    }else{
                        editTextView.stageTitleTv.setVisibility(View.GONE);
                    }
                    editTextView.addCourseBtnTv.setText("添加任务");
                    break;
                default:
                    break;
            }
        }


        // A new nested adapter is made on every bind, even when the content type matched no case,
        // so no items carry over from the row's previous stage.
        BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> homeSearchAdapter = new CustomizeMadePlanListAddStageAdapter();
        editTextView.futurePlanRv.setAdapter(homeSearchAdapter);
        homeSearchAdapter.setNewInstance(item.getList());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
         // Every holder wraps a CustomizePlanMadePlanItemView, which the cast in convert depends
         // on.
         return super.createBaseViewHolder(new CustomizePlanMadePlanItemView(getContext()));
    }
}
