/*
 * Binds card entries for a dialog list and shows Broccoli skeleton placeholders for null items
 * until real data arrives. Placeholders made for null rows are kept in a shared list and all
 * cleared the first time a real item binds. The last bound item view is kept for
 * getCurrentItemView.
 */
package com.pridavan.dyzx.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.CardResellHomeDialogBean;
import com.pridavan.dyzx.view.CardResullHomeDialogItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CardResellHomeDialogAdapter extends BaseQuickAdapter<CardResellHomeDialogBean.DataBean.ShowListBean, BaseViewHolder> {

    private ArrayList<Broccoli> placeholders;
    private CardResullHomeDialogItemView currentItemView;

    public CardResellHomeDialogAdapter() {
        // Layout id 0 works because createBaseViewHolder always builds a
        // CardResullHomeDialogItemView in code.
        super(0);
        placeholders = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CardResellHomeDialogBean.DataBean.ShowListBean showListBean) {
        CardResullHomeDialogItemView itemView = (CardResullHomeDialogItemView) baseViewHolder.itemView;
        if (showListBean == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.card_resell_home_pop_item_iv,
                    R.id.card_resell_home_pop_item_title_tv, R.id.card_resell_home_pop_item_cardtype_tv});
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // Any real item that binds removes every pending placeholder, including those on other
        // rows.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        itemView.titleTv.setText("《" + showListBean.getCard_name() + "》");
        // A type containing 权益 gets the rights icon and any other type gets the course icon; an
        // empty type leaves the type text and icon untouched.
        if (!TextUtils.isEmpty(showListBean.getType())) {
            itemView.cardTypeTv.setText(showListBean.getType());
            if (showListBean.getType().contains("权益")) {
                itemView.iconIv.setImageResource(R.mipmap.crh_rights_icon);
            } else {
                itemView.iconIv.setImageResource(R.mipmap.crh_course_icon);
            }
        }
        // Overwritten on every real bind, so it holds whichever row bound last, not a chosen one.
        currentItemView = itemView;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CardResullHomeDialogItemView(getContext()));
    }

    public CardResullHomeDialogItemView getCurrentItemView() {
        return currentItemView;
    }
}
