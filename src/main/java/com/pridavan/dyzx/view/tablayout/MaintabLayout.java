/*
 * A Material TabLayout that replaces each existing tab's content with a ConstraintLayout in which
 * a hidden icon and a 15 sp label are both anchored to the bottom-right corner. addDataList hands
 * the titles to customTabView. For each index, customTabView sets negative margins and padding on
 * that tab view, then installs the view from getDefCustomTabTv. The two getWithTheStyleText
 * methods build two-style SpannableStrings on their own, without touching the tabs. The setters
 * only store values into fields.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MaintabLayout extends TabLayout {

    /**
     * Kept from construction; used by the span builders for their TextAppearanceSpans.
     */
    private Context mContext;
    private int startPadding = 1;
    private int endPadding = 1;
    private int topPadding = 1;
    private int bottomPadding = 1;
    private int mTabTextSize = 14;
    private int mTabTextBg = -1;
    private int mTextColor = -1;
    private int textColor;


    public MaintabLayout(Context context) {
        super(context);
        init(context);
    }

    public MaintabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaintabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so mContext is set before any public method can
     * run.
     */
    private void init(Context context) {
        this.mContext = context;

    }

    //重新定义tab样式
    private void customTabView(List<String> mTypeNames) {
        // An empty or null list does nothing. Otherwise each index needs an existing tab: getTabAt
        // returns null past the last tab, and tabAt.view would then throw.
        if (mTypeNames != null && mTypeNames.size() > 0) {
            for (int i = 0; i < mTypeNames.size(); i++) {
                Tab tabAt = getTabAt(i);
                // Material's tab view is a LinearLayout subclass placed in a LinearLayout strip,
                // which is what both casts rely on.
                LinearLayout view = (LinearLayout) tabAt.view;

                // Index 2 keeps its margins. Index 0 gets a right margin from -10 dp, and every
                // other index gets -12 dp on both sides. With three titles: tab 0 right -10, tab 1
                // left and right -12, tab 2 unchanged.
                if (i != 2) {
                    if (i == 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.rightMargin = ScreenUtils2.dp2px(getContext(), -10);//右侧
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.rightMargin = ScreenUtils2.dp2px(getContext(), -12);//右侧
                        lp.leftMargin = ScreenUtils2.dp2px(getContext(), -12);//左侧
                    }
                }
                // Padding from -10 dp on both sides applies to every tab, index 2 included, and
                // runs before the custom view is installed.
                view.setPadding(ScreenUtils2.dp2px(getContext(), -10), 0, ScreenUtils2.dp2px(getContext(), -10), 0);
                tabAt.setCustomView(getDefCustomTabTv(mTypeNames.get(i)));
            }
        }
    }

    /**
     * Builds one tab's content. A null or empty title becomes an empty string, so the label always
     * exists. A constraint value of 0 is ConstraintLayout's parent id.
     */
    private ConstraintLayout getDefCustomTabTv(String mTypeName) {
        if (TextUtils.isEmpty(mTypeName)) mTypeName = "";

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        constraintLayout.setLayoutParams(cl);


        // The icon is pinned to the container's right and bottom, with its height from the
        // TrackingCodes.dpInPixels entry for 14. It starts GONE, so it takes no space until shown.
        ImageView iv = new ImageView(getContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(14));
        layoutParams.rightToRight = 0;//右-0
        layoutParams.bottomToBottom = 0;
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(R.mipmap.home_tab_icon);
        iv.setVisibility(View.GONE);//默认隐藏,圆点
        constraintLayout.addView(iv);


        TextView mTypeNameTv = new TextView(getContext());

        // The label is also pinned right and bottom, offset by the margins from entries 6 and 1.
        // Because it is added after the icon, it draws above the icon where they overlap.
        ConstraintLayout.LayoutParams layoutParams_mTypeNameTv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25));
        layoutParams_mTypeNameTv.rightToRight = 0;//右-0
        layoutParams_mTypeNameTv.bottomToBottom = 0;
        layoutParams_mTypeNameTv.rightMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams_mTypeNameTv.bottomMargin = TrackingCodes.dpInPixels.get(1);
        mTypeNameTv.setLayoutParams(layoutParams_mTypeNameTv);
        mTypeNameTv.setTextSize(15);
        mTypeNameTv.setGravity(Gravity.CENTER);
        mTypeNameTv.setText(mTypeName);
        constraintLayout.addView(mTypeNameTv);

        return constraintLayout;
    }


    /**
     * Splits the text at findIndex: [0, findIndex) gets TextViewTextStyle31 and [findIndex, end)
     * gets TextViewTextStyle29. end is findLength taken as an absolute index, or the whole length
     * when it is -1. For "tabs", 1, -1 the spans are [0,1) and [1,4). Null or empty text returns
     * null.
     */
    public SpannableString getWithTheStyleTextDef(String mMatches, int findIndex, int findLength) {
        if (TextUtils.isEmpty(mMatches)) return null;
        int length = findLength == -1 ? mMatches.length() : findLength;
        try {
            //设置关键字
            SpannableString spannableString = new SpannableString(mMatches);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle31), 0, findIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), findIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            return spannableString;
        } catch (Exception e) {
            // Bad indexes make setSpan throw. The exception is printed, and the method ends by
            // returning null.
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Same split and null handling as getWithTheStyleTextDef, but the leading part uses
     * TextViewTextStyle30.
     */
    public SpannableString getWithTheStyleTextChecked(String mMatches, int findIndex, int findLength) {
        if (TextUtils.isEmpty(mMatches)) return null;
        int length = findLength == -1 ? mMatches.length() : findLength;
        try {
            //设置关键字
            SpannableString spannableString = new SpannableString(mMatches);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle30), 0, findIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), findIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns keyText's pixel width at 15 sp times scaledDensity, or 0 if TextPaint throws.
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
    public void addDataList(List<String> mTypeNames) {
        // Tabs must already exist, one per title, in the same order as the list.
        customTabView(mTypeNames);
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }


    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }


}
