/*
 * Turns the tabs already added to a Material TabLayout into fixed-width, centred text labels. A
 * caller first adds the tabs and may set the text size and colour, then passes the titles to
 * addDataList, which styles tab i with the i-th title. Size and colour are read only when each
 * label is built, so setter calls made afterwards do not change labels that already exist.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class EquityMtabLayout extends TabLayout {
    private Context mContext;

    private int mTabTextSize = 12;
    /**
     * -1 is itself a valid ARGB int (opaque white), so mTextColorSet records whether a colour was
     * chosen, not this value.
     */
    private int mTextColor = -1;
    private boolean mTextColorSet = false;



    public EquityMtabLayout(Context context) {
        super(context);
        init(context);
    }

    private void customTabView(List<String> names){
        if (names!=null&&names.size()>0){
            for (int i=0;i<names.size();i++){
                // getTabAt returns null past the last tab, so names must not hold more entries
                // than the tabs already added, or tab.view on the next line throws.
                Tab tab = this.getTabAt(i);
                LinearLayout linearLayout = (LinearLayout)tab.view;
                linearLayout.setPadding(0,0,0,0);
                linearLayout.setMinimumWidth(TrackingCodes.dpInPixels.get(20));
                tab.setCustomView(getDefCustomTabTv(names.get(i)));
            }
        }
    }

    private TextView getDefCustomTabTv(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        // Five labels share the screen width minus the lookup at key 32. With a 1080 screen and a
        // lookup of 96, each label gets (1080 - 96) / 5 = 196, with integer division dropping any
        // remainder.
        int width = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32)) / 5;
        TextView mTab = new TextView(mContext);
        mTab.setTextSize(TypedValue.COMPLEX_UNIT_SP,mTabTextSize);

        mTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        mTab.setLayoutParams(new LinearLayout.LayoutParams(width,  TrackingCodes.dpInPixels.get(40)));
        mTab.setGravity(Gravity.CENTER);
        // The default grey is replaced only once a colour has been set.
        if(mTextColorSet)  mTab.setTextColor(mTextColor);


        mTab.setText(title);
        return mTab;
    }

    public void addDataList(List<String> names){
        customTabView(names);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        this.mTextColorSet = true;
    }

    public EquityMtabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquityMtabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
