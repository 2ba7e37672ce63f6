/*
 * Shows one group's search hits as SearchItemView rows. Each title has its tab, newline and
 * carriage-return characters removed and the first match of keyword coloured. A rights-type tag is
 * added, and the icon appears only for contentType "4". A click goes to AdapterClickListener with
 * the inner row position, a null second argument and clickPosition, the outer group index supplied
 * by the parent through the constructor or updateClickInfo.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.student.home.SearchItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SearchResultAdapter extends BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> {


    private AdapterClickListener clickListener;
    /**
     * Outer group index; every row in this adapter reports the same value when clicked.
     */
    private int clickPosition;
    /**
     * Matched with indexOf, so it must be non-null when a title is non-empty.
     */
    public String keyword;


    public SearchResultAdapter(String keyword, AdapterClickListener listener, int position) {
        // Layout id 0 because createBaseViewHolder builds each row in code.
        super(0);
        this.clickPosition = position;
        this.clickListener = listener;
        this.keyword = keyword;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HotSearchBean.HotSearch item) {
        SearchItemView itemView = (SearchItemView) helper.itemView;
        // getContentType() and getTitle() are dereferenced directly, so each bean must have both
        // set.
        if (item.getContentType().equals("4")) {
            itemView.iconImageView.setVisibility(View.VISIBLE);
        } else {
            itemView.iconImageView.setVisibility(View.GONE);
        }
        // Strips layout characters, so "Math\n101" becomes "Math101" before matching and display.
        String itemTitle = item.getTitle().
                replaceAll("\t", "").
                replaceAll("\n", "").
                replaceAll("\r", "");

        // With an empty cleaned title, the text and rights tag are left as a recycled row last had
        // them.
        if (!TextUtils.isEmpty(itemTitle)) {
            SpannableString strBuilder = new SpannableString(itemTitle);
            // Only the first occurrence is coloured. With keyword "ab" and title "xabyab", start
            // is 1 and the span covers indices 1 to 3, excluding 3.
            int start = itemTitle.indexOf(keyword);
            //高亮关键字
            if (start >= 0) {
                strBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_eb4035)),
                        start, start + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            itemView.textView.setText(strBuilder);
            applyRightsTag(itemView.rightTag, item.getRightsType());
        }
        // A new listener is set on every bind. The inner position is read when the tap happens,
        // while clickPosition is the outer value held by the adapter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (clickListener != null) {
                    clickListener.onAdapterClick(helper.getLayoutPosition(), null, clickPosition);
                }
            }
        });
    }

    /**
     * Hides the tag first, and only "3", "4" or "5" show it again with their own text, colour and
     * background. rightsType must be non-null, because a switch on a null String throws.
     */
    private void applyRightsTag(TextView tagView, String rightsType) {
        tagView.setVisibility(View.GONE);
        if (tagView == null) return;
        switch (rightsType) {
            case "3":   // 卓培计划
                tagView.setVisibility(View.VISIBLE);
                tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb7d47));
                tagView.setText("卓培计划");
                tagView.setBackgroundResource(R.drawable.shape_round_color_fef2f2_50);
                break;
            case "4":   // 卓越家族
                tagView.setVisibility(View.VISIBLE);
                tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb479d));
                tagView.setText("卓越家族");
                tagView.setBackgroundResource(R.drawable.shape_round_color_fef2f9_50);
                break;
            case "5":   // 中关VIP
                tagView.setVisibility(View.VISIBLE);
                tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4784cb));
                tagView.setText("中关VIP");
                tagView.setBackgroundResource(R.drawable.shape_round_color_f2f8fe_50);
                break;
            default:    // 其他类型不显示标签
                break;
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SearchItemView(getContext()));
    }

    /**
     * Replaces the listener and the outer position that rows report on their next click.
     */
    public void updateClickInfo(AdapterClickListener listener, int position) {
        this.clickListener = listener;
        this.clickPosition = position;
    }
}
