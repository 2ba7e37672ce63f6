/*
 * Extends the Material TabLayout so that tabs that already exist get custom TextView labels from a
 * list of strings, each label wrapping its own text. addDataList pairs entry i with the tab at
 * position i, trims that tab's own padding and minimum width, and builds the label from the size,
 * padding, color and background stored by the setters. These values are read only when a label is
 * created, so the setters must be called before addDataList. Color and background use -1 to mean
 * not set.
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
import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.base.LayoutParamsFactory;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout1 extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;
    private int endPadding = 20;
    /**
     * The four padding values go straight to View.setPadding, which takes pixels.
     */
    private int topPadding = 20;
    private int startPadding = 20;
    private int bottomPadding = 20;
    /**
     * -1 means no background resource; any value above -1 is applied in getDefCustomTabTv.
     */
    private int mTabTextBg = -1;
    private int mTextColor = -1;

    private void init(Context mContext) {
        this.mContext = mContext;
    }

    public void addDataList(List<String> dataList) {
        customTabView(dataList);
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
    }

    /**
     * A null or empty list returns without touching any tab; otherwise entry i is paired with the
     * tab at index i, so those tabs must already exist.
     */
    private void customTabView(List<String> dataList) {
        if (dataList == null || dataList.size() <= 0)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            Tab mTab = this.getTabAt(i);
            // The tab's own view is cast to LinearLayout, which the Material tab view extends; its
            // padding becomes a left inset only, and its minimum width is lowered to a DimenList
            // value.
            LinearLayout tabLayout = (LinearLayout) mTab.view;
            tabLayout.setPadding(DimenList.dimens.get(10),0,0,0);
            tabLayout.setMinimumWidth(DimenList.dimens.get(20));
            mTab.setCustomView(getDefCustomTabTv(dataList.get(i)));
        }
    }

    private TextView getDefCustomTabTv(String text) {
        if (TextUtils.isEmpty(text))
            text = "";
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        // Default label color, replaced below when mTextColor is set; opaque white has the int
        // value -1, so choosing it through setmTextColor leaves this default in place.
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_57565d));
        textView.setLayoutParams(LayoutParamsFactory.create( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        textView.setPadding(startPadding, topPadding, endPadding, bottomPadding);

        // Any value other than -1 is applied, including negative color ints with alpha 0x80 or
        // above.
        if (mTextColor != -1) {
            textView.setTextColor(mTextColor);
        }

        // Resource ids are not negative, so any id that is set passes; 0 also passes, and
        // setBackgroundResource(0) removes the background.
        if (mTabTextBg > -1) {
            textView.setBackgroundResource(mTabTextBg);
        }

        textView.setText(text);

        return textView;
    }


    public MtabLayout1(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
