/*
 * Replaces the content of tabs already present in a Material TabLayout with plain TextViews built
 * from a list of titles. The styling setters only store size, colour, background and padding in
 * fields, and getDefCustomTabTv reads those fields only while addDataList runs. They must
 * therefore be called before it, and tabs built earlier keep their old look. customTabView walks
 * the list by index, pads each existing tab view by its position and installs the TextView as that
 * tab's custom view.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout1 extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;

    private int endPadding = 20;
    private int topPadding = 20;
    private int startPadding = 20;
    private int bottomPadding = 20;

    /**
     * Drawable resource id for the text background. Only values above -1 are applied, so the
     * default -1 leaves the background unset.
     */
    private int mTabTextBg = -1;
    /**
     * Colour int applied over the resource colour at build time, with -1, the default, as the
     * unset marker.
     */
    private int mTextColor =-1;

    public MtabLayout1(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
    }

    public void addDataList(List<String> mData){
        customTabView(mData);
    }

    /**
     * The layout must already hold at least mData.size() tabs, because getTabAt returns null past
     * the last tab and tab.view would then fail. A null or empty list returns before any tab is
     * touched.
     */
    private void customTabView(List<String> mData){
        if (mData==null || mData.size()<=0){
            return;
        }

        for (int i=0;i<mData.size();i++) {
            Tab tab = this.getTabAt(i);
            LinearLayout view = tab.view;
            // Example with three titles: tab 0 gets 16 on the start side only, tab 1 gets 12, and
            // tab 2 gets 16 on both sides, each value looked up in dpInPixels. A single title
            // takes only this first branch, so it gets no end padding.
            if (i == 0){
                view.setPadding(TrackingCodes.dpInPixels.get(16), 0, 0, 0);
            }else if (i == mData.size()-1){
                view.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
            }else {
                view.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
            }
            view.setMinimumWidth(TrackingCodes.dpInPixels.get(20));
            tab.setCustomView(getDefCustomTabTv(mData.get(i)));
        }
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    /**
     * 获取默认布局样式
     */
    private TextView getDefCustomTabTv(String text){
        text = TextUtils.isEmpty(text)?"":text;
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_57565d));
        LinearLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(linearLayoutParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding fields are raw pixel values passed straight through, unlike the tab-view
        // padding above, which is looked up in dpInPixels.
        textView.setPadding(startPadding,topPadding, endPadding,bottomPadding);

        // A value of -1 keeps the resource colour set above. Any other value replaces it.
        if (mTextColor !=-1){
            textView.setTextColor(mTextColor);
        }
        if (mTabTextBg>-1){
            textView.setBackgroundResource(mTabTextBg);
        }
        textView.setText(text);

        return textView;
    }






}
