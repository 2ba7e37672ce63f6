/*
 * Binds the per-level reward rows at the bottom of the medal detail screen, each in a
 * MyMedalDetailBottomItemView built in code. Each row shows a reward amount and a level title on a
 * fixed background. While loading, convert shows placeholders over the row's text views. Otherwise
 * it clears every collected placeholder and hands the item to bindDetail. Taps on a row's
 * background forward the item to the listener given in the constructor.
 */
package com.pridavan.dyzx.adapter.student.medal;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;
import com.pridavan.dyzx.interfaces.IMedalDetalOnClickListener;
import com.pridavan.dyzx.view.student.medal.MyMedalDetailBottomItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 勋章 详情底部 适配器--每个级别奖励
 */
public class MyMedalDetalBottomAdapter extends BaseQuickAdapter<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean, BaseViewHolder> {
    private List<Broccoli> placeholders = new ArrayList<>();
    private boolean loading = false;
    private IMedalDetalOnClickListener clickListener;
    private MyMedalDetailBottomItemView itemView;

    public MyMedalDetalBottomAdapter(@Nullable List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> data,
                                     IMedalDetalOnClickListener onClickListener) {
        // The layout id 0 is never inflated; the row view is created in createBaseViewHolder.
        super(0, data);
        this.clickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMedalDetailBean.DataBean.MyMedalDetailSubListBean item) {
        if (item == null) {
            return;
        }
        MyMedalDetailBottomItemView itemView = (MyMedalDetailBottomItemView) helper.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.my_medal_item_botm_pr_tv, R.id.my_medal_item_botm_happylot_count_tv,
                    R.id.my_medal_item_botm_award_tv, R.id.my_medal_item_botm_pr_tv1, R.id.my_medal_item_botm_lock_tv);
            broccoli.show();
            // Placeholders from all loading rows collect here until the first non-loading bind
            // clears them together.
            placeholders.add(broccoli);
            return;
        } else {
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.clearAllPlaceholders();
                }
                placeholders.clear();
            }
        }
        bindDetail(helper, item);
    }

    public void bindDetail(BaseViewHolder helper, MyMedalDetailBean.DataBean.MyMedalDetailSubListBean item) {
        if (item == null) {
            return;
        }


        LinearLayout llBg = helper.getView(R.id.my_medal_ditem_top_parent_llay);
        TextView tvCount = helper.getView(R.id.my_medal_item_botm_happylot_count_tv);
        TextView tvName = helper.getView(R.id.my_medal_item_botm_award_tv);
        llBg.setBackgroundResource(R.mipmap.grade_award_bg);
        String conut;
        // Reward type 1 gets one two-character unit suffix and every other type gets the other, so
        // the count text always ends in exactly two characters.
        if (1 == item.getRewardType()) {
            conut = item.getRewardNum() + "福点";
        } else {
            conut = item.getRewardNum() + "学点";
        }
        // The title embeds the medal level number between fixed words.
        String name = "勋章" + item.getMedalLevel() + "级奖励";
        SpannableString ssb = new SpannableString(conut);
        // The text style covers everything except the two-character suffix, which leaves just the
        // number. Example: a reward of 50 with type 1 gives a four-character string, so the span
        // runs from 0 to 2 and styles only 50.
        ssb.setSpan(new TextAppearanceSpan(tvCount.getContext(), R.style.TextViewTextStyle12), 0, conut.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(ssb);
        tvName.setText(name);

        // A new listener is attached on every bind, replacing the one from the row's previous
        // item, so a click always reports the item currently shown.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(v, item);
                }
            }
        });


    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        itemView = new MyMedalDetailBottomItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Only stores the flag; rows change on their next bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
