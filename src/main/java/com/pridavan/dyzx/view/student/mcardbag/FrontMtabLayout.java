/*
 * Replaces the tabs of a Material TabLayout with wrap-width text labels whose height is the 26
 * passed to LayoutParamsUtils, and spaces them by end padding on each tab view. Callers add the
 * tabs, set size, colour, background and start/end padding through the setters, then call
 * addDataList. Each label reads those fields as it is built, so setter calls made after that do
 * not reach existing labels.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

public class FrontMtabLayout extends TabLayout {
    private Context mContext;

    private int mTabTextSize = 13;
    private int endPadding = 20;
    private int topPadding = 20;
    private int startPadding = 20;
    private int bottomPadding = 20;
    /**
     * -1 means no background. Resource ids are positive, so any set id passes the > -1 check; 0
     * passes too and becomes setBackgroundResource(0), which removes any background.
     */
    private int mTabTextBg = -1;
    private int mTextColor = -1;
    private boolean mTextColorSet = false;



    public FrontMtabLayout(Context context) {
        super(context);
        init(context);
    }

    private void customTabView(List<String> names){
        if (names!=null&&names.size()>0){
            for (int i=0;i<names.size();i++){
                // Each name needs a tab already at index i; a list longer than the tab count
                // yields a null tab and fails on tab.view.
                Tab tab = this.getTabAt(i);
                LinearLayout linearLayout = (LinearLayout)tab.view;
                linearLayout.setPadding(0,0,TrackingCodes.dpInPixels.get(12),0);
                linearLayout.setMinimumWidth(TrackingCodes.dpInPixels.get(20));
                tab.setCustomView(getDefCustomTabTv(names.get(i)));
            }
        }
    }

    private TextView getDefCustomTabTv(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        TextView mTab = new TextView(mContext);
        mTab.setTextSize(TypedValue.COMPLEX_UNIT_SP,mTabTextSize);

        mTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        mTab.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 26));
        mTab.setGravity(Gravity.CENTER);
        // Start and end padding go straight to setPadding, so they are raw pixels: the default 20
        // means 20 px, not a density-scaled size.
        mTab.setPadding(startPadding,0,endPadding,0);
        // -1 is a real colour, so the boolean, not the value, decides whether the grey default is
        // replaced.
        if(mTextColorSet)  mTab.setTextColor(mTextColor);
        if(mTabTextBg>-1)  mTab.setBackgroundResource(mTabTextBg);


        mTab.setText(title);
        return mTab;
    }

    public void addDataList(List<String> names){
        customTabView(names);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        this.mTextColorSet = true;
    }

    public FrontMtabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FrontMtabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
