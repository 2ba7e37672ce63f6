/*
 * Binds one group of search results into NewSearchItemView rows built in code: each row gets a
 * colored type tag, a one-line title with the search keyword tinted, and an optional rights tag.
 * One instance serves a single group, so the keyword, click listener, group position and group
 * content type are fixed at construction and shared by every row. convert chooses the type tag
 * from the group content type first and the item's own content type second. It then cleans and
 * highlights the title and sets a click that reports both the row position and the group position
 * to the listener.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.graphics.drawable.GradientDrawable;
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
import com.pridavan.dyzx.view.student.home.NewSearchItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class NewSearchResultAdapter extends BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> {

    private final String keyword;
    private final AdapterClickListener clickListener;
    /**
     * Index of the owning group in the outer list, passed as the third argument of onAdapterClick
     * so the listener can tell which group the tapped row belongs to.
     */
    private final int position;
    /**
     * Content type of the whole group; "1" sends every row through setTypeTag instead of the
     * per-item rules in convert.
     */
    private final String contentType;

    public NewSearchResultAdapter(String keyword, AdapterClickListener clickListener, int position, String contentType) {
        // Layout id 0 is never inflated, because createBaseViewHolder supplies the row view
        // directly.
        super(0);
        this.keyword = keyword;
        this.clickListener = clickListener;
        this.position = position;
        this.contentType = contentType;
    }

    /**
     * Tints only the first occurrence of the keyword, found case-sensitively with indexOf; for
     * example, keyword "ab" in "xabyab" colors indices 1 to 3 only. Empty text or an empty keyword
     * returns the text as it is, so a null title passes through as null.
     */
    private CharSequence highlightKeyword(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(keyword);
        if (start >= 0) {
            // end is exclusive, so the span covers exactly keyword.length() characters starting at
            // the match.
            int end = start + keyword.length();
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_eb4035)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Maps a content-type code to a display label; an empty or unknown code falls back to the
     * generic label, and codes 8 to 11, 13 and 15 to 17 all share one label. Only code 12 reads
     * bizType, choosing between two labels by whether it equals "1".
     */
    private String getCourseLabel(String contentType, String bizType) {
        if (TextUtils.isEmpty(contentType)) {
            return "课程";
        }
        switch (contentType) {
            case "1":
                return "线下课";
            case "2":
                return "直播";
            case "3":
                return "专业课";
            case "4":
                return "问答";
            case "5":
                return "专家支招";
            case "6":
                return "圈子";
            case "7":
                return "读书会";
            case "12":
                return bizType.equals("1") ? "卓越父母成长营" : "研修课";
            case "14":
                return "公益课";
            case "18":
                return "1V1陪跑营";
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
            case "15":
            case "16":
            case "17":
                return "会员";
            default:
                return "课程";
        }
    }

    /**
     * Uses contentType when it is non-empty and courseType otherwise. Codes 1, 7, 14 and 18 match
     * directly; anything else falls to a second lookup on courseType, where 1, 3 and 6 reuse the
     * labels and colors of 1, 14 and 7. For example, an empty contentType with courseType "3"
     * gives value "3", which has no first-level match, so the second lookup styles it like code
     * 14.
     */
    private void setTypeTag(TextView tag, String contentType, String courseType) {
        if (tag == null) {
            return;
        }
        String value = TextUtils.isEmpty(contentType) ? courseType : contentType;
        switch (value) {
            case "1":
                styleTag(tag, "线下课", 0xFFA21999);
                break;
            case "7":
                styleTag(tag, "读书会活动", 0xFF14812B);
                break;
            case "14":
                styleTag(tag, "传爱公益课", 0xFF643DD9);
                break;
            case "18":
                styleTag(tag, "1V1陪跑营", 0xFF192BA2);
                break;
            default:
                switch (courseType) {
                    case "1":
                        styleTag(tag, "线下课", 0xFFA21999);
                        break;
                    case "3":
                        styleTag(tag, "传爱公益课", 0xFF643DD9);
                        break;
                    case "6":
                        styleTag(tag, "读书会活动", 0xFF14812B);
                        break;
                    default:
                        // Hiding the tag and also clearing its text and background keeps a
                        // recycled row from showing an earlier tag.
                        tag.setVisibility(View.GONE);
                        tag.setText("");
                        tag.setBackgroundDrawable(null);
                        break;
                }
                break;
        }
    }

    /**
     * Hides the tag first so a recycled row starts clean, then shows one of three styled labels
     * for rights codes 3, 4 and 5; an empty or other code leaves it hidden.
     */
    private void setRightsTag(TextView tag, String rightsType) {
        if (tag == null) {
            return;
        }
        tag.setVisibility(View.GONE);
        if (TextUtils.isEmpty(rightsType)) {
            return;
        }
        switch (rightsType) {
            case "3":
                tag.setVisibility(View.VISIBLE);
                tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb7d47));
                tag.setText("卓培计划");
                tag.setBackgroundResource(R.drawable.shape_round_color_fef2f2_50);
                break;
            case "4":
                tag.setVisibility(View.VISIBLE);
                tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb479d));
                tag.setText("卓越家族");
                tag.setBackgroundResource(R.drawable.shape_round_color_fef2f9_50);
                break;
            case "5":
                tag.setVisibility(View.VISIBLE);
                tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4784cb));
                tag.setText("中关家族");
                tag.setBackgroundResource(R.drawable.shape_round_color_f2f8fe_50);
                break;
            default:
                break;
        }
    }

    /**
     * Draws white text on a rectangle filled with the given ARGB color. The corner radius is 3dp
     * converted to pixels through display density, so at density 2.0 it is 6px. A new drawable is
     * built on each call, so rows never share a background instance.
     */
    private void styleTag(TextView tag, String text, int color) {
        if (tag == null) {
            return;
        }
        tag.setVisibility(View.VISIBLE);
        tag.setText(text);
        tag.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(3 * getContext().getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        tag.setBackgroundDrawable(drawable);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HotSearchBean.HotSearch hotSearch) {
        // Read once at bind time and captured by the click listener below, so a click reports the
        // position the row had when it was bound.
        int adapterPosition = helper.getAdapterPosition();
        NewSearchItemView itemView = (NewSearchItemView) helper.itemView;
        String type = hotSearch.getContentType();
        String bizType = hotSearch.getBizType();
        // The group content type takes precedence: in group "1" every row uses setTypeTag. In
        // other groups only item types 3 and 12 get a tag, colored 0xFFFF985B for 3 and 0xFFFF502E
        // for 12, and all other rows hide and clear it.
        if (TextUtils.equals("1", contentType)) {
            setTypeTag(itemView.typeTag, type, hotSearch.getCourseType());
        } else if (TextUtils.equals("3", type) ||
                TextUtils.equals("12", type)) {
            styleTag(itemView.typeTag, getCourseLabel(type, bizType),
                    TextUtils.equals("3", type) ? 0xFFFF985B : 0xFFFF502E);
        } else {
            itemView.typeTag.setVisibility(View.GONE);
            itemView.typeTag.setText("");
            itemView.typeTag.setBackgroundDrawable(null);
        }
        String title = hotSearch.getTitle();
        // An empty title falls back to the course name.
        if (TextUtils.isEmpty(title)) {
            title = hotSearch.getCourseName();
        }
        if (!TextUtils.isEmpty(title)) {
            // Strips tabs, newlines and carriage returns so the title stays on one line;
            // replaceAll takes a regex, and "\\t" is the regex escape for a tab.
            title = title.replaceAll("\\t", "");
            title = title.replaceAll("\\n", "");
            title = title.replaceAll("\\r", "");
        }
        itemView.titleText.setText(highlightKeyword(title));
        setRightsTag(itemView.rightTag, hotSearch.getRightsType());

        // A new listener is set on every bind, so a recycled view reports its current row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to the autotrack injector before the listener handling.
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    // Sends the row position and the group position; the middle argument is always
                    // null here.
                    clickListener.onAdapterClick(adapterPosition, null, position);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new NewSearchItemView(getContext()));
    }
}
