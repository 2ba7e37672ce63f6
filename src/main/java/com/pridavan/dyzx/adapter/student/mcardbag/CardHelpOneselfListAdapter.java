/*
 * Binds family members for the card self-help list into CardHelpOneselfItemView rows built in
 * code. Each row shows a masked name, phone and ID number, plus an avatar loaded from the student
 * name. While the loading flag is set, each bound row gets Broccoli placeholders over its four
 * views and skips data binding. The first bind after the flag is cleared removes every collected
 * placeholder at once and then fills the row. A call to setLoading therefore needs a list refresh
 * before either state appears.
 */
package com.pridavan.dyzx.adapter.student.mcardbag;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.CardHelpOneselfBean;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.view.student.mcardbag.CardHelpOneselfItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CardHelpOneselfListAdapter extends BaseQuickAdapter<CardHelpOneselfBean.DataBean.FamiliesBean, BaseViewHolder> {
    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();

    public CardHelpOneselfListAdapter() {
        // The layout id 0 is never inflated, because createBaseViewHolder below ignores it and
        // wraps a view constructed in code.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new CardHelpOneselfItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CardHelpOneselfBean.DataBean.FamiliesBean item) {
        if (item == null) {
            return;
        }
        CardHelpOneselfItemView itemView = (CardHelpOneselfItemView) helper.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.card_help_oneself_name_tv, R.id.card_help_oneself_phone_tv, R.id.card_help_oneself_cardno_tv, R.id.iv_mine_attention_head);
            broccoli.show();
            // Placeholders from every loading row collect here until the next non-loading bind
            // clears them all, not just this row's.
            placeholders.add(broccoli);
            return;
        } else {
            // The avatar request runs before the placeholders are removed and before the text
            // fields are set, using the unmasked student name.
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getStudentName(), helper.getView(R.id.iv_mine_attention_head));
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }


        TextView cardNameTv = helper.getView(R.id.card_help_oneself_name_tv);
        TextView cardPhoneTv = helper.getView(R.id.card_help_oneself_phone_tv);
        TextView cardNoTv = helper.getView(R.id.card_help_oneself_cardno_tv);
        String phone = item.getStudentPhone();
        // Both an empty phone and the literal text "null" become an empty string before masking,
        // so the row never shows that word.
        if (TextUtils.isEmpty(item.getStudentPhone()) || "null".equals(item.getStudentPhone())) {
            phone = "";
        } else {
            phone = item.getStudentPhone();
        }
        cardNameTv.setText(DataMasker.getInstance().maskName(item.getStudentName()));
        cardPhoneTv.setText("手机号  " + DataMasker.getInstance().maskIdCard(phone));
        cardNoTv.setText("身份证号 " + IdCardUtils.maskIdCard(item.getIdentityCardNo()));
    }

    /**
     * Only stores the flag; rows change appearance on their next bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
