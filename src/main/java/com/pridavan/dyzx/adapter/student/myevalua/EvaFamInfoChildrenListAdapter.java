/*
 * Binds each child entry of a family-info form into a row view built in code, showing a grey
 * prompt for any blank field and the stored value in black otherwise. The row view is created in
 * createBaseViewHolder, so convert can cast helper.itemView to it and reach its name, sex,
 * birth-date and title text views directly.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MyEvaluationFamilyInfoBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.EvaFaminfoChildrenListItemView;

import www.yishanxiang.R;

/**
 * 我的-》测评-》测评-》家庭信息 -》 子女信息 adapter
 */
public class EvaFamInfoChildrenListAdapter extends BaseQuickAdapter<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean, BaseViewHolder> {


    public EvaFamInfoChildrenListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder below ignores the layout id and
        // builds the row in code.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean item) {
        // A null entry leaves the recycled row showing whatever it last bound.
        if (item == null) {
            return;
        }

        EvaFaminfoChildrenListItemView itemView = (EvaFaminfoChildrenListItemView) helper.itemView;

        if (TextUtils.isEmpty(item.getChildName())) {//填空
            itemView.nameTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            itemView.nameTv.setText("请选择姓名");
        }else {
            itemView.nameTv.setTextColor(getContext().getResources().getColor(R.color.black));
            itemView.nameTv.setText(item.getChildName());
        }

        // The delete control is hidden on every row, so rows in this list offer no removal.
        helper.getView(R.id.evalua_family_info_children_del).setVisibility(View.GONE);

        //自填
        int poi =  helper.getLayoutPosition()+1;

        // The text always ends with the four characters （选填）, and the spans below address that
        // suffix as builder.length()-4. For poi 1 the text is 子女1（选填）, which has length 7:
        // characters 3 to 7 get grey and 12sp, and characters 0 to 3 get bold. Changing the suffix
        // text means changing the 4 as well.
        SpannableStringBuilder builder = new SpannableStringBuilder("子女"+poi+"（选填）");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_999999));
        builder.setSpan(colorSpan,builder.length()-4,builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils2.sp2px(getContext(), 12.0F), false);
        builder.setSpan(absoluteSizeSpan,builder.length()-4,builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan,0,builder.length()-4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        itemView.selfTitleTv.setText(builder);

        // Grey with the prompt is the default. Only the codes "0" (男) and "1" (女) switch to black
        // with a value, and any other code, including empty or null, keeps the prompt.
        itemView.sexTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        String sexValue = "请选择性别";
        if (!TextUtils.isEmpty(item.getChildSex()) && "0".equals(item.getChildSex())) {
            itemView.sexTv.setTextColor(getContext().getResources().getColor(R.color.black));
            sexValue = "男";
        }else if(!TextUtils.isEmpty(item.getChildSex()) && "1".equals(item.getChildSex())) {
            itemView.sexTv.setTextColor(getContext().getResources().getColor(R.color.black));
            sexValue = "女";
        }
        itemView.sexTv.setText(sexValue);

        if (TextUtils.isEmpty(item.getChildBornDate())) {//请选择出生年份
            itemView.dataOfBirthTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            itemView.dataOfBirthTv.setText("请选择出生年份");
        }else {
            itemView.dataOfBirthTv.setTextColor(getContext().getResources().getColor(R.color.black));
            itemView.dataOfBirthTv.setText(item.getChildBornDate());
        }


    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new EvaFaminfoChildrenListItemView(getContext()));
    }


}
