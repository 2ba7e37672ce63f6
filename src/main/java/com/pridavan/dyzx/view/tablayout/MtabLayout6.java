/*
 * Gives every tab of a Material TabLayout a TextView of the same width, sized to fit the longest
 * title. addDataList passes the titles to customTabView. For each tab, customTabView works out one
 * shared width with getLongestCountWidth, then builds the tab's TextView with getDefCustomTabTv.
 * The text size, colour and end padding must be set before addDataList, because they are read only
 * while the views are built.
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

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout6 extends TabLayout {

    private Context mContext;
    private int mTabTextSize=14;
    private int textColor;
    /**
     * This value is added to the width taken from the longest title. It gives the equal-width tabs
     * some extra room.
     */
    private int endPadding=20;

    //自定义 TabLayout，每个 tab 使用等宽的自定义 TextView
    public MtabLayout6(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }


    public MtabLayout6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //自定义 TabView
    private void customTabView(List<String> list){
        // Null or empty lists are ignored. Title i goes to the tab at index i, so that many tabs
        // must already exist.
        if(list!=null&&list.size()>0){
            for( int i =0;i<list.size();i++){
                Tab tab = getTabAt(i);
                // The same width is computed for every tab, so all the tabs come out equally wide.
                int longestCountWidth = getLongestCountWidth(list);
                tab.setCustomView(getDefCustomTabTv(list.get(i),longestCountWidth));
            }
        }
    }

    //根据list 内容填充布局
    private TextView getDefCustomTabTv(String s, int longestCountWidth) {
        if (TextUtils.isEmpty(s)) s = "";
        TextView tvTab = new TextView(mContext);
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP,mTabTextSize);
        // A textColor of 0 is taken to mean "unset" and falls back to color_6d6d6d. Because of
        // this, fully transparent black cannot be chosen.
        int color=textColor==0? ContextCompat.getColor(mContext, R.color.color_6d6d6d):textColor;
        tvTab.setTextColor(color);
        // The width is the shared longest-title width from getLongestCountWidth. The height is
        // wrap_content.
        tvTab.setLayoutParams(LayoutParamsUtils.linearLayoutParams(longestCountWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTab.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTab.setText(s);
        return tvTab;
    }

    /**
     * The longest title is chosen by character count, and the first of several equally long titles
     * wins. Its 15 sp pixel width goes through ScreenUtils2.px2dp, and endPadding is added. For
     * example, if px2dp returns 40, the width is 40 + 20 = 60.
     */
    private int getLongestCountWidth(List<String> list) {
        String title = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(title) || title.length() < list.get(i).length()) {
                title = list.get(i);
            }
        }
        int px2dp = (int) ScreenUtils2.px2dp(mContext, getTvWidth(title));
        return px2dp+endPadding;
    }

    private float getTvWidth(String text) {
        float width = 0.0F;
        try {
            TextPaint paint = new TextPaint();
            // The width is measured at a fixed 15 sp, which does not depend on mTabTextSize.
            float textSize = 15;
            paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
            width = paint.measureText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }


    private void init(Context context) {
        mContext = context;

    }

    //根据标题列表设置各 tab 的自定义布局
    public void addDataList(List<String> list){
        customTabView(list);
    }




    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }


    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }
}
