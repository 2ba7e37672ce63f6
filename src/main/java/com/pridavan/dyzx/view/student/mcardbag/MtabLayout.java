/*
 * Extends the Material TabLayout so that tabs that already exist get custom TextView labels from a
 * list of strings, all with the same width. addDataList pairs entry i with the tab at position i
 * and builds its label from the text size, color and end padding stored by the setters. Those
 * values are read only when a label is created, so the setters must be called before addDataList.
 * The shared width is measured from the entry with the most characters.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsFactory;
import com.pridavan.dyzx.utils.DensityUtil;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;
    /**
     * Extra width added to the measured width of the longest label.
     */
    private int endPadding = 20;
    //设置tab文字颜色
    private int textColor;

    public MtabLayout(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
    }

    public void addDataList(List<String> dataList) {
        customTabView(dataList);
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    /**
     * Entry i goes to the tab at index i, so the tabs must exist before this runs; a null or empty
     * list changes nothing. Every label gets the same width, computed from the whole list.
     */
    private void customTabView(List<String> dataList) {
        if (dataList == null || dataList.size() <= 0)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            Tab mTab = this.getTabAt(i);
            int tabWidth = getLongestCountWidth(dataList);
            mTab.setCustomView(getDefCustomTabTv(dataList.get(i), tabWidth));
        }
    }

    private TextView getDefCustomTabTv(String text, int tabWidth) {
        if (TextUtils.isEmpty(text))
            text = "";
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        // A textColor of 0, which is both the field's initial value and fully transparent black,
        // counts as unset, so the color applied here is replaced just below.
        textView.setTextColor(textColor);
        //未设置颜色时使用默认颜色
        if(textColor == 0){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d6d6d));
        }
        textView.setLayoutParams(LayoutParamsFactory.create(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(text);
        return textView;
    }

    //获取最长tab 宽度
    private int getLongestCountWidth(List<String> dataList) {
        // Keeps the first entry with the greatest character count: because of the strict <, ties
        // keep the earlier entry, so for "ab", "abc", "xyz" the result is "abc". It compares
        // character counts, not rendered widths.
        String longestText = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.isEmpty(longestText) || longestText.length() < dataList.get(i).length()) {
                longestText = dataList.get(i);
            }
        }
        float wth = getTvWidth(longestText);
        // The pixel width is converted by DensityUtil.px2dp and truncated to int, and endPadding
        // is added; the sum becomes every label's width.
        return (int) DensityUtil.px2dp(mContext, wth) + endPadding;
    }


    //测量字体宽度
    private float getTvWidth(String s) {
        try {
            TextPaint FONT_PAINT = new TextPaint();
            // Measures at a fixed size of 15 scaled by scaledDensity, whatever mTabTextSize is set
            // to; if an exception occurs the width is 0, leaving only endPadding.
            FONT_PAINT.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
            return FONT_PAINT.measureText(s);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
