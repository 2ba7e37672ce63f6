/*
 * Binds family scholarship ledger entries to a programmatically built FamBankItemView, choosing
 * the layout by bizType. Type 3 rows show a red "+" amount with plain title and time. Type 4 rows
 * hide the amount and build a styled title in buildExchangeText from the content text, the
 * exchange count and a unit chosen by exchangeType. Rows of other bizType values set nothing.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamBankFrgListBean;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.mine.FamBankItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class FamilyBankAdapter extends BaseQuickAdapter<FamBankFrgListBean, BaseViewHolder> {


    public FamilyBankAdapter() {
        // Layout id 0 is passed because createBaseViewHolder supplies the view in code.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamBankFrgListBean bean) {
        if (bean == null) {
            return;
        }
        // The cast depends on createBaseViewHolder always creating a FamBankItemView.
        FamBankItemView itemView = (FamBankItemView) holder.itemView;
        if (bean.getBizType() == 3){
            itemView.totalText.setVisibility(View.VISIBLE);
            // The amount is formatted by NumberUtils.formatAmount and prefixed with "+", marking
            // it as an incoming entry.
            itemView.totalText.setText("+" + NumberUtils.formatAmount(bean.getTradeAmount()));
            itemView.totalText.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));
            holder.setText(R.id.tv_family_scholarship_title,bean.getShowContent());
            holder.setText(R.id.tv_family_scholarship_time,bean.getCreateTime());
        } else if (bean.getBizType() == 4){
            // INVISIBLE keeps the amount column's space, so type 4 titles stay aligned with type 3
            // rows.
            itemView.totalText.setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_family_scholarship_time,bean.getCreateTime());
            // exchangeType 1 uses the unit "棵"; every other value uses "次". The count is turned
            // into a string by concatenating it with "".
            if (bean.getExchangeType() == 1){
                holder.setText(R.id.tv_family_scholarship_title,buildExchangeText(bean.getShowContent(),bean.getExchangeNum()+"", "棵", R.style.TextViewTextStyle17_2));
            }else {
                holder.setText(R.id.tv_family_scholarship_title,buildExchangeText(bean.getShowContent(),bean.getExchangeNum()+"", "次", R.style.TextViewTextStyle17_2));
            }
        }

    }
    /**
     * 针对textview部分文字特殊处理
     */
    public SpannableString buildExchangeText(String txtTop, String txt, String txt2, int style) {
        // s and e bound the count. For example, a 6-character txtTop and txt "12" with unit "棵"
        // give s=6, e=8 and a 9-character string. The styles then run as style over [0,6),
        // TextViewTextStyle16_1 over [6,8), and style over [8,9).
        int s = txtTop.length();
        int e = txtTop.length() + txt.length();
        String ostr = txtTop + txt + txt2;
        try {
            SpannableString spannableString = new SpannableString(ostr);

            spannableString.setSpan(
                    new TextAppearanceSpan(getContext(), style), 0, s,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle16_1), s, e,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // e equals txtTop.length() only when txt is empty; the trailing span is then skipped.
            if (e != txtTop.length()) {
                spannableString.setSpan(
                        new TextAppearanceSpan(getContext(), style), e, ostr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (Exception e1) {
            e1.printStackTrace();
            // Any exception from span creation returns null instead of a styled string.
            return null;
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Creates the item view in code for every view type.
        return super.createBaseViewHolder(new FamBankItemView(getContext()));
    }

}
