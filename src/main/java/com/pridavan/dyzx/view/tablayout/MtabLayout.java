/*
 * A Material TabLayout that fills each existing tab with a plain TextView, all of the same width.
 * addDataList hands the titles to customTabView, which sizes every label from the measured width
 * of the longest title plus endPadding and sets it as the tab's custom view. Text size and colour
 * are read from mTabTextSize and textColor while the views are built, so the setters must run
 * before addDataList to take effect.
 */
package com.pridavan.dyzx.view.tablayout;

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
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout extends TabLayout {

    private Context mContext;
    /**
     * Extra width added to the longest title's width; 20 by default.
     */
    private int endPadding = 20;
    private int mTabTextSize = 14;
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

    private void init(Context context) {
        this.mContext = context;

    }

    //重新定义tab样式
    private void customTabView(List<String> mTypeNames) {
        // A null or empty list does nothing. Each index needs an existing tab, because getTabAt
        // returns null past the last tab.
        if (mTypeNames != null && mTypeNames.size() > 0) {
            for (int i = 0; i < mTypeNames.size(); i++) {
                Tab tabAt = getTabAt(i);
                // The width depends only on the list, so every pass gets the same value and all
                // labels end up equally wide.
                int width = getLongestCountWidth(mTypeNames);
                tabAt.setCustomView(getDefCustomTabTv(mTypeNames.get(i), width));
            }
        }
    }

    private TextView getDefCustomTabTv(String mTypeName, int width) {
        if (TextUtils.isEmpty(mTypeName)) mTypeName = "";

        TextView tv = new TextView(mContext);
        // mTabTextSize is read in sp and defaults to 14.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        tv.setTextColor(textColor);
        // A value of 0, the unset default, falls back to color_6d6d6d.
        if(textColor==0)tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6d6d6d));
        // The width from getLongestCountWidth is passed straight through, and the height wraps the
        // text.
        tv.setLayoutParams(LayoutParamsUtils.linearLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(mTypeName);
        return tv;
    }

    /**
     * Picks the title with the most characters. On a tie the earlier title stays, because the test
     * is strict. An empty current pick is always replaced, so a leading empty title does not win.
     * For ["News", "Sport", "Music"] the result is Sport.
     */
    private int getLongestCountWidth(List<String> mTypeNames) {
        String title = "";//找到最长的主题标题
        for (int i = 0; i < mTypeNames.size(); i++) {
            if (TextUtils.isEmpty(title) || (title.length() < mTypeNames.get(i).length())) {
                title = mTypeNames.get(i);
            }
        }

        // getTvWidth's pixel width goes through ScreenUtils2.px2dp, is truncated to an int, and
        // then endPadding is added.
        return (int) ScreenUtils2.px2dp(mContext, getTvWidth(title)) + endPadding;
    }

    /**
     * Returns keyText's width at a fixed 15 sp times scaledDensity, whatever mTabTextSize is, or 0
     * if measuring throws.
     */
    private float getTvWidth(String keyText) {
        float widths = 0;

        try {
            TextPaint textPaint = new TextPaint();
            //设置TextView的size
            textPaint.setTextSize(15 * this.getResources().getDisplayMetrics().scaledDensity);
            widths = textPaint.measureText(keyText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return widths;
    }

    //添加数据源
    public void addDataList(List<String> mTypeNames){
        customTabView(mTypeNames);
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
